/*
 * Read-only record of the saved user profile: account, name, position, contact details, partner,
 * and the country, province, city and district codes. It has no setters or constructor, so its
 * fields can only be filled by reflection, as when the saved JSON is parsed. A key missing from
 * that JSON leaves its field null.
 */
package com.huawei.shop.bean;

/**
 * @Description 登录时保存的用户信息（IPreferences.getCountryInfo 的 JSON，与 UserInfoVo 同名字段）
 */

public class LocalCountryBean {
    private String uniportalAccount;
    private String fullName;
    private String position;
    private String mobilephone;
    private String internalemailAddress;
    private String address;
    private String partnerName;
    private String countryCode;
    private String provinceCode;
    private String cityCode;
    private String cityName;
    private String districtCode;
    /**
     * Kept as text rather than a boolean, so callers compare strings; null when the JSON lacks the
     * key.
     */
    private String canallowUnknownsn; // Y/N

    public String getUniportalAccount() {
        return uniportalAccount;
    }

    public String getFullName() {
        return fullName;
    }

    public String getPosition() {
        return position;
    }

    public String getMobilephone() {
        return mobilephone;
    }

    public String getInternalemailAddress() {
        return internalemailAddress;
    }

    public String getAddress() {
        return address;
    }

    public String getPartnerName() {
        return partnerName;
    }

    public String getCountryCode() {
        return countryCode;
    }

    public String getProvinceCode() {
        return provinceCode;
    }

    public String getCityCode() {
        return cityCode;
    }

    public String getCityName() {
        return cityName;
    }

    public String getDistrictCode() {
        return districtCode;
    }

    public String getCanallowUnknownsn() {
        return canallowUnknownsn;
    }

}
