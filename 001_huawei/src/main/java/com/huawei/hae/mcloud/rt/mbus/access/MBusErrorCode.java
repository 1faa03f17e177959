package com.huawei.hae.mcloud.rt.mbus.access;

/**
 * Result codes of bus calls.
 */
public interface MBusErrorCode {

    /** bundle not found or not created */
    int ERROR_BUNDLE_NOT_FOUND = -1;
    /** router or bundle service could not be connected */
    int ERROR_CONNECT_FAILED = -2;
    /** the bundle was not loaded when a call without waiting was made */
    int ERROR_NOT_LOADED = -103;
    /** the provider's method failed or does not exist */
    int ERROR_INVOKE_FAILED = -201;
}
