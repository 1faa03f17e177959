/*
 * Holds what is shown for one document: title, customer name, document type, document number,
 * business type and its details, device model and creation time. All eight fields are strings with
 * getters and setters. None is checked, formatted or derived from another, so buildTime in
 * particular is kept exactly as supplied.
 */
package com.huawei.shop.bean;

/**
 * @Description 单据
 */

public class DocumentBean {
    private String documentTitle;//单据标题

    private String customerName;//客户姓名

    private String documentInfo;//单据类型

    /**
     * This number is the only identifier in the class, and nothing here keeps it unique or
     * non-null.
     */
    private String documentSrNumber;//单据编号

    private String documentTypeInfo;//业务类型

    /**
     * The details are stored separately from documentTypeInfo, so setting one does not update the
     * other.
     */
    private String documentTypeDetails;//业务类型详情

    private String phoneTypeInfo;//机型信息

    private String buildTime;//建单时间

    public String getDocumentSrNumber() {
        return documentSrNumber;
    }

    public void setDocumentSrNumber(String documentSrNumber) {
        this.documentSrNumber = documentSrNumber;
    }

    public String getDocumentTypeInfo() {
        return documentTypeInfo;
    }

    public void setDocumentTypeInfo(String documentTypeInfo) {
        this.documentTypeInfo = documentTypeInfo;
    }

    public String getDocumentInfo() {
        return documentInfo;
    }

    public void setDocumentInfo(String documentInfo) {
        this.documentInfo = documentInfo;
    }

    public String getDocumentTitle() {
        return documentTitle;
    }

    public void setDocumentTitle(String documentTitle) {
        this.documentTitle = documentTitle;
    }

    public String getDocumentTypeDetails() {
        return documentTypeDetails;
    }

    public void setDocumentTypeDetails(String documentTypeDetails) {
        this.documentTypeDetails = documentTypeDetails;
    }

    public String getCustomerName() {
        return customerName;
    }

    public void setCustomerName(String customerName) {
        this.customerName = customerName;
    }

    public String getPhoneTypeInfo() {
        return phoneTypeInfo;
    }

    public void setPhoneTypeInfo(String phoneTypeInfo) {
        this.phoneTypeInfo = phoneTypeInfo;
    }

    public String getBuildTime() {
        return buildTime;
    }

    public void setBuildTime(String buildTime) {
        this.buildTime = buildTime;
    }
}
