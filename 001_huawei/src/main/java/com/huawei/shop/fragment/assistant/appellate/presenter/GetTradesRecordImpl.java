/*
 * Loads trade records for an id and a type and shows them in a trades-record view. A request shows
 * progress and calls the model's GetTradesRecordData with this presenter as listener. Every reply
 * path ends with progress hidden.
 */
package com.huawei.shop.fragment.assistant.appellate.presenter;

import android.content.Context;

import com.huawei.shop.fragment.assistant.appellate.model.AppellateOrderModel;
import com.huawei.shop.fragment.assistant.appellate.model.AppellateOrderModelImpl;
import com.huawei.shop.fragment.assistant.appellate.view.TradesRecordView;

import java.util.ArrayList;
import java.util.HashMap;

public class GetTradesRecordImpl implements GetTradesRecordPresenter, AppellateOrderModelImpl.OnGetTradesRecordListener {
    private AppellateOrderModel appellateOrderModel;
    private TradesRecordView tradesRecordView;


    private static final String TAG = "GetTradesRecordImpl";

    public GetTradesRecordImpl(TradesRecordView tradesRecordView) {
        this.tradesRecordView = tradesRecordView;
        appellateOrderModel = new AppellateOrderModelImpl();
    }

    @Override
    public void GetTradesRecord(Context context, String id, String type) {

        tradesRecordView.showProgress();
        appellateOrderModel.GetTradesRecordData(context, id, type, this);
    }

    @Override
    public void onGetTradesRecordSuccess(ArrayList<HashMap<String, Object>> list) {
        if (list != null) {
            tradesRecordView.addTradesRecordResult(list);
        }
        tradesRecordView.hideProgress();
    }

    @Override
    public void onGetTradesRecordFailure(String msg) {
        tradesRecordView.hideProgress();
        tradesRecordView.showLoadFailMsg(msg);
    }

    @Override
    public void onNoNetwork(String msg) {
        tradesRecordView.hideProgress();
        tradesRecordView.showNoNetworkMsg(msg);
    }

}
