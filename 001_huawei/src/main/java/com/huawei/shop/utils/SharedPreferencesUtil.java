/*
 * Wraps one SharedPreferences file in static methods for the whole process. init opens the file in
 * private mode and keeps it in a static field, and every save, read, remove and clear call goes
 * through that field. Until init has run, writes do nothing, reads return the caller's default,
 * and remove and clear return false. Each write opens its own editor and commits synchronously.
 * Calling init again sends all later calls to the new file.
 */
package com.huawei.shop.utils;

import android.annotation.SuppressLint;
import android.annotation.TargetApi;
import android.content.Context;
import android.content.SharedPreferences;

public class SharedPreferencesUtil {

    @SuppressWarnings("unused")
    private static final String LOG_TAG = SharedPreferencesUtil.class.getSimpleName();

    /**
     * Holds the last name passed to init; the starting value is replaced on the first init call.
     */
    private static String CACHE_FILE_NAME = "Shared_";

    /**
     * Static, so the file chosen by the most recent init serves every caller.
     */
    private static SharedPreferences sp;
    @SuppressWarnings("unused")
    private Context mCotnext;

    /**
     * 在使用SharedPreferencesUtil之前必须调用此函数
     *
     * @param context Context类的实例
     * @param spname  SharedPreferences文件名
     */
    public static void init(Context context, String spname) {
        CACHE_FILE_NAME = spname;
        sp = getSharedPreferences(context, CACHE_FILE_NAME);
    }

    /**
     * 存放String类型的键值对
     *
     * @param key   键名
     * @param value 键值
     */
    public static void save(String key, String value) {
        if (sp != null) {
            SharedPreferences.Editor editer = sp.edit();
            editer.putString(key, value);
            // The boolean result of commit is ignored here, unlike in remove and clear.
            editer.commit();
        }
    }

    /**
     * 存放int类型的键值对
     *
     * @param key   键名
     * @param value 键值
     */
    public static void save(String key, int value) {
        if (sp != null) {
            SharedPreferences.Editor editer = sp.edit();
            editer.putInt(key, value);
            editer.commit();
        }
    }

    /**
     * 存放long类型的键值对
     *
     * @param key   键名
     * @param value 键值
     */
    public static void save(String key, long value) {
        if (sp != null) {
            SharedPreferences.Editor editer = sp.edit();
            editer.putLong(key, value);
            editer.commit();
        }
    }

    /**
     * 存放boolean类型的键值对
     *
     * @param key   键名
     * @param value 键值
     */
    public static void save(String key, boolean value) {
        if (sp != null) {
            SharedPreferences.Editor editer = sp.edit();
            editer.putBoolean(key, value);
            editer.commit();
        }
    }

    @TargetApi(11)
    public static void save(String key, Float value) {
        if (sp != null) {
            SharedPreferences.Editor editer = sp.edit();
            // The Float is unboxed for putFloat, so passing null throws a NullPointerException.
            editer.putFloat(key, value);
            editer.commit();
        }
    }

    /**
     * 依据键，返回对应的boolean类型的值
     *
     * @param key          键名
     * @param defaultValue 默认的键值
     */
    @SuppressLint("InlinedApi")
    public static boolean read(String key, boolean defaultValue) {
        if (sp != null) {
            return sp.getBoolean(key, defaultValue);
        }
        return defaultValue;
    }

    /**
     * 依据键，返回对应的int类型的值
     *
     * @param key          键名
     * @param defaultValue 默认的键值
     */
    public static int read(String key, int defaultValue) {
        if (sp != null) {
            return sp.getInt(key, defaultValue);
        } else {
            return defaultValue;
        }
    }

    /**
     * 依据键，返回对应的float类型的值
     *
     * @param key          键名
     * @param defaultValue 默认的键值
     */
    @SuppressLint("InlinedApi")
    public static float read(String key, float defaultValue) {
        if (sp != null) {
            return sp.getFloat(key, defaultValue);
        }
        return defaultValue;
    }

    /**
     * 依据键，返回对应的long类型的值
     *
     * @param key          键名
     * @param defaultValue 默认的键值
     */
    @SuppressLint("InlinedApi")
    public static long read(String key, long defaultValue) {
        if (sp != null) {
            return sp.getLong(key, defaultValue);
        }
        return defaultValue;
    }

    /**
     * 依据键，返回对应的String类型的值
     *
     * @param key          键名
     * @param defaultValue 默认的键值
     */
    public static String read(String key, String defaultValue) {
        // defaultValue comes back both when init has not run and when the key is absent.
        String backResult = defaultValue;
        if (sp != null) {
            backResult = sp.getString(key, defaultValue);
        } else {
            backResult = defaultValue;
        }
        return backResult;
    }

    /**
     * 移除指定键值对
     *
     * @param key 移除的键值对的键名
     */
    public static boolean remove(String key) {
        boolean isOk = false;
        if (sp != null) {
            SharedPreferences.Editor editer = sp.edit();
            editer.remove(key);
            // Returns the result of commit, so false means either the removal was not written or
            // init has not run.
            isOk = editer.commit();
        } else {
            isOk = false;
        }
        return isOk;
    }

    /**
     * 清除所有数据，慎用
     */
    public static boolean clear() {
        boolean isOk = false;
        if (sp != null) {
            SharedPreferences.Editor editer = sp.edit();
            editer.clear();
            // Removes every key in the file chosen by init, not only the keys this class wrote.
            isOk = editer.commit();
        } else {
            isOk = false;
        }
        return isOk;
    }

    /**
     * Opens any file by name in MODE_PRIVATE without touching the shared field, so it can reach
     * files other than the one init chose.
     */
    public static SharedPreferences getSharedPreferences(Context context, String name) {
        SharedPreferences prefs = context.getSharedPreferences(name, Context.MODE_PRIVATE);
        return prefs;
    }

}
