package com.huawei.hae.mcloud.rt.mbus.access;

/**
 * Told when a message sent with MBusAccess.sendMessage has been handed to the bundle (result 0)
 * or could not be (an MBusErrorCode).
 */
public interface MessageCallback<T> {

    void onMessageSent(String bundle, int result, T message);
}
