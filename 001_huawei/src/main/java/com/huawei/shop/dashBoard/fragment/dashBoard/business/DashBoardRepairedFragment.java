/*
 * Supplies the shared dashboard base fragment with the settings for one dashboard page: the common
 * WebView layout and view id, business type "1", a server path and a local HTML asset. When the
 * base hands it an order-list fragment, it posts that fragment inside an EventDashboardMsg of type
 * 1 on the default EventBus. Opening the fragment is left to whichever subscriber handles that
 * event.
 */
package com.huawei.shop.dashBoard.fragment.dashBoard.business;

import android.os.Bundle;

import com.huawei.shop.common.bean.detail.msgBean.EventDashboardMsg;
import com.huawei.shop.dashBoard.R;
import com.huawei.shop.dashBoard.fragment.dashBoard.DashBoardOrderListFragment;
import com.huawei.shop.dashBoard.fragment.dashBoard.base.DashBoardBaseFragment;
import com.huawei.shop.utils.log.LogUtils;

import org.greenrobot.eventbus.EventBus;

public class DashBoardRepairedFragment extends DashBoardBaseFragment {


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
        return "1";
    }

    @Override
    protected String setUrl() {
        return "/dashboard/getRepairedSrInfo/1?";
    }

    @Override
    protected String setHtml() {
        return "file:///android_asset/h5/alreadyRepair.html";
    }

    @Override
    protected void startOrderListFragment(DashBoardOrderListFragment orderListFragment) {
        LogUtils.i("devtag", "startOrderListFragment EventDashboardMsg");
        EventDashboardMsg eventMsg = new EventDashboardMsg();
        eventMsg.setType(1);
        eventMsg.setFragment(orderListFragment);
        // The repairing page posts the same type 1, so subscribers cannot tell the two pages apart
        // by type.
        EventBus.getDefault().post(eventMsg);
    }

    public static DashBoardRepairedFragment newInstance() {
        Bundle args = new Bundle();
        DashBoardRepairedFragment fragment = new DashBoardRepairedFragment();
        fragment.setArguments(args);
        return fragment;
    }

}
