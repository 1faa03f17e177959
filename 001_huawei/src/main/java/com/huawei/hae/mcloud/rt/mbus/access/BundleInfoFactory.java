package com.huawei.hae.mcloud.rt.mbus.access;

import android.content.Context;
import android.net.Uri;

/**
 * Makes the bus's view of a bundle from the path the router found: a static bundle
 * (bundle://staticapp/alias) is served by a provider of this process, any other by its package's
 * MBusAccessProviderService.
 */
public class BundleInfoFactory {

    private final Context mContext;
    private String mRuntimePackageName;

    public BundleInfoFactory(Context context) {
        mContext = context;
    }

    public void setRuntimePackageName(String runtimePackageName) {
        mRuntimePackageName = runtimePackageName;
    }

    public BaseBundle createBundleInfo(String name, String path) {
        if (path == null) {
            return null;
        }
        if ("staticapp".equals(Uri.parse(path).getAuthority())) {
            return new BaseBundle(name, path);
        }
        return new RemoteAppBundle(name, path);
    }
}
