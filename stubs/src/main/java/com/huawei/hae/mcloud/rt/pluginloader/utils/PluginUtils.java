package com.huawei.hae.mcloud.rt.pluginloader.utils;

import android.app.ActivityManager;
import android.app.Application;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.ServiceConnection;
import android.os.Process;

/**
 * Stand-in for the plug-in loader's PluginUtils. Not plug-in mode: every call is handed on to the
 * Context it is given, and the container application is this process's Application.
 */
public class PluginUtils {

    public static Application getApplication() {
        try {
            return (Application) Class.forName("android.app.ActivityThread").getMethod("currentApplication").invoke(null);
        } catch (Exception e) {
            return null;
        }
    }

    public static boolean isPluginMode() {
        return false;
    }

    /**
     * True: no bundle is loaded into the runtime's process here, so each one reaches the runtime's
     * bus router by binding it (MBusAccess), as a bundle in a process of its own does.
     */
    public static boolean isPluginIndependentProcessMode() {
        return true;
    }

    public static boolean startActivity(Context context, Intent intent) {
        context.startActivity(intent);
        return true;
    }

    public static ComponentName startService(Context context, Intent intent) {
        return context.startService(intent);
    }

    public static boolean bindService(Context context, Intent intent, ServiceConnection conn, int flags) {
        return context.bindService(intent, conn, flags);
    }

    public static void unbindService(Context context, ServiceConnection conn) {
        context.unbindService(conn);
    }

    public static boolean stopService(Context context, Intent intent) {
        return context.stopService(intent);
    }

    public static String getCurrentProcessName(Context context) {
        ActivityManager am = (ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE);
        if (am != null && am.getRunningAppProcesses() != null) {
            for (ActivityManager.RunningAppProcessInfo info : am.getRunningAppProcesses()) {
                if (info.pid == Process.myPid()) {
                    return info.processName;
                }
            }
        }
        return context.getPackageName();
    }
}
