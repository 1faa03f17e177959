/*
 * Wraps one static EDMManager for document download and upload. init must run before any other
 * call, because each method uses the manager directly. Calls with an empty docId, or with no
 * paths, do nothing.
 */
package com.huawei.shop.utils;

import android.content.Context;
import android.text.TextUtils;

import com.huawei.mcloud.edm.EDMManager;

import java.util.ArrayList;
import java.util.List;

public class EdmUpDownloadUtils {

    private static EDMManager manager;

    private EdmUpDownloadUtils() {

    }

    public static void init(Context context) {
        manager = new EDMManager(context);
    }

    /**
     * 下载EDM
     *
     * @param docId 文档ID
     */
    public static void downlaodEdm(String docId) {
        if (!TextUtils.isEmpty(docId)) {
            manager.download(docId);
        }
    }

    /**
     * 下载EDM
     *
     * @param savePath 文件保存路径
     * @param postfix  文件后缀
     * @param docId    文档ID
     */
    public static void downlaodEdm(String savePath, String postfix, String docId) {
        if (!TextUtils.isEmpty(docId)) {
            // This overload takes postfix before docId, but the manager receives savePath, docId
            // and postfix in that order.
            manager.download(savePath, docId, postfix);
        }
    }

    /**
     * 下载EDM
     *
     * @param postfix 文件后缀
     * @param docId   文档ID
     */
    public static void downlaodEdm(String postfix, String docId) {
        if (!TextUtils.isEmpty(docId)) {
            manager.downloadPostfix(docId, postfix);
        }
    }

    /**
     * 上传EDM集合
     *
     * @param uploadFilePaths 上传文件本地路径
     */
    public static void uploadEdm(String... uploadFilePaths) {
        if (uploadFilePaths != null && uploadFilePaths.length > 0) {
            List<String> fList = new ArrayList<>();
            for (String uplaodFilePath : uploadFilePaths) {
                // The paths are copied into a list because the manager's upload takes a List
                // rather than varargs.
                fList.add(uplaodFilePath);
            }
            manager.upload(fList);
        }
    }

    /**
     * 根据错误码显示对应中文文本
     */
    public static String getToastMsg(String errMsg) {
        // errMsg must be non-null. A message containing this code maps to a fixed Chinese text,
        // and any other message is returned unchanged.
        if (errMsg.contains("EDM-0011")) {
            return "文件不存在";
        }
        return errMsg;
    }
}
