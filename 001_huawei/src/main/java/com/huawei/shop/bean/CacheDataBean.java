/*
 * Wraps one list of CacheData entries. The getter returns the very list object that was set, or
 * null if none was.
 */
package com.huawei.shop.bean;

import java.util.ArrayList;

/**
 *用于保存获取的售出单详细信息
 */

public class CacheDataBean {

    private ArrayList<CacheData> cacheData;

    public ArrayList<CacheData> getCacheData() {
        return cacheData;
    }

    public void setCacheData(ArrayList<CacheData> cacheData) {
        this.cacheData = cacheData;
    }

}
