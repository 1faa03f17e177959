/*
 * Decides whether a request URL has a local file cache and reads or writes that cache in the app's
 * cache directory. Each method reduces the URL to its part before the first "?" and builds the
 * file name from that key with BasicDataUtils. The set of cacheable URLs comes from the
 * BasicDataSupport singleton, and the constructor rebuilds that list.
 */
package com.huawei.shop.service;

import android.content.Context;

import com.huawei.shop.net.IDataCache;
import com.huawei.shop.utils.BasicDataUtils;

import java.io.File;
import java.util.List;

/**
 * 判断是否添加缓存策略
 */
public class BasicDataCacheImpl implements IDataCache {
    Context context;

    /**
     * Calling init here rebuilds the shared URL list against the current proxy prefix before any
     * lookup reads it.
     */
    public BasicDataCacheImpl(Context context) {
        this.context = context;
        BasicDataSupport.getInstance().init();
    }

    @Override
    public boolean isCacheData(String url) {
        // Lookup is a substring test: the stripped key matches any listed URL that contains it.
        // For example, "…/getCountry/1" matches "…/getCountry/1?&langId=2052". An empty or null
        // list yields false.
        String key = getCacheUrl(url);
        List<String> tempList = BasicDataSupport.getInstance().getBasicUrlList();
        if (tempList != null && tempList.size() > 0) {
            for (String tempKey : tempList) {
                if (tempKey.contains(key)) {
                    return true;
                }
            }
        }
        return false;
    }

    @Override
    public String getCacheData(String url) {
        String key=getCacheUrl(url);
        File cachefile=BasicDataUtils.getBasicCacheFile(context.getCacheDir(), BasicDataUtils.getBasicMD5Name(key));
        return BasicDataUtils.readCacheFile(cachefile);
    }

    @Override
    public boolean hasChacheData(String url) {
        String key=getCacheUrl(url);
        File cachefile=BasicDataUtils.getBasicCacheFile(context.getCacheDir(), BasicDataUtils.getBasicMD5Name(key));
        // An empty file counts as no cache, so a zero-length write still leaves the URL uncached.
        if(cachefile.exists()&&cachefile.length()>0){
            return true;
        }
        return false;
    }

    @Override
    public void saveShopHttpCacheData(String url, String resultString) {
        String key=getCacheUrl(url);
        File cachefile=BasicDataUtils.getBasicCacheFile(context.getCacheDir(), BasicDataUtils.getBasicMD5Name(key));
        BasicDataUtils.saveBasicData(cachefile.getAbsolutePath(), resultString);

    }
    /**
     * Cuts at the first "?" only, so "a/b?x=1?y" becomes "a/b", and a URL without "?" is returned
     * unchanged.
     */
    private String getCacheUrl(String url) {
        String urlKey = url;
        if(urlKey.contains("?")){
            int keyInt=urlKey.indexOf("?");
            urlKey=urlKey.substring(0,keyInt);
        }
        return urlKey;
    }
}
