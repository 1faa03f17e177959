package com.huawei.hae.mcloud.rt.pluginloader;

/**
 * Stand-in for the plug-in class loader (no APK is loaded here); it only keeps the runtime's
 * package name.
 */
public class PluginClassLoader {

    private static String sRuntimePackageName;

    public static void setRuntimePackageName(String packageName) {
        sRuntimePackageName = packageName;
    }
}
