package com.huawei.shop.activity.manager.view;

/**
 * Implemented by the screen. Each method swaps in one sub-page.
 */
public interface StoreManagerView {
    //切换到服务申请
    void switchServiceRequest();
    //切换到仪表盘
    void switchDashboard();
    //切换到员工信息
    void switchEmployeeInfo();
    //切换到搜索页面
    void switchSearch();
    //切换到扫描
    void switchSweepAccuracy();
    //切换到设置
    void switchSettings();
    //切换到个人信息
    void switchOneselfInfo();
}
