/*
 * A single shared instance forwards every IDataCache call to the implementation set through init.
 * Until init runs, the queries answer false or null and saves do nothing, so callers never need
 * their own null checks.
 */
package com.huawei.shop.net;

/**
 * 缓存代理接口<br>实现缓存代理的方法将接口包装在本实现类中
 */
public class DataCacheAgent implements IDataCache {
    private static DataCacheAgent instance = new DataCacheAgent();

    private IDataCache dataCache;

    private DataCacheAgent() {
    }

    public static DataCacheAgent getInstance() {
        return instance;
    }

    /**
     * 缓存代理初始化<br><b>请在进入程序之前调用此函数设置缓存实现。</b>
     * @param ids
     */
    public void init(IDataCache ids) {
        // Replaces any earlier implementation; passing null puts the agent back into its
        // do-nothing behaviour.
        dataCache = ids;
    }

    @Override
    public boolean isCacheData(String url) {
        return null != dataCache ? dataCache.isCacheData(url) : false;
    }

    @Override
    public String getCacheData(String url) {
        return null != dataCache ? dataCache.getCacheData(url) : null;
    }

    @Override
    public boolean hasChacheData(String url) {
        return null != dataCache ? dataCache.hasChacheData(url) : false;
    }

    @Override
    public void saveShopHttpCacheData(String url, String resultString) {
        if (null != dataCache) {
            dataCache.saveShopHttpCacheData(url, resultString);
        }
    }
}
