/*
 * Loads the user fault types and shows them in a hitch-info view. A request shows progress, then
 * passes this presenter as the listener to the AppellateOrderModelImpl it creates. The success,
 * failure and no-network replies all end with progress hidden.
 */
package com.huawei.shop.fragment.assistant.appellate.presenter;

import android.content.Context;

import com.huawei.shop.bean.assistant.UserFaultTypeBean;
import com.huawei.shop.fragment.assistant.appellate.model.AppellateOrderModel;
import com.huawei.shop.fragment.assistant.appellate.model.AppellateOrderModelImpl;
import com.huawei.shop.fragment.assistant.appellate.view.HitchInfoView;

import java.util.ArrayList;

public class GetUserFaultTypeImpl implements GetUserFaultTypePresenter, AppellateOrderModelImpl.GetUserFaultTypeListener {
    private AppellateOrderModel appellateOrderModel;
    private HitchInfoView hitchInfoView;


    private static final String TAG = "GetUserFaultTypeImpl";

    public GetUserFaultTypeImpl(HitchInfoView hitchInfoView) {
        this.hitchInfoView = hitchInfoView;
        appellateOrderModel = new AppellateOrderModelImpl();
    }

    @Override
    public void GetUserFaultType(Context context, String langId, String token) {

        hitchInfoView.showProgress();
        appellateOrderModel.GetUserFaultType(context, langId, token, this);
    }

    @Override
    public void onGetUserFaultTypeSuccess(ArrayList<UserFaultTypeBean> data) {
        // A null list is skipped rather than passed on, and progress is hidden either way.
        if (data != null) {
            hitchInfoView.addGetUserFaultTypeResult(data);
        }
        hitchInfoView.hideProgress();
    }

    @Override
    public void onGetUserFaultTypeFailure(String msg) {
        // On failure or no network, progress is hidden first, and then the model's message is
        // shown as it came.
        hitchInfoView.hideProgress();
        hitchInfoView.showLoadFailMsg(msg);
    }

    @Override
    public void onNoNetwork(String msg) {
        hitchInfoView.hideProgress();
        hitchInfoView.showNoNetworkMsg(msg);
    }
}
