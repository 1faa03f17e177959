package com.huawei.hae.mcloud.rt.helper;

import android.content.Intent;
import android.os.Bundle;

import com.huawei.hae.mcloud.rt.MCloudRunTime;
import com.huawei.hae.mcloud.rt.activity.DialogActivity;
import com.huawei.hae.mcloud.rt.mbus.mbusrouter.service.IBusRouterCallback;

/**
 * Asks the user before a bundle is downloaded over a network other than Wi-Fi.
 */
public class BundleDialogHelper {

    private static boolean sShowDownloadBundleWithoutWifiDialog = true;

    private final MCloudRunTime mApplication;

    public BundleDialogHelper(MCloudRunTime application) {
        mApplication = application;
    }

    public static boolean isShowDownloadBundleWithoutWifiDialog() {
        return sShowDownloadBundleWithoutWifiDialog;
    }

    /**
     * Opens DialogActivity; it downloads the bundle or answers the router callback with -101.
     */
    public void showDownloadBundleWarningDialog(String serviceAlias, boolean forceInstall, IBusRouterCallback callback) {
        Bundle extras = new Bundle();
        extras.putStringArray(DialogActivity.EXTRA_SERVICE_ALIAS, new String[]{serviceAlias});
        extras.putBinder(DialogActivity.EXTRA_ROUTER_CALLBACK, callback.asBinder());
        Intent intent = new Intent(mApplication, DialogActivity.class).putExtras(extras);
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        mApplication.startActivity(intent);
    }
}
