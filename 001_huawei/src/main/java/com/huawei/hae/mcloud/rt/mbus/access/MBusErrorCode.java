package com.huawei.hae.mcloud.rt.mbus.access;

/**
 * Result codes of bus calls.
 */
public interface MBusErrorCode {

    int SUCCESS = 0;
    /** bundle not found or not created */
    int ERROR_BUNDLE_NOT_FOUND = -1;
    /** router or bundle service could not be connected */
    int ERROR_CONNECT_FAILED = -2;
    /** a synchronous call was made on the main thread */
    int ERROR_SYNC_IN_MAIN_THREAD = -4;
    /** the router knows no bundle for the alias and was not asked to install one */
    int ERROR_NO_BUNDLE = -100;
    /** the router knows no bundle for the alias and could not install one */
    int ERROR_INSTALL_FAILED = -101;
    /** the bundle was not loaded when a call without waiting was made */
    int ERROR_NOT_LOADED = -103;
    /** the provider's method failed or does not exist */
    int ERROR_INVOKE_FAILED = -201;
}
