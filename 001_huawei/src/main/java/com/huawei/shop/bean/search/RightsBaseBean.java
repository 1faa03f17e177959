/*
 * Holds the entitlement base data for one product: customer and contract codes, repair mode with
 * its code, warranty card status and dates, serial, flag fields, item and model codes, shipping
 * date and pickup location. Every field is a string set and read through plain accessors with no
 * conversion or validation. The accessors are ordered differently from the field declarations, so
 * find them by name rather than by position.
 */
package com.huawei.shop.bean.search;

/**
 * 产品权益实体类
 */
public class RightsBaseBean {

    /**
     * No field has a default besides null, so a reader must handle null for any value the caller
     * never set.
     */
    private String govEnterpriseName;// 政企客户名称
    private String signCustomerCode;// 签约客户CODE
    /**
     * mainteMode and mainteModeCode are set separately; nothing keeps the text and the code in
     * step.
     */
    private String mainteMode;// 维修方式
    private String warrStatus;// 保卡状态
    private String mainteModeCode;// 维修方式CODE
    private String imei;// 产品串号
    /**
     * The is-prefixed flags are strings, not booleans, so their accessors are getIsChangeFlag and
     * setIsChangeFlag, and any test on them has to compare against whatever string values the
     * source sends.
     */
    private String isChangeFlag;// 是否可换新
    private String isGuaranteeFlag;// 是否(质保)保内
    private String isQualityProducts;// 是否良品
    private String isReturnFlag;// 是否可退货
    private String itemCode;// 产品代码
    private String itemDescr;// 产品类别
    private String itemSummDescr;// 产品描述
    /**
     * lv1Code and lv3Code are two separate codes kept side by side; nothing checks that the model
     * code belongs to the product line code.
     */
    private String lv1Code;// 产线代码，
    private String lv3Code;// 型号代码，
    /**
     * Kept as a string carrying both date and time; no parsing happens here.
     */
    private String outstockDate;// 出货日期（含时间）
    private String prodOfferDesc;// 提货地点ID对应的描述
    /**
     * productOffering holds the pickup location ID and prodOfferDesc its description; they are set
     * independently, so changing one does not update the other.
     */
    private String productOffering;// 提货地点ID

    private String productType;// 商品类型
    private String snimei;// 保卡
    /**
     * Warranty dates are raw strings; nothing checks that the start comes before the end or that
     * they agree with warrStatus.
     */
    private String warrEndDate;// 质保结束日期
    private String warrStartDate;// 质保开始日期

    public String getGovEnterpriseName() {
        return govEnterpriseName;
    }

    public void setGovEnterpriseName(String govEnterpriseName) {
        this.govEnterpriseName = govEnterpriseName;
    }

    public String getSignCustomerCode() {
        return signCustomerCode;
    }

    public void setSignCustomerCode(String signCustomerCode) {
        this.signCustomerCode = signCustomerCode;
    }

    public String getMainteMode() {
        return mainteMode;
    }

    public void setMainteMode(String mainteMode) {
        this.mainteMode = mainteMode;
    }

    public String getWarrStatus() {
        return warrStatus;
    }

    public void setWarrStatus(String warrStatus) {
        this.warrStatus = warrStatus;
    }

    public String getImei() {
        return imei;
    }

    public void setImei(String imei) {
        this.imei = imei;
    }

    public String getIsQualityProducts() {
        return isQualityProducts;
    }

    public void setIsQualityProducts(String isQualityProducts) {
        this.isQualityProducts = isQualityProducts;
    }

    public String getItemCode() {
        return itemCode;
    }

    public void setItemCode(String itemCode) {
        this.itemCode = itemCode;
    }

    public String getItemDescr() {
        return itemDescr;
    }

    public void setItemDescr(String itemDescr) {
        this.itemDescr = itemDescr;
    }

    public String getItemSummDescr() {
        return itemSummDescr;
    }

    public void setItemSummDescr(String itemSummDescr) {
        this.itemSummDescr = itemSummDescr;
    }

    public String getLv1Code() {
        return lv1Code;
    }

    public void setLv1Code(String lv1Code) {
        this.lv1Code = lv1Code;
    }

    public String getLv3Code() {
        return lv3Code;
    }

    public void setLv3Code(String lv3Code) {
        this.lv3Code = lv3Code;
    }

    public String getOutstockDate() {
        return outstockDate;
    }

    public void setOutstockDate(String outstockDate) {
        this.outstockDate = outstockDate;
    }

    public String getProdOfferDesc() {
        return prodOfferDesc;
    }

    public void setProdOfferDesc(String prodOfferDesc) {
        this.prodOfferDesc = prodOfferDesc;
    }

    public String getProductOffering() {
        return productOffering;
    }

    public void setProductOffering(String productOffering) {
        this.productOffering = productOffering;
    }

    public String getProductType() {
        return productType;
    }

    public void setProductType(String productType) {
        this.productType = productType;
    }

    public String getSnimei() {
        return snimei;
    }

    public void setSnimei(String snimei) {
        this.snimei = snimei;
    }

    public String getIsChangeFlag() {
        return isChangeFlag;
    }

    public void setIsChangeFlag(String isChangeFlag) {
        this.isChangeFlag = isChangeFlag;
    }

    public String getIsGuaranteeFlag() {
        return isGuaranteeFlag;
    }

    public void setIsGuaranteeFlag(String isGuaranteeFlag) {
        this.isGuaranteeFlag = isGuaranteeFlag;
    }

    public String getIsReturnFlag() {
        return isReturnFlag;
    }

    public void setIsReturnFlag(String isReturnFlag) {
        this.isReturnFlag = isReturnFlag;
    }

    public String getMainteModeCode() {
        return mainteModeCode;
    }

    public void setMainteModeCode(String mainteModeCode) {
        this.mainteModeCode = mainteModeCode;
    }

    public String getWarrEndDate() {
        return warrEndDate;
    }

    public void setWarrEndDate(String warrEndDate) {
        this.warrEndDate = warrEndDate;
    }

    public String getWarrStartDate() {
        return warrStartDate;
    }

    public void setWarrStartDate(String warrStartDate) {
        this.warrStartDate = warrStartDate;
    }
}
