/*
 * Upload callbacks delivered on EDMUtils' handler thread, each receiving the shared EDMVo.
 */
package com.huawei.mcloud.edm;

public interface UpdateListener {

    public void onUploadProgress(EDMVo progress);

    public void onUploadSuccess(EDMVo docId);

    public void onUploadFailure(EDMVo filePath);
}
