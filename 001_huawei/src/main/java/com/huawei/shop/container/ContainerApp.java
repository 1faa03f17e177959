package com.huawei.shop.container;

import android.os.Build;

import com.huawei.hae.mcloud.bundle.logbundle.utils.LogTools;
import com.huawei.hae.mcloud.rt.MCloudRunTime;
import com.huawei.hae.mcloud.rt.async.InitRuntimeAsyncTask;
import com.huawei.it.hwa.android.mobstat.StatService;
import com.huawei.shop.utils.SharedPreferencesUtil;
import com.huawei.shop.utils.ShopHwaTools;
import com.huawei.shop.utils.configuration.AppConfiguration;
import com.huawei.shop.utils.log.LogUtils;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.ImageLoaderConfiguration;

import java.io.IOException;

/**
 * The container app's Application. The runtime (MCloudRunTime.onCreate) sets up logging, the bus
 * and the static bundles; then the shop's settings, preferences, logs, image loader and usage
 * statistics are set up, and the runtime's init task starts last.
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
        SharedPreferencesUtil.init(this, "ccp_mobile");
        LogUtils.init(this);
        ImageLoader.getInstance().init(ImageLoaderConfiguration.createDefault(this));
        ShopHwaTools.setOn(this, StatService.EXCEPTION_LOG);
        new InitRuntimeAsyncTask(this).start();
    }

    /**
     * The device model, sent as the device's user id.
     */
    public static String getBuildModel() {
        return Build.MODEL;
    }
}
