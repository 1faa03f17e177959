/*
 * Presenter that asks the order model for the BussTypeListBean list for a language and token, then
 * hands the list to a CallInfoView. showProgress runs before the request. Each callback (list
 * received, failure message, no network) calls hideProgress, so one request opens and closes one
 * progress cycle.
 */
package com.huawei.shop.fragment.assistant.appellate.presenter;

import android.content.Context;

import com.huawei.shop.bean.BussTypeListBean;
import com.huawei.shop.fragment.assistant.appellate.model.AppellateOrderModel;
import com.huawei.shop.fragment.assistant.appellate.model.AppellateOrderModelImpl;
import com.huawei.shop.fragment.assistant.appellate.view.CallInfoView;

import java.util.ArrayList;

public class GetBussinessTypeImpl implements GetBussinessTypePresenter, AppellateOrderModelImpl.OnGetBussinessTypeListener {
    private static final String TAG = GetBussinessTypeImpl.class.getSimpleName();
    private CallInfoView callInfoView;

    private AppellateOrderModel appellateOrderModel;

    public GetBussinessTypeImpl(CallInfoView callInfoView) {
        this.callInfoView = callInfoView;
        this.appellateOrderModel = new AppellateOrderModelImpl();
    }

    @Override
    public void GetBussinessTypeData(Context context, int language, String token) {
        callInfoView.showProgress();
        appellateOrderModel.GetBussTypeList(context, language, token,this);
    }

    @Override
    public void onGetBussinessTypeSuccess(ArrayList<BussTypeListBean> bussTypeListBeen) {
        // The list is passed on unchecked, so a null or empty list is left for the view to handle.
        // Progress is hidden only after the view has it.
        callInfoView.addGetBussinessType(bussTypeListBeen);
        callInfoView.hideProgress();
    }

    @Override
    public void onGetBussinessTypeFailure(String msg) {
        callInfoView.hideProgress();
        callInfoView.showLoadFailMsg(msg);
    }

    @Override
    public void onNoNetwork(String msg) {
        callInfoView.hideProgress();
        callInfoView.showNoNetworkMsg(msg);
    }
}
