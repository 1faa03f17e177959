/*
 * Holds one product entitlement row: validity dates, repair scope, entitlement item, service and
 * package names, the card key and a frequency unit, exposed through plain getters and setters with
 * no checks.
 */
package com.huawei.shop.bean.search;

/**
 * 产品权益
 */
public class RightsListBean {

    private String endDate;// 失效日期
    private String repScope;// 可维修范围
    private String serviceItemType;// 权利项
    /**
     * serviceName and servicePakName are distinct fields, one for the service and one for the
     * package it belongs to, and are set separately.
     */
    private String serviceName;// 服务名称
    private String servicePakName;// 权利包名称
    private String snimei;// 保卡
    private String startDate;// 生效日期
    /**
     * The unit is free text; it is stored as given and not checked against any list of
     * frequencies.
     */
    private String unit;// 频率

    public String getEndDate() {
        return endDate;
    }

    public void setEndDate(String endDate) {
        this.endDate = endDate;
    }

    public String getRepScope() {
        return repScope;
    }

    public void setRepScope(String repScope) {
        this.repScope = repScope;
    }

    public String getServiceItemType() {
        return serviceItemType;
    }

    public void setServiceItemType(String serviceItemType) {
        this.serviceItemType = serviceItemType;
    }

    public String getServiceName() {
        return serviceName;
    }

    public void setServiceName(String serviceName) {
        this.serviceName = serviceName;
    }

    public String getSnimei() {
        return snimei;
    }

    public void setSnimei(String snimei) {
        this.snimei = snimei;
    }

    public String getStartDate() {
        return startDate;
    }

    public void setStartDate(String startDate) {
        this.startDate = startDate;
    }

    public String getServicePakName() {
        return servicePakName;
    }

    public void setServicePakName(String servicePakName) {
        this.servicePakName = servicePakName;
    }

    public String getUnit() {
        return unit;
    }

    public void setUnit(String unit) {
        this.unit = unit;
    }
}
