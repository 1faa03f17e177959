package com.huawei.hae.mcloud.bundle.loguploadbundle.service;

import android.content.Context;
import android.os.IBinder;

import com.huawei.hae.mcloud.rt.mbus.access.ParcelableContext;

import java.util.Map;

/**
 * File upload bundle interface.
 */
public interface ILogUpload {

    /**
     * send big data log.
     *
     * @param context Context
     */
    void sendBigDataLog(Context context);

    /**
     * upload error log by trace id<br/>
     * you may call it when an exception occur. It could report error log with
     * trace id. <br/>
     *
     * @param traceId String
     */
    void sendSingleErrorLog(Context context, String traceId, IBinder callback);

    /**
     * upload error log by trace id.Also can be called in JS grammar.<br/>
     * you may call it when an exception occur. It could report error log with
     * trace id. <br/>
     *
     * @param params   Map<String,Object>; trace id key is "traceId".
     * @param callback IBinder
     */
    void sendSingleErrorLogForJS(Map<String, Object> params, IBinder callback, ParcelableContext pContext);

    /**
     * upload the latest crash log.<br/>
     *
     * @param context Context
     */
    void sendLatelyCrashLog(Context context, IBinder callback);

    /**
     * upload the latest crash log by js.<br/>
     *
     * @param callback IBinder
     */
    void sendLatelyCrashLogForJS(IBinder callback, ParcelableContext pContext);

    /**
     * upload system log by date.<br/>
     *
     * @param date String like 20151210
     */
    void sendDateSystemLog(Context context, String date, IBinder callback);

    /**
     * upload system log by date base of JS grammar.<br/>
     *
     * @param params   Map<String,Object>; date key is "date".
     * @param callback IBinder
     */
    void sendDateSystemLogForJS(Map<String, Object> params, IBinder callback, ParcelableContext pContext);
}
