/*
 * Loads a rights list for one snimei value and shows it in a check-inviolable-list view. A request
 * shows progress and passes this presenter as the listener to the AppellateOrderModelImpl it
 * creates. Every reply hides progress before the view gets the data or the message.
 */
package com.huawei.shop.fragment.assistant.appellate.presenter;

import android.content.Context;

import com.huawei.shop.fragment.assistant.appellate.model.AppellateOrderModel;
import com.huawei.shop.fragment.assistant.appellate.model.AppellateOrderModelImpl;
import com.huawei.shop.fragment.assistant.appellate.view.CheckInviolableListView;

import java.util.HashMap;

public class GetRightsListImpl implements GetRightsListPresenter, AppellateOrderModelImpl.OnGetRightsListListener {
    private AppellateOrderModel appellateOrderModel;
    private CheckInviolableListView checkInviolableListView;


    private static final String TAG = "GetRightsBaseImpl";

    public GetRightsListImpl(CheckInviolableListView checkInviolableListView) {
        this.checkInviolableListView = checkInviolableListView;
        appellateOrderModel = new AppellateOrderModelImpl();
    }

    @Override
    public void GetRightsListData(Context context, String snimei, String langType) {
        checkInviolableListView.showProgress();
        appellateOrderModel.GetRightsListData(context, snimei, langType, this);
    }


    @Override
    public void onGetRightsListSuccess(HashMap<String, Object> list) {
        // Because progress is hidden before the map is handed over, the view's result handler runs
        // with the loading state already cleared.
        checkInviolableListView.hideProgress();
        checkInviolableListView.addRightsListResult(list);
    }

    @Override
    public void onGetRightsListFailure(String msg) {
        checkInviolableListView.hideProgress();
        checkInviolableListView.showLoadFailMsg(msg);
    }

    @Override
    public void onNoNetwork(String msg) {
        checkInviolableListView.hideProgress();
        checkInviolableListView.showNoNetworkMsg(msg);
    }

}
