/*
 * Holds one service request's data: incident and SR identifiers, queue details, contact and region
 * codes, fault types, accessory and damage checks, product, warranty and judgment values. Each
 * field is private and has exactly one reader and one writer, which store or return the value
 * unchanged. No setter validates, converts or checks one field against another. Callers may fill
 * the fields in any order, and nothing here enforces which fields a given request must carry.
 * Primitive int and boolean fields start at 0 and false, while every String and the three Boolean
 * damage flags start null.
 */
package com.huawei.shop.bean.assistant;

/**
 * No constructor is declared, so the implicit no-argument one leaves every field at its Java
 * default until its setter runs.
 */
public class CreateSrBean {

    /**
     **** 受理CRM *****
     */

    private String incidentId;// 事故编号
    private String srNo;// SR 编号
    /**
     * Stored as text rather than a date type, so its format is whatever the caller passes in.
     */
    private String picknoTime;

    /**
     * A String rather than a number, so a queue number such as "007" keeps its leading zeros.
     */
    private String numberingNo;//排队号
    private String mrmode;//保外待检

    /**
     * Its reader is issnexist(), not isIssnexist(), and its writer is setIssnexist.
     */
    private boolean issnexist;//是否符合补登IMEI条件
    /**
     * Like the other primitive flags, this defaults to false, so an unset flag reads the same as
     * an explicit false.
     */
    private boolean useGenernalImei;//使用通用IMEI
    private boolean canrepair;//可否保修
    private boolean canreturn;
    private boolean hasOtherappearanceProblem;//其他外观问题

    // 终端维修新建，取消维修用

    private int caseOriginCode; // 案件来源编码
    private String cityCode; // 城市编码
    private String contactName; // 联系人
    private String contactPhone; // 联系人电话
    /**
     * Only 2 and 3 have meaning per the note. An unset field holds 0, which is neither, and the
     * setter stores any other int as given.
     */
    private int continueOrGiveUp; // 继续服务或放弃维修 2继续服务；3放弃维修
    private String countryCode; // 国家编码
    private String districtCode; // 区县编码
    private String faultType1; // 故障类型1
    private String faultType2; // 故障类型2
    private String faultType3; // 故障类型3
    private String feedbackDesc; // 回访描述
    /**
     * An unset value stays 0, outside the 1 to 4 codes noted, and the setter accepts any int.
     */
    private int genderCode; // 联系人性别 1男 2：女 3：无需 4：保密
    private String giveupRepairDesc; // 放弃维修描述
    /**
     * An int here, whereas GiveuprepairreasonBean carries reasonId as a String, so a reason taken
     * from there has to be parsed before setGiveupRepairReason.
     */
    private int giveupRepairReason;//放弃维修原因
    /**
     * The accessory flags are independent booleans, and setting any of them does not change
     * hasParts.
     */
    private boolean hasBattery;// 是否有电池 true有；false没有
    private boolean hasCharger;// 是否有充电器 true有；false没有
    private boolean hasDropped;// 是否摔过
    private boolean hasEarphone;// 是否有耳机 true有；false没有
    private boolean hasFlooded;// 是否进水 true是；false否
    /**
     * Free text among boolean neighbours, so it is null rather than false when unset.
     */
    private String hasOther; // 其他
    private boolean hasParts;// 是否有配件 true有；false没有
    private String imei; // IMEI
    private String inspector;// 质检员
    private String invoiceNo;// 发票编号
    /**
     * No range is enforced, and an unset request carries 0.
     */
    private int priorityCode;// 优先级编码
    private String productModel;// 产品型号
    private String productSeries;// 产品系列
    /**
     * An int code with no values listed in this class; it defaults to 0 like the other int codes.
     */
    private int repairMode;//维修方式
    private String productDesc;//产品描述
    private String srcategoryCode;//服务请求子类型编码
    private String provinceCode;// 省份编码
    /**
     * Held as a plain string, so a value that does not match the noted YYYY-MM-DD shape is stored
     * as is.
     */
    private String purchaseDate;// 购买日期 YYYY-MM-DD
    private String remark;// 备注
    /**
     * The noted default 0 matches Java's int default, so leaving this unset already yields the
     * default.
     */
    private int requirementType;// 客户要求 0默认
    private String sendName;// 发送方用户名称
    private String senderNum;// 发送方手机号
    private String sn;// 序列号
    /**
     * A String meant to hold "0" or "1" rather than a boolean, so null or any other text can also
     * be stored.
     */
    private String voice;// 声音 0 否;1是
    private String warrantyStat;// 保修状态

    // 返回的字段

    private Boolean hasScratched;// 是否刮伤 true是；false否
    private Boolean hasStrained;// 是否变形 true是；false否
    private Boolean hasOpened;// 是否拆修 true是；false否
    private String busType;// 业务类型

    public String getDescription() {
        return description;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    /**
     * Declared after its accessors, which Java allows; like the other Strings it starts null.
     */
    private String description;//待办描述
    public String getIncidentId() {
        return incidentId;
    }

    public void setIncidentId(String incidentId) {
        this.incidentId = incidentId;
    }

    public String getBusType() {
        return busType;
    }

    public void setBusType(String busType) {
        this.busType = busType;
    }

    public String getSrNo() {
        return srNo;
    }

    public void setSrNo(String srNo) {
        this.srNo = srNo;
    }

    public String getPicknoTime() {
        return picknoTime;
    }

    public void setPicknoTime(String picknoTime) {
        this.picknoTime = picknoTime;
    }

    public String getNumberingNo() {
        return numberingNo;
    }

    public void setNumberingNo(String numberingNo) {
        this.numberingNo = numberingNo;
    }

    public String getProductDesc() {
        return productDesc;
    }

    public void setProductDesc(String productDesc) {
        this.productDesc = productDesc;
    }

    public String getSrcategoryCode() {
        return srcategoryCode;
    }

    public void setSrcategoryCode(String srcategoryCode) {
        this.srcategoryCode = srcategoryCode;
    }

    public String getMrmode() {
        return mrmode;
    }

    public void setMrmode(String mrmode) {
        this.mrmode = mrmode;
    }

    /**
     * Named after the field itself, so callers must use issnexist() to read the flag.
     */
    public boolean issnexist() {
        return issnexist;
    }

    public void setIssnexist(boolean issnexist) {
        this.issnexist = issnexist;
    }

    public boolean isUseGenernalImei() {
        return useGenernalImei;
    }

    public void setUseGenernalImei(boolean useGenernalImei) {
        this.useGenernalImei = useGenernalImei;
    }

    public boolean isCanrepair() {
        return canrepair;
    }

    public void setCanrepair(boolean canrepair) {
        this.canrepair = canrepair;
    }

    public boolean isCanreturn() {
        return canreturn;
    }

    public void setCanreturn(boolean canreturn) {
        this.canreturn = canreturn;
    }

    public boolean isHasOtherappearanceProblem() {
        return hasOtherappearanceProblem;
    }

    public void setHasOtherappearanceProblem(boolean hasOtherappearanceProblem) {
        this.hasOtherappearanceProblem = hasOtherappearanceProblem;
    }

    public String getApperaranceRemark() {
        return apperaranceRemark;
    }

    public void setApperaranceRemark(String apperaranceRemark) {
        this.apperaranceRemark = apperaranceRemark;
    }

    /**
     * Free-text remark kept apart from hasOtherappearanceProblem, and setting one leaves the other
     * unchanged.
     */
    private String apperaranceRemark;//外观备注

    public int getGenderCode() {
        return genderCode;
    }

    public void setGenderCode(int genderCode) {
        this.genderCode = genderCode;
    }

    public int getRepairMode() {
        return repairMode;
    }

    public void setRepairMode(int repairMode) {
        this.repairMode = repairMode;
    }

    public int getCaseOriginCode() {
        return caseOriginCode;
    }

    public void setCaseOriginCode(int caseOriginCode) {
        this.caseOriginCode = caseOriginCode;
    }

    public String getCityCode() {
        return cityCode;
    }

    public void setCityCode(String cityCode) {
        this.cityCode = cityCode;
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

    public int getContinueOrGiveUp() {
        return continueOrGiveUp;
    }

    public void setContinueOrGiveUp(int continueOrGiveUp) {
        this.continueOrGiveUp = continueOrGiveUp;
    }

    public String getCountryCode() {
        return countryCode;
    }

    public void setCountryCode(String countryCode) {
        this.countryCode = countryCode;
    }

    public String getDistrictCode() {
        return districtCode;
    }

    public void setDistrictCode(String districtCode) {
        this.districtCode = districtCode;
    }

    public String getFaultType1() {
        return faultType1;
    }

    public void setFaultType1(String faultType1) {
        this.faultType1 = faultType1;
    }

    public String getFaultType2() {
        return faultType2;
    }

    public void setFaultType2(String faultType2) {
        this.faultType2 = faultType2;
    }

    public String getFaultType3() {
        return faultType3;
    }

    public void setFaultType3(String faultType3) {
        this.faultType3 = faultType3;
    }

    public String getFeedbackDesc() {
        return feedbackDesc;
    }

    public void setFeedbackDesc(String feedbackDesc) {
        this.feedbackDesc = feedbackDesc;
    }

    public String getGiveupRepairDesc() {
        return giveupRepairDesc;
    }

    public void setGiveupRepairDesc(String giveupRepairDesc) {
        this.giveupRepairDesc = giveupRepairDesc;
    }

    public int getGiveupRepairReason() {
        return giveupRepairReason;
    }

    public void setGiveupRepairReason(int giveupRepairReason) {
        this.giveupRepairReason = giveupRepairReason;
    }

    public boolean isHasBattery() {
        return hasBattery;
    }

    public void setHasBattery(boolean hasBattery) {
        this.hasBattery = hasBattery;
    }

    public boolean isHasCharger() {
        return hasCharger;
    }

    public void setHasCharger(boolean hasCharger) {
        this.hasCharger = hasCharger;
    }

    public boolean isHasDropped() {
        return hasDropped;
    }

    public void setHasDropped(boolean hasDropped) {
        this.hasDropped = hasDropped;
    }

    public boolean isHasEarphone() {
        return hasEarphone;
    }

    /**
     * Uses the get prefix because the type is Boolean. The result may be null, so
     * Boolean.TRUE.equals is the null-tolerant test rather than unboxing.
     */
    public Boolean getHasScratched() {
        return hasScratched;
    }

    public void setHasScratched(Boolean hasScratched) {
        this.hasScratched = hasScratched;
    }

    public Boolean getHasStrained() {
        return hasStrained;
    }

    public void setHasStrained(Boolean hasStrained) {
        this.hasStrained = hasStrained;
    }

    public Boolean getHasOpened() {
        return hasOpened;
    }

    public void setHasOpened(Boolean hasOpened) {
        this.hasOpened = hasOpened;
    }

    public void setHasEarphone(boolean hasEarphone) {
        this.hasEarphone = hasEarphone;
    }

    public boolean isHasFlooded() {
        return hasFlooded;
    }

    public void setHasFlooded(boolean hasFlooded) {
        this.hasFlooded = hasFlooded;
    }

    public String getHasOther() {
        return hasOther;
    }

    public void setHasOther(String hasOther) {
        this.hasOther = hasOther;
    }

    public boolean isHasParts() {
        return hasParts;
    }

    public void setHasParts(boolean hasParts) {
        this.hasParts = hasParts;
    }

    public String getImei() {
        return imei;
    }

    public void setImei(String imei) {
        this.imei = imei;
    }

    public String getInspector() {
        return inspector;
    }

    public void setInspector(String inspector) {
        this.inspector = inspector;
    }

    public String getInvoiceNo() {
        return invoiceNo;
    }

    public void setInvoiceNo(String invoiceNo) {
        this.invoiceNo = invoiceNo;
    }

    public int getPriorityCode() {
        return priorityCode;
    }

    public void setPriorityCode(int priorityCode) {
        this.priorityCode = priorityCode;
    }

    public String getProductModel() {
        return productModel;
    }

    public void setProductModel(String productModel) {
        this.productModel = productModel;
    }

    public String getProductSeries() {
        return productSeries;
    }

    public void setProductSeries(String productSeries) {
        this.productSeries = productSeries;
    }

    public String getProvinceCode() {
        return provinceCode;
    }

    public void setProvinceCode(String provinceCode) {
        this.provinceCode = provinceCode;
    }

    public String getPurchaseDate() {
        return purchaseDate;
    }

    public void setPurchaseDate(String purchaseDate) {
        this.purchaseDate = purchaseDate;
    }

    public String getRemark() {
        return remark;
    }

    public void setRemark(String remark) {
        this.remark = remark;
    }

    public int getRequirementType() {
        return requirementType;
    }

    public void setRequirementType(int requirementType) {
        this.requirementType = requirementType;
    }

    public String getSendName() {
        return sendName;
    }

    public void setSendName(String sendName) {
        this.sendName = sendName;
    }

    public String getSenderNum() {
        return senderNum;
    }

    public void setSenderNum(String senderNum) {
        this.senderNum = senderNum;
    }

    /**
     * Reads the judgment state declared at the end of the class; it is null until setSentencestate
     * runs.
     */
    public String getSentencestate() {
        return sentencestate;
    }

    public void setSentencestate(String sentencestate) {
        this.sentencestate = sentencestate;
    }

    public String getSn() {
        return sn;
    }

    public void setSn(String sn) {
        this.sn = sn;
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

    private String sentencestate;// 判定状态
}
