package com.huawei.hae.mcloud.rt.pluginloader;

import android.app.Activity;

/**
 * Stand-in for the plug-in loader's container activity: a plain Activity base for the manifest
 * slots.
 */
public class PluginContainerActivity extends Activity {
}
