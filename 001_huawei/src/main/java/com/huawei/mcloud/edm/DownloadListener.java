/*
 * Result callbacks that EDMDownloadService passes to EDMUtils.
 */
package com.huawei.mcloud.edm;

public interface DownloadListener {

    public void onDownloadSuccess(EDMVo vo);

    public void onDownloadProgress(EDMVo vo);

    public void onDownloadFailure(EDMVo errorVo);
}
