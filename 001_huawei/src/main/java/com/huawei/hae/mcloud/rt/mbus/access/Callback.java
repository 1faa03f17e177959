package com.huawei.hae.mcloud.rt.mbus.access;

/**
 * Result of an asynchronous bus call: success is true when the call returned normally.
 */
public interface Callback<T> {

    void callResult(boolean success, T data);
}
