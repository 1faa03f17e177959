/*
 * Sets up the plugin when Android creates its Application. Logging is initialised with the
 * container application's context, MBus with this plugin's own application context, and a
 * LogUploadProviderImpl holding this instance is then registered under the provider name
 * "LogUploadBundle".
 */
package com.huawei.hae.mcloud.bundle.loguploadbundle;

import android.app.Application;
import android.content.Context;

import com.huawei.hae.mcloud.bundle.logbundle.utils.LogTools;
import com.huawei.hae.mcloud.bundle.loguploadbundle.service.LogUploadProviderImpl;
import com.huawei.hae.mcloud.rt.apkplugin.Plugin;
import com.huawei.hae.mcloud.rt.mbus.access.MBusAccess;
import com.huawei.hae.mcloud.rt.mbus.access.MBusAccessProviderService;

public class LogUploadApp extends Application implements ILogUploadApp {

    @Override
    public void onCreate() {
        super.onCreate();
        // LogTools gets the container's context from getMainAppContext, not this plugin's.
        LogTools.getInstance().init(getMainAppContext());
        MBusAccess.getInstance().init(getApplicationContext());
        MBusAccessProviderService.setServiceProvider("LogUploadBundle", new LogUploadProviderImpl(this));
    }

    @Override
    public Context getMainAppContext() {
        return Plugin.getContainerApplication();
    }

    @Override
    public Context getPluginContext() {
        // The qualified this is the Application object itself.
        return LogUploadApp.this;
    }
}
