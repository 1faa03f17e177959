/*
 * Lists the callbacks the accept presenter uses to show each tab's content.
 */
package com.huawei.shop.activity.accept.presenter;

public interface AcceptManagerView {
    void switchOneselfInfo();

    void switchServiceRequest();

    void switchDashboard();

    void switchSearch();

    void switchSettings();
    
    void switchSweepAccuracy();
}
