/*
 * Presenter that fetches the GiveuprepairreasonBean list from the order model and shows it in an
 * OtherPointInfoView. It uses the same cycle as the other presenters here: showProgress before the
 * call, then hideProgress in the success, failure and no-network callbacks. GetEngineersImpl also
 * targets OtherPointInfoView, so one view implementation receives both lists, though each
 * presenter owns its own model instance.
 */
package com.huawei.shop.fragment.assistant.appellate.presenter;

import android.content.Context;

import com.huawei.shop.bean.assistant.GiveuprepairreasonBean;
import com.huawei.shop.fragment.assistant.appellate.model.AppellateOrderModel;
import com.huawei.shop.fragment.assistant.appellate.model.AppellateOrderModelImpl;
import com.huawei.shop.fragment.assistant.appellate.view.OtherPointInfoView;

import java.util.ArrayList;

public class GetGiveupRepairReasonImpl implements GetGiveuprepairreasonPresenter, AppellateOrderModelImpl.GetGiveUpRepairReasonListener {
    private static final String TAG = CreateAcceptIncidentImpl.class.getSimpleName();
    private OtherPointInfoView otherPointInfoView;
    private AppellateOrderModel appellateOrderModel;
    public GetGiveupRepairReasonImpl(OtherPointInfoView otherPointInfoView) {
        this.otherPointInfoView = otherPointInfoView;
        this.appellateOrderModel = new AppellateOrderModelImpl();
    }

    @Override
    public void GetGiveuprepairreason(Context context, String langid, String token) {
        otherPointInfoView.showProgress();
        appellateOrderModel.GetGiveuprepairreason(context, langid, token,this);
    }

    @Override
    public void onGetGiveUpRepairReasonSuccess(ArrayList<GiveuprepairreasonBean> getGiveuprepairreasonBean) {
        // A null reply skips the view update. Because hideProgress sits outside the check, a null
        // reply still clears the indicator.
        if (getGiveuprepairreasonBean != null) {
            otherPointInfoView.addGetGiveuprepairreason(getGiveuprepairreasonBean);
        }
        otherPointInfoView.hideProgress();
    }

    @Override
    public void onGetGiveUpRepairReasonFailure(String statusCode,String msg) {
        otherPointInfoView.hideProgress();
        otherPointInfoView.showLoadFailMsg(statusCode, msg);

    }

    @Override
    public void onNoNetwork(String msg) {
        otherPointInfoView.hideProgress();
        otherPointInfoView.showNoNetworkMsg(msg);

    }
}
