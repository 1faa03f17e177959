package com.huawei.shop.bean.assistant;

/**
 * genderCode is a String coded 0 to 3 here, while CreateSrBean uses an int coded 1 to 4.
 */
public class NumberingInfoBean {
    public String cityCode;//CUSTOMERADDRESSFOUND1CITY(GUANZHOU):城市编码
    public String cityName;//CUSTOMERADDRESSFOUND1CITY(GUANZHOU):城市名称
    public String provinceName;//CUSTOMERADDRESSFOUND1STATE(GUANGDONG):省份名称
    public String provinceCode;//CUSTOMERADDRESSFOUND1STATE(GUANGDONG):省 份 编 码
    public String cloudId;//CRMCLOUDID:云ID
    public String cloudnickName;//CRMCLOUDNICKNAME:云账号
    public String contactName;//CUSTOMERNAMEFOUND1:姓名
    public String genderCode;//GENDERCODE(1):用户性别 0:未知 1:男 2:女 3:其他
    public String mobilePhone;//MOBILE:手机号码
}
