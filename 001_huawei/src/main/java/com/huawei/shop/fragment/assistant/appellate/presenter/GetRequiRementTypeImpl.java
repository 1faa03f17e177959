/*
 * Loads the requirement types, as GiftSettmentBean items, and shows them in an other-point view. A
 * request shows progress and registers this presenter as the model's listener. Every reply path,
 * success included, ends with the progress indicator hidden.
 */
package com.huawei.shop.fragment.assistant.appellate.presenter;

import android.content.Context;

import com.huawei.shop.bean.GiftSettmentBean;
import com.huawei.shop.fragment.assistant.appellate.model.AppellateOrderModel;
import com.huawei.shop.fragment.assistant.appellate.model.AppellateOrderModelImpl;
import com.huawei.shop.fragment.assistant.appellate.view.OtherPointInfoView;

import java.util.ArrayList;

public class GetRequiRementTypeImpl implements GetRequiRementTypePresenter, AppellateOrderModelImpl.GetRequiRementTypeListener {
    private AppellateOrderModel appellateOrderModel;
    private OtherPointInfoView otherPointInfoView;


    private static final String TAG = "GetRequiRementTypeImpl";

    public GetRequiRementTypeImpl(OtherPointInfoView otherPointInfoView) {
        this.otherPointInfoView = otherPointInfoView;
        appellateOrderModel = new AppellateOrderModelImpl();
    }

    @Override
    public void GetRequiRementType(Context context, String langId, String token) {

        otherPointInfoView.showProgress();
        appellateOrderModel.GetRequiRementType(context, langId, token, this);
    }

    @Override
    public void onGetRequiRementTypeSuccess(ArrayList<GiftSettmentBean> data) {
        // A null list skips the view update but still falls through to hideProgress, so the view
        // does not stay in its loading state.
        if (data != null) {
            otherPointInfoView.addGetRequiRementType(data);
        }
        otherPointInfoView.hideProgress();
    }

    @Override
    public void onGetRequiRementTypeFailure(String statusCode, String msg) {
        otherPointInfoView.hideProgress();
        // A failure carries the model's status code as well as the message, and both go to the
        // view unchanged.
        otherPointInfoView.showLoadFailMsg(statusCode, msg);
    }

    @Override
    public void onNoNetwork(String msg) {
        otherPointInfoView.hideProgress();
        otherPointInfoView.showNoNetworkMsg(msg);
    }

}
