/*
 * Pairs one repair-plan code with its display name; the sentence-state beans hold lists of these.
 */
package com.huawei.shop.bean.assistant;

public class RepairplanListBean {
    public String repairplanCode;
    public String repairplanName;
}
