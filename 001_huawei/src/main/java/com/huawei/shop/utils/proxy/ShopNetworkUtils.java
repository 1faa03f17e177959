/*
 * Joins the proxy root, the gateway path, "ccp_mobile/" and PR0 into one base, then appends a
 * business path to it.
 */
package com.huawei.shop.utils.proxy;

/**
 * ShopNetworkUtils 网络请求工具类
 */
public class ShopNetworkUtils {

  private ShopNetworkUtils() {

  }

  public static String getMagProxy() {
    return ShopProxyUrl.getProxy() + ShopProxyUrl.getMag();
  }

  public static String getShopProxy() {
    StringBuffer sb = new StringBuffer();
    sb.append(getMagProxy()).append("ccp_mobile/");
    return sb.toString();
  }

  public static String getBusinessUrl(String business) {

    // PR0 has no trailing slash, so the business path must begin with "/".
    return getShopProxy() + ShopNetConstants.PR0 + business;
  }

}
