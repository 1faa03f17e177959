package com.huawei.shop.net;

/**
 * 缓存代理接口
 */
public interface IDataCache {
    /**
     * 判断url对应的请求数据是否要保存到缓存中
     * @param url
     */
    boolean isCacheData(String url);

    /**
     * 根据url，请求缓存中的数据
     * @param url
     */
    String getCacheData(String url);

    /**
     * 判断缓存中是否有url对应的数据
     * @param url
     */
    boolean hasChacheData(String url);

    /**
     * 将http请求数据存入缓存
     * @param url
     * @param resultString
     */
    void saveShopHttpCacheData(String url, String resultString);
}
