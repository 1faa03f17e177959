package com.huawei.shop.stub.bundle;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

import com.huawei.hae.mcloud.bundle.logbundle.utils.LogTools;
import com.huawei.hae.mcloud.rt.mbus.access.BaseServiceProvider;
import com.huawei.shop.utils.configuration.AppConfiguration;

/**
 * Stand-in for the host's tool bundle (bus alias "ToolBundle"): the server address (the same
 * setting the shop uses, container.properties proxy_url) and the network type from the system.
 */
public class ToolBundleProvider extends BaseServiceProvider {

    private final Context mContext;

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

    /**
     * "WIFI", "MOBILE" and so on, or "NONE" when there is no connection.
     */
    public String getNetworkType() {
        ConnectivityManager cm = (ConnectivityManager) mContext.getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo info = cm == null ? null : cm.getActiveNetworkInfo();
        return info == null || !info.isConnected() ? "NONE" : info.getTypeName();
    }
}
