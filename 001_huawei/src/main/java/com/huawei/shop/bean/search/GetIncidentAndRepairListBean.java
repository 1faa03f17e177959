/*
 * Holds one row of an incident and repair listing: product model, contact details, request
 * identifiers, status and feedback, plus a paging object carried alongside. Accessors store and
 * return values as given, without validation or copying. The class implements Serializable, so
 * instances can go through Java object serialization, which also writes the nested pagerVoBean.
 */
package com.huawei.shop.bean.search;

import com.huawei.shop.bean.assistant.PagerVoBean;

import java.io.Serializable;

/**
 * Serialization covers every field here; when pagerVoBean is non-null, its class must be
 * Serializable too, or writing the object throws NotSerializableException.
 */
public class GetIncidentAndRepairListBean implements Serializable {

    private String productModelCode;
    private String productModelDesc;
    private String repairDescription;
    private String contactName;
    private String contactPhone;
    /**
     * The creation time is kept as a string, so sorting or comparing rows by it is textual unless
     * the caller parses it first.
     */
    private String createdon;
    private String description;
    private String incidentId;
    private String repairNo;// 维修单号
    private String srCategory;
    private String srNo;
    private String srsubTypeName;
    private String srtypeName;
    /**
     * statusCode and statusCodeDesc are set separately; nothing keeps the description matching the
     * code, and statusCode stays 0 until set.
     */
    private int statusCode;
    private String statusCodeDesc;
    /**
     * Paging state travels with each row; the getter hands back the same instance that was set, so
     * changes made to it are visible through this bean.
     */
    private PagerVoBean pagerVoBean;
    private String feedbackdes;
    /**
     * Read through isOnlineFlag, the is-prefixed boolean getter; it defaults to false.
     */
    private boolean onlineFlag;

    public String getProductModelCode() {
        return productModelCode;
    }

    public void setProductModelCode(String productModelCode) {
        this.productModelCode = productModelCode;
    }

    public String getProductModelDesc() {
        return productModelDesc;
    }

    public void setProductModelDesc(String productModelDesc) {
        this.productModelDesc = productModelDesc;
    }

    public String getRepairDescription() {
        return repairDescription;
    }

    public void setRepairDescription(String repairDescription) {
        this.repairDescription = repairDescription;
    }

    public String getContactName() {
        return contactName;
    }

    public void setContactName(String contactName) {
        this.contactName = contactName;
    }

    public String getContactPhone() {
        return contactPhone;
    }

    public void setContactPhone(String contactPhone) {
        this.contactPhone = contactPhone;
    }

    public String getCreatedon() {
        return createdon;
    }

    public void setCreatedon(String createdon) {
        this.createdon = createdon;
    }

    public String getDescription() {
        return description;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public String getIncidentId() {
        return incidentId;
    }

    public void setIncidentId(String incidentId) {
        this.incidentId = incidentId;
    }

    public String getRepairNo() {
        return repairNo;
    }

    public void setRepairNo(String repairNo) {
        this.repairNo = repairNo;
    }

    public String getSrCategory() {
        return srCategory;
    }

    public void setSrCategory(String srCategory) {
        this.srCategory = srCategory;
    }

    public String getSrNo() {
        return srNo;
    }

    public void setSrNo(String srNo) {
        this.srNo = srNo;
    }

    public String getSrsubTypeName() {
        return srsubTypeName;
    }

    public void setSrsubTypeName(String srsubTypeName) {
        this.srsubTypeName = srsubTypeName;
    }

    public String getSrtypeName() {
        return srtypeName;
    }

    public void setSrtypeName(String srtypeName) {
        this.srtypeName = srtypeName;
    }

    public int getStatusCode() {
        return statusCode;
    }

    public void setStatusCode(int statusCode) {
        this.statusCode = statusCode;
    }

    public String getStatusCodeDesc() {
        return statusCodeDesc;
    }

    public void setStatusCodeDesc(String statusCodeDesc) {
        this.statusCodeDesc = statusCodeDesc;
    }

    public PagerVoBean getPagerVoBean() {
        return pagerVoBean;
    }

    /**
     * Stores the reference only; passing null clears the paging state.
     */
    public void setPagerVoBean(PagerVoBean pagerVoBean) {
        this.pagerVoBean = pagerVoBean;
    }

    public String getFeedbackdes() {
        return feedbackdes;
    }

    public void setFeedbackdes(String feedbackdes) {
        this.feedbackdes = feedbackdes;
    }

    public boolean isOnlineFlag() {
        return onlineFlag;
    }

    public void setOnlineFlag(boolean onlineFlag) {
        this.onlineFlag = onlineFlag;
    }
}
