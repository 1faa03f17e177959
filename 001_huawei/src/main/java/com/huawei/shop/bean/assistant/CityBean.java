/*
 * Middle level of the region tree: a city's code, name and district list, each null until filled,
 * since no setters exist.
 */
package com.huawei.shop.bean.assistant;

import java.util.List;

/**
 * 地市（ProvinceBean.cityList 的一项）
 */
public class CityBean {

    private String cityCode;
    private String cityName;
    private List<DistrictBean> districtList;

    public String getCityCode() {
        return cityCode;
    }

    public String getCityName() {
        return cityName;
    }

    public List<DistrictBean> getDistrictList() {
        return districtList;
    }
}
