/*
 * Top level of the region tree: a province's code, name and its cities, each city holding its
 * districts; all null until filled, as no setters exist.
 */
package com.huawei.shop.bean.assistant;

import java.util.List;

/**
 * 省份（getProvinceAndCity 的 provinceList 的一项）
 */
public class ProvinceBean {

    private String provinceCode;
    private String provinceName;
    private List<CityBean> cityList;

    public String getProvinceCode() {
        return provinceCode;
    }

    public String getProvinceName() {
        return provinceName;
    }

    public List<CityBean> getCityList() {
        return cityList;
    }
}
