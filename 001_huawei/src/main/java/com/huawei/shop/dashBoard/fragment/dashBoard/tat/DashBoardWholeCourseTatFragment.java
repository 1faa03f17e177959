/*
 * Configures DashBoardBaseFragment for the whole-course TAT page: trend.html in its own web view,
 * the TAT chart request path with business type 3, and the getTattargetList URL type. It also sets
 * the TAT flag and routes order lists to its parent.
 */
package com.huawei.shop.dashBoard.fragment.dashBoard.tat;

import android.os.Bundle;

import com.huawei.shop.dashBoard.R;
import com.huawei.shop.dashBoard.fragment.dashBoard.DashBoardOrderListFragment;
import com.huawei.shop.dashBoard.fragment.dashBoard.DashboardFragment;
import com.huawei.shop.dashBoard.fragment.dashBoard.base.DashBoardBaseFragment;

public class DashBoardWholeCourseTatFragment extends DashBoardBaseFragment{
	
	public static DashBoardWholeCourseTatFragment newInstance() {
        Bundle args = new Bundle();
        DashBoardWholeCourseTatFragment fragment = new DashBoardWholeCourseTatFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    protected int setLayout() {
        return R.layout.fragment_whole_course;
    }

    @Override
    protected String setHtml() {
        return "file:///android_asset/h5/trend.html";
    }

    @Override
    protected int setWebViewId() {
        return R.id.whole_course_info_web;
    }

    @Override
    protected String setBussType() {
        return "3";
    }

    @Override
    protected String setUrlType() {
        return "getTattargetList";
    }

    @Override
    protected String setUrl() {
        return "/dashboard/getTatChart/1?";
    }

    /**
     * Pushes the given order list onto the parent fragment, which must be a DashboardFragment for
     * the cast to succeed.
     */
    @Override
    protected void startOrderListFragment(DashBoardOrderListFragment orderListFragment) {
        DashboardFragment DashboardFragment = (DashboardFragment) getParentFragment();
        DashboardFragment.start(orderListFragment);
    }

    /**
     * Returning true marks this page as TAT; the member pages do not override this method.
     */
    @Override
    protected boolean isTAT() {
        return true;
    }
}
