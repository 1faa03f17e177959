package com.huawei.mcloud.edm;

import android.content.Context;

import java.util.List;

/**
 * EDM上传下载服务接口
 * 
 */
public class EDMManager {
    
    private IEDMService service;

    private Context mContext;

    /**
     * 上传下载API封装
     * 
     * @param context 上下文
     */
    public EDMManager(Context context) {
        this.mContext = context;
        this.service = new EDMServiceImpl();
    }

    /**
     * 下载单个文件
     * 
     * @param docId 云端文档id
     */
    public void download(final String docId) {
        // Empty save path and postfix; EDMServiceImpl turns the empty postfix into "png".
        service.download(mContext, "", docId, "");
    }

    /**
     * 下载单个文件
     * 
     * @param savePath
     *            保存路径
     * @param docId 云端文档id
     */
    public void download(String savePath, String docId) {
        // Postfix defaults to "png" in EDMServiceImpl.
        service.download(mContext, savePath, docId);
    }

    /**
     * 根据文档id和后缀名下载
     * 
     * @param docId
     *            云端文档id
     * @param postfix
     *            后缀名
     */
    public void downloadPostfix(String docId, String postfix) {
        // Save path is passed as an empty string.
        service.downloadPostfix(mContext, docId, postfix);
    }

    /**
     * 根据docId下载
     * 
     * @param savePath
     *            保存路径
     * @param docId
     *            云端文档id
     * @param postfix
     *            后缀名
     */
    public void download(String savePath, String docId, String postfix) {
        service.download(mContext, savePath, docId, postfix);
    }

    /**
     * 根据文件路径上传文件
     * 
     * @param uploadFilePath 待上传文件路径列表
     */
    public void upload(List<String> uploadFilePath) {
        // A null or empty list still starts the upload service. The service then finds nothing to
        // upload and stops.
        service.upload(mContext, uploadFilePath);
    }

}
