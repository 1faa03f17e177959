package com.huawei.hae.mcloud.rt.data;

import android.content.pm.PackageInfo;
import android.os.Bundle;

import com.huawei.hae.mcloud.rt.MCloudRunTime;
import com.huawei.hae.mcloud.rt.utils.Utils;

import java.util.Set;

/**
 * An installed bundle APK as the runtime keeps it: its file, package and the service aliases its
 * SERVICE_PROVIDER meta-data names.
 */
public class BaseBundle {

    private final String mBundleLocalPath;
    private final String mPackageName;
    private final String mVersionName;
    private final String[] mServicesAlias;

    public BaseBundle(PackageInfo packageInfo, String bundleLocalPath) {
        mBundleLocalPath = bundleLocalPath;
        mPackageName = packageInfo.packageName;
        mVersionName = packageInfo.versionName;
        Bundle meta = packageInfo.applicationInfo == null ? null : packageInfo.applicationInfo.metaData;
        Set<String> aliases = Utils.getDataByServiceProviderName(
                meta == null ? null : meta.getString(MCloudRunTime.META_SERVICE_PROVIDER)).keySet();
        mServicesAlias = aliases.toArray(new String[0]);
    }

    public String getBundleLocalPath() {
        return mBundleLocalPath;
    }

    public String[] getServicesAlias() {
        return mServicesAlias;
    }

    public String getPackageName() {
        return mPackageName;
    }

    public String getVersionName() {
        return mVersionName;
    }

    /**
     * The path the bus reaches this bundle's alias by: bundle://app/package/alias.
     */
    public String buildActionURL(String alias) {
        return "bundle://app/" + mPackageName + "/" + alias;
    }
}
