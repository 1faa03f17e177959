/*
 * Holds the device details gathered for a fault submission: product series and model, identifiers,
 * warranty, purchase and service-mode data, and which accessories came with the device. It is
 * Serializable, so it can be stored or passed whole, and every field is plain state that the
 * accessors set and read with no checks. The accessory flags use Boolean, so an unanswered
 * question stays null, while the repair and return flags are primitive and default to false.
 */
package com.huawei.shop.bean.assistant;

import java.io.Serializable;

/**
 * No serialVersionUID is declared, so Java derives one from the class shape; adding, removing or
 * renaming fields changes it, and copies serialized earlier will no longer read back.
 */
public class SubmitFaultFacilityInfoBean implements Serializable{

    private String productSeries;
    private String productModel;
    private String sentencestate;//语言
    /**
     * Boxed Boolean: null means not yet set, which is distinct from false.
     */
    private Boolean hasParts;
    private Boolean hasBattery;
    private Boolean hasCharger;
    private Boolean hasEarphone;

    private String imei;
    private String Sn;
    //保修状态 保内OW 保外AW
    private String warrantyStat;
    //购买日期
    private String purchaseDate;
    //发票号
    private String invoiceNo;
    //保修模式 远程"Remote" 上门"Onsite" 内返"Internal repair" 带修返 "BringInWarranty"
    private String mrmode;
    //语音
    private String voice;
    //其他配件 关机针OTH_P008  SIM卡或卡套 OTH_P0011 其他置空
    private String hasOther;

    private String hw_name;//型号名称
    private String productDesc;//机型名称
    /**
     * These four are primitive booleans that read false until a setter runs, so false can also
     * mean never set.
     */
    private boolean canrepair;  // Can Repair 是否在维修范围内
    private boolean issnexist;  // whether SN or IMEI exist in history
    private boolean canreturn;  //是否可以退货 (true, false )
    private boolean useGenernalImei; // 常规机Real IMEI

    public String getHw_name() {
        return hw_name;
    }

    public void setHw_name(String hw_name) {
        this.hw_name = hw_name;
    }

    public boolean isCanrepair() {
        return canrepair;
    }

    public void setCanrepair(boolean canrepair) {
        this.canrepair = canrepair;
    }

    /**
     * Unlike the other boolean getters, this one has no is prefix; callers use issnexist() as
     * written.
     */
    public boolean issnexist() {
        return issnexist;
    }

    public void setIssnexist(boolean issnexist) {
        this.issnexist = issnexist;
    }

    public boolean isCanreturn() {
        return canreturn;
    }

    public void setCanreturn(boolean canreturn) {
        this.canreturn = canreturn;
    }

    public boolean isUseGenernalImei() {
        return useGenernalImei;
    }

    public void setUseGenernalImei(boolean useGenernalImei) {
        this.useGenernalImei = useGenernalImei;
    }

    public String getProductDesc() {
        return productDesc;
    }

    public void setProductDesc(String productDesc) {
        this.productDesc = productDesc;
    }


    public String getMrmode() {
        return mrmode;
    }

    public void setMrmode(String mrmode) {
        this.mrmode = mrmode;
    }


    public String getPurchaseDate() {
        return purchaseDate;
    }

    /**
     * The purchase date is kept as an unparsed string, and no format is checked here.
     */
    public void setPurchaseDate(String purchaseDate) { this.purchaseDate = purchaseDate; }

    public String getInvoiceNo() {
        return invoiceNo;
    }

    public void setInvoiceNo(String invoiceNo) {
        this.invoiceNo = invoiceNo;
    }

    public String getVoice() {
        return voice;
    }

    public void setVoice(String voice) {
        this.voice = voice;
    }

    public String getWarrantyStat() {
        return warrantyStat;
    }

    public void setWarrantyStat(String warrantyStat) {
        this.warrantyStat = warrantyStat;
    }

    /**
     * Holds a code string, not a Boolean like the other has fields, and the class does not check
     * it against any list.
     */
    public String getHasOther() {
        return hasOther;
    }

    public void setHasOther(String hasOther) {
        this.hasOther = hasOther;
    }



    public String getImei() {
        return imei;
    }

    public void setImei(String imei) {
        this.imei = imei;
    }


    public String getSn() {
        return Sn;
    }

    /**
     * The parameter sn and the field Sn differ only in case, so the bare assignment reaches the
     * field.
     */
    public void setSn(String sn) {
        Sn = sn;
    }



    public String getProductSeries() {
        return productSeries;
    }

    public void setProductSeries(String productSeries) {
        this.productSeries = productSeries;
    }

    public String getProductModel() {
        return productModel;
    }

    public void setProductModel(String productModel) {
        this.productModel = productModel;
    }

    public String getSentencestate() {
        return sentencestate;
    }

    public void setSentencestate(String sentencestate) {
        this.sentencestate = sentencestate;
    }

    /**
     * Returns the boxed value. Unboxing it into a boolean throws NullPointerException when it was
     * never set, and the same holds for the other Boolean getters below.
     */
    public Boolean getHasParts() {
        return hasParts;
    }

    public void setHasParts(Boolean hasParts) {
        this.hasParts = hasParts;
    }

    public Boolean getHasBattery() {
        return hasBattery;
    }

    public void setHasBattery(Boolean hasBattery) {
        this.hasBattery = hasBattery;
    }

    public Boolean getHasCharger() {
        return hasCharger;
    }

    public void setHasCharger(Boolean hasCharger) {
        this.hasCharger = hasCharger;
    }

    public Boolean getHasEarphone() {
        return hasEarphone;
    }

    public void setHasEarphone(Boolean hasEarphone) {
        this.hasEarphone = hasEarphone;
    }


}
