/*
 * One pending complaint in a list: order number, product type, service description and category,
 * shopper, acceptance person and time, plus a boolean online flag. The single constructor sets all
 * eight values, each value has a getter and setter, and the class is Serializable.
 */
package com.huawei.shop.bean;

import java.io.Serializable;

/**
 * 待处理投诉
 */

public class PendingComplainOrderList implements Serializable {
    private String orderNum;
    private String productType;
    private String serviceDescribe;
    private String serviceCategory;
    private String shopper;
    private String acceptancePeople;
    private String acceptanceTime;
    /**
     * onlineFlag gets no value of its own in the class; every instance takes it from the
     * constructor argument.
     */
    private boolean onlineFlag;


    /**
     * Unlike MeCommissionOrderList, there is no servicePhone here. The seven strings come first in
     * field order and the boolean comes last, so a call written with eight strings for the other
     * class will not compile against this one.
     */
    public PendingComplainOrderList(String orderNum, String productType, String serviceDescribe, String serviceCategory,
                                    String shopper, String acceptancePeople, String acceptanceTime,boolean onlineFlag) {
        this.orderNum = orderNum;
        this.productType = productType;
        this.serviceDescribe = serviceDescribe;
        this.serviceCategory = serviceCategory;
        this.shopper = shopper;
        this.acceptancePeople = acceptancePeople;
        this.acceptanceTime = acceptanceTime;
        this.onlineFlag = onlineFlag;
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

    public boolean isOnlineFlag() {
        return onlineFlag;
    }

    public void setOnlineFlag(boolean onlineFlag) {
        this.onlineFlag = onlineFlag;
    }
}
