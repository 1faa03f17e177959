/*
 * Declares the log upload operations: the latest crash log, the system log for a given date, and
 * the "big data" log, each with a JavaScript-facing variant. A nested Proxy forwards every
 * operation over the MBus service bus, always addressed with the alias "LogUploadBundle". Each
 * operation has two forms. The blocking form calls callServiceSync and logs and swallows any
 * exception. The Async form calls callService with a Callback and adds no exception handling of
 * its own. Callers get the single shared Proxy from asInterface.
 */
package com.huawei.hae.mcloud.bundle.loguploadbundle;

import android.content.Context;
import android.os.IBinder;

import com.huawei.hae.mcloud.bundle.logbundle.utils.LogTools;
import com.huawei.hae.mcloud.rt.mbus.access.Callback;
import com.huawei.hae.mcloud.rt.mbus.access.MBusAccess;
import com.huawei.hae.mcloud.rt.mbus.access.ParcelableContext;

import java.util.Map;

/**
 * Each blocking method and its Async twin send the same remote method name string. Adding an
 * operation therefore means declaring both forms here and adding both forwarders in Proxy.
 */
public interface LogUploadBundle {

    /**
    * 错误信息upload.
    * @param serviceCallBack 回调函数
    */
    void sendLatelyCrashLog(Context context ,IBinder serviceCallBack);

    /**
     * 错误信息upload(异步).
     * @param serviceCallBack 回调函数
     */
    void sendLatelyCrashLogAsync(Callback<Void> callback, Context context, IBinder serviceCallBack);

    /**
    *错误信息upload.
    *@param parcelableContext
    *@param callbackId 回调函数
    * 供js调用
    */
    void sendLatelyCrashLogForJS(IBinder callbackId, ParcelableContext parcelableContext);

    /**
     * 错误信息upload(异步), 供js调用.
     * @param callbackId 回调函数
     */
    void sendLatelyCrashLogForJSAsync(Callback<Void> callback, IBinder callbackId, ParcelableContext parcelableContext);
    /**
     *根据日志的日期来上传.
     * @param date 需要上传日志的日期
     * @param callbackId 回调函数
     */
    void sendDateSystemLog(Context context, String date,IBinder callbackId);

    /**
     * 根据日志的日期来上传(异步).
     * @param date 需要上传日志的日期
     * @param callbackId 回调函数
     */
    void sendDateSystemLogAsync(Callback<Void> callback, Context context, String date, IBinder callbackId);

    /**
        *根据日志的日期来上传.
        *@param map 需要上传日志的日期
        * @param callbackId 回调函数(用于给JS回传数据的CallBackId)
     */
    void sendDateSystemLogForJS(Map<String, Object> map, IBinder callbackId, ParcelableContext parcelableContext);

    /**
     * 根据日志的日期来上传(异步), 供js调用.
     * @param map 需要上传日志的日期
     * @param callbackId 回调函数(用于给JS回传数据的CallBackId)
     */
    void sendDateSystemLogForJSAsync(Callback<Void> callback, Map<String, Object> map, IBinder callbackId, ParcelableContext parcelableContext);

    /**
     * 上传大数据日志.
     */
    void sendBigDataLog(Context context);

    /**
     * 上传大数据日志(异步).
     */
    void sendBigDataLogAsync(Callback<Void> callback, Context context);
    /**
     * 上传大数据日志供js调用 .
     * @param callbackId 回调函数(用于给JS回传数据的CallBackId)
     */
    void sendBigDataLogForJS(IBinder callbackId, ParcelableContext parcelableContext);

    /**
     * 上传大数据日志(异步)供js调用 .
     * @param callbackId 回调函数(用于给JS回传数据的CallBackId)
     */
    void sendBigDataLogForJSAsync(Callback<Void> callback, IBinder callbackId, ParcelableContext parcelableContext);

    /**
     * Passed as the first argument of every bus call in Proxy, ahead of the method name. Changing
     * it changes the service that every call in this file is addressed to.
     */
    final static String SERVICES_ALISA = "LogUploadBundle";
    static interface ResultCallback {
        /**
         * 服务调用结果回调.
         * @param errorCode
         *            错误码
         * @param errorMsg
         *            错误消息
         * @param returnValue
         *            返回值
         */
        void callResult(String errorCode, boolean errorMsg, Object returnValue);
    }

    /**
     * @hide
     */
    static class Proxy implements LogUploadBundle {

        /**
         * Created eagerly when the class is initialized, and the private constructor keeps it the
         * only instance. It holds only the constant alias, so sharing it adds no mutable state.
         */
        private static final Proxy sProxy = new Proxy();

        /**
         * A final copy of SERVICES_ALISA. Every forwarder reads it instead of the interface
         * constant.
         */
        private final String mServicesAlias = SERVICES_ALISA;

        private Proxy() {
        }

        /**
         * Returns the same instance on every call. No context or binder is needed to obtain it.
         */
        public static Proxy asInterface() {

            return sProxy;
        }

        /**
         * 上传闪退崩溃错误日志数据.
         */
        @Override
        public void sendLatelyCrashLog(Context context, IBinder callbackId) {
            try {
                // The arguments after the method name follow the interface's parameter order:
                // context, then binder. Reordering them here changes what the bus is given in each
                // position.
                MBusAccess.getInstance().callServiceSync(mServicesAlias, "sendLatelyCrashLog", context, callbackId);
            } catch (Exception e) {
                // Any exception is logged with its message and stack trace under the tag "Proxy"
                // and then dropped. Because the method is void, the caller cannot tell a failed
                // call from a successful one.
                LogTools.getInstance().e(getClass().getSimpleName(), e.getMessage(), e);
            }
        }

        /**
         * 上传闪退崩溃错误日志数据.
         */
        @Override
        public void sendLatelyCrashLogAsync(Callback<Void> callback, Context context, IBinder callbackId) {
            // The Callback goes between the method name and the arguments, and the name is the
            // same one the blocking form sends. There is no try/catch, so an exception thrown by
            // callService reaches the caller instead of being logged.
            MBusAccess.getInstance().callService(mServicesAlias, "sendLatelyCrashLog", callback, context, callbackId);
        }
        
        
        /**
         * 供js调用  上传闪退/崩溃错误日志数据.
         */
        @Override
        public void sendLatelyCrashLogForJS(IBinder callbackId, ParcelableContext parcelableContext) {
            try {
                // In the JS form the binder comes before the ParcelableContext, the reverse of the
                // position the Context takes in the plain form.
                MBusAccess.getInstance().callServiceSync(mServicesAlias, "sendLatelyCrashLogForJS", callbackId, parcelableContext);
            } catch (Exception e) {
                LogTools.getInstance().e(getClass().getSimpleName(), e.getMessage(), e);
            }
        }

        /**
         * 供js调用  上传闪退/崩溃错误日志数据.
         */
        @Override
        public void sendLatelyCrashLogForJSAsync(Callback<Void> callback, IBinder callbackId, ParcelableContext parcelableContext) {
            MBusAccess.getInstance().callService(mServicesAlias, "sendLatelyCrashLogForJS", callback, callbackId, parcelableContext);
        }

        /* 上传系统日志，根据日期来上传.
        *
        * @param date
        *            需要上传日志的日期
        */
        @Override
        public void sendDateSystemLog(Context context, String date, IBinder callbackId) {
            try {
                // The date string is forwarded as given. Nothing here checks its format, so an
                // empty or null value reaches the bus unchanged.
                MBusAccess.getInstance().callServiceSync(mServicesAlias, "sendDateSystemLog", context, date, callbackId);
            } catch (Exception e) {
                LogTools.getInstance().e(getClass().getSimpleName(), e.getMessage(), e);
            }
        }

        /* 上传系统日志，根据日期来上传.
         *
         * @param date
         *            需要上传日志的日期
         */
        @Override
        public void sendDateSystemLogAsync(Callback<Void> callback, Context context, String date, IBinder callbackId) {
            // The argument order is callback, then context, date and binder, matching the blocking
            // form after the inserted callback.
            MBusAccess.getInstance().callService(mServicesAlias, "sendDateSystemLog", callback, context, date, callbackId);
        }
        
        
        
        /* 供js调用 上传系统日志，根据日期来上传.
         *
         * @param date
         *            需要上传日志的日期
         */
        @Override
        public void sendDateSystemLogForJS(Map<String, Object> date, IBinder callbackId, ParcelableContext parcelableContext) {
            try {
                // The parameter named date here is the interface's map argument. It is passed as a
                // single object, not expanded into its entries.
                MBusAccess.getInstance().callServiceSync(mServicesAlias, "sendDateSystemLogForJS", date, callbackId, parcelableContext);
            } catch (Exception e) {
                LogTools.getInstance().e(getClass().getSimpleName(), e.getMessage(), e);
            }
        }

        /* 供js调用  上传系统日志，根据日期来上传.
         *
         * @param date
         *            需要上传日志的日期
         */
        @Override
        public void sendDateSystemLogForJSAsync(Callback<Void> callback, Map<String, Object> date, IBinder callbackId, ParcelableContext parcelableContext) {
            MBusAccess.getInstance().callService(mServicesAlias, "sendDateSystemLogForJS", callback, date, callbackId, parcelableContext);
        }
        

        /**
         * 上传大数据日志.
         */
        @Override
        public void sendBigDataLog(Context context) {
            try {
                // The non-JS big data upload sends only the context, with no binder. Any outcome
                // is visible only through the log when an exception occurs.
                MBusAccess.getInstance().callServiceSync(mServicesAlias, "sendBigDataLog", context);
            } catch (Exception e) {
                LogTools.getInstance().e(getClass().getSimpleName(), e.getMessage(), e);
            }
        }

        /**
         * 上传大数据日志.
         */
        @Override
        public void sendBigDataLogAsync(Callback<Void> callback, Context context) {
            MBusAccess.getInstance().callService(mServicesAlias, "sendBigDataLog", callback, context);
        }
        
        
        
        /**
         * 供js调用  上传大数据日志.
         */
        @Override
        public void sendBigDataLogForJS(IBinder callbackId, ParcelableContext parcelableContext) {
            try {
                // The binder and context are sent in the same order as sendLatelyCrashLogForJS;
                // only the method name differs.
                MBusAccess.getInstance().callServiceSync(mServicesAlias, "sendBigDataLogForJS", callbackId, parcelableContext);
            } catch (Exception e) {
                LogTools.getInstance().e(getClass().getSimpleName(), e.getMessage(), e);
            }
        }

        
        /**
         * 供js调用  上传大数据日志.
         */
        @Override
        public void sendBigDataLogForJSAsync(Callback<Void> callback, IBinder callbackId, ParcelableContext parcelableContext) {
            // As in every Async forwarder here, an exception from callService is not caught.
            MBusAccess.getInstance().callService(mServicesAlias, "sendBigDataLogForJS", callback, callbackId, parcelableContext);
        }
    }
}
