/*
 * Static facade over plugin-aware Android calls, usable with or without a plugin host. Activity
 * and service calls go through PluginUtils first and fall back to the given Context when
 * PluginUtils reports it did not handle them. Receivers, pending intents and system services use
 * the container application when PluginUtils returns one, else the caller's application context.
 * Shared static state includes the recorded native library names, the attached RuntimeContext, a
 * weak cache of resource-wrapping contexts, and SharedPreferences helpers for map metadata and
 * per-channel plugin language. The static block fills the service-name set and resolves the
 * container activity class before any method can read them.
 */
package com.huawei.hae.mcloud.rt.apkplugin;

import android.app.Activity;
import android.app.Application;
import android.app.PendingIntent;
import android.content.BroadcastReceiver;
import android.content.ComponentName;
import android.content.Context;
import android.content.ContextWrapper;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.ServiceConnection;
import android.content.SharedPreferences;
import android.content.res.Configuration;
import android.content.res.Resources;
import android.os.Bundle;
import android.util.DisplayMetrics;

import com.huawei.hae.mcloud.bundle.logbundle.utils.LogTools;
import com.huawei.hae.mcloud.rt.pluginloader.utils.PluginUtils;
import com.huawei.hae.mcloud.rt.utils.ContextResourcesWrapper;

import java.io.File;
import java.util.HashSet;
import java.util.Locale;
import java.util.Map;
import java.util.Set;
import java.util.WeakHashMap;

public class Plugin {
    private static final String TAG = "Plugin";
    /**
     * Process-wide record of names passed to addLibrary. isLibraryLoaded only checks membership,
     * so it reflects what callers reported rather than inspecting the process.
     */
    private static Set<String> mLoadedSoSet = new HashSet<>();
    private static RuntimeContext sRuntimeContext;
    public static final Set<String> SECURITY_SYSTEM_SERVICES = new HashSet<>();
    /**
     * Resolved once in the static block and left null when the class lookup fails.
     */
    private static Class<?> sClsPluginContainerActivity;
    /**
     * Weak keys let a plugin context be collected once nothing else refers to it, which drops its
     * cached wrapper too.
     */
    private static final Map<Context, Context> mCompactContexts;

    public static boolean isLibraryLoaded(String lib) {
        return mLoadedSoSet.contains(lib);
    }

    public static void addLibrary(String lib) {
        mLoadedSoSet.add(lib);
    }

    /**
     * Replaces any previously attached context. rc is dereferenced at once, so it must be
     * non-null, and only the file name of the APK path is logged.
     */
    public static void attach(RuntimeContext rc) {
        Plugin.sRuntimeContext = rc;
        if (Plugin.sRuntimeContext.mApkPath != null) {
            LogTools.getInstance().e(TAG, "attached plugin: " + new File(Plugin.sRuntimeContext.mApkPath).getName());
        }
    }

    static {
        SECURITY_SYSTEM_SERVICES.add("clipboard");
        SECURITY_SYSTEM_SERVICES.add(Context.AUDIO_SERVICE);
        SECURITY_SYSTEM_SERVICES.add(Context.LOCATION_SERVICE);
        SECURITY_SYSTEM_SERVICES.add(Context.AUDIO_SERVICE);
        SECURITY_SYSTEM_SERVICES.add(Context.BLUETOOTH_SERVICE);
        SECURITY_SYSTEM_SERVICES.add(Context.CONNECTIVITY_SERVICE);
        SECURITY_SYSTEM_SERVICES.add(Context.WIFI_SERVICE);
        SECURITY_SYSTEM_SERVICES.add("wifip2p");
        SECURITY_SYSTEM_SERVICES.add(Context.TELEPHONY_SERVICE);
        SECURITY_SYSTEM_SERVICES.add(Context.NOTIFICATION_SERVICE);

        // The lookup failure is swallowed, so the class field simply stays null.
        try {
            sClsPluginContainerActivity = Class.forName("com.huawei.hae.mcloud.rt.pluginloader.PluginContainerActivity");
        } catch (ClassNotFoundException e) {
        }
        mCompactContexts = new WeakHashMap<>();
    }

    public static final int getMercuryVersionCode() {
        return 1;
    }

    public static final String getMercuryVersionName() {
        return "1.0.0";
    }

    public static Application getContainerApplication() {
        return PluginUtils.getApplication();
    }

    public static Application getApplication(Context context) {
        Application containerApp = getContainerApplication();
        // The cast assumes the application context is an Application; a different type there would
        // throw ClassCastException.
        return containerApp == null ? (Application) context.getApplicationContext() : containerApp;
    }

    public static boolean isPluginMode() {
        return PluginUtils.isPluginMode();
    }


    // ================ Activity ====================

    /**
     * 适用于插件里的Activity以及为了统一，非插件里的Activity 也可以使用
     *
     * @param context
     * @param intent
     */
    public static void startActivity(Context context, Intent intent) {
        // A false result means PluginUtils did not launch the intent, so the caller's context
        // starts it directly.
        if (!PluginUtils.startActivity(context, intent)) {
            context.startActivity(intent);
        }
    }

    // ================ Service ====================
    public static ComponentName startService(Context context, Intent service) {
        ComponentName cn = PluginUtils.startService(context, service);
        // Null from PluginUtils means the service was not handled there. The fallback's own
        // result, which may also be null, is returned unchanged.
        if (cn == null) {
            cn = context.startService(service);
        }
        return cn;
    }

    public static boolean bindService(Context context, Intent service,ServiceConnection conn, int flags) {
        // Same pattern as startService: the plain bind runs only when the plugin path returns
        // false.
        boolean ret = PluginUtils.bindService(context, service, conn, flags);
        if (!ret) {
            ret = context.bindService(service, conn, flags);
        }
        return ret;
    }

    public static void unbindService(Context context, ServiceConnection conn) {
        // Unlike bind, there is no fallback here, so unbinding goes only through PluginUtils.
        PluginUtils.unbindService(context, conn);
    }

    public static boolean stopService(Context context, Intent service) {
        // The plain stop runs only when the plugin path reports false.
        boolean ret = PluginUtils.stopService(context, service);
        if (!ret) {
            ret = context.stopService(service);
        }
        return ret;
    }

    // ================ Receiver ====================
    public static Intent registerReceiver(Context context, BroadcastReceiver receiver, IntentFilter filter) {
        Application containerApp = getContainerApplication();
        // Registering on an application-level context ties the receiver to the application rather
        // than to one activity. unregisterReceiver picks its context by the same rule, so a pair
        // of calls uses the same context.
        Context rcvCtx = containerApp != null ? containerApp : context.getApplicationContext();
        return rcvCtx.registerReceiver(receiver, filter);
    }

    public static void unregisterReceiver(Context context, BroadcastReceiver receiver) {
        Application containerApp = getContainerApplication();
        Context rcvCtx = containerApp != null ? containerApp : context.getApplicationContext();
        rcvCtx.unregisterReceiver(receiver);
    }

    // ================ Notification ====================
    public static PendingIntent getServicePendingIntent(Context context, int requestCode, Intent intent, int flags) {
        Application containerApp = getContainerApplication();
        // The PendingIntent is created from the container application when present, so it does not
        // hold the caller's short-lived context.
        Context rcvCtx = containerApp != null ? containerApp : context.getApplicationContext();
        return PendingIntent.getService(rcvCtx, requestCode, intent, flags);
    }

    public static PendingIntent getActivityPendingIntent(Context context, int requestCode, Intent intent, int flags, Bundle options) {
        Application containerApp = getContainerApplication();
        Context rcvCtx = containerApp != null ? containerApp : context.getApplicationContext();
        return PendingIntent.getActivity(rcvCtx, requestCode, intent, flags, options);
    }

    /**
     * Returns the parent only when it is an instance of the container activity class or a
     * subclass; otherwise it returns the activity itself. For example, a child activity whose
     * parent is an ordinary activity gets itself back.
     */
    public static Activity getContainerActivity(Activity activity) {
        Activity container = null;
        if (activity != null) {
            // 获取外层的Activity
            container = activity.getParent();
        }
        if (container == null || !sClsPluginContainerActivity.isAssignableFrom(container.getClass())) {
            container = activity;
        }
        return container;
    }

    public static Object getSystemService(Activity activity, String name) {
        // Both overloads ask the container application, or the given context when there is none.
        Application containerApp = getContainerApplication();
        return containerApp != null ? containerApp.getSystemService(name) : activity.getSystemService(name);
    }

    public static Object getSystemService(Context context, String name) {
        Application containerApp = getContainerApplication();
        return containerApp != null ? containerApp.getSystemService(name) : context.getSystemService(name);
    }

    /**
     * 返回使用插件Resources包装容器Context的ContextResourcesWrapper，按插件Context缓存。
     */
    @Deprecated
    public synchronized static Context getCompactContainerContext(Context context) {
        // Resolution order: the context is already a wrapper, its base context is a wrapper, a
        // cached wrapper exists, or a new wrapper is built. The method is synchronized, so two
        // threads cannot build separate wrappers for one key.
        Context compactContext = null;
        if (context instanceof ContextResourcesWrapper) {
            compactContext = context;
        } else if (context instanceof ContextWrapper) {
            Context ctxWrp = ((ContextWrapper) context).getBaseContext();
            if (ctxWrp instanceof ContextResourcesWrapper) {
                compactContext = ctxWrp;
            }
        }
        if (compactContext == null) {

            compactContext = mCompactContexts.get(context);
        }
        if (compactContext == null) {
            Context containerContext = null;
            // Activities are wrapped around their container activity, and every other context is
            // wrapped around the application.
            if (context instanceof Activity) {
                containerContext = getContainerActivity((Activity) context);
            } else {
                containerContext = getApplication(context);
            }

            // The wrapper pairs the container's context with the caller's Resources, so resource
            // lookups resolve against the plugin's resources.
            compactContext = new ContextResourcesWrapper(containerContext, context.getResources());
            // Caching by the original context makes repeated calls return the same wrapper. A wrapper
            // whose base is the original context itself is not cached, since it would hold its own key.
            if (containerContext != context) {
                mCompactContexts.put(context, compactContext);
            }
        }
        return compactContext;

    }

    public static String getCurrentProcessName(Context context) {
        return PluginUtils.getCurrentProcessName(context);
    }

    public static void updateResource(Resources res, Locale locale) {
        // A null argument makes the call a no-op. Otherwise the Configuration returned by res is
        // changed in place and then pushed back together with the current display metrics.
        if (res == null || locale == null) {
            return;
        }
        DisplayMetrics dm = res.getDisplayMetrics();
        Configuration config = res.getConfiguration();
        config.locale = locale;
        res.updateConfiguration(config, dm);
    }

    public static final String CURRENT_LANGUAGE = "current_language";
    public static final String MULTI_LANGUAGE_FILE = "native_language_file";

    /**
     * The write is synchronous through commit, and any exception is logged rather than rethrown.
     */
    public static void setMapMetaData(Context context, String key, String value) {
        try {
            String SPName = "map_metedata";
            SharedPreferences sharedPreferences = context.getSharedPreferences(SPName,
                    Context.MODE_PRIVATE);
            sharedPreferences.edit().putString(key, value).commit();
        } catch (Exception e) {
            LogTools.getInstance().e(TAG, "setMapMetaData have an exception:", e);
        }
    }

    /**
     * Returns every entry of the preferences file, or null when reading threw. The unchecked cast
     * holds for values written by setMapMetaData, which stores only strings.
     */
    public static Map<String, String> getMapMetaData(Context context) {
        Map<String, String> map = null;
        try {
            String SPName = "map_metedata";
            SharedPreferences sharedPreferences = context.getSharedPreferences(SPName,
                    Context.MODE_PRIVATE);
            map = (Map<String, String>) sharedPreferences.getAll();

        } catch (Exception e) {
            LogTools.getInstance().e(TAG, "getMapMetaData have an exception:", e);
        }
        return map;
    }

    public static void setPluginLanguage(String channel, String language) {
        try {
            // With no container application, ctx is null and the call below throws inside the try,
            // so the failure is only logged.
            Context ctx = Plugin.getContainerApplication();
            String SPName = "plugin_lan";
            SharedPreferences sharedPreferences = ctx.getSharedPreferences(SPName,
                    Context.MODE_PRIVATE);
            sharedPreferences.edit().putString(channel, language).commit();
        } catch (Exception e) {
            LogTools.getInstance().e(TAG, "setPluginLanguage have an exception:", e);
        }
    }

    /**
     * Reads the same preferences file that setPluginLanguage writes. It returns null when the
     * channel has no entry or when the read fails, for example when there is no container
     * application.
     */
    public static String getPluginLanguage(String channel) {
        String language = null;
        try {
            Context ctx = getContainerApplication();
            String SPName = "plugin_lan";
            SharedPreferences sharedPreferences = ctx.getSharedPreferences(SPName,
                    Context.MODE_PRIVATE);
            language = sharedPreferences.getString(channel, null);

        } catch (Exception e) {
            LogTools.getInstance().e(TAG, "getPluginLanguage have an exception:", e);
        }

        return language;
    }

    public static final String ACTION_PACKAGE_ADDED = "com.alfred.mercury.ACTION_PACKAGE_ADDED";
    public static final String ACTION_PACKAGE_REMOVED = "com.alfred.mercury.ACTION_PACKAGE_REMOVED";
}
