/*
 * Has the same fields as ScsentencestateAndRepairplanBean but no accessors: judgment code, name,
 * warranty flag and repair plans.
 */
package com.huawei.shop.bean.assistant;

import java.util.ArrayList;

public class SentenceStateBean {
    public String sentencestateCode;
    public boolean warrantyStatus;
    public String sentencestateName;
    public ArrayList<RepairplanListBean> repairplanList;

}
