package com.huawei.hae.mcloud.rt.pluginloader;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.util.Log;

/**
 * Stand-in for the plug-in loader's CodeScanUtils: registers a receiver on the given Context and
 * logs instead of throwing when that fails.
 */
public class CodeScanUtils {

    public static Intent registerReceiverSafe(Context context, BroadcastReceiver receiver, IntentFilter filter) {
        try {
            return context.registerReceiver(receiver, filter);
        } catch (Exception e) {
            Log.e("CodeScanUtils", "registerReceiver failed", e);
            return null;
        }
    }
}
