/*
 * Holds one entitlement record: validity dates, repair scope, entitlement item and package names,
 * the card key and usage counts, each exposed through plain getters and setters with no checks.
 */
package com.huawei.shop.bean.search;

/**
 * 权利查询
 */
public class InviolableListDataBean {

    /**
     * Dates are raw strings; nothing checks that the start date comes before this end date.
     */
    private String endDate;// 失效日期
    private String repScope;// 可维修范围
    private String serviceItemType;// 权利项
    private String serviceName;// 权利包
    private String snimei;// 保卡
    private String startDate;// 生效日期
    /**
     * Both counts default to 0 and are stored independently; a record with availCount 2 and
     * sumCount 5 keeps both as set, and no used amount is derived here.
     */
    private int availCount;// 可用量
    private int sumCount;// 总量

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

    public int getAvailCount() {
        return availCount;
    }

    public void setAvailCount(int availCount) {
        this.availCount = availCount;
    }

    public int getSumCount() {
        return sumCount;
    }

    public void setSumCount(int sumCount) {
        this.sumCount = sumCount;
    }

}
