package com.huawei.shop.bean.assistant;

/**
 * Code and name pair for one appearance option; it has no accessors.
 */
public class SrappearanceBean {
    //"appearanceCode": "外观编码",
    public String appearanceCode;
    //"appearanceName": "外观名称"
    public String appearanceName;

}
