/*
 * Holds one repair-history row: work order and repair numbers, provider, final solution,
 * acceptance time, contact, fault, product, SR number, type and subtype codes with names,
 * operation type and repair method. All eighteen fields are public Strings, and each also has a
 * plain getter and setter pair. Values may therefore be read or set either way, and no step checks
 * or converts them. Unset fields stay null, and no field is derived from another.
 */
package com.huawei.shop.bean.assistant;

public class RepairHislist {

    /**
     * Distinct from repairNo below. The two are independent fields, and neither setter fills the
     * other.
     */
    public String repairId; //HW_CASDENTRY_WS_ID (string): 工单编号
    public String parnterName;//HW_PARTNER_CODE (string): 服务提供商
    public String finalrepairsolution;//HW_FINALREPAIRSOLUTIONPATITEMA (string): 最终维修解决方案
    /**
     * Held as text exactly as supplied, with no parsing or time-zone handling here.
     */
    public String acceptTime;//ACCEPT_TIME (string): 受理时间
    public String contactName;//CONTACT_NAME (string): 联系人名称
    /**
     * Has no format or length check, so any string, or null, is stored.
     */
    public String contactPhoneNum;//: 联系人手机号码
    public String faultDescription;//FAULT_DESRIPTION (string): 故障描述
    /**
     * Forms a code and name pair with productModelName, set separately, so changing only the code
     * leaves the old name in place.
     */
    public String productModel;//PRODUCT_MODEL (string): 产品型号
    public String productModelName;//: 产品型号名称
    public String repairNo;//REPAIR_NO (string): 维修单编号
    public String srCategory;//SRCATEGORY (string): 服务请求类型编码
    public String srNo;//SRNO (string): SR编号
    /**
     * Pairs with srtypeName, while srsubType pairs with srsubTypeName, giving two code and name
     * levels.
     */
    public String srType;//: 服务请求子类型编号
    public String srsubType;//SRSUBTYPE (string): 服务请求子类型名称
    /**
     * Display name for srsubType, set independently of it.
     */
    public String srsubTypeName;
    public String srtypeName;//SRTYPENAME (string): 服务请求子类型名称
    /**
     * A free-form string; this class defines no set of allowed operation values.
     */
    public String type;//: 操作类型

    public String getRepairId() {
        return repairId;
    }

    /**
     * Reads repairMethod, which is declared at the end of the class and is null until set.
     */
    public String getRepairMethod() {
        return repairMethod;
    }

    public void setRepairMethod(String repairMethod) {
        this.repairMethod = repairMethod;
    }

    public void setRepairId(String repairId) {
        this.repairId = repairId;
    }

    public String getParnterName() {
        return parnterName;
    }

    public void setParnterName(String parnterName) {
        this.parnterName = parnterName;
    }

    public String getFinalrepairsolution() {
        return finalrepairsolution;
    }

    public void setFinalrepairsolution(String finalrepairsolution) {
        this.finalrepairsolution = finalrepairsolution;
    }

    public String getAcceptTime() {
        return acceptTime;
    }

    public void setAcceptTime(String acceptTime) {
        this.acceptTime = acceptTime;
    }

    public String getContactName() {
        return contactName;
    }

    public void setContactName(String contactName) {
        this.contactName = contactName;
    }

    public String getContactPhoneNum() {
        return contactPhoneNum;
    }

    public void setContactPhoneNum(String contactPhoneNum) {
        this.contactPhoneNum = contactPhoneNum;
    }

    public String getFaultDescription() {
        return faultDescription;
    }

    public void setFaultDescription(String faultDescription) {
        this.faultDescription = faultDescription;
    }

    public String getProductModel() {
        return productModel;
    }

    public void setProductModel(String productModel) {
        this.productModel = productModel;
    }

    public String getProductModelName() {
        return productModelName;
    }

    public void setProductModelName(String productModelName) {
        this.productModelName = productModelName;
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

    public String getSrType() {
        return srType;
    }

    public void setSrType(String srType) {
        this.srType = srType;
    }

    public String getSrsubType() {
        return srsubType;
    }

    public void setSrsubType(String srsubType) {
        this.srsubType = srsubType;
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

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }
    public String repairMethod;

}
