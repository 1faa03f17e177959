/*
 * An event carrying one int upload state, which reads 0 until setUploadState is called.
 */
package com.huawei.shop.bean;

public class UploadLogEvent {
    private int uploadState;

    public int getUploadState() {
        return uploadState;
    }

    public void setUploadState(int uploadState) {
        this.uploadState = uploadState;
    }
}
