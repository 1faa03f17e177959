package com.huawei.hae.mcloud.rt.utils;

import android.content.Context;
import android.text.TextUtils;

import com.huawei.shop.utils.configuration.AppConfiguration;
import com.huawei.shop.utils.proxy.ShopProxyUrl;

/**
 * Runtime settings: bundle folders, and the bundle server URLs built from the app's server setting
 * (container.properties proxy_url); with no server set there is no URL (null).
 */
public class MCloudRunTimeFeature {

    /** copy assets/bundles again on every start */
    public static boolean mForceUseAssetBundle = false;
    /** install a bundle only when it is signed like this app */
    public static boolean mCheckBundleSignature = true;

    private static final String CHECK_VERSION_PATH = "mamservice/rest/bundleVersion/checkUpdate";
    private static final String DOWNLOAD_BUNDLE_PATH = "mamservice/rest/downLoad/bundleByName/";

    /** version check through the free (no sign-in) proxy */
    public static String getBundleVersionCheckUrl() {
        String proxy = getServer();
        return proxy == null ? null : proxy + ShopProxyUrl.getFreeMag() + CHECK_VERSION_PATH;
    }

    /** version check through the signed-in proxy */
    public static String getBundleVersionCheckUrlNoFree() {
        String proxy = getServer();
        return proxy == null ? null : proxy + ShopProxyUrl.getMag() + CHECK_VERSION_PATH;
    }

    public static String getBundleDownloadUrl(String alias, boolean isLogin) {
        String proxy = getServer();
        if (proxy == null) {
            return null;
        }
        String mag = AppConfiguration.getInstance().isUniportal() ? "umag" : "mag";
        return proxy + "/mcloud/" + mag + (isLogin ? "/ProxyForDownLoad/" : "/FreeProxyForDownLoad/")
                + DOWNLOAD_BUNDLE_PATH + alias + "/0";
    }

    private static String getServer() {
        String proxy = AppConfiguration.getInstance().getProxyURL();
        return TextUtils.isEmpty(proxy) ? null : proxy;
    }

    public static String getBundleFolder(Context context) {
        return context.getDir("mcloud_bundles", Context.MODE_PRIVATE).getAbsolutePath();
    }

    public static String getBundleUpgradeFolder(Context context) {
        return context.getDir("mcloud_bundles_upgrade", Context.MODE_PRIVATE).getAbsolutePath();
    }

    public static String getBundleTempFolder(Context context) {
        return context.getDir("mcloud_bundles_temp", Context.MODE_PRIVATE).getAbsolutePath();
    }

    public static String getBundleLibFolder(Context context, String packageName) {
        return context.getDir("mcloud_bundles_lib", Context.MODE_PRIVATE).getAbsolutePath() + "/" + packageName;
    }
}
