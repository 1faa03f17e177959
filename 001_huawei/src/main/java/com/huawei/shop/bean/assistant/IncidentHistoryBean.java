/*
 * Holds one history entry of a service request as fourteen String fields: SR and repair numbers,
 * invoice, feedback, description, product, contact, creation time, status and category or type.
 * Every field is public and also has a getter and setter pair, so callers may go either way. The
 * accessors add no checks or conversion. Unset fields are null.
 */
package com.huawei.shop.bean.assistant;

public class IncidentHistoryBean {

    public String contactName;

    public String getContactName() {
        return contactName;
    }

    public void setContactName(String contactName) {
        this.contactName = contactName;
    }

    public String getSrNo() {
        return srNo;
    }

    public void setSrNo(String srNo) {
        this.srNo = srNo;
    }

    public String getRepairNo() {
        return repairNo;
    }

    public void setRepairNo(String repairNo) {
        this.repairNo = repairNo;
    }

    public String getInvoiceNo() {
        return invoiceNo;
    }

    public void setInvoiceNo(String invoiceNo) {
        this.invoiceNo = invoiceNo;
    }

    public String getFeedBackdesc() {
        return feedBackdesc;
    }

    public void setFeedBackdesc(String feedBackdesc) {
        this.feedBackdesc = feedBackdesc;
    }

    public String getDescription() {
        return description;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public String getProductModel() {
        return productModel;
    }

    public void setProductModel(String productModel) {
        this.productModel = productModel;
    }

    public String getContactPhone() {
        return contactPhone;
    }

    public void setContactPhone(String contactPhone) {
        this.contactPhone = contactPhone;
    }

    /**
     * The creation time is kept as a string, so any ordering of entries by it compares text, not
     * time.
     */
    public String getCreatedon() {
        return createdon;
    }

    public void setCreatedon(String createdon) {
        this.createdon = createdon;
    }

    /**
     * statusCode and statusCodeName are set separately, and nothing keeps the name in step with
     * the code.
     */
    public String getStatusCode() {
        return statusCode;
    }

    public void setStatusCode(String statusCode) {
        this.statusCode = statusCode;
    }

    public String getStatusCodeName() {
        return statusCodeName;
    }

    public void setStatusCodeName(String statusCodeName) {
        this.statusCodeName = statusCodeName;
    }

    public String getSrCategory() {
        return srCategory;
    }

    public void setSrCategory(String srCategory) {
        this.srCategory = srCategory;
    }

    /**
     * srType pairs with srtypeName the same way, as a code plus display text set independently.
     */
    public String getSrType() {
        return srType;
    }

    public void setSrType(String srType) {
        this.srType = srType;
    }

    public String getSrtypeName() {
        return srtypeName;
    }

    public void setSrtypeName(String srtypeName) {
        this.srtypeName = srtypeName;
    }
    /**
     * Declared after the accessors. Being public, each field can be assigned directly, bypassing
     * its setter.
     */
    public String srNo;
    public String repairNo ;
    public String invoiceNo;
    public String feedBackdesc ;
    public String description ;
    public String productModel ;
    public String contactPhone ;
    public String createdon ;
    public String statusCode ;
    public String statusCodeName ;
    public String srCategory ;// 请求类别
    public String srType ;
    public String srtypeName ;
}
