/*
 * Client side of the network service: every method forwards to the service under SERVICES_ALISA
 * through MBusAccess, naming the remote method by a string. Blocking forms go through callSync,
 * which logs any exception and returns null, so callers must treat null as failure. The Async
 * forms hand the callback to callService and have no exception handling of their own. One shared
 * Proxy instance serves all callers.
 */
package com.huawei.hae.mcloud.bundle.midl;

import android.content.Context;

import com.huawei.hae.mcloud.bundle.logbundle.utils.LogTools;
import com.huawei.hae.mcloud.rt.mbus.access.Callback;
import com.huawei.hae.mcloud.rt.mbus.access.MBusAccess;

import java.io.File;
import java.io.InputStream;
import java.util.HashMap;
import java.util.Map;

/**
 * Client of the network bundle. Requests answer with a map: "code" the HTTP status (Integer) and
 * "result" the response body (InputStream). Arguments after the URL: params (query text, may be
 * empty), needLogin (send the signed-in session), reserved (passed on as given), headers, and
 * the body for POST. Sync forms return null when the call fails; Async forms reach the remote
 * method without the suffix.
 */
public interface NetworkBundle {

    /**
     * Must match the alias the network provider is registered under, or no call is routed.
     */
    String SERVICES_ALISA = "NetworkBundle";

    /**
     * Blocks until the remote answer arrives, so it should not run on the main thread; null means
     * the call itself failed.
     */
    HashMap<String, Object> httpGet(Context context, String url, String params, boolean needLogin, boolean reserved, Map<String, String> headers);

    /**
     * Same as httpGet, with the body sent after the headers.
     */
    HashMap<String, Object> httpPost(Context context, String url, String params, boolean needLogin, boolean reserved, Map<String, String> headers, String body);

    void httpGetAsync(Callback<HashMap<String, Object>> callback, Context context, String url, String params, boolean needLogin, boolean reserved, Map<String, String> headers);

    void httpPostAsync(Callback<HashMap<String, Object>> callback, Context context, String url, String params, boolean needLogin, boolean reserved, Map<String, String> headers, String body);

    /**
     * DELETE exists only in this callback form.
     */
    void httpDeleteAsync(Callback<HashMap<String, Object>> callback, Context context, String url, String params, boolean needLogin, boolean reserved, Map<String, String> headers);

    /**
     * Multipart upload of files; the map as for requests.
     */
    Map<String, Object> uploadFile(Context context, String url, Map<String, String> headers, boolean needLogin, File[] files);

    /**
     * Same arguments as uploadFile, sent to the remote method of the same name.
     */
    Map<String, Object> uploadBigDataFile(Context context, String url, Map<String, String> headers, boolean needLogin, File[] files);

    /**
     * False both when the network is down and when the call fails.
     */
    boolean isNetworkAvailable(Context context);

    /**
     * The stream is passed to the remote side, which reads it into text using the named charset.
     */
    String inputStream2String(InputStream inputStream, String charsetName);

    /**
     * Holds only the alias, so the single instance is shared by all callers.
     */
    class Proxy implements NetworkBundle {

        private static final NetworkBundle.Proxy sProxy = new NetworkBundle.Proxy();

        private final String mServicesAlias = SERVICES_ALISA;

        private Proxy() {
        }

        public static NetworkBundle.Proxy asInterface() {
            return sProxy;
        }

        /**
         * T is inferred from the caller's declared type, so the result is not checked here; any
         * exception from the bus becomes a logged error and a null return.
         */
        private <T> T callSync(String method, Object... args) {
            try {
                // The varargs array is handed on as it is, keeping the argument order of each
                // caller.
                return MBusAccess.getInstance().callServiceSync(mServicesAlias, method, args);
            } catch (Exception e) {
                LogTools.getInstance().e(getClass().getSimpleName(), e.getMessage(), e);
                return null;
            }
        }

        @Override
        public HashMap<String, Object> httpGet(Context context, String url, String params, boolean needLogin, boolean reserved, Map<String, String> headers) {
            // The call is checked only against the caller's type; a null return means it failed.
            return callSync("httpGet", context, url, params, needLogin, reserved, headers);
        }

        @Override
        public HashMap<String, Object> httpPost(Context context, String url, String params, boolean needLogin, boolean reserved, Map<String, String> headers, String body) {
            return callSync("httpPost", context, url, params, needLogin, reserved, headers, body);
        }

        @Override
        public void httpGetAsync(Callback<HashMap<String, Object>> callback, Context context, String url, String params, boolean needLogin, boolean reserved, Map<String, String> headers) {
            // The same remote "httpGet" as the blocking form, but the answer goes to the callback.
            MBusAccess.getInstance().callService(mServicesAlias, "httpGet", callback, context, url, params, needLogin, reserved, headers);
        }

        @Override
        public void httpPostAsync(Callback<HashMap<String, Object>> callback, Context context, String url, String params, boolean needLogin, boolean reserved, Map<String, String> headers, String body) {
            MBusAccess.getInstance().callService(mServicesAlias, "httpPost", callback, context, url, params, needLogin, reserved, headers, body);
        }

        @Override
        public void httpDeleteAsync(Callback<HashMap<String, Object>> callback, Context context, String url, String params, boolean needLogin, boolean reserved, Map<String, String> headers) {
            MBusAccess.getInstance().callService(mServicesAlias, "httpDelete", callback, context, url, params, needLogin, reserved, headers);
        }

        @Override
        public Map<String, Object> uploadFile(Context context, String url, Map<String, String> headers, boolean needLogin, File[] files) {
            return callSync("uploadFile", context, url, headers, needLogin, files);
        }

        @Override
        public Map<String, Object> uploadBigDataFile(Context context, String url, Map<String, String> headers, boolean needLogin, File[] files) {
            return callSync("uploadBigDataFile", context, url, headers, needLogin, files);
        }

        @Override
        public boolean isNetworkAvailable(Context context) {
            // Boxed so a failed call (null) can be told apart from an answer.
            Boolean _result = callSync("isNetworkAvailable", context);
            // The null check avoids an unboxing NullPointerException and counts a failed call as
            // no network.
            return _result != null && _result;
        }

        @Override
        public String inputStream2String(InputStream inputStream, String charsetName) {
            return callSync("inputStream2String", inputStream, charsetName);
        }
    }
}
