/*
 * Mutable holder for the fields of one order form: contact and location codes, device identifiers,
 * three levels of fault selection, inspection flags, and warranty, priority and give-up details.
 * Callers fill it through the setters and read the same values back through the getters. No method
 * validates, converts or derives a value, and each code and its display name sit in separate
 * fields that nothing keeps in step. cleanData returns an instance to a reset state so the same
 * object can be reused. That reset state differs from a freshly constructed object for a few
 * fields, and nothing here is synchronized.
 */
package com.huawei.shop.bean.assistant;

/**
 * There is no explicit constructor, so a new instance starts with Java defaults: null references,
 * 0 ints and false booleans, which is not exactly what cleanData leaves behind.
 */
public class AppellateOrderCacheBean {
	private String incidentId;
	private String busType;// bustype
	private String srNo;
	private String picknoTime;
	private String numberingNo;
	private String cityName;// 城市名称
	/**
	 * Starts at 0 on a new instance, but cleanData sets it to 1, so the untouched value depends on
	 * whether the object has been reset.
	 */
	private int caseOriginCode;// 客户来源code
	private String cityCode;// 城市code
	private String contactName;// 联系人名称
	private String contactPhone;// 联系人电话
	/**
	 * Starts at 0, but cleanData sets it to 100000000. It is stored apart from giveupRepairReason
	 * and giveupRepairDesc, with no check that they agree.
	 */
	private int continueOrGiveUp;// 继续处理还是放弃code
	private String countryCode;// 国家code
	private String districtCode;// 区县code
	private String description;// 客户描述
	/**
	 * Held by reference. cleanData sets it back to null.
	 */
	private ReservationBean reservationBean;
	/**
	 * Only stored, returned and cleared to false in this class; no method here reads it to decide
	 * anything.
	 */
	private boolean useInfoClickLast;
	/**
	 * Setting a higher fault level never touches its name field or the lower levels, so stale
	 * level 2 and level 3 values remain unless the caller replaces them.
	 */
	private String faultType1;// 故障一级菜单code
	private String faultType1Name;// 故障一级菜单名称
	private String faultType2;// 故障二级菜单code
	private String faultType2Name;// 故障二级菜单名称
	private String faultType3;// 故障三级菜单code
	private String faultType3Name;// 故障三级菜单名称
	/**
	 * Like the other click flags, this is only stored, returned and reset to false here.
	 */
	private boolean facilityClicklast;
	private String feedbackDesc;// 故障现象描述
	private int genderCode;// 性别 code
	private String giveupRepairDesc;// 放弃描述
	private int giveupRepairReason;// 放弃原因
	private String giveupRepairReasonName; // 放弃原因名称
	private boolean hasBattery;// 是否有电池
	private boolean hasCharger;// 是否有充电器
	private boolean hasDropped;// 是否摔坏
	private boolean hasEarphone;// 是否有耳机
	/**
	 * Unlike the neighbouring primitive flags, this and the next two are boxed: a new instance
	 * holds null, while cleanData stores false.
	 */
	private Boolean hasScratched;// 是否有刮伤
	private Boolean hasStrained;// 是否被拉伤
	private Boolean hasOpened;// 是否被撬开
	private boolean hasFlooded;// 是否有进水
	/**
	 * Free text, not a flag; cleanData clears it to null.
	 */
	private String hasOther;// 其他问题
	private boolean hasParts;// 是否有配件
	private String imei;
	private String inspector;// 检测人员
	private String inspectorName;// 检测人员名称
	private String invoiceNo;// 购机发票号
	/**
	 * Starts at 0 and becomes 2 after cleanData, while priorityCodeName is cleared to null at the
	 * same time.
	 */
	private int priorityCode;// 紧急程度代码
	private String priorityCodeName;// 紧急程度
	private String productModel;// 机型code
	private String productModelName;// 机型名称
	private String productSeries;// 机型系列
	private String productSeriesnName;// 机型系列名称
	/**
	 * Paired with productDescName below; cleanData clears both, but each setter writes only its
	 * own field.
	 */
	private String productDesc;// 机型描述（获取申诉单维修产品类型）
	private String productDescName;// 机型描述（获取申诉单维修产品类型）
	private String provinceCode;// 省份code
	private String purchaseDate;// 购买日期
	private String remark;// 备注
	private int repairMode;// 返回方式code
	private int requirementType;// 公共对象类型code
	/**
	 * A different field from senderName and senderNum: setSendName and setSenderName write
	 * separate values.
	 */
	private String sendName;// 送修人姓名
	private String senderNum;// 送修人证件号（选填
	private String sentencestate;// 自然受理code
	private String sentencestateName;// 自然受理名称
	private String sn;// 送修手机sn
	private String voice;// 音转码内容
	private String warrantyStat;// 手机在保 code
	private String warrantyStatName;// 手机是否在保name
	
	private String senderName;// 证件类型证明
	private String mrmode;// 申诉工单
	private boolean issnexist;// sn不存在
	private boolean useGenernalImei;// 是否使用通用机身码
	private boolean canrepair;// 是否可修复
	private boolean canreturn;// 是否可退货
	private boolean hasOtherappearanceProblem;// 其他外观问题选择
	private String apperaranceRemark;// 外观问题描述
	private String srcategoryCode;
	/**
	 * A reset click flag, like the three others; nothing in the class reads it.
	 */
	private boolean otherInfoCliclLast;
	private boolean faultInfoClickLast;

	/**
	 * Can be non-null while faultType3Name is null, because the two are set separately.
	 */
	public String getFaultType3() {
		return faultType3;
	}

	public void setFaultType3(String faultType3) {
		this.faultType3 = faultType3;
	}

	public String getFaultType2() {
		return faultType2;
	}

	public void setFaultType2(String faultType2) {
		this.faultType2 = faultType2;
	}

	public String getDescription() {
		return description;
	}

	public void setDescription(String description) {
		this.description = description;
	}

	/**
	 * Returns null on a new instance and after cleanData until setReservationBean is called again.
	 */
	public ReservationBean getReservationBean() {
		return reservationBean;
	}

	/**
	 * A null argument is accepted and stored as is.
	 */
	public void setReservationBean(ReservationBean reservationBean) {
		this.reservationBean = reservationBean;
	}

	/**
	 * cityName and cityCode are independent; neither setter updates the other.
	 */
	public String getCityName() {
		return cityName;
	}

	public void setCityName(String cityName) {
		this.cityName = cityName;
	}

	public String getSenderName() {
		return senderName;
	}

	public void setSenderName(String senderName) {
		this.senderName = senderName;
	}

	public boolean isUseInfoClickLast() {
		return useInfoClickLast;
	}

	public void setUseInfoClickLast(boolean useInfoClickLast) {
		this.useInfoClickLast = useInfoClickLast;
	}

	public boolean isFacilityClicklast() {
		return facilityClicklast;
	}

	public void setFacilityClicklast(boolean facilityClicklast) {
		this.facilityClicklast = facilityClicklast;
	}

	public boolean isFaultInfoClickLast() {
		return faultInfoClickLast;
	}

	public void setFaultInfoClickLast(boolean faultInfoClickLast) {
		this.faultInfoClickLast = faultInfoClickLast;
	}

	public boolean isOtherInfoCliclLast() {
		return otherInfoCliclLast;
	}

	public void setOtherInfoCliclLast(boolean otherInfoCliclLast) {
		this.otherInfoCliclLast = otherInfoCliclLast;
	}

	/**
	 * inspectorName is stored apart from inspector; setting one leaves the other unchanged.
	 */
	public String getInspectorName() {
		return inspectorName;
	}

	public void setInspectorName(String inspectorName) {
		this.inspectorName = inspectorName;
	}

	/**
	 * The name is not looked up from the int giveupRepairReason; both must be set by the caller.
	 */
	public String getGiveupRepairReasonName() {
		return giveupRepairReasonName;
	}

	public void setGiveupRepairReasonName(String giveupRepairReasonName) {
		this.giveupRepairReasonName = giveupRepairReasonName;
	}

	public String getWarrantyStatName() {
		return warrantyStatName;
	}

	public void setWarrantyStatName(String warrantyStatName) {
		this.warrantyStatName = warrantyStatName;
	}

	/**
	 * After cleanData this returns null even though getPriorityCode returns 2.
	 */
	public String getPriorityCodeName() {
		return priorityCodeName;
	}

	public void setPriorityCodeName(String priorityCodeName) {
		this.priorityCodeName = priorityCodeName;
	}

	public String getSentencestateName() {
		return sentencestateName;
	}

	public void setSentencestateName(String sentencestateName) {
		this.sentencestateName = sentencestateName;
	}

	/**
	 * Each of the three fault name getters returns only what its own setter stored.
	 */
	public String getFaultType1Name() {
		return faultType1Name;
	}

	public void setFaultType1Name(String faultType1Name) {
		this.faultType1Name = faultType1Name;
	}

	public String getFaultType2Name() {
		return faultType2Name;
	}

	public void setFaultType2Name(String faultType2Name) {
		this.faultType2Name = faultType2Name;
	}

	public String getFaultType3Name() {
		return faultType3Name;
	}

	public void setFaultType3Name(String faultType3Name) {
		this.faultType3Name = faultType3Name;
	}

	public String getProductModelName() {
		return productModelName;
	}

	public void setProductModelName(String productModelName) {
		this.productModelName = productModelName;
	}

	public String getProductSeriesnName() {
		return productSeriesnName;
	}

	public void setProductSeriesnName(String productSeriesnName) {
		this.productSeriesnName = productSeriesnName;
	}

	public String getProductDescName() {
		return productDescName;
	}

	public void setProductDescName(String productDescName) {
		this.productDescName = productDescName;
	}

	/**
	 * Returns null on a new instance and after cleanData until set.
	 */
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

	/**
	 * Kept as a String and cleared to null by cleanData.
	 */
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
	 * The getter is named issnexist() rather than in the isX style used by the other boolean
	 * getters, so search for that exact name when tracing uses.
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
	 * Returns 0 both on a new instance and after cleanData.
	 */
	public int getGenderCode() {
		return genderCode;
	}

	/**
	 * Any int is stored; no range is checked.
	 */
	public void setGenderCode(int genderCode) {
		this.genderCode = genderCode;
	}

	public int getRepairMode() {
		return repairMode;
	}

	public void setRepairMode(int repairMode) {
		this.repairMode = repairMode;
	}

	/**
	 * Example: returns 0 for an instance never reset and 1 right after cleanData, until a caller
	 * sets it.
	 */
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

	/**
	 * Returns 0 before the first cleanData call and 100000000 after it, until set.
	 */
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
	 * May return null on a new instance, and unboxing that result into a boolean throws
	 * NullPointerException.
	 */
	public Boolean getHasScratched() {
		return hasScratched;
	}

	/**
	 * Accepts null, which puts the field back into its never-set state rather than the false that
	 * cleanData stores.
	 */
	public void setHasScratched(Boolean hasScratched) {
		this.hasScratched = hasScratched;
	}

	/**
	 * Same null rules as getHasScratched: null when new, false after cleanData.
	 */
	public Boolean getHasStrained() {
		return hasStrained;
	}

	public void setHasStrained(Boolean hasStrained) {
		this.hasStrained = hasStrained;
	}

	/**
	 * Same null rules as the other two boxed flags.
	 */
	public Boolean getHasOpened() {
		return hasOpened;
	}

	public void setHasOpened(Boolean hasOpened) {
		this.hasOpened = hasOpened;
	}

	/**
	 * Setter for the primitive hasEarphone, declared apart from its getter; unlike the three boxed
	 * flags above, it can never hold null.
	 */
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

	/**
	 * Returned exactly as stored, with no format or length check; imei and sn are independent
	 * fields.
	 */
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

	/**
	 * Returns 0 on a new instance and 2 after cleanData.
	 */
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

	/**
	 * Held as a String, so no date parsing or validation happens here.
	 */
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
	 * A String code, while priorityCode and repairMode are ints; its display name lives in
	 * sentencestateName.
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

	/**
	 * Paired with warrantyStatName; neither setter updates the other.
	 */
	public String getWarrantyStat() {
		return warrantyStat;
	}

	public void setWarrantyStat(String warrantyStat) {
		this.warrantyStat = warrantyStat;
	}

	/**
	 * 清空数据
	 */
	public void cleanData() {
		// Resets the form for reuse, but not every field is cleared.
		this.cityName=null;
		// Every field declared above is reassigned below, including the reservation object and the
		// four click flags. References become null and booleans false, but three ints get non-zero
		// values, so a reset instance differs from a new one.
		this.incidentId=null;
		this.busType=null;
		this.srNo=null;
		this.picknoTime=null;
		this.numberingNo=null;
		
		// caseOriginCode resets to 1, not to the 0 a new instance holds.
		this.caseOriginCode = 0x1;
		this.cityCode = null;
		this.contactName = null;
		this.contactPhone = null;
		// After a reset, readers see 100000000 here rather than 0.
		this.continueOrGiveUp = 100000000;
		this.countryCode = null;
		this.districtCode = null;
		this.faultType1 = null;
		this.faultType1Name = null;
		this.faultType2 = null;
		this.faultType2Name = null;
		this.faultType3 = null;
		this.faultType3Name = null;
		this.description = null;
		this.reservationBean = null;
		this.feedbackDesc = null;
		this.giveupRepairDesc = null;
		this.hasBattery = false;
		this.hasCharger = false;
		this.hasDropped = false;
		this.hasEarphone = false;
		// Autoboxing stores Boolean.FALSE, so after a reset these three boxed flags read false,
		// whereas on a new instance they read null.
		this.hasScratched = false;
		this.hasStrained = false;
		this.hasOpened = false;
		this.hasFlooded = false;
		this.hasOther = null;
		this.hasParts = false;
		this.imei = null;
		this.inspector = null;
		this.inspectorName=null;
		this.invoiceNo = null;
		// priorityCode resets to 2, while priorityCodeName becomes null further down, so the code
		// and its name disagree until both are set again.
		this.priorityCode = 2;
		this.productModel = null;
		this.productModelName = null;
		this.productSeries = null;
		this.productSeriesnName = null;
		this.provinceCode = null;
		this.purchaseDate = null;
		this.remark = null;
		// 0x0 is plain 0, matching a new instance; requirementType below resets the same way.
		this.repairMode = 0x0;
		this.requirementType = 0x0;
		this.sendName = null;
		this.senderName = null;
		this.senderNum = null;
		this.sentencestate = null;
		this.sentencestateName = null;
		this.sn = null;
		this.voice = null;
		this.warrantyStat = null;
		this.warrantyStatName = null;
		// genderCode and giveupRepairReason go back to 0, matching a new instance.
		this.genderCode = 0;
		this.giveupRepairReason = 0;
		this.giveupRepairReasonName = null;
		this.mrmode = null;
		this.issnexist = false;
		this.useGenernalImei = false;
		this.canrepair = false;
		this.canreturn = false;
		this.hasOtherappearanceProblem = false;
		this.apperaranceRemark = null;
		this.srcategoryCode = null;
		this.productDesc = null;
		this.productDescName = null;
		this.priorityCodeName=null;
		
		// Each statement here writes one independent field, so the order of these resets does not
		// matter.
		this.useInfoClickLast=false;
		this.facilityClicklast=false;
		this.faultInfoClickLast=false;
		this.otherInfoCliclLast=false;
	}

}
