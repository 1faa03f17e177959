package com.huawei.hae.mcloud.bundle.midl;

import android.content.Context;
import android.os.IBinder;

import com.huawei.hae.mcloud.bundle.logbundle.utils.LogTools;
import com.huawei.hae.mcloud.rt.mbus.access.Callback;
import com.huawei.hae.mcloud.rt.mbus.access.MBusAccess;

import java.util.HashMap;

/**
 * Client of the document (EDM) bundle. Progress and results come through the IBinder (an
 * IMBusAccessCallback), results[0] a Map: download {status 0 fail/1,3 done/2 progress, param
 * {docId, docVersion}, filePath, progress, errorCode, errorMessage}; upload {flag 0 fail/1
 * progress/2 done, filePath, progress, docId, serverName, docVersion, errorCode, errorMessage}.
 * The sync forms return the task id, or null when the call fails.
 */
public interface EDMBundle {

    String SERVICES_ALISA = "EDMBundle";

    /**
     * Downloads a document; params: docId, docVersion, threadCount.
     */
    String edmDownloadFile(Context context, String tokenUrl, HashMap<String, Object> params, String savePath, IBinder processCallbackBinder);

    String startEdmUpload(Context context, String filePath, String docType, String tokenUrl, IBinder processCallbackBinder);

    void cancelDownloadAsync(Callback<Void> callback, String taskId);

    class Proxy implements EDMBundle {

        private static final EDMBundle.Proxy sProxy = new EDMBundle.Proxy();

        private final String mServicesAlias = SERVICES_ALISA;

        private Proxy() {
        }

        public static EDMBundle.Proxy asInterface() {
            return sProxy;
        }

        @Override
        public String edmDownloadFile(Context context, String tokenUrl, HashMap<String, Object> params, String savePath, IBinder processCallbackBinder) {
            String _result = null;
            try {
                _result = MBusAccess.getInstance().callServiceSync(mServicesAlias, "edmDownloadFile", context, tokenUrl, params, savePath, processCallbackBinder);
            } catch (Exception e) {
                LogTools.getInstance().e(getClass().getSimpleName(), e.getMessage(), e);
            }
            return _result;
        }

        @Override
        public String startEdmUpload(Context context, String filePath, String docType, String tokenUrl, IBinder processCallbackBinder) {
            String _result = null;
            try {
                _result = MBusAccess.getInstance().callServiceSync(mServicesAlias, "startEdmUpload", context, filePath, docType, tokenUrl, processCallbackBinder);
            } catch (Exception e) {
                LogTools.getInstance().e(getClass().getSimpleName(), e.getMessage(), e);
            }
            return _result;
        }

        @Override
        public void cancelDownloadAsync(Callback<Void> callback, String taskId) {
            MBusAccess.getInstance().callService(mServicesAlias, "cancelDownload", callback, taskId);
        }
    }
}
