/*
 * A plain mutable value for one gift line to be added. The constructor sets all four values, and
 * each has a setter so it can be changed later; count is a whole number in the given unit.
 */
package com.huawei.shop.bean;

/**
 * @Description 待添加的赠送项（类型、名称、数量、单位）
 */

public class AddPresentOrderList {
    private String mold;
    private String name;
    private int count;
    private String unit;

    public AddPresentOrderList(String mold, String name, int count, String unit) {
        this.mold = mold;
        this.name = name;
        this.count = count;
        this.unit = unit;
    }

    public String getMold() {
        return mold;
    }

    public void setMold(String mold) {
        this.mold = mold;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public int getCount() {
        return count;
    }

    public void setCount(int count) {
        this.count = count;
    }

    public String getUnit() {
        return unit;
    }

    public void setUnit(String unit) {
        this.unit = unit;
    }

}
