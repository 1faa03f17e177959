/*
 * Callback pair that LocalReceiver calls for upload and download broadcasts.
 */
package com.huawei.mcloud.edm;

/**
 * 文件上传下载回调
 */
public interface IEDMResult {

    public void onSuccess(String path1,String path2,int progress);

    public void onFaild(String message,String docId);
}
