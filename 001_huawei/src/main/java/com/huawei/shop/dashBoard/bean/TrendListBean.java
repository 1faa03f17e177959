/*
 * One row of the dashboard order list; DashBoardOrderListFragment's adapter shows its fields and
 * maps light values 1 to 3 to oval backgrounds.
 */
package com.huawei.shop.dashBoard.bean;

public class TrendListBean {

    public String srNo;
    public String repairNo;
    public String acceptTime;
    public String statuscode;
    public String productModel;
    public String ownerid;
    public int light;
    public String actualTimes;
}
