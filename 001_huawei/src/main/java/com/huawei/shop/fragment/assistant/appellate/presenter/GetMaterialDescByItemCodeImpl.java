/*
 * Presenter that asks the order model for a single MaterialListBean and passes it to a
 * FaultFacilityInfoView. It works like GetMaterialDescImpl but receives one bean instead of a
 * list. Progress is shown before the request, and the callbacks hide it. The language is sent as
 * an int, and the token comes before the code string in both the presenter and the model call.
 */
package com.huawei.shop.fragment.assistant.appellate.presenter;

import android.content.Context;

import com.huawei.shop.bean.assistant.MaterialListBean;
import com.huawei.shop.fragment.assistant.appellate.model.AppellateOrderModel;
import com.huawei.shop.fragment.assistant.appellate.model.AppellateOrderModelImpl;
import com.huawei.shop.fragment.assistant.appellate.view.FaultFacilityInfoView;

public class GetMaterialDescByItemCodeImpl implements GetMaterialDescByItemCodePresenter, AppellateOrderModelImpl.OnGetMaterialDescByItemCodeListener {
    private static final String TAG = GetMaterialDescImpl.class.getSimpleName();
    private FaultFacilityInfoView faultFacilityInfoView;
    private AppellateOrderModel appellateOrderModel;

    public GetMaterialDescByItemCodeImpl(FaultFacilityInfoView faultFacilityInfoView) {
        this.faultFacilityInfoView = faultFacilityInfoView;
        this.appellateOrderModel = new AppellateOrderModelImpl();
    }

    @Override
    public void GetMaterialDescByItemCode(Context context, int langid, String Token, String ProductModelCode) {
        faultFacilityInfoView.showProgress();
        appellateOrderModel.getMaterialDescByItemCode(context, langid, Token, ProductModelCode, this);
    }

    @Override
    public void onGetMaterialDescByItemCodeSuccess(MaterialListBean materialListBeanList) {
        // A null bean skips the view callback, and progress is hidden either way.
        if (materialListBeanList != null) {
            faultFacilityInfoView.GetMaterialDescByItemCodeResult(materialListBeanList);
        }
        faultFacilityInfoView.hideProgress();
    }

    @Override
    public void onGetMaterialDescByItemCodeFailure(String msg) {
        faultFacilityInfoView.hideProgress();
        faultFacilityInfoView.showLoadFailMsg(msg);
    }

    @Override
    public void onNoNetwork(String msg) {
        faultFacilityInfoView.hideProgress();
        faultFacilityInfoView.showNoNetworkMsg(msg);

    }
}
