package com.huawei.shop.stub.bundle;

import android.content.Context;
import android.content.SharedPreferences;

import com.huawei.hae.mcloud.rt.mbus.access.BaseServiceProvider;

/**
 * Stand-in for the host's configuration bundle (bus alias "ConfigBundle"): key/values kept in
 * SharedPreferences, public ones and ones scoped by a module name. The big-data upload and token
 * URLs point at the shop server of container.properties (proxy_url) unless a value was set.
 */
public class ConfigBundleProvider extends BaseServiceProvider {

    private static final String PUBLIC = "public";

    private final Context mContext;
    private final SharedPreferences mPrefs;

    public ConfigBundleProvider(Context context) {
        mContext = context.getApplicationContext();
        mPrefs = mContext.getSharedPreferences("mcloud_config_bundle", Context.MODE_PRIVATE);
    }

    public boolean setPublicValue(String key, String value) {
        return setValue(PUBLIC, key, value);
    }

    public String getPublicValue(String key) {
        return getValue(PUBLIC, key);
    }

    public boolean setValue(String module, String key, String value) {
        return mPrefs.edit().putString(module + "/" + key, value).commit();
    }

    public String getValue(String module, String key) {
        String value = mPrefs.getString(module + "/" + key, null);
        if (value == null && "mcloud_bigdata_url".equals(key)) {
            value = server("/bigdata/upload");
        } else if (value == null && "mcloud_bigdata_get_token_url".equals(key)) {
            value = server("/bigdata/token");
        }
        return value;
    }

    private String server(String path) {
        String proxy = ToolBundleProvider.proxyUrl(mContext);
        return proxy.isEmpty() ? null : proxy + path;
    }
}
