package com.huawei.hae.mcloud.rt.mbus.access;

/**
 * Result of an asynchronous bus call with its code: 0 on success, otherwise an MBusErrorCode.
 */
public interface CallbackEx<T> {

    void callResult(int code, T data);
}
