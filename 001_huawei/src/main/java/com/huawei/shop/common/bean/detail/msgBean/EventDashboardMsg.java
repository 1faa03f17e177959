package com.huawei.shop.common.bean.detail.msgBean;

import com.huawei.shop.dashBoard.fragment.dashBoard.DashBoardOrderListFragment;

/**
 * EventBus message from the dashboard pages: type 1 carries an order list fragment to start,
 * type 2 the srNo of a tapped order.
 */
public class EventDashboardMsg {
    private int type;
    private String srNo;
    private DashBoardOrderListFragment fragment;

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    public String getSrNo() {
        return srNo;
    }

    public void setSrNo(String srNo) {
        this.srNo = srNo;
    }

    public DashBoardOrderListFragment getFragment() {
        return fragment;
    }

    public void setFragment(DashBoardOrderListFragment fragment) {
        this.fragment = fragment;
    }
}
