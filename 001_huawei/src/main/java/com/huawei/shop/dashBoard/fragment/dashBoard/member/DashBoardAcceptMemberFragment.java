/*
 * Supplies the configuration hooks of DashBoardBaseFragment for one dashboard page: its layout,
 * the web view inside it, the local portfolio.html page, the acceptor chart request path and a
 * type flag of 1. It has no business type and takes no action on order-list navigation. It differs
 * from DashBoardMaintenanceEngineerFragment only in layout, web view id and flag.
 */
package com.huawei.shop.dashBoard.fragment.dashBoard.member;

import android.os.Bundle;

import com.huawei.shop.dashBoard.R;
import com.huawei.shop.dashBoard.fragment.dashBoard.DashBoardOrderListFragment;
import com.huawei.shop.dashBoard.fragment.dashBoard.base.DashBoardBaseFragment;

public class DashBoardAcceptMemberFragment extends DashBoardBaseFragment{


    public static DashBoardAcceptMemberFragment newInstance() {
        Bundle args = new Bundle();
        DashBoardAcceptMemberFragment fragment = new DashBoardAcceptMemberFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    protected int setLayout() {
        return R.layout.fragment_accept_member;
    }

    @Override
    protected int setWebViewId() {
        return R.id.accept_member_info_web;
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
     * Left empty, so an order-list navigation request from this page does nothing.
     */
    @Override
    protected void startOrderListFragment(DashBoardOrderListFragment orderListFragment) {

    }

    @Override
    protected String setHtml() {
        return "file:///android_asset/h5/portfolio.html";
    }

    @Override
    protected int setTypeFlag() {
        return 1;
    }
}
