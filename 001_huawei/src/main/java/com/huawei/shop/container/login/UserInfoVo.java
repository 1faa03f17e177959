/*
 * Holds the user-info response in fields that Gson fills by name, so names such as Token and Key,
 * with their capital letters, must match the JSON keys. Gson also fills the private location
 * fields, which have no accessors here. Serializable lets the object be passed in a Bundle or
 * Intent.
 */
package com.huawei.shop.container.login;

import java.io.Serializable;

public class UserInfoVo implements Serializable {

    public String fullName;
    public String employeeId;
    public String partnerName;
    public String internalemailAddress;
    public String mobilephone;
    public String address;
    public String partnerId;
    public String canallowUnknownsn;
    public String partnerCode;
    public int sex;
    private String countryCode;
    private String countryName;
    private String provinceCode;
    private String provinceName;
    private String cityCode;
    private String cityName;
    private String districtCode;
    private String districtName;
    public String Token;
    public String roleName;
    public String roleId;
    public String telre;
    public String position;
    public String Key;
    public String uniportalAccount;
}
