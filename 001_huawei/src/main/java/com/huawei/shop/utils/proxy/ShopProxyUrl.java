/*
 * Builds the start of each request URL: getProxy gives the server root and getMag or getFreeMag
 * gives the gateway path after it, both read from AppConfiguration on every call.
 */
package com.huawei.shop.utils.proxy;

import com.huawei.shop.utils.configuration.AppConfiguration;

/**
 * ShopProxyUrl
 * 网络请求路径拼装
 */
public class ShopProxyUrl {

  public static String getProxy() {
    String proxy = AppConfiguration.getInstance().getProxyURL();
    // A null or empty configured proxy falls back to a host chosen by debug mode; codes 11 and 12
    // pick their own hosts, and every other code gets the www host.
    if (proxy == null || proxy.equals("")) {
      switch (AppConfiguration.getInstance().getDebugMode()) {
        case 11:
          proxy = "http://beta.shop.example";
          break;
        case 12:
          proxy = "http://alpha.shop.example";
          break;
        case 13:
          proxy = "http://www.shop.example";
          break;
        default:
          proxy = "http://www.shop.example";
          break;
      }
    }
    return proxy;
  }

  public static String getMag() {
    String mag = AppConfiguration.getInstance().isUniportal() ? "umag" : "mag";
    return "/mcloud/" + mag + "/ProxyForText/";
  }

  public static String getFreeMag() {
    String mag = AppConfiguration.getInstance().isUniportal() ? "umag" : "mag";
    return "/mcloud/" + mag + "/FreeProxyForText/";
  }
}
