/*
 * Static wrappers over the app's LocalBroadcastManager, so intents stay inside this process.
 */
package com.huawei.shop.utils;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.support.v4.content.LocalBroadcastManager;

/**
 * Broadcasts inside the app only, through LocalBroadcastManager.
 */
public class BroadcastUtils {

    public static void sendLoclBroadcast(Context context, Intent intent) {
        LocalBroadcastManager.getInstance(context).sendBroadcast(intent);
    }

    public static void registerLocalReceiver(Context context, BroadcastReceiver receiver, IntentFilter filter) {
        // The receiver gets only intents sent through sendLoclBroadcast. Pair each call with
        // unregisterLocalReceiver.
        LocalBroadcastManager.getInstance(context).registerReceiver(receiver, filter);
    }

    public static void unregisterLocalReceiver(Context context, BroadcastReceiver receiver) {
        LocalBroadcastManager.getInstance(context).unregisterReceiver(receiver);
    }
}
