/*
 * Carries one int id as a message; backId reads 0 until setBackId is called.
 */
package com.huawei.shop.bean;

/**
 * @Description 备注页面返回
 */

public class BackDocumentEventMsg {

    private int backId;

    public int getBackId() {
        return backId;
    }

    public void setBackId(int backId) {
        this.backId = backId;
    }
}
