package com.huawei.hae.mcloud.rt.pluginloader;

import android.app.Service;
import android.content.Intent;
import android.os.IBinder;

/**
 * Stand-in for the plug-in loader's container service: a plain Service base for the manifest
 * slots, hosting no plug-in.
 */
public class PluginContainerService extends Service {

    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }
}
