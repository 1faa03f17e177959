/*
 * Describes one grantable right: its type code, item id, package code, order, country and warranty
 * country, measure unit and type, count, validity days, description and name. Every field is a
 * public String that also has a getter and setter, so a value can be read or written either way.
 * Neither path converts or checks anything, so whatever text is stored is returned unchanged.
 */
package com.huawei.shop.bean;

public class CanGrantRightBean {
    public String privilegeCode;//权益类型编码

    public String measureUnit;//计量单位 标识

    public String lineCode;

    /**
     * The count is kept as text. A caller that needs arithmetic must parse it and handle null or
     * non-numeric values itself.
     */
    public String count;

    public String offeringCode;//套餐编码

    public String itemCode;//权益id 编码

    public String countryCode;

    public String measureType;//计量属性

    public String sumRule;

    public String appDesc;//权益描述

    /**
     * The number of days is stored as text as received. Nothing here parses it, so an empty or
     * non-numeric value passes through unchanged.
     */
    public String validityDays;//有效期天数

    public String orderNo;//订单标识

    public String seriesCode;

    public String grantor;

    /**
     * privilegeId, privilegeCode and itemCode are three separate strings, and the class keeps no
     * link between them; setting one leaves the others as they were.
     */
    public String privilegeId;

    public String privilegeName;//权益名称

    /**
     * This field is held apart from countryCode, and either one may be set without the other.
     */
    public String warrantyCountryCode;

    public String getPrivilegeCode() {
        return privilegeCode;
    }

    public void setPrivilegeCode(String privilegeCode) {
        this.privilegeCode = privilegeCode;
    }

    public String getMeasureUnit() {
        return measureUnit;
    }

    public void setMeasureUnit(String measureUnit) {
        this.measureUnit = measureUnit;
    }

    public String getLineCode() {
        return lineCode;
    }

    public void setLineCode(String lineCode) {
        this.lineCode = lineCode;
    }

    public String getCount() {
        return count;
    }

    public void setCount(String count) {
        this.count = count;
    }

    public String getOfferingCode() {
        return offeringCode;
    }

    public void setOfferingCode(String offeringCode) {
        this.offeringCode = offeringCode;
    }

    public String getCountryCode() {
        return countryCode;
    }

    public void setCountryCode(String countryCode) {
        this.countryCode = countryCode;
    }

    public String getMeasureType() {
        return measureType;
    }

    public void setMeasureType(String measureType) {
        this.measureType = measureType;
    }

    public String getSumRule() {
        return sumRule;
    }

    public void setSumRule(String sumRule) {
        this.sumRule = sumRule;
    }

    public String getAppDesc() {
        return appDesc;
    }

    public void setAppDesc(String appDesc) {
        this.appDesc = appDesc;
    }

    public String getValidityDays() {
        return validityDays;
    }

    public void setValidityDays(String validityDays) {
        this.validityDays = validityDays;
    }

    public String getOrderNo() {
        return orderNo;
    }

    public void setOrderNo(String orderNo) {
        this.orderNo = orderNo;
    }

    public String getSeriesCode() {
        return seriesCode;
    }

    public void setSeriesCode(String seriesCode) {
        this.seriesCode = seriesCode;
    }

    public String getGrantor() {
        return grantor;
    }

    public void setGrantor(String grantor) {
        this.grantor = grantor;
    }

    public String getPrivilegeId() {
        return privilegeId;
    }

    public void setPrivilegeId(String privilegeId) {
        this.privilegeId = privilegeId;
    }

    public String getPrivilegeName() {
        return privilegeName;
    }

    public void setPrivilegeName(String privilegeName) {
        this.privilegeName = privilegeName;
    }

    public String getWarrantyCountryCode() {
        return warrantyCountryCode;
    }

    public void setWarrantyCountryCode(String warrantyCountryCode) {
        this.warrantyCountryCode = warrantyCountryCode;
    }

    public String getItemCode() {
        return itemCode;
    }

    public void setItemCode(String itemCode) {
        this.itemCode = itemCode;
    }
}
