/*
 * Fetches the list of product models through the order model and hands the result to a
 * fault-facility view. Each request shows the view's progress indicator and passes this presenter
 * as the listener to the AppellateOrderModelImpl it creates. The reply then arrives through one of
 * the three callbacks below.
 */
package com.huawei.shop.fragment.assistant.appellate.presenter;

import android.content.Context;

import com.huawei.shop.bean.assistant.ProductModelListBean;
import com.huawei.shop.fragment.assistant.appellate.model.AppellateOrderModel;
import com.huawei.shop.fragment.assistant.appellate.model.AppellateOrderModelImpl;
import com.huawei.shop.fragment.assistant.appellate.view.FaultFacilityInfoView;

import java.util.ArrayList;

public class GetProductModellImpl implements GetProductModelPresenter, AppellateOrderModelImpl.SetOnProductModelListener {
    private AppellateOrderModel appellateOrderModel;
    private FaultFacilityInfoView faultFacilityInfoView;


    private static final String TAG = "GetProductModellImpl";

    public GetProductModellImpl(FaultFacilityInfoView faultFacilityInfoView) {
        this.faultFacilityInfoView = faultFacilityInfoView;
        // Each presenter builds and keeps its own model instance here, and every request from this
        // presenter goes through that instance.
        appellateOrderModel = new AppellateOrderModelImpl();
    }

    @Override
    public void getProductModel(Context context, String langId, String token) {

        faultFacilityInfoView.showProgress();
        appellateOrderModel.getProductModel(context, langId, token, this);
    }

    @Override
    public void onGetProductModelSuccess(ArrayList<ProductModelListBean> productModelArrayList) {
        // A null list is dropped without telling the view, and this branch leaves the progress
        // indicator as it is.
        if (productModelArrayList != null) {
            faultFacilityInfoView.addGetProductModel(productModelArrayList);
        }
    }

    @Override
    public void onGetProductModelFailure(String msg) {
        faultFacilityInfoView.hideProgress();
        faultFacilityInfoView.showLoadFailMsg(msg);
    }

    @Override
    public void onNoNetwork(String msg) {
        faultFacilityInfoView.hideProgress();
        faultFacilityInfoView.showNoNetworkMsg(msg);
    }

}
