/*
 * Reads, writes, names and deletes cache files under a "basic" folder, and seeds the cache-date
 * preferences. getBasicCacheFile returns a File inside the app cache for a name, saveBasicData
 * writes UTF-8 text to a path, and readCacheFile reads a file back. Every I/O or parse error is
 * logged and swallowed rather than thrown.
 */
package com.huawei.shop.utils;

import android.content.Context;

import com.google.gson.Gson;
import com.huawei.shop.bean.CacheData;
import com.huawei.shop.bean.CacheDataBean;
import com.huawei.shop.utils.log.LogUtils;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.util.ArrayList;

public class BasicDataUtils {

    /**
     * A newline is appended after every line, so "a\nb" on disk comes back as "a\nb\n". A missing
     * file or a read error yields "" or whatever text was read before the failure.
     */
    public static String readCacheFile(File cacheFile) {
        String read = "";
        InputStream instream = null;
        InputStreamReader inputreader = null;
        BufferedReader buffreader = null;
        try {
            File file = cacheFile;
            instream = new FileInputStream(file);
            if (instream != null) {
                inputreader = new InputStreamReader(instream);
                buffreader = new BufferedReader(inputreader);
                String line = "";
                while ((line = buffreader.readLine()) != null)
                    read += line + "\n";

                instream.close();
            }
        } catch (Exception e) {
            LogUtils.e(e);
        } finally {
            IOUtils.closeIO(buffreader);
            IOUtils.closeIO(inputreader);
            IOUtils.closeIO(instream);
        }
        return read;
    }

    public static void saveBasicData(String cacheFile, String resultString) {
        FileOutputStream fos = null;
        try {
            LogUtils.e("cacheFile +++++ ==>" + cacheFile);
            File file = new File(cacheFile);
            // The stream is opened without append, which truncates the file, so each save replaces
            // the previous content.
            fos = new FileOutputStream(file);
            fos.write(resultString.getBytes("utf-8"));
            fos.flush();
        } catch (Exception e) {
            LogUtils.e(e);
        } finally {
            IOUtils.closeIO(fos);
        }
    }

    public static File getBasicCacheFile(File appCache, String fileName) {
        final File cacheDir = new File(appCache, "basic");
        if (!cacheDir.exists()) {
            // mkdir creates only this one level, so appCache must already exist or the folder is
            // not created.
            cacheDir.mkdir();
        }
        final File cacheFile = new File(cacheDir, fileName);
        return cacheFile;
    }

    public static String getBasicMD5Name(String actionMethod) {
        // The hash is keyed on the URL without its query (as every reader and writer names it) plus
        // account, then the current date is appended. The name therefore changes each day and per
        // user, and older files are simply no longer looked up.
        return MD5.hexdigest(actionMethod.split("\\?")[0] + IPreferences.getW3Account()) + ShopDateUtils.formatCurrentDate();
    }

    /**
     * 删除某个destory_data 文件
     *
     * @param destory_data_path //存放文件的根目录
     * @param fileName          //某个销毁数据的文件
     */
    public static void deleteFile(File destory_data_path, String fileName) {
        File file = new File(destory_data_path, fileName);
        // A plain file is deleted outright. For a directory, only its direct entries are removed
        // and the directory itself stays; nested folders that are not empty fail to delete.
        if (file.isFile()) {
            file.delete();
        }
        if (file.isDirectory()) {
            File files[] = file.listFiles();
            if (files != null && files.length > 0) {
                for (int i = 0; i < files.length; i++) {
                    files[i].delete();
                }
            }
        }

    }


    /**
     * 设置缓存时间默认值
     *
     * @param context
     */
    public static void setPreferenceDate(Context context) {
        try {
            // Every tag listed in the bundled cache_data.json gets the current date stored under
            // it. Any failure is logged, and tags after the failure point are not written.
            String cacheFielData = IUtility.getAssetsFile(context, "cache_data.json");
            Gson gson = new Gson();
            CacheDataBean cacheDataBean = gson.fromJson(cacheFielData, CacheDataBean.class);
            final ArrayList<CacheData> cacheDatas = cacheDataBean.getCacheData();
            for (CacheData cache : cacheDatas) {
                SharedPreferencesUtil.save(cache.getTag(), ShopDateUtils.getCurrentDate());
            }
        } catch (Exception e) {
            LogUtils.e(e);
        }
    }
}
