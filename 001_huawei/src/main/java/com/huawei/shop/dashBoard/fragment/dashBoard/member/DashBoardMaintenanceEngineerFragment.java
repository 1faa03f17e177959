/*
 * Configures DashBoardBaseFragment for the maintenance engineer page with its own layout and web
 * view. It uses the same portfolio.html page and acceptor chart path as the accept-member page,
 * with a type flag of 2.
 */
package com.huawei.shop.dashBoard.fragment.dashBoard.member;

import android.os.Bundle;

import com.huawei.shop.dashBoard.R;
import com.huawei.shop.dashBoard.fragment.dashBoard.DashBoardOrderListFragment;
import com.huawei.shop.dashBoard.fragment.dashBoard.base.DashBoardBaseFragment;

public class DashBoardMaintenanceEngineerFragment extends DashBoardBaseFragment {

    public static DashBoardMaintenanceEngineerFragment newInstance() {
        Bundle args = new Bundle();
        DashBoardMaintenanceEngineerFragment fragment = new DashBoardMaintenanceEngineerFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    protected int setLayout() {
        return R.layout.fragment_maintenance_engineer;
    }

    @Override
    protected String setHtml() {
        return "file:///android_asset/h5/portfolio.html";
    }

    /**
     * Empty body, so this page never opens an order list.
     */
    @Override
    protected void startOrderListFragment(DashBoardOrderListFragment orderListFragment) {

    }

    @Override
    protected int setWebViewId() {
        return R.id.maintenance_engineer_info_web;
    }

    @Override
    protected String setBussType() {
        return null;
    }

    @Override
    protected String setUrl() {
        return "/dashboard/getAcceptorChart/1?";
    }

    /**
     * Flag 2 here and 1 in DashBoardAcceptMemberFragment is what separates the two pages, which
     * otherwise share the HTML page and the request path.
     */
    @Override
    protected int setTypeFlag() {
        return 2;
    }
}
