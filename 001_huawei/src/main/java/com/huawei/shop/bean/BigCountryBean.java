/*
 * countryList has no setter or constructor, so only reflection, as in JSON parsing, fills it.
 */
package com.huawei.shop.bean;

import com.huawei.shop.bean.search.Country;

import java.util.List;

/**
 * @Description 国家列表（getCountry 的 result）
 */

public class BigCountryBean {
    private List<Country> countryList;

    public List<Country> getCountryList() {
        return countryList;
    }

}
