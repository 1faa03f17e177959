/*
 * Holds one gift settlement entry as public strings: unit name and code, settlement id and name.
 */
package com.huawei.shop.bean;

public class GiftSettmentBean {

    public String unitName;
    public String giftsettlementId;
    public String unitCode;
    public String giftsettlementName;
}
