package com.huawei.shop.utils.proxy;

/**
 * ShopNetConstants网络连接常量
 * 
 */
public interface ShopNetConstants {

  /**
   * 服务调度配置地址
   */
  public static final String PR0 = "services/dispatch/secured/ccp/EN";

  /**
   * 语言id
   */
  public static final String LANGID = "2052";

  /**
   * App 更新请求地址
   */
  public static final String APP_VERSION_URL = "mamservice/rest/bundleVersion/checkUpdate";

}
