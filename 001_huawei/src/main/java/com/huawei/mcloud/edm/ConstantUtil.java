/*
 * Names the intent actions and extra keys used between the manager calls, the two queueing
 * services and the local result broadcasts; the upload and download services each start on an
 * action here and report back on their own broadcast action.
 */
package com.huawei.mcloud.edm;

public interface ConstantUtil {
    // =========EDM接口===========
    // upload

    public static final String UPLOAD_SERVICE_ACTION = "com.huawei.mcloud.edm.upload";

    public static final String BROADCAST_UPLOAD_ACTION = "com.huawie.action.mcloud.Broadcast.Upload";

    public static final String INTENT_UPLOAD_LIST = "uploadFileList";

    public static final String PROGRESS = "progress";

    /**
     * Broadcast state code: 2 on success and -1 on failure, as set by each service's sendBrocast.
     */
    public static final String INTENT_STATE = "State";

    public static final String DOCID = "docId";

    public static final String DOC_FILEPATH = "docFilePath";

    public static final String ERROR_MSG = "errorMsg";

    // download
    public static final String DOWNLOAD_SERVICE_ACTION = "com.huawei.mcloud.edm.download";

    public static final String BROADCAST_DOWNLOAD_ACTION = "com.huawie.action.mcloud.Broadcast.Download";

    /**
     * Holds one document id string per download intent.
     */
    public static final String INTENT_DOWNLOAD_DOCID_LIST = "downlaodDocId";

    public static final String INTENT_DOWNLOAD_POSTFIX = "postfix";

    public static final String INTENT_DOWNLOAD_SAVEFILE_PATH = "downloadSaveFilePath";

    public static final String DOCVERSION = "docVersion";

}
