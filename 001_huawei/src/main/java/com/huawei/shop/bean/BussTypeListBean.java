/*
 * Pairs a business type's standard service code with its display name. Both are plain strings with
 * no validation, and either stays null until it is set.
 */
package com.huawei.shop.bean;

/**
 * @Description 业务类型code
 */

public class BussTypeListBean {

    private String bussinessTypeCode;//业务类型标准服务码

    private String bussinessTypeName;//业务类型名称

    public String getBussinessTypeCode() {
        return bussinessTypeCode;
    }

    public void setBussinessTypeCode(String bussinessTypeCode) {
        this.bussinessTypeCode = bussinessTypeCode;
    }

    public String getBussinessTypeName() {
        return bussinessTypeName;
    }

    public void setBussinessTypeName(String bussinessTypeName) {
        this.bussinessTypeName = bussinessTypeName;
    }
}
