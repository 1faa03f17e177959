/*
 * Pairs a give-up reason id, held as a String, with its display name.
 */
package com.huawei.shop.bean.assistant;

public class GiveuprepairreasonBean {
    public String reasonId;
    public String reasonName;
}
