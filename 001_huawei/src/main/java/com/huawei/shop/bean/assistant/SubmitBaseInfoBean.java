/*
 * Gathers the customer and order details from the first step into one Serializable object of plain
 * getters and setters. Setters store values as given, with no checks, trimming or defaults, so any
 * field left unset stays null, or 0 for genderCode.
 */
package com.huawei.shop.bean.assistant;

import java.io.Serializable;

/**
 * 受理单第一步（用户信息）提交的内容，随 Bundle 传给后续步骤
 */
public class SubmitBaseInfoBean implements Serializable {

    private String contactPhone;
    private String contactName;
    /**
     * An int, so an unset gender reads as 0 rather than null; the meaning of each code is not
     * defined here.
     */
    private int genderCode;
    /**
     * The location is kept only as four codes, from country down to district; no names are stored
     * alongside them.
     */
    private String countryCode;
    private String provinceCode;
    private String cityCode;
    private String districtCode;
    private String senderName;
    private String senderNum;
    private String numberingNo;
    private String incidentId;
    private String busType;
    private String srNo;
    /**
     * A time kept as a string, in whatever format the caller supplies.
     */
    private String picknoTime;
    /**
     * Because this object is Serializable, Java serialization of it succeeds only if the object
     * held here is serializable too or the field is null; otherwise a NotSerializableException is
     * thrown.
     */
    private ReservationBean reservationBean;

    public String getContactPhone() {
        return contactPhone;
    }

    public void setContactPhone(String contactPhone) {
        this.contactPhone = contactPhone;
    }

    public String getContactName() {
        return contactName;
    }

    public void setContactName(String contactName) {
        this.contactName = contactName;
    }

    public int getGenderCode() {
        return genderCode;
    }

    public void setGenderCode(int genderCode) {
        this.genderCode = genderCode;
    }

    public String getCountryCode() {
        return countryCode;
    }

    public void setCountryCode(String countryCode) {
        this.countryCode = countryCode;
    }

    public String getProvinceCode() {
        return provinceCode;
    }

    public void setProvinceCode(String provinceCode) {
        this.provinceCode = provinceCode;
    }

    public String getCityCode() {
        return cityCode;
    }

    public void setCityCode(String cityCode) {
        this.cityCode = cityCode;
    }

    public String getDistrictCode() {
        return districtCode;
    }

    public void setDistrictCode(String districtCode) {
        this.districtCode = districtCode;
    }

    public String getSenderName() {
        return senderName;
    }

    public void setSenderName(String senderName) {
        this.senderName = senderName;
    }

    public String getSenderNum() {
        return senderNum;
    }

    public void setSenderNum(String senderNum) {
        this.senderNum = senderNum;
    }

    public String getNumberingNo() {
        return numberingNo;
    }

    public void setNumberingNo(String numberingNo) {
        this.numberingNo = numberingNo;
    }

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

    public ReservationBean getReservationBean() {
        return reservationBean;
    }

    public void setReservationBean(ReservationBean reservationBean) {
        this.reservationBean = reservationBean;
    }
}
