/*
 * A message carrying an srNo string and an int type. The type is 0 and srNo is null until each is
 * set.
 */
package com.huawei.shop.bean;

/**
 * @Description 赋码后，跳转到详细界面信息
 */

public class TurnDocumentMsg {

    private int type;

    private String srNo;

    public String getSrNo() {
        return srNo;
    }

    public void setSrNo(String srNo) {
        this.srNo = srNo;
    }


    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }
}
