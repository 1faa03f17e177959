/*
 * Both fields have no setters, so reflection, as in JSON parsing, fills them.
 */
package com.huawei.shop.bean;

/**
 * @Description cache_data.json 中的一项：本地存储标记与基础数据地址
 */

public class CacheData {
    private String tag;
    private String url;

    public String getTag() {
        return tag;
    }

    public String getUrl() {
        return url;
    }

}
