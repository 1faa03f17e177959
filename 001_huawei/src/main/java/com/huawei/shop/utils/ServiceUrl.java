/*
 * Returns the proxy base address. A configured proxy URL is used when it is neither null nor
 * empty. Otherwise the address is chosen by debug mode: 11, 12 and 13 each have their own address,
 * and any other mode falls back to the same address as 12.
 */
package com.huawei.shop.utils;

import com.huawei.shop.utils.configuration.AppConfiguration;

public class ServiceUrl {
    /**
     * 返回代理服务器地址，未配置时按调试模式选择
     */
    public static String getProxy() {
        String proxyUrl = AppConfiguration.getInstance().getProxyURL();
        if (proxyUrl == null || proxyUrl.equals("")) {
            switch (AppConfiguration.getInstance().getDebugMode()) {
                case 11:
                    proxyUrl = "http://proxy-beta.example";
                    break;
                case 12:
                    proxyUrl = "http://proxy-alpha.example";
                    break;
                case 13:
                    proxyUrl = "http://proxy.example";
                    break;
                default:
                    proxyUrl = "http://proxy-alpha.example";
                    break;
            }
        }
        return proxyUrl;
    }
}
