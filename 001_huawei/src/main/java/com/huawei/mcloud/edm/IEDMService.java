package com.huawei.mcloud.edm;

import android.content.Context;

import java.util.List;

/**
 * 文件上传下载的接口
 */
public interface IEDMService {

    /**
     * 上传文件
     * @param path
     */
   void upload(Context context,List<String> path);

    /**
     * 下载文件
     * @param docId 下载文件的docId
     * @param savePath  下载文件保存的路径（目录）
     */
    void download(Context context,String docId,String savePath);

    /**
     * Same as the three-argument download, plus a postfix; docId and savePath follow that javadoc.
     */
    void download(Context context, String docId, String savePath, String postfix);

    void downloadPostfix(Context context, String docId, String postfix);

}
