package com.huawei.hae.mcloud.rt.lib;

/**
 * Build settings of the runtime library.
 */
public final class BuildConfig {
    public static final boolean DEBUG = false;
}
