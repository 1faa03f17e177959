package com.huawei.hae.mcloud.rt.mbus.access;

import java.lang.reflect.InvocationTargetException;

/**
 * A failed bus call with its MBusErrorCode.
 */
public class BusAccessException extends Exception {

    private final int mErrorCode;

    public BusAccessException(int errorCode, String errorMessage) {
        super(errorMessage);
        mErrorCode = errorCode;
    }

    public int getErrorCode() {
        return mErrorCode;
    }

    public String getErrorMessage() {
        return getMessage();
    }

    /**
     * Keeps a BusAccessException as it is; wraps anything else (the provider's own exception when
     * the method threw) under the given code.
     */
    public static BusAccessException from(Exception e, int errorCode, String errorMessage) {
        if (e instanceof BusAccessException) {
            return (BusAccessException) e;
        }
        Throwable cause = e instanceof InvocationTargetException && e.getCause() != null ? e.getCause() : e;
        BusAccessException result = new BusAccessException(errorCode, errorMessage + ": " + cause);
        result.initCause(cause);
        return result;
    }
}
