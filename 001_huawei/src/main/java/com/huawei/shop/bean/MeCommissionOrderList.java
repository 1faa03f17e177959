/*
 * One entry in the commission order list: order number, product type, service description and
 * category, service phone, shopper, acceptance person and acceptance time, all strings. The only
 * constructor takes all eight values at once, and each value also has a setter for later changes.
 * The class is Serializable.
 */
package com.huawei.shop.bean;

import java.io.Serializable;

/**
 * 我的委托
 */

public class MeCommissionOrderList implements Serializable {
    private String orderNum;
    private String productType;
    private String serviceDescribe;
    private String serviceCategory;
    private String servicePhone;
    private String shopper;
    private String acceptancePeople;
    private String acceptanceTime;
    /**
     * There is no no-argument constructor, so every instance starts from these eight values. The
     * argument order differs from the setter order: servicePhone comes fifth, between
     * serviceCategory and shopper. Because every parameter is a String, swapped arguments still
     * compile. For example, passing the shopper fifth would store it as servicePhone.
     */
    public MeCommissionOrderList(String orderNum, String productType, String serviceDescribe, String serviceCategory,
                                 String  servicePhone,String shopper, String acceptancePeople, String acceptanceTime) {
        this.orderNum = orderNum;
        this.productType = productType;
        this.serviceDescribe = serviceDescribe;
        this.serviceCategory = serviceCategory;
        this.servicePhone = servicePhone;
        this.shopper = shopper;
        this.acceptancePeople = acceptancePeople;
        this.acceptanceTime = acceptanceTime;
    }

    public String getOrderNum() {
        return orderNum;
    }

    public void setOrderNum(String orderNum) {
        this.orderNum = orderNum;
    }

    public String getProductType() {
        return productType;
    }

    public void setProductType(String productType) {
        this.productType = productType;
    }

    public String getServiceDescribe() {
        return serviceDescribe;
    }

    public void setServiceDescribe(String serviceDescribe) {
        this.serviceDescribe = serviceDescribe;
    }

    public String getServiceCategory() {
        return serviceCategory;
    }

    public void setServiceCategory(String serviceCategory) {
        this.serviceCategory = serviceCategory;
    }

    public String getShopper() {
        return shopper;
    }

    public void setShopper(String shopper) {
        this.shopper = shopper;
    }

    public String getAcceptancePeople() {
        return acceptancePeople;
    }

    public void setAcceptancePeople(String acceptancePeople) {
        this.acceptancePeople = acceptancePeople;
    }

    public String getAcceptanceTime() {
        return acceptanceTime;
    }

    public void setAcceptanceTime(String acceptanceTime) {
        this.acceptanceTime = acceptanceTime;
    }

    public String getServicePhone() {
        return servicePhone;
    }

    public void setServicePhone(String servicePhone) {
        this.servicePhone = servicePhone;
    }
}
