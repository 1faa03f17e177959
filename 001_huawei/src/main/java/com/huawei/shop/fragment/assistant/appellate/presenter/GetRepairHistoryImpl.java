/*
 * Loads the repair history for one imei and passes it to a repair-history view. A request shows
 * progress, then calls the model with this object as its listener. The failure and no-network
 * replies hide progress and then show the model's message.
 */
package com.huawei.shop.fragment.assistant.appellate.presenter;

import android.content.Context;

import com.huawei.shop.bean.assistant.RepairHislist;
import com.huawei.shop.fragment.assistant.appellate.model.AppellateOrderModel;
import com.huawei.shop.fragment.assistant.appellate.model.AppellateOrderModelImpl;
import com.huawei.shop.fragment.assistant.appellate.view.RepairHistoryView;

import java.util.ArrayList;

public class GetRepairHistoryImpl implements GetRepairHistoryPresenter, AppellateOrderModelImpl.OnGetRepairHistoryListener {
    private AppellateOrderModel appellateOrderModel;
    private RepairHistoryView repairHistoryView;


    private static final String TAG = "GetRepairHistoryImpl";

    public GetRepairHistoryImpl(RepairHistoryView repairHistoryView) {
        this.repairHistoryView = repairHistoryView;
        appellateOrderModel = new AppellateOrderModelImpl();
    }

    @Override
    public void GetRepairHistory(Context context, String langId, String imei, String token) {
        // Progress goes on first, so a reply that arrives before the model call returns still
        // finds it showing and can hide it.
        repairHistoryView.showProgress();
        appellateOrderModel.GetRepairHistory(context, langId, imei, token, this);
    }


    @Override
    public void onGetRepairHistorySuccess(ArrayList<RepairHislist> data) {
        // The list is forwarded as received, null included, and unlike the failure paths this one
        // does not hide progress.
        repairHistoryView.addGetRepairHistoryResult(data);
    }

    @Override
    public void onGetRepairHistoryFailure(String msg) {
        repairHistoryView.hideProgress();
        repairHistoryView.showLoadFailMsg(msg);
    }

    @Override
    public void onNoNetwork(String msg) {
        repairHistoryView.hideProgress();
        repairHistoryView.showNoNetworkMsg(msg);
    }
}
