/*
 * A country's alphaCode2 and display name, read through getters only.
 */
package com.huawei.shop.bean.search;

/**
 * 国家（getCountry 的 countryList 的一项）
 */
public class Country {

    private String alphaCode2;
    private String countryName;

    public String getAlphaCode2() {
        return alphaCode2;
    }

    public String getCountryName() {
        return countryName;
    }
}
