/*
 * Presenter that requests the incident history for a serial value from the order model and
 * delivers the IncidentHistoryBean list to a HistoryInfoView. A request shows progress, and the
 * success, failure and no-network callbacks each hide it. A failure arrives here as a single
 * message with no status code, so the view gets only text.
 */
package com.huawei.shop.fragment.assistant.appellate.presenter;

import android.content.Context;

import com.huawei.shop.bean.assistant.IncidentHistoryBean;
import com.huawei.shop.fragment.assistant.appellate.model.AppellateOrderModel;
import com.huawei.shop.fragment.assistant.appellate.model.AppellateOrderModelImpl;
import com.huawei.shop.fragment.assistant.appellate.view.HistoryInfoView;

import java.util.List;

public class GetIncidentImpl implements GetIncidentHistoryPresenter, AppellateOrderModelImpl.OnGetIncidentHistoryListener {
    private static final String TAG = GetIncidentImpl.class.getSimpleName();
    private HistoryInfoView historyInfoView;
    private AppellateOrderModel appellateOrderModel;

    public GetIncidentImpl(HistoryInfoView historyInfoView) {
        this.historyInfoView = historyInfoView;
        this.appellateOrderModel = new AppellateOrderModelImpl();
    }

    @Override
    public void GetIncidentHistory(Context context, String Langid, String Serial, String token) {
        historyInfoView.showProgress();
        appellateOrderModel.GetIncidentHistoryData(context, Langid, Serial, token,this);
    }

    @Override
    public void onGetIncidentHistorySuccess(List<IncidentHistoryBean> incidentHistoryBeen) {
        // No null check comes before delivery, so the view receives a null or empty list as it is.
        // Progress is hidden only after the view update.
        historyInfoView.addGetIncidentkResult(incidentHistoryBeen);
        historyInfoView.hideProgress();
    }

    @Override
    public void onGetIncidentHistoryFailure(String msg) {
        historyInfoView.hideProgress();
        historyInfoView.showLoadFailMsg(msg);
    }

    @Override
    public void onNoNetwork(String msg) {
        historyInfoView.hideProgress();
        historyInfoView.showNoNetworkMsg(msg);
    }
}
