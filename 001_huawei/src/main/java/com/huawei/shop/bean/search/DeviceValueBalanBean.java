/*
 * Carries one balance record for a device value-added service: counts, validity dates, flags and
 * identifiers, each set and read through plain accessors with no checks. The only logic is
 * toString, which renders every field into one line of text. Nothing ties the fields together, so
 * callers may fill them in any order and leave any of them unset.
 */
package com.huawei.shop.bean.search;

/**
 * 设备附加值服务余量查询
 */
public class DeviceValueBalanBean {

    /**
     * Boolean read through getEntitlementIsused rather than an is-prefixed getter; it is false
     * until a setter call changes it.
     */
    private boolean entitlementIsused;
    /**
     * availCount and sumCount are independent ints starting at 0; nothing keeps availCount at or
     * below sumCount, so a record set to 7 and 5 is stored exactly as given.
     */
    private int availCount;// 可用量
    private String bindTime;// 绑定时间
    private String channelFlag;// 渠道标识
    private String countryCode;// 国家
    private String deviceAppreServName;// 设备增值服务名称
    /**
     * Dates are kept as raw strings and never parsed here, so their format is whatever the caller
     * supplies.
     */
    private String endDate;// 失效日期
    private String priviFlag;// 权限标识
    private String productNo;// 产品工号
    private String serviceItemType;// 权利项
    private String snimei;// 保卡
    private String startDate;// 生效日期
    private int sumCount;// 总量
    private String unit;// 频度

    public boolean getEntitlementIsused() {
        return entitlementIsused;
    }

    public void setEntitlementIsused(boolean entitlementIsused) {
        this.entitlementIsused = entitlementIsused;
    }

    public int getAvailCount() {
        return availCount;
    }

    public void setAvailCount(int availCount) {
        this.availCount = availCount;
    }

    public String getBindTime() {
        return bindTime;
    }

    public void setBindTime(String bindTime) {
        this.bindTime = bindTime;
    }

    public String getChannelFlag() {
        return channelFlag;
    }

    public void setChannelFlag(String channelFlag) {
        this.channelFlag = channelFlag;
    }

    public String getCountryCode() {
        return countryCode;
    }

    public void setCountryCode(String countryCode) {
        this.countryCode = countryCode;
    }

    public String getDeviceAppreServName() {
        return deviceAppreServName;
    }

    public void setDeviceAppreServName(String deviceAppreServName) {
        this.deviceAppreServName = deviceAppreServName;
    }

    public String getEndDate() {
        return endDate;
    }

    public void setEndDate(String endDate) {
        this.endDate = endDate;
    }

    public String getPriviFlag() {
        return priviFlag;
    }

    public void setPriviFlag(String priviFlag) {
        this.priviFlag = priviFlag;
    }

    public String getProductNo() {
        return productNo;
    }

    public void setProductNo(String productNo) {
        this.productNo = productNo;
    }

    public String getServiceItemType() {
        return serviceItemType;
    }

    public void setServiceItemType(String serviceItemType) {
        this.serviceItemType = serviceItemType;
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

    public int getSumCount() {
        return sumCount;
    }

    public void setSumCount(int sumCount) {
        this.sumCount = sumCount;
    }

    public String getUnit() {
        return unit;
    }

    public void setUnit(String unit) {
        this.unit = unit;
    }

    @Override
    public String toString() {
        // Builds the text by concatenation: string fields are wrapped in single quotes and the int
        // and boolean fields are not, so an availCount of 3 prints as availCount=3 while an unset
        // bindTime prints as bindTime='null'.
        return "DeviceValueBalanBean{" +
                "entitlementIsused=" + entitlementIsused +
                ", availCount=" + availCount +
                ", bindTime='" + bindTime + '\'' +
                ", channelFlag='" + channelFlag + '\'' +
                ", countryCode='" + countryCode + '\'' +
                ", deviceAppreServName='" + deviceAppreServName + '\'' +
                ", endDate='" + endDate + '\'' +
                ", priviFlag='" + priviFlag + '\'' +
                ", productNo='" + productNo + '\'' +
                ", serviceItemType='" + serviceItemType + '\'' +
                ", snimei='" + snimei + '\'' +
                ", startDate='" + startDate + '\'' +
                ", sumCount=" + sumCount +
                ", unit='" + unit + '\'' +
                '}';
    }
}
