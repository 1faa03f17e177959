/*
 * Leaf of the region tree, holding a district's code and name.
 */
package com.huawei.shop.bean.assistant;

/**
 * 区县（CityBean.districtList 的一项）
 */
public class DistrictBean {

    private String districtCode;
    private String districtName;

    /**
     * Sets only the name, so a district built here keeps a null districtCode.
     */
    public DistrictBean(String districtName) {
        this.districtName = districtName;
    }

    public String getDistrictCode() {
        return districtCode;
    }

    public String getDistrictName() {
        return districtName;
    }
}
