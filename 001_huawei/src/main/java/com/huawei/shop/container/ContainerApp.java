package com.huawei.shop.container;

import android.os.Build;

import com.huawei.hae.mcloud.bundle.logbundle.utils.LogTools;
import com.huawei.hae.mcloud.rt.MCloudRunTime;
import com.huawei.hae.mcloud.rt.async.InitRuntimeAsyncTask;
import com.huawei.shop.utils.configuration.AppConfiguration;

import java.io.IOException;

/**
 * The container app's Application. The runtime (MCloudRunTime.onCreate) sets up logging, the bus
 * and the static bundles; the runtime's init task starts last.
 */
public class ContainerApp extends MCloudRunTime {

    @Override
    public void onCreate() {
        super.onCreate();
        try {
            AppConfiguration.getInstance().loadSystemConfig(this);
        } catch (IOException e) {
            LogTools.getInstance().e("ContainerApp", "container.properties unreadable", e);
        }
        new InitRuntimeAsyncTask(this).start();
    }

    /**
     * The device model, sent as the device's user id.
     */
    public static String getBuildModel() {
        return Build.MODEL;
    }
}
