/*
 * Supplies the shared dashboard base fragment with the settings for one dashboard page: the common
 * WebView layout and view id, business type "2", a server path and a local HTML asset. When the
 * base hands it an order-list fragment, it wraps that fragment in an EventDashboardMsg of type 1
 * and posts it on the default EventBus. Opening the fragment is left to whichever subscriber
 * handles that event.
 */
package com.huawei.shop.dashBoard.fragment.dashBoard.business;

import android.os.Bundle;

import com.huawei.shop.common.bean.detail.msgBean.EventDashboardMsg;
import com.huawei.shop.dashBoard.R;
import com.huawei.shop.dashBoard.fragment.dashBoard.DashBoardOrderListFragment;
import com.huawei.shop.dashBoard.fragment.dashBoard.base.DashBoardBaseFragment;
import com.huawei.shop.utils.log.LogUtils;

import org.greenrobot.eventbus.EventBus;

public class DashBoardRepairingFragment extends DashBoardBaseFragment {

    @Override
    protected int setLayout() {
        return R.layout.dashborad_common_webview_fragment;
    }

    @Override
    protected int setWebViewId() {
        return R.id.dashboard_common_webview;
    }

    @Override
    protected String setBussType() {
        return "2";
    }

    @Override
    protected String setUrl() {
        return "/dashboard/getRepairingSrInfo/1?";
    }

    @Override
    protected String setHtml() {
        return "file:///android_asset/h5/toBeRepaired.html";
    }

    @Override
    protected void startOrderListFragment(DashBoardOrderListFragment orderListFragment) {
        LogUtils.i("devtag", "startOrderListFragment EventDashboardMsg");
        EventDashboardMsg eventMsg = new EventDashboardMsg();
        eventMsg.setType(1);
        eventMsg.setFragment(orderListFragment);
        // The type is 1 here as well, matching the repaired page, so only the carried fragment
        // differs between the two pages' events.
        EventBus.getDefault().post(eventMsg);
    }

    public static DashBoardRepairingFragment newInstance() {
        Bundle args = new Bundle();
        DashBoardRepairingFragment fragment = new DashBoardRepairingFragment();
        fragment.setArguments(args);
        return fragment;
    }

}
