/*
 * Carries a shipment's logistics number, carrier and hotline as three public strings with no
 * accessors.
 */
package com.huawei.shop.bean.assistant;

public class DeliveryInfoBean {
    public String logistics_no;
    public String logistics_company;
    public String logistics_hotline;
}
