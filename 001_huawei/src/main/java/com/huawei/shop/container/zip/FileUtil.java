package com.huawei.shop.container.zip;

import android.content.Context;
import android.os.Environment;

import com.huawei.hae.mcloud.rt.utils.FileUtils;
import com.huawei.shop.utils.configuration.AppConfiguration;

import java.io.File;

/**
 * The log and crash folders (the ones LogFile and CrashLog write) and plain file helpers.
 */
public class FileUtil {

    /** &lt;external storage&gt;/HuaweiSystem/&lt;environment name&gt;/log */
    public static String getLogPath(Context context) {
        return getAppDir(context) + File.separator + "log";
    }

    /** &lt;external storage&gt;/HuaweiSystem/&lt;environment name&gt;/crash */
    public static String getCrashpath(Context context) {
        return getAppDir(context) + File.separator + "crash";
    }

    private static String getAppDir(Context context) {
        AppConfiguration config = AppConfiguration.getInstance();
        try {
            config.loadSystemConfig(context);
        } catch (Exception e) {
            // no container.properties: the name stays empty, as in LogFile
        }
        String appName = config.getEnvironmentName();
        return Environment.getExternalStorageDirectory() + File.separator + "HuaweiSystem"
                + File.separator + (appName == null ? "" : appName);
    }

    /**
     * Size in bytes of a file, or of all files under a folder; 0 when it does not exist.
     */
    public static long getFileOrFilesSize(String path) {
        return size(new File(path));
    }

    private static long size(File file) {
        if (!file.isDirectory()) {
            return file.length();
        }
        long total = 0;
        File[] children = file.listFiles();
        if (children != null) {
            for (File child : children) {
                total += size(child);
            }
        }
        return total;
    }

    /**
     * Deletes a folder with everything in it.
     */
    public static void deleteDirectory(String path) {
        FileUtils.deleteFolder(path);
    }

    public static boolean deleteFile(String path) {
        File file = new File(path);
        return file.isFile() && file.delete();
    }
}
