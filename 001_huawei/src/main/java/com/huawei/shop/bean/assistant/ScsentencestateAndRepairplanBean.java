/*
 * Holds one judgment state with its code, name, warranty flag and the repair plans offered for it.
 * It has the same four fields as SentenceStateBean, but with accessors as well.
 */
package com.huawei.shop.bean.assistant;

import java.util.ArrayList;

public class ScsentencestateAndRepairplanBean {
    public String sentencestateCode;  //判定状态代码
    public String sentencestateName;  //判定状态名称
    public ArrayList<RepairplanListBean> repairplanList;

    public boolean isWarrantyStatus() {
        return warrantyStatus;
    }

    public void setWarrantyStatus(boolean warrantyStatus) {
        this.warrantyStatus = warrantyStatus;
    }

    /**
     * A primitive, so it reads false both when unset and when set to false.
     */
    public boolean warrantyStatus;

    public String getSentencestateCode() {
        return sentencestateCode;
    }

    public void setSentencestateCode(String sentencestateCode) {
        this.sentencestateCode = sentencestateCode;
    }

    public String getSentencestateName() {
        return sentencestateName;
    }

    public void setSentencestateName(String sentencestateName) {
        this.sentencestateName = sentencestateName;
    }

    /**
     * Returns the list reference itself, so callers editing it change this bean; it is null until
     * setRepairplanList runs.
     */
    public ArrayList<RepairplanListBean> getRepairplanList() {
        return repairplanList;
    }

    public void setRepairplanList(ArrayList<RepairplanListBean> repairplanList) {
        this.repairplanList = repairplanList;
    }

}
