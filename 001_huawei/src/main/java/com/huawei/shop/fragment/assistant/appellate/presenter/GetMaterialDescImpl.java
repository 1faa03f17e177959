/*
 * Presenter that requests the MaterialListBean list for a product model code from the order model
 * and hands it to a FaultFacilityInfoView. Starting the request shows progress. The failure and
 * no-network callbacks hide progress before they show their message.
 */
package com.huawei.shop.fragment.assistant.appellate.presenter;

import android.content.Context;

import com.huawei.shop.bean.assistant.MaterialListBean;
import com.huawei.shop.fragment.assistant.appellate.model.AppellateOrderModel;
import com.huawei.shop.fragment.assistant.appellate.model.AppellateOrderModelImpl;
import com.huawei.shop.fragment.assistant.appellate.view.FaultFacilityInfoView;

import java.util.List;

public class GetMaterialDescImpl implements GetMaterialDescPresenter, AppellateOrderModelImpl.OnGetMaterialDescListener {
    private static final String TAG = GetMaterialDescImpl.class.getSimpleName();
    private FaultFacilityInfoView faultFacilityInfoView;
    private AppellateOrderModel appellateOrderModel;

    /**
     * Each presenter builds its own AppellateOrderModelImpl, so presenters never share a model
     * instance.
     */
    public GetMaterialDescImpl(FaultFacilityInfoView faultFacilityInfoView) {
        this.faultFacilityInfoView = faultFacilityInfoView;
        this.appellateOrderModel = new AppellateOrderModelImpl();
    }

    @Override
    public void GetMaterialDesc(Context context, int langid, String Token, String ProductModelCode) {
        faultFacilityInfoView.showProgress();
        // This presenter is passed as the listener, so the result comes back through one of the
        // three callbacks below.
        appellateOrderModel.getMaterialDesc(context, langid, Token, ProductModelCode, this);
    }

    @Override
    public void onGetMaterialDescSuccess(List<MaterialListBean> materialListBeanList) {
        // A null list is dropped and never reaches the view, while an empty list is still passed
        // on.
        if (materialListBeanList != null) {
            faultFacilityInfoView.GetMaterialDescResult(materialListBeanList);
        }
    }

    @Override
    public void onGetMaterialDescFailure(String msg) {
        faultFacilityInfoView.hideProgress();
        faultFacilityInfoView.showLoadFailMsg(msg);
    }

    @Override
    public void onNoNetwork(String msg) {
        faultFacilityInfoView.hideProgress();
        faultFacilityInfoView.showNoNetworkMsg(msg);
    }
}
