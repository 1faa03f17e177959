package com.huawei.shop.stub.bundle;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.provider.Settings;
import android.telephony.TelephonyManager;
import android.text.TextUtils;

import com.huawei.hae.mcloud.bundle.logbundle.utils.LogTools;
import com.huawei.hae.mcloud.rt.mbus.access.BaseServiceProvider;
import com.huawei.shop.utils.configuration.AppConfiguration;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

/**
 * Stand-in for the host's tool bundle (bus alias "ToolBundle"): the server address (the same
 * setting the shop uses, container.properties proxy_url), network type and operator from the
 * system, the device id, and SSO cookies kept in memory by this provider.
 */
public class ToolBundleProvider extends BaseServiceProvider {

    private final Context mContext;
    private final Map<String, List<String>> mCookies = new ConcurrentHashMap<String, List<String>>();

    public ToolBundleProvider(Context context) {
        mContext = context.getApplicationContext();
    }

    /**
     * The shop server of container.properties, "" when it can't be read.
     */
    static String proxyUrl(Context context) {
        try {
            AppConfiguration.getInstance().loadSystemConfig(context);
        } catch (Exception e) {
            LogTools.getInstance().e("ToolBundle", "container.properties unreadable", e);
        }
        String proxy = AppConfiguration.getInstance().getProxyURL();
        return proxy == null ? "" : proxy;
    }

    /**
     * The same server for business (net biz) and other services.
     */
    public String getHostUrl(boolean isNetBizService) {
        return proxyUrl(mContext);
    }

    public String getDeviceId() {
        return Settings.Secure.getString(mContext.getContentResolver(), Settings.Secure.ANDROID_ID);
    }

    public void saveSSOCookie(String urlKey, String[] cookieList) {
        mCookies.put(urlKey, new ArrayList<String>(Arrays.asList(cookieList)));
    }

    public String getSSOCookie(String urlKey) {
        List<String> cookies = mCookies.get(urlKey);
        return cookies == null ? null : TextUtils.join("; ", cookies);
    }

    public List<String> getSSOCookieList(String urlKey) {
        return mCookies.get(urlKey);
    }

    public void removeAllSSOCookie() {
        mCookies.clear();
    }

    public String getRuntimeEnvironment() {
        proxyUrl(mContext);
        return AppConfiguration.getInstance().getString("environment");
    }

    public String getISP() {
        TelephonyManager tm = (TelephonyManager) mContext.getSystemService(Context.TELEPHONY_SERVICE);
        return tm == null ? "" : tm.getNetworkOperatorName();
    }

    /**
     * "WIFI", "MOBILE" and so on, or "NONE" when there is no connection.
     */
    public String getNetworkType() {
        ConnectivityManager cm = (ConnectivityManager) mContext.getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo info = cm == null ? null : cm.getActiveNetworkInfo();
        return info == null || !info.isConnected() ? "NONE" : info.getTypeName();
    }
}
