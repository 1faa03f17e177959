package com.huawei.shop.container.utils;

import com.huawei.shop.utils.proxy.ShopNetConstants;

/**
 * iShop的定义网络请求URL的接口类
 *
 */
public interface AppConstantsUrl extends ShopNetConstants{

    /**
     * 权限校验URL
     */
    public static final String POWER_VERIFICATION_URL = "services/dispatch/secured/ccp/EN/base/getUserInfo/1?";

    /**
     * 上传日志URL
     */
    public static final String LOG_UPLOAD_URL = "services/dispatch/secured/ccp/EN/BASIC/upFileLog/1";

    /**
     * 升级检测URL
     */
    public static final String CHECK_VERSION_URL = "/mamservice/rest/bundleVersion/checkUpdate";

    /**
     * 下载新APP的URL
     */
    public static final String DOWNLOAD_APK = "/mcloud/umag/fg/FreeProxyForDownLoad/mamservice/rest/downLoad/bundleByName/ccpmobile/0";

    /**
     * 下载成功，发送广播
     */
    public static final String DOWNLOAD_NEW_APP_SUCESS = "com.huawei.shop.download_apk_success";

}
