/*
 * Wraps a Context so that resource and asset lookups use the given Resources; all other calls go
 * to the base context.
 */
package com.huawei.hae.mcloud.rt.utils;

import android.content.Context;
import android.content.ContextWrapper;
import android.content.res.AssetManager;
import android.content.res.Resources;

/**
 * A Context that answers with other Resources (a plug-in's) than its base's.
 */
public class ContextResourcesWrapper extends ContextWrapper {

    private final Resources mResources;

    public ContextResourcesWrapper(Context base, Resources resources) {
        super(base);
        mResources = resources;
    }

    @Override
    public Resources getResources() {
        return mResources;
    }

    @Override
    public AssetManager getAssets() {
        // Assets come from the same Resources, so the asset and resource lookups agree.
        return mResources.getAssets();
    }
}
