package com.huawei.shop.utils.proxy;

/**
 * ShopSearchUrl 搜索统一接口定义
 */
public interface ShopSearchUrl extends ShopNetConstants {
}
