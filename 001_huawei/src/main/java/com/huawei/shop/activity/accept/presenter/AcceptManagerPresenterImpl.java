/*
 * Turns a clicked view id into a call on the AcceptManagerView given at construction, choosing one
 * of six switch methods by comparing against resource ids. An id that matches none of them does
 * nothing, so unknown clicks are ignored.
 */
package com.huawei.shop.activity.accept.presenter;

import com.huawei.shop.main.R;

public class AcceptManagerPresenterImpl implements AcceptManagerPresenter {

    private AcceptManagerView acceptManagerView;

    public AcceptManagerPresenterImpl(AcceptManagerView acceptManagerView) {
        this.acceptManagerView = acceptManagerView;
    }

    @Override
    public void switchChoseTab(int id) {
        // The first match is checked against a different kind of view from the rest, so a
        // non-radio view can also select the own-info tab.
        if (id == R.id.salesclerk_info_ll) {
            acceptManagerView.switchOneselfInfo();
        } else if (id == R.id.salesclerk_service_rb) {
            acceptManagerView.switchServiceRequest();
        } else if (id == R.id.salesclerk_dashboard_rb) {
            acceptManagerView.switchDashboard();
        } else if (id == R.id.salesclerk_search_rb) {
            acceptManagerView.switchSearch();
        } else if (id == R.id.salesclerk_sweep_rb) {
            acceptManagerView.switchSweepAccuracy();
        }else if (id == R.id.accept_setting) {
            acceptManagerView.switchSettings();
        }
    }
    


}
