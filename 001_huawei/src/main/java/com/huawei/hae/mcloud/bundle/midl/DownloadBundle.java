package com.huawei.hae.mcloud.bundle.midl;

import android.content.Context;
import android.os.IBinder;

import com.huawei.hae.mcloud.rt.mbus.access.MBusAccess;

import java.util.HashMap;

/**
 * Client of the download bundle. multiDownload params: url, savePath, fileName,
 * isOverwritefiles ("0"/"1"), needLogin (Boolean), properties (request headers). The result comes
 * through the IBinder (an IMBusAccessCallback): results[0] a Map with "code" (String, MDD01 or
 * MDD03 when the file is there) and "result" (Map of details).
 */
public interface DownloadBundle {

    String SERVICES_ALISA = "DownloadBundle";

    void multiDownload(Context context, HashMap<String, Object> params, IBinder processCallbackBinder);

    class Proxy implements DownloadBundle {

        private static final DownloadBundle.Proxy sProxy = new DownloadBundle.Proxy();

        private final String mServicesAlias = SERVICES_ALISA;

        private Proxy() {
        }

        public static DownloadBundle.Proxy asInterface() {
            return sProxy;
        }

        @Override
        public void multiDownload(Context context, HashMap<String, Object> params, IBinder processCallbackBinder) {
            // Called from the UI thread; the result comes through the binder, so the call is asynchronous.
            MBusAccess.getInstance().callService(mServicesAlias, "multiDownload", null, context, params, processCallbackBinder);
        }
    }
}
