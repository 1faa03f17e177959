package com.huawei.hae.mcloud.rt.pluginloader;

import android.content.Intent;

/**
 * Stand-in for the APK plug-in loader's manager, which cannot load APKs here: it keeps the router
 * intent and has no plug-ins to load.
 */
public class ApkPluginManager {

    private static final ApkPluginManager sInstance = new ApkPluginManager();

    private Intent mRouterIntent;

    public static ApkPluginManager getInstance() {
        return sInstance;
    }

    public void setRouterIntent(Intent routerIntent) {
        mRouterIntent = routerIntent;
    }

    /**
     * Nothing is loaded: no APK plug-in can be loaded here.
     */
    public void doSmartLoad(String bundle) {
    }
}
