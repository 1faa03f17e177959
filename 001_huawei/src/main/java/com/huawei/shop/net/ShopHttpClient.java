/*
 * Wraps a NetworkBundle so that callers can issue asynchronous GET, POST or DELETE calls and get
 * back a typed result on the main thread. A caller configures the instance through its setters,
 * sets a listener and then calls request(). The bundle reports to the shared callback, which reads
 * the body stream on a worker thread, screens it for error markers, caches it where DataCacheAgent
 * asks for that, and passes it to resoleResponseDefault. That method picks JSON paths by the keys
 * in resultMap and the types in the two multi-result maps, converts the data, and posts the
 * listener call through a main-looper Handler. The statusCode, msg and timing fields are instance
 * state written by whichever thread is handling the current response, so one instance should carry
 * one request at a time.
 */
package com.huawei.shop.net;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;

import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonNull;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.huawei.hae.mcloud.bundle.midl.NetworkBundle;
import com.huawei.hae.mcloud.rt.mbus.access.Callback;
import com.huawei.shop.utils.log.LogHttp;
import com.huawei.shop.utils.log.LogUtils;

import java.io.IOException;
import java.io.InputStream;
import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;
import java.util.Map.Entry;
import java.util.Set;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import org.json.JSONException;
import org.json.JSONObject;

public class ShopHttpClient {
    public static final String LOG_TAG = "LEPUS_HTTP_CLIENT";

    /**
     * Method codes that the switch in request() reads. Any other value matches no case, so nothing
     * is sent and the listener is never called.
     */
    public static final int GET = 0;

    public static final int POST = 1;

    public static final int DELETE = 3;

    /**
     * Priority header values. setPriority(null) writes "1", the same value as NORMAL.
     */
    public static final String LOW = "0";

    public static final String NORMAL = "1";

    public static final String HIGH = "2";

    public static final String IMMEDIATE = "3";

    /**
     * Every constructor resets this to GET through init(); only the four-argument and JsonObject
     * constructors, or setRequestMethod, change it.
     */
    protected int requestMethod = GET;

    /**
     * Passed as-is to each bundle call. setPriority and setIsCache write into whatever map is
     * current, so a null map given to setHttpHeaderMap makes them throw.
     */
    protected HashMap<String, String> mHeaders;

    /**
     * Sent unchanged as the POST body and used only in the POST case.
     */
    private String mBody;

    /**
     * Starts as the "code" entry of the bundle result, or "200" for a cached body. It is then
     * replaced by the value at the result-code path if the response has one. A missing "code"
     * entry becomes the text "null".
     */
    private String statusCode;

    /**
     * Set only when a message path yields a value, or to "success" when there is no message key
     * and the status is "200". Otherwise it keeps the value from an earlier response on this
     * instance.
     */
    private String msg;

    /**
     * Wall-clock start of request() and end of the network call; they are used only for the timing
     * logs.
     */
    private long requestBegin;

    private long requestend;

    protected NetworkBundle mNetworkBundle;

    /**
     * Holds up to three JSON paths: resultKey picks the payload, resultCodeKey the status and
     * resultMsgKey the message. The paths use the dot and array-index syntax of getJsonElement.
     */
    private Map<String, String> resultMap = new HashMap<String, String>();

    /**
     * Payload path, which may be a chained "a->v->b" key, mapped to the type used to convert that
     * path. A non-empty map switches resoleResponseDefault to multi-result mode.
     */
    private Map<String, Type> multiResultMap = new HashMap<String, Type>();

    /**
     * Per-element paths and types that resoleMap applies to each array element in list mode, and
     * to nested map-typed entries.
     */
    private Map<String, Type> multi2ResultMap = new HashMap<String, Type>();

    /**
     * Query parameters for GET. A null map skips URL building, and the request then goes to
     * mRequestUrl as it stands.
     */
    private Map<String, String> paramsMap = new HashMap<String, String>();

    /**
     * Tied to the main looper, so every listener callback runs on the UI thread whichever worker
     * thread produced it.
     */
    protected Handler mHandler = new Handler(Looper.getMainLooper());

    protected static final Gson gson = new Gson();

    protected Context mContext;

    protected String mRequestUrl;

    protected ResponseListener mResponseListener;

    protected JsonObject mParamsJson;

    private String mBaseUrl;

    /**
     * Shared by the GET, POST and DELETE calls, and by the cache fallback. It ignores the success
     * flag; only the result map and its "result" stream decide between parsing and an error.
     */
    protected final Callback<HashMap<String, Object>> callback = new Callback<HashMap<String, Object>>() {
        @Override
        public void callResult(boolean success, HashMap<String, Object> result) {
            requestend = System.currentTimeMillis();
            long times = requestend - requestBegin;
            LogUtils.w(LOG_TAG, "总体请求耗时：" + times + Thread.currentThread());
            if (result != null) {
                // A null result map or a null stream is reported to the listener as an error.
                InputStream is = (InputStream) result.get("result");
                // The status is captured before the stream is handed off, because logInput checks
                // it for "-1" on its own thread.
                statusCode = "" + result.get("code");
                LogUtils.i(LOG_TAG, "statusCode = " + statusCode);
                if (is != null) {
                    // Reading happens on a new thread inside logInput, so this callback returns at
                    // once.
                    logInput(is, "utf-8");
                } else {
                    handleErrorMessage("error");
                }
            } else {
                handleErrorMessage("error");
            }
        }
    };

    /**
     * Runs first in every constructor through the two-argument one. It sets the default paths
     * returnCode, result and returnMessage, a fresh empty header map and GET.
     */
    protected void init() {
        resultMap.put("resultCodeKey", "returnCode");
        resultMap.put("resultKey", "result");
        resultMap.put("resultMsgKey", "returnMessage");
        mHeaders = new HashMap<String, String>();
        mNetworkBundle = NetworkBundle.Proxy.asInterface();
        requestMethod = GET;
    }

    /**
     * LogHttp.init is called again by each constructor that chains to this one, always with the
     * same url.
     */
    public ShopHttpClient(Context ctx, String url) {
        init();
        mContext = ctx;
        mRequestUrl = url;
        LogHttp.init(url);
    }

    /**
     * The caller's map replaces the default empty one and is read by splitUrlParms on each GET.
     * Passing null disables query building.
     */
    public ShopHttpClient(Context ctx, String url, HashMap<String, String> paramsMap) {
        this(ctx, url);
        this.paramsMap = paramsMap;
        LogHttp.init(url);
    }

    /**
     * Assigns the method directly instead of going through setRequestMethod, so choosing POST here
     * installs none of the fixed POST headers.
     */
    public ShopHttpClient(Context ctx, String url, HashMap<String, String> paramsMap, int requestMethod) {
        this(ctx, url, paramsMap);
        this.requestMethod = requestMethod;
        LogHttp.init(url);
    }

    /**
     * Chooses POST, but the POST call sends mBody, not this JsonObject, so the body still has to
     * come from setPostBody.
     */
    public ShopHttpClient(Context ctx, String url, JsonObject jsonObject) {
        this(ctx, url);
        this.mParamsJson = jsonObject;
        requestMethod = POST;
        LogHttp.init(url);
    }

    /**
     * Choosing POST swaps in a new header map with fixed values and drops any header set earlier.
     * setPriority, setIsCache or setHttpHeaderMap should therefore come after this call. Other
     * methods leave the headers as they are.
     */
    public void setRequestMethod(int requestMethod) {
        this.requestMethod = requestMethod;
        if(requestMethod == POST){
            mHeaders = new HashMap<String, String>();
            mHeaders.put("bundleName", "ccpmobile");
            mHeaders.put("bundleVersion", "1.0");
            mHeaders.put("Content-Type", "application/json");
            mHeaders.put("User-Agent", "eChannel/2.0 CFNetwork/4572.23 Darwin/15.9.23");
            mHeaders.put("isCache", "true");
        }
    }

    public void setParamsMap(Map<String, String> paramsMap) {
        this.paramsMap = paramsMap;
    }

    public void setHttpHeaderMap(HashMap<String, String> headerMap) {
        mHeaders = headerMap;
    }

    public void setPostBody(String string) {
        mBody = string;
    }

    /**
     * A null key routes a String, JSONObject or JsonObject listener type to whole-body parsing. An
     * empty key does this only for String.
     */
    public void setResultKey(String key) {
        resultMap.put("resultKey", key);
    }

    public void setResultCodeKey(String key) {
        resultMap.put("resultCodeKey", key);
    }

    public void setResultMsgKey(String key) {
        resultMap.put("resultMsgKey", key);
    }

    /**
     * Null removes the message path. A "200" status then yields the message "success" instead of a
     * value read from the body.
     */
    public void setErrorMsgKey(String key) {
        if (key == null) {
            resultMap.remove("resultMsgKey");
        } else {
            resultMap.put("resultMsgKey", key);
        }
    }

    public void setPriority(String priority) {
        if (priority == null) {
            mHeaders.put("priority", "1");
        } else {
            mHeaders.put("priority", priority);
        }
    }

    /**
     * Overwrites the "isCache" header; POST headers from setRequestMethod start with "true".
     */
    public void setIsCache(boolean isCache) {
        if (isCache) {
            mHeaders.put("isCache", "true");
        } else {
            mHeaders.put("isCache", "false");
        }
    }

    public HashMap<String, String> getmHeaders() {
        return mHeaders;
    }

    /**
     * Registering any entry puts parsing into multi-result mode. The key can be a dot path, or a
     * chain "root->value->target" that resoleResponseTree resolves.
     */
    public void addResult(String key, Type type) {
        if (null != multiResultMap) {
            multiResultMap.put(key, type);
        }
    }

    /**
     * Entries here are read only through resoleMap, in list mode or for map-typed entries of
     * multiResultMap.
     */
    public void addMapResult(String key, Type type) {
        if (null != multi2ResultMap) {
            multi2ResultMap.put(key, type);
        }
    }

    /**
     * Merges into the existing map, so a later entry with the same key overrides an earlier one.
     */
    public void putResult(Map<String, Type> map) {
        if (multiResultMap == null) {
            multiResultMap = new HashMap<String, Type>();
        }
        multiResultMap.putAll(map);
    }

    public void setListener(ResponseListener lis) {
        mResponseListener = lis;
    }

    /**
     * Clears all three paths. The status stays as the bundle reported it, and a String, JSONObject
     * or JsonObject listener type then gets the whole body.
     */
    public void removeAllResultMap() {
        resultMap = new HashMap<String, String>();
    }

    /**
     * Exceptions raised while starting the call are only logged, and the listener hears nothing in
     * that case.
     */
    public void request() {
        requestBegin = System.currentTimeMillis();
        try {
            switch (requestMethod) {
                case GET:

                    // The first GET stores the caller's URL as mBaseUrl. Later calls rebuild from
                    // it, so repeating request() does not append the parameters twice.
                    if (paramsMap != null) {
                        LogHttp.params(paramsMap);
                        if (mBaseUrl == null) {
                            mBaseUrl = mRequestUrl;
                        }
                        mRequestUrl = splitUrlParms();
                    }
                    // URLs marked for caching are served from the stored copy when one exists. The
                    // cached copy is read on its own thread and skips the network.
                    if (DataCacheAgent.getInstance().isCacheData(mRequestUrl)) {
                        if (DataCacheAgent.getInstance().hasChacheData(mRequestUrl)) {
                            loadCacheData();
                        } else {
                            mNetworkBundle.httpGetAsync(callback, mContext, mRequestUrl, "", true, false, mHeaders);
                        }
                    } else {
                        mNetworkBundle.httpGetAsync(callback, mContext, mRequestUrl, "", true, false, mHeaders);
                    }
                    break;
                case POST:
                    // mBody may be null here; it is logged and sent unchanged.
                    LogHttp.body(mBody);
                    mNetworkBundle.httpPostAsync(callback, mContext, mRequestUrl, "", true, false, mHeaders, mBody);
                    break;
                case DELETE:
                    // DELETE sends no body and does not use paramsMap.
                    mNetworkBundle.httpDeleteAsync(callback, mContext, mRequestUrl, "", true, false, mHeaders);
                    break;
            }
        } catch (Exception e) {
            LogUtils.e(e);
        }
    }

    /**
     * Runs on a new thread because the cache read may block. An empty cached string falls back to
     * a network GET through the same callback.
     */
    private void loadCacheData() {
        new Thread() {
            public void run() {
                String resultString = DataCacheAgent.getInstance().getCacheData(mRequestUrl);
                if (TextUtils.isEmpty(resultString)) {
                    LogUtils.e(LOG_TAG, "data cahce empt:" + mRequestUrl);
                    try {
                        mNetworkBundle.httpGetAsync(callback, mContext, mRequestUrl, "", true, false, mHeaders);
                    } catch (Exception e) {
                        LogUtils.e(e);
                    }
                } else {
                    // A cached body has no network status, so "200" is assumed before parsing; a
                    // status path in the body can still replace it.
                    statusCode = "200";
                    resoleResponse(resultString);
                }
            }
        }.start();
    }

    /**
     * Runs on a new thread because reading the stream blocks; the finally block closes the stream
     * on every path.
     */
    void logInput(final InputStream is, final String encoding) {

        new Thread() {
            public void run() {
                try {
                    String string = NetUtils.input2String(is, encoding);
                    LogHttp.response(string);

                    // These are plain substring tests on the whole body, so any field named or
                    // holding such text counts. For example, {"errMsg":""} goes to the error path
                    // even with status "200". The body itself becomes the message, with code "-1".
                    if (string.contains("error") || statusCode.equals("-1") || string.contains("FAIL") || string.contains("errCode") || string.contains("errMsg")) {
                        handleErrorMessage(string);
                    } else {
                        // Only bodies that passed the error screen are stored, so the cache never
                        // holds one of them.
                        if (DataCacheAgent.getInstance().isCacheData(mRequestUrl)) {
                            DataCacheAgent.getInstance().saveShopHttpCacheData(mRequestUrl, string);
                        }
                        resoleResponse(string);
                    }

                } catch (Exception e) {
                    LogUtils.e(e);
                    handleErrorMessage("error");
                    LogHttp.error(e.getMessage());
                } finally {
                    try {
                        is.close();
                    } catch (IOException e) {
                        LogUtils.e(e);
                    }
                }
            }
        }.start();

    }

    /**
     * An empty or null body returns without any callback, so the listener hears neither success
     * nor error.
     */
    protected void resoleResponse(String resultStr) {
        if (TextUtils.isEmpty(resultStr)) {
            return;
        }
        resoleResponseDefault(resultStr);
    }

    /**
     * Chooses a parse route from the listener's entity type and the configured paths.
     * Type.toString gives "class java.lang.String" for a plain class and
     * "java.util.HashMap<java.lang.String, java.lang.Object>" for a parameterized type, which is
     * why both kinds are compared as strings. Without a listener, the type lookup throws, the
     * outer catch reports an error, and postResponse drops it.
     */
    @SuppressWarnings("unchecked")
    protected void resoleResponseDefault(String resultStr) {
        try {
            final Type type;
            if (isNull()) {
                type = mResponseListener.getEntityType();
            } else {
                type = mResponseListener.getEntityType();
            }
            String typeStr = type.toString();
            LogUtils.i(LOG_TAG, "typeStr = " + typeStr);
            LogHttp.response("" + resultStr);

            String resultKey = resultMap.get("resultKey");
            // These shortcut branches skip the status and message paths and report "success" with
            // the status as it stands.
            if (((resultKey == null) || ("".equals(resultKey))) && (typeStr.equals(String.class.toString()))) {
                executeChoose(resultStr, statusCode, "success");
            } else if ((resultKey == null) && (typeStr.equals(JSONObject.class.toString()))) {
                try {
                    JSONObject mJsonObject = new JSONObject(resultStr);
                    executeChoose(mJsonObject, statusCode, "success");
                } catch (JSONException e) {
                    LogUtils.e(e);
                    handleErrorMessage("error");
                }
            } else if ((resultKey == null) && (typeStr.equals(JsonObject.class.toString()))) {
                Object retObj = gson.fromJson(resultStr, type);
                executeChoose(retObj, statusCode, "success");
            } else {
                LogUtils.i(LOG_TAG, "resultKey = " + resultKey);

                // A body that is not valid JSON throws here, and the outer catch turns it into an
                // error.
                JsonElement data = new JsonParser().parse(resultStr);

                String resultCodeKey = resultMap.get("resultCodeKey");
                // The status path overrides the transport status. For example, {"returnCode":"0"}
                // sets statusCode to "0" even after an HTTP 200.
                if ((resultCodeKey != null) && (!"".equals(resultCodeKey))) {
                    JsonElement resultCodeElement = getJsonElement(resultCodeKey, data);
                    if (resultCodeElement != null && !(resultCodeElement instanceof JsonNull)) {
                        statusCode = resultCodeElement.getAsString();
                    }
                }

                String resultMsgKey = resultMap.get("resultMsgKey");
                if ((resultMsgKey != null) && (!"".equals(resultMsgKey))) {
                    JsonElement resultMsgElement = getJsonElement(resultMsgKey, data);
                    // An explicit JSON null for the message gives an empty string, while a missing
                    // key leaves msg unchanged.
                    if (resultMsgElement instanceof JsonNull) {
                        msg = "";
                    } else if (resultMsgElement != null) {
                        msg = resultMsgElement.getAsString();
                    }
                } else {
                    if (statusCode.equals("200")) {
                        msg = "success";
                    }
                }
                // Status "0", or a message containing "error", is a server failure. For example,
                // code "0" with an empty message reaches the listener as (null, "0", "error").
                if ("0".equals(statusCode) || (msg != null && msg.contains("error"))) {
                    handleServerFailMessage(statusCode,TextUtils.isEmpty(msg)?"error":msg);
                } else {
                    // Narrows the body to the payload path. A primitive becomes its raw text, so
                    // {"result":"abc"} gives abc without quotes, while an object or array keeps
                    // its JSON text.
                    if ((resultKey != null) && (!"".equals(resultKey))) {
                        JsonElement resultElement = getJsonElement(resultKey, data);
                        if ((resultElement == null) || (resultElement instanceof JsonNull)) {
                            handleErrorMessage("error");
                            return;
                        }
                        if (resultElement.isJsonPrimitive()) {
                            resultStr = resultElement.getAsString();
                        } else {
                            resultStr = resultElement.toString();
                        }
                    }

                    if ((multiResultMap != null) && (!multiResultMap.isEmpty())) {
                        // Map mode: each registered path is converted and stored under its own
                        // key. An empty outcome, where no path matched, is reported as an error.
                        if (("java.util.HashMap<java.lang.String, java.lang.Object>".equals(typeStr)) || ("java.util.Map<java.lang.String, java.lang.Object>".equals(typeStr))) {
                            LogUtils.i(LOG_TAG, "map 解析");
                            data = new JsonParser().parse(resultStr);
                            Map<String, Object> retObj = resoleResponseCustomer(data);

                            if (retObj.size() == 0) {
                                getDataToString(data);
                                handleErrorMessage("error");
                            } else {
                                executeChoose(retObj, statusCode, msg);
                            }
                        } else if (("java.util.ArrayList<java.util.HashMap<java.lang.String, java.lang.Object>>".equals(typeStr)) || (typeStr.equals("List"))) {
                            LogUtils.i(LOG_TAG, "ArrayList map 解析");
                            String typeString = "";
                            JsonElement result = null;
                            JsonArray resultArray = null;
                            ArrayList<HashMap<String, Object>> mList = new ArrayList<HashMap<String,Object>>();
                            if (multiResultMap.keySet().size() > 0) {
                                Iterator<Entry<String, Type>> it = multiResultMap.entrySet().iterator();
                                while (it.hasNext()) {
                                    Entry<String, Type> entry = it.next();
                                    String listKey = entry.getKey();
                                    Type listType = entry.getValue();
                                    typeString = listType.toString();
                                    LogUtils.i(LOG_TAG, "ArrayList  listKey = " +listKey);
                                    LogUtils.i(LOG_TAG, "ArrayList  type = " +listType);
                                    LogUtils.i(LOG_TAG, "ArrayList  listTypeStr = " +typeString);
                                    result = new JsonParser().parse(resultStr);
                                    resultArray = getJsonElement(listKey, result).getAsJsonArray();
                                }
                            }else{
                                result = new JsonParser().parse(resultStr);
                                resultArray = result.getAsJsonArray();
                            }
                            if(result != null && resultArray != null && !(result instanceof JsonNull)){
                                if(resultArray.isJsonArray()){
                                    // Only an entry declared with a HashMap or Map type builds the
                                    // list. Each element goes through resoleMap with
                                    // multi2ResultMap, and an empty array is reported as an error.
                                    // For any other entry type, nothing is posted.
                                    if(("java.util.HashMap<java.lang.String, java.lang.Object>".equals(typeString)) || ("java.util.Map<java.lang.String, java.lang.Object>".equals(typeString))){
                                        LogUtils.i(LOG_TAG, "ArrayList map 解析");
                                        for(int i=0;i<resultArray.size();i++){
                                            JsonElement element = resultArray.get(i);
                                            Map<String, Object> retObj = resoleMap(element);
                                            mList.add(i, (HashMap<String, Object>) retObj);
                                        }
                                        if (mList.size() == 0) {
                                            handleErrorMessage("error");
                                        } else {
                                            executeChoose(mList, statusCode, msg);
                                        }
                                    }
                                }

                            }
                        } else {
                            // Single-object mode: the last entry in iteration order gives both the
                            // path and the Gson type. For example, addResult("data.user", T)
                            // deserializes the element at data.user as T.
                            Set<Entry<String, Type>> entrys = multiResultMap.entrySet();
                            Iterator<Entry<String, Type>> iter = entrys.iterator();

                            String addKey = "";
                            Type type1 = null;
                            while (iter.hasNext()) {
                                Entry<String, Type> r = iter.next();
                                addKey = r.getKey();
                                type1 = r.getValue();
                                LogUtils.i(LOG_TAG, "type1  = " +type1);
                                LogUtils.i(LOG_TAG, "addKey  = " +addKey);
                            }
                            try {
                                data = new JsonParser().parse(resultStr);
                                JsonElement result = getJsonElement(addKey, data);
                                // A missing or null element at the chosen path is reported as an
                                // error instead of a null result.
                                if (result == null || (result instanceof JsonNull)){
                                    handleErrorMessage("error");
                                    return;
                                }
                                if (result.isJsonPrimitive()) {
                                    resultStr = result.getAsString();
                                } else {
                                    resultStr = result.toString();
                                }
                                Object obj = gson.fromJson(resultStr, type1);
                                executeChoose(obj, statusCode, msg);
                            } catch (Exception e) {
                                LogUtils.e(e);
                                handleErrorMessage("error");
                            }

                        }
                    } else {
                        // Plain mode: the payload text is converted by the listener type. A number
                        // that fails to parse throws into the outer catch and becomes an error.
                        Object retObj = null;
                        if (resultStr != null) {
                            LogUtils.i(LOG_TAG, "resultStr  = " + resultStr);
                            if (typeStr.equals(String.class.toString())) {
                                executeChoose(resultStr, statusCode, msg);
                                return;
                            } else if (typeStr.equals(Integer.class.toString())) {
                                executeChoose(Integer.parseInt(resultStr), statusCode, msg);
                                return;
                            }
                            else if (typeStr.equals(Float.class.toString())) {
                                executeChoose(Float.parseFloat(resultStr), statusCode, msg);
                                return;
                            }
                            else if (typeStr.equals(Double.class.toString())) {
                                executeChoose(Double.parseDouble(resultStr), statusCode, msg);
                                return;
                            }
                            else if (typeStr.equals(Boolean.class.toString())) {
                                executeChoose(Boolean.parseBoolean(resultStr), statusCode, msg);
                                return;
                            } else if (typeStr.equals(JSONObject.class.toString())) {
                                try {
                                    JSONObject mJsonObject = new JSONObject(resultStr);
                                    executeChoose(mJsonObject, statusCode, msg);
                                    return;
                                } catch (JSONException e) {
                                    // On a parse failure an error with code "-1" is delivered.
                                    LogUtils.e(e);
                                    handleErrorMessage("error");
                                    return;
                                }
                            } else if (typeStr.equals(JsonObject.class.toString())) {
                                Object object = gson.fromJson(resultStr, type);
                                executeChoose(object, statusCode, msg);
                                return;
                            } else {
                                try {
                                    LogUtils.i(LOG_TAG, "type class = " + type);
                                    // A Gson failure is only logged, so the listener then receives
                                    // null together with the server status and message.
                                    retObj = gson.fromJson(resultStr, type);
                                } catch (Exception e) {
                                    LogUtils.e(e);
                                }
                            }

                        }
                        executeChoose(retObj, statusCode, msg);
                    }
                }
            }
        } catch (Exception e) {
            LogUtils.e(e);
            handleErrorMessage("error");
        }
    }

    private boolean isNull() {
        return (mResponseListener == null);
    }

    /**
     * Builds one map entry per registered path. Keys with fewer than three "->" parts are looked
     * up whole by getJsonElement, so "a->b" is treated as a plain name. Longer chains must have an
     * odd count such as 3 or 5, otherwise the thrown exception ends the parse as an error. Missing
     * or null elements, and values Gson cannot convert, are left out of the map.
     */
    @SuppressWarnings({"unused"})
    protected Map<String, Object> resoleResponseCustomer(JsonElement data) {
        Map<String, Object> resultObj = new HashMap<String, Object>();
        for (String key : multiResultMap.keySet()) {
            // resoleResponseTree stores each root value it reads into this map as a string. A
            // registered key equal to such a root is therefore skipped once the tree has filled
            // it, and root values appear in the returned map.
            if (resultObj.containsKey(key)) {
                continue;
            }
            JsonElement result;
            Type type = multiResultMap.get(key);
            String[] keys = key.split("->");
            int len = keys.length;
            String typeStr = type.toString();
            LogUtils.i(LOG_TAG, "map  key = " +key);
            LogUtils.i(LOG_TAG, "map  typeStr = " +typeStr);
            if (len > 2) {
                if (len % 2 != 1) {
                    throw new IllegalArgumentException("请正确设置关联参数，如有问题联系网络框架负责人");
                }
                result = resoleResponseTree(resultObj, data, keys);
            } else {
                result = getJsonElement(key, data);
            }

            if (result == null || (result instanceof JsonNull))
                continue;

            String retStr;
            if (result.isJsonPrimitive()) {
                retStr = result.getAsString();
            } else {
                retStr = result.toString();
            }

            if (retStr == null)
                continue;

            Object retObj = null;
            // Map-typed entries are built from multi2ResultMap applied to the element at this
            // path, not by Gson.
            if(("java.util.HashMap<java.lang.String, java.lang.Object>".equals(typeStr)) || ("java.util.Map<java.lang.String, java.lang.Object>".equals(typeStr))){
                LogUtils.i(LOG_TAG, "map map 解析");
                Map<String, Object> resultObjs = resoleMap(result);

                resultObj.put(key, resultObjs);
                continue;
            }
            if (typeStr.equals(String.class.toString())) {
                retObj = retStr;
                resultObj.put(key, retObj);
            } else if (typeStr.equals(Integer.class.toString())) {
                retObj = Integer.parseInt(retStr);
                resultObj.put(key, retObj);
            } else if (typeStr.equals(Float.class.toString())) {
                retObj = Float.parseFloat(retStr);
                resultObj.put(key, retObj);
            } else if (typeStr.equals(Double.class.toString())) {
                retObj = Double.parseDouble(retStr);
                resultObj.put(key, retObj);
            } else if (typeStr.equals(Boolean.class.toString())) {
                retObj = Boolean.parseBoolean(retStr);
                resultObj.put(key, retObj);
            } else {
                try {
                    retObj = gson.fromJson(retStr, type);
                    resultObj.put(key, retObj);
                } catch (Exception e) {
                    LogUtils.e(e);
                    getDataToString(data);
                }
            }
        }
        return resultObj;
    }

    /**
     * Works like resoleResponseCustomer but reads multi2ResultMap and has no nested-map case, so a
     * map type here goes to Gson. It is called once per array element in list mode, each time with
     * a fresh result map.
     */
    @SuppressWarnings({"unused"})
    protected Map<String, Object> resoleMap(JsonElement data) {
        Map<String, Object> resultObj = new HashMap<String, Object>();
        for (String key : multi2ResultMap.keySet()) {
            if (resultObj.containsKey(key)) {
                continue;
            }
            JsonElement result;
            Type type = multi2ResultMap.get(key);
            String[] keys = key.split("->");
            int len = keys.length;
            String typeStr = type.toString();
			LogUtils.i(LOG_TAG, "map  key = " + key);
			LogUtils.i(LOG_TAG, "map  typeStr = " + typeStr);
			if (len > 2) {
				if (len % 2 != 1) {
					throw new IllegalArgumentException("请正确设置关联参数，如有问题联系网络框架负责人");
				}
				result = resoleResponseTree(resultObj, data, keys);
			} else {
				result = getJsonElement(key, data);
			}

			if (result == null || (result instanceof JsonNull))
				continue;

			String retStr;
			if (result.isJsonPrimitive()) {
				retStr = result.getAsString();
			} else {
				retStr = result.toString();
			}

			if (retStr == null)
				continue;

			Object retObj = null;
			if (typeStr.equals(String.class.toString())) {

				retObj = retStr;
				resultObj.put(key, retObj);
			} else if (typeStr.equals(Integer.class.toString())) {

				retObj = Integer.parseInt(retStr);
				resultObj.put(key, retObj);
			} else if (typeStr.equals(Float.class.toString())) {

				retObj = Float.parseFloat(retStr);
				resultObj.put(key, retObj);
			} else if (typeStr.equals(Double.class.toString())) {

				retObj = Double.parseDouble(retStr);
				resultObj.put(key, retObj);
			} else if (typeStr.equals(Boolean.class.toString())) {

				retObj = Boolean.parseBoolean(retStr);
				resultObj.put(key, retObj);
			} else {

				try {
					retObj = gson.fromJson(retStr, type);

					resultObj.put(key, retObj);
				} catch (Exception e) {

					LogUtils.e(e);
					getDataToString(data);
				}
			}
        }
        return resultObj;
    }

    /**
     * Returns the JSON text of the element, or null when it is null or JsonNull.
     */
    private String getDataToString(JsonElement data) {
        String json = null;
        if ((data != null) && (!(data instanceof JsonNull))) {
            json = data.toString();
        }
        return json;
    }

    // keys has the form root->value->target[->value->target...]; the target is taken only if root's value matches
    protected JsonElement resoleResponseTree(Map<String, Object> resultObj, JsonElement data, String[] keys) {
        // A root missing from the body yields JsonNull, whose getAsString throws, and the whole
        // parse ends as an error. The root's value is read once per map and then reused. For
        // example, keys ["status","1","data.a"] return data.a only when status reads "1".
        JsonElement retValue = JsonNull.INSTANCE;
        String root = keys[0];
        Object rootObj = resultObj.get(root);
        String rootValue;
        if (rootObj == null) {
            JsonElement value = getJsonElement(root, data);
            rootValue = value.getAsString();
            resultObj.put(root, rootValue);
        } else {
            rootValue = rootObj.toString();
        }

        String value = keys[1];
        String targetKey = keys[2];
        if ((value != null) && (value.equals(rootValue))) {
            if (keys.length == 3) {
                retValue = getJsonElement(targetKey, data);
            } else {
                // With five parts, for example ["kind","x","t","y","data.b"], the recursion gets
                // ["t","y","data.b"]. "t" then becomes the new root and is looked up from the same
                // top-level data.
                String[] newKeys = new String[keys.length - 2];
                System.arraycopy(keys, 2, newKeys, 0, newKeys.length);
                retValue = resoleResponseTree(resultObj, data, newKeys);
            }
        }
        return retValue;
    }

    /**
     * Resolves a dot path one segment at a time. A segment containing any digits is an array index
     * taken from its first run of digits, so "items.2.name" reads items, then element 2, then
     * name, and "item2" also counts as index 2. A wrong node kind, a missing key or an
     * out-of-range index gives JsonNull, which the recursion passes through unchanged.
     */
    private JsonElement getJsonElement(String inputKey, JsonElement jsonElement) {
        if ((jsonElement != null) && (jsonElement != JsonNull.INSTANCE)) {
            JsonElement ret_jsonElement = null;
            int index = inputKey.indexOf(".");
            String key = inputKey;
            if (index != -1) {
                key = inputKey.substring(0, index);
                inputKey = inputKey.substring(index + 1);
            }
            ret_jsonElement = JsonNull.INSTANCE;
            try {
                // Any exception in the lookup, such as an index past the end of the array, is
                // logged and leaves the result as JsonNull.
                Pattern p = Pattern.compile("[0-9]+");
                Matcher m = p.matcher(key);
                if (m.find()) {
                    int elIndex = Integer.parseInt(m.group());
                    if (jsonElement.isJsonArray()) {
                        JsonArray jsonArray = jsonElement.getAsJsonArray();
                        ret_jsonElement = jsonArray.get(elIndex);
                    }
                } else {
                    if (jsonElement.isJsonObject()) {
                        JsonObject jsonObject = jsonElement.getAsJsonObject();
                        if (jsonObject.has(key)) {
                            ret_jsonElement = jsonObject.get(key);
                        } else {
                            ret_jsonElement = JsonNull.INSTANCE;
                        }
                    }
                }
            } catch (Exception e) {
                LogUtils.e(e);
            }
            if (index != -1) {
                ret_jsonElement = getJsonElement(inputKey, ret_jsonElement);
            }
            return ret_jsonElement;
        } else {
            return jsonElement;
        }
    }

    /**
     * Every outcome, success or error, is delivered through this single entry point.
     */
    private <T> void executeChoose(T response, String statusCode, String msg) {
        postResponse(response, statusCode, msg);
    }

    private <T> void postResponse(final T response, final String statusCode, final String msg) {
        // The listener is checked when the posted task runs, so a listener cleared before then
        // gets nothing. The logged time runs from the end of the network call to delivery.
        mHandler.post(new Runnable() {
            public void run() {
                if (mResponseListener != null) {
                    long end = System.currentTimeMillis();
                    long times = end - requestend;
                    LogUtils.w(LOG_TAG, "数据解析时间：" + times);
                	mResponseListener.onResponse(response, statusCode, msg);
                }
            }
        });
    }

    /**
     * Every pair is prefixed with "&", so the base request URL must already contain "?". Values are
     * appended without encoding, and token always goes last. Example: "/p?a=1" with {b=2, token=t}
     * gives "/p?a=1&b=2&token=t". An empty token is left out.
     */
    private String splitUrlParms() {
        // Iterates in HashMap order, so the order of the non-token pairs is not fixed.
        Iterator<Entry<String, String>> it = paramsMap.entrySet().iterator();
        StringBuffer sb = new StringBuffer(mBaseUrl);
        Entry<String, String> entry;
        String key;
        while (it.hasNext()) {
            entry = it.next();
            key = entry.getKey();
            if ("token".equals(key)) {
                continue;
            }
            sb.append("&");
            sb.append(key + "=");
            String value = entry.getValue();
            sb.append(value);
        }
        String token = paramsMap.get("token");
        if (!TextUtils.isEmpty(token)) {
            sb.append("&");
            sb.append("token=");
            sb.append(token);
        }
        return sb.toString();
    }

    /**
     * Local and parse failures reach the listener with a null response and code "-1".
     */
    private void handleErrorMessage(String msg) {
        executeChoose(null, "-1", msg);
    }

    /**
     * Server-declared failures keep the server's own status code, for example "0", and carry no
     * response object.
     */
    private void handleServerFailMessage(String statusCode, String msg) {
        executeChoose(null, statusCode, msg);
    }
}
