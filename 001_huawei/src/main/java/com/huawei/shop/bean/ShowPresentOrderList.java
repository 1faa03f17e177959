/*
 * One gift row for display, filled once through the constructor; with no setters the four strings
 * never change afterwards, and count stays text, so it is shown as given and never checked as a
 * number.
 */
package com.huawei.shop.bean;

/**
 * @Description 已赠送项（来自 FreegiftBean：giftType、subject、hw_quantity、hw_unit）
 */

public class ShowPresentOrderList {
    private String mold;
    private String name;
    private String count;
    private String unit;

    public ShowPresentOrderList(String mold, String name, String count, String unit) {
        this.mold = mold;
        this.name = name;
        this.count = count;
        this.unit = unit;
    }

    public String getMold() {
        return mold;
    }

    public String getName() {
        return name;
    }

    public String getCount() {
        return count;
    }

    public String getUnit() {
        return unit;
    }

}
