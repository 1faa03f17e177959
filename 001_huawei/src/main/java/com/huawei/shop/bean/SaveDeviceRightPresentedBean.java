/*
 * One right that has already been presented. The dates are strings, and the remaining and initial
 * quantities are ints that start at 0.
 */
package com.huawei.shop.bean;

/**
 * @Description 保存权益返回 已赠送权益
 */

public class SaveDeviceRightPresentedBean {
    public String privilegeName;
    public String endDate;
    public String privilegeDesc;
    public String appDesc;
    public String productNo;
    public String startDate;
    public String warrantyCountryCode;
    public String ownerId;
    public int remainQTY;
    public int initialQTY;
}
