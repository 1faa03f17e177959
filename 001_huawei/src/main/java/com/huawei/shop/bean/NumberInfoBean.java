/*
 * Holds a person's details as public strings: cloudnickName, cloudId, contact name, mobile, gender
 * code, rank, and province and city codes and names.
 */
package com.huawei.shop.bean;

public class NumberInfoBean {
    public String cloudnickName;

    public String cityCode;

    public String contactName;

    public String cloudId;

    public String rank;

    public String cityName;

    public String provinceName;

    public String mobilePhone;

    public String provinceCode;

    public String genderCode;
}
