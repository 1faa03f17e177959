/*
 * Uploads one batch of prepared log files in the background and reports outcomes through an
 * optional cross-process callback. The log file object prepares the files. Each file then either
 * goes to a big-data endpoint, after a token is fetched, or is posted to the client-log service
 * under a host prefix chosen from configuration. On the client-log path each file's result is sent
 * to the callback as soon as it arrives. doInBackground returns a Result only for the no-network
 * and no-file cases, and onPostExecute forwards that Result after removing the task from
 * LogUploadManager under the id given to setTaskId.
 */
package com.huawei.hae.mcloud.bundle.loguploadbundle.upload;

import android.content.Context;
import android.os.AsyncTask;
import android.os.Build;
import android.os.IBinder;
import android.os.RemoteException;
import android.text.TextUtils;

import com.huawei.hae.mcloud.bundle.logbundle.utils.LogTools;
import com.huawei.hae.mcloud.bundle.loguploadbundle.ConfigBundle;
import com.huawei.hae.mcloud.bundle.midl.NetworkBundle;
import com.huawei.hae.mcloud.bundle.loguploadbundle.R;
import com.huawei.hae.mcloud.bundle.loguploadbundle.ToolBundle;
import com.huawei.hae.mcloud.bundle.loguploadbundle.service.LogUploadManager;
import com.huawei.hae.mcloud.bundle.loguploadbundle.service.Result;
import com.huawei.hae.mcloud.rt.utils.IOUtils;
import com.huawei.hae.mcloud.rt.mbus.access.CallbackResults;
import com.huawei.hae.mcloud.rt.mbus.access.IMBusAccessCallback;

import java.io.File;
import java.io.InputStream;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.HashMap;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

public class NetworkUpload extends AsyncTask<Void, Void, Result> {

    /**
     * Sent unchanged as the APP-ID and CREDENTIAL headers of the big-data token request.
     */
    private static final String CREDENTIAL = "YOUR_CREDENTIAL";
    /** 应用的id */
    private static final String APP_ID = "YOUR_APP_ID";
    /**
     * Pattern for the errorOccurDate header; a new SimpleDateFormat is built for every header map,
     * so no formatter is shared between threads.
     */
    private static final String FORMAT_DATE = "yyyy-MM-dd HH:mm:ss";

    /**
     * Stays null when the constructor receives no binder, in which case onCallBack drops every
     * result silently.
     */
    private IMBusAccessCallback mResultCallback;

    /**
     * These proxies are created during field initialization, which runs before the constructor
     * body that already calls them.
     */
    private ConfigBundle mConfigBundle = ConfigBundle.Proxy.asInterface();
    private ToolBundle mToolBundle = ToolBundle.Proxy.asInterface();
    private NetworkBundle mNetWorkBundle = NetworkBundle.Proxy.asInterface();

    /** 上传的服务URL */
    private static final String CLIENT_LOGUPLOAD_URL = "/fg/ClientLog";
    /**
     * Set only by getUrl on the client-log path; while it is null or empty, doInBackground uploads
     * nothing on that path.
     */
    private String mPrefixUrl;
    /** 获取应用名 */
    private String mBundleName;
    /** 获取应用版本号 */
    private String mBundleVersion;

    /**
     * Compared with "uniportal" in getUrl to choose which host getHostUrl returns.
     */
    private String isUniportal;
    /** 设备名称 */
    private String mDeviceName = Build.MODEL;
    /** 网络类型 */
    private String mNetworkType;

    private String mPackageName;
    private Context mContext;
    private Context mSelfContext;

    /**
     * Id passed to LogUploadManager.removeUploadTask in onPostExecute, so it should be set before
     * the task runs.
     */
    private String mTaskId;

    private AbsLogFile mLogFile;

    /**
     * Reads app name, version, login type, package and network type once, so later configuration
     * changes do not affect this task. setUploadInfo hands the app name and package to the log
     * file before prepareFile is ever called.
     */
    public NetworkUpload(Context context, Context selfContext, AbsLogFile logFile, IBinder iBinder){
        this.mContext = context;
        this.mSelfContext = selfContext;
        this.mBundleName = mConfigBundle.getPublicValue("appName");
        this.mBundleVersion = mConfigBundle
                .getPublicValue("appVersion");
        this.isUniportal = mConfigBundle.getPublicValue("uniportal");
        this.mPackageName = mContext.getPackageName();
        this.mNetworkType = mToolBundle.getNetworkType();
        this.mLogFile = logFile;
        this.mLogFile.setUploadInfo(mBundleName, mPackageName);

        if (iBinder != null) {
            this.mResultCallback = IMBusAccessCallback.Stub.asInterface(iBinder);
        }
    }

    /**
     * Any exception is logged and leaves mPrefixUrl unchanged, so a failed lookup makes
     * doInBackground skip the client-log uploads.
     */
    private void getUrl(){
        try {
            this.mPrefixUrl = mToolBundle.getHostUrl("uniportal".equals(isUniportal));
        }catch (Exception e){
            LogTools.getInstance().e("logUploadBundle", "", e);
        }
    }

    public void setTaskId(String taskId){
        this.mTaskId = taskId;
    }
    @Override
    protected Result doInBackground(Void... params) {
        Result result = null;
        if(!isCancelled()) {
            if (!mNetWorkBundle.isNetworkAvailable(mContext)) {
                // MLD04 means no network; it is delivered to the callback by onPostExecute.
                result = Result.generateResult("MLD04", mSelfContext.getResources().getString(R.string.error_no_network));
            } else {

                // 准备上传文件（压缩）
                File[] needUploadFiles = mLogFile.prepareFile();
                // A null or empty array from prepareFile produces MLD02 instead of any upload.
                if (needUploadFiles != null && needUploadFiles.length > 0) {

                    String logType = mLogFile.getLogType();
                    LogTools.getInstance().d("logUploadBundle", "logType is :" + logType);
                    // Big-data outcomes are only logged and never reach the callback.
                    if("bigData".equals(logType)) {
                        for (File logFile : needUploadFiles) {
                            if (logFile != null && logFile.exists()) {

                                uploadBigDataFile(logFile);
                            }
                        }
                    } else {
                        getUrl();
                        // An empty prefix means no upload and no callback for any file in the
                        // batch.
                        if (!TextUtils.isEmpty(mPrefixUrl)) {
                            for (File file : needUploadFiles) {
                                if (file != null && file.exists()) {
                                    Result uploadResult = uploadFile(file);
                                    // uploadFile returns null only when the file no longer exists,
                                    // so such files produce no callback.
                                    if (uploadResult != null) {
                                        onCallBack(uploadResult);
                                    }
                                }
                            }
                        }
                    }

                } else {
                    LogTools.getInstance().d("logUploadBundle", "there are not need upload files.");
                    result = Result.generateResult("MLD02", mSelfContext.getResources().getString(R.string.error_no_upload_file));
                }
            }
        }
        return result;
    }

    /**
     * Uploads only when the package's big-data URL is non-empty and its user-experience flag
     * parses as true. Boolean.parseBoolean yields true only for "true" in any letter case, so a
     * value such as "yes" disables the upload. A token is fetched for every file, and
     * afterUploaded runs only after a confirmed success.
     */
    private void uploadBigDataFile(File needUploadFile) {
        if(needUploadFile != null && needUploadFile.exists()) {

            String packageName = mContext.getPackageName();
            String bigDataUrl = mConfigBundle.getValue(packageName, "mcloud_bigdata_url");

            boolean isExperience = false;
            Object experience = mConfigBundle.getValue(packageName, "mcloud_participate_user_experience");
            if(experience != null) {
                try {
                    isExperience = Boolean.parseBoolean(experience.toString());
                } catch (Exception e) {
                    LogTools.getInstance().w("logUploadBundle", "", e);
                }
            }

            if(isExperience && !TextUtils.isEmpty(bigDataUrl)) {

                // 获取请求的令牌
                String bigDateTokenUrl = mConfigBundle.getValue(packageName, "mcloud_bigdata_get_token_url");
                // A null or empty token ends this file's upload without any request being sent.
                String token = getToken(bigDateTokenUrl);
                LogTools.getInstance().d("logUploadBundle", "upload token is empty:" + TextUtils.isEmpty(token));
                if(!TextUtils.isEmpty(token)) {
                    InputStream ins = null;
                    try {
                        Map<String, Object> resultMap = mNetWorkBundle.uploadBigDataFile(mContext, bigDataUrl, buildBigDataRequestHeader(token), false, new File[]{needUploadFile});
                        if (resultMap != null) {

                            int code = (Integer) resultMap.get("code");
                            ins = (InputStream) resultMap.get("result");
                            String resultMessage = "";
                            if (ins != null) {
                                resultMessage = mNetWorkBundle.inputStream2String(ins, "utf-8");
                            }
                            // Success needs both HTTP 200 and a body that isUploadBigDataSuccess
                            // accepts; only then is afterUploaded called for the file.
                            if (200 == code) {
                                boolean isSuccess = isUploadBigDataSuccess(resultMessage);
                                if(isSuccess){
                                    LogTools.getInstance().d("logUploadBundle", "upload big data file "+ needUploadFile.toString() +" successed.");
                                    mLogFile.afterUploaded(needUploadFile);
                                }else {
                                    LogTools.getInstance().w("logUploadBundle", "upload big data file "+ needUploadFile.toString() +" failed. errorMessage:" + resultMessage);
                                }
                            } else {
                                LogTools.getInstance().w("logUploadBundle", "upload big data file "+ needUploadFile.toString() +" failed. errorMessage:" + resultMessage);
                            }
                        } else {
                            LogTools.getInstance().w("logUploadBundle", "upload big data file "+ needUploadFile.toString() +" failed.");
                        }
                    } catch (Exception e) {
                        LogTools.getInstance().e("logUploadBundle", "", e);
                    } finally {
                        // Closes the response stream whether the upload succeeded, failed or
                        // threw.
                        IOUtils.closeSilently(ins);
                    }
                }
            } else {
                LogTools.getInstance().d("logUploadBundle", "upload url:" + bigDataUrl + " | isExperience:" + isExperience);
            }
        }
    }

    /**
     * Posts an empty body with fixed identity headers. The whole body of a 200 response is used as
     * the token, while any other code, a null map, an exception or an empty URL returns null.
     */
    private String getToken(String bigDateTokenUrl) {
        String token = null;
        if(!TextUtils.isEmpty(bigDateTokenUrl)) {
            InputStream ins = null;
            try {
                    Map<String, Object> resultMap = mNetWorkBundle.httpPost(mContext,
                        bigDateTokenUrl,
                        "",
                        false,
                        false,
                            buildTokenRequestHeader(),
                        null);
                if(resultMap != null){
                    int code = (Integer) resultMap.get("code");
                    ins = (InputStream) resultMap.get("result");
                    LogTools.getInstance().e("logUploadBundle", code + ":" + resultMap.get("result").toString());
                    String resultMessage = "";
                    if(ins != null) {
                        resultMessage = mNetWorkBundle.inputStream2String(ins, "utf-8");
                    }
                    if(200 == code) {
                        token = resultMessage;
                        LogTools.getInstance().d("logUploadBundle", "getToken success.");
                    }else{
                        LogTools.getInstance().w("logUploadBundle", "get upload big data token failed. errorMessage:"+resultMessage);
                    }
                }else{
                    LogTools.getInstance().w("logUploadBundle", "get upload big data token failed.");
                }
            }catch (Exception e) {
                LogTools.getInstance().w("logUploadBundle", e.getMessage(), e);
            } finally {
                IOUtils.closeSilently(ins);
            }
        } else {
            LogTools.getInstance().d("logUploadBundle", "getToken url:" + bigDateTokenUrl);
        }
        return token;
    }

    /**
     * Headers for the token request; they carry the fixed application id and credential.
     */
    private Map<String, String> buildTokenRequestHeader() {
        final Map<String, String> headers = new HashMap<String, String>();
        headers.put("Accept-Encoding", "gzip,deflate,sdch");
        headers.put("Accept", "text/html,application/xhtml+xml,application/xml;q=0.9,image/webp,*/*;q=0.8");
        headers.put("Charsert", "UTF-8");
        headers.put("APP-ID", APP_ID);
        headers.put("CREDENTIAL", CREDENTIAL);
        return headers;
    }

    /**
     * Success requires the JSON fields c and m to equal "0" and "normal". For example,
     * {"c":"0","m":"normal"} gives true, while {"c":"1","m":"normal"} gives false. A missing field
     * or text that is not JSON throws JSONException, which is logged and gives false.
     */
    private boolean isUploadBigDataSuccess(String resultMessage) {
        boolean isSuccess = false;
        if(!TextUtils.isEmpty(resultMessage)) {
            try {
                JSONObject j = new JSONObject(resultMessage);
                if("0".equals(j.getString("c")) && "normal".equals(j.getString("m"))) {
                    isSuccess = true;
                }
            } catch (JSONException e) {
                LogTools.getInstance().e("logUploadBundle", "", e);
            }
        }
        return isSuccess;
    }

    /**
     * Posts the file to the prefix followed by /fg/ClientLog. Because afterUploaded sits in the
     * finally block, it runs after every attempt on an existing file, whether the attempt
     * succeeded, failed or threw.
     */
    private Result uploadFile(File needUploadFile) {
        Result result = null;
        if (needUploadFile != null && needUploadFile.exists()) {

            InputStream ins = null;
            try {
                Map<String, Object> resultMap = mNetWorkBundle.uploadFile(mContext, mPrefixUrl + CLIENT_LOGUPLOAD_URL,
                        buildMagRequestHeader(), true, new File[]{needUploadFile});
                // A null or empty response map becomes MLD01 without reading any code.
                if(resultMap != null && !resultMap.isEmpty()) {
                int code = (Integer) resultMap.get("code");
                ins = (InputStream) resultMap.get("result");

                String resultMessage = "";
                    if(ins != null) {
                        resultMessage = mNetWorkBundle.inputStream2String(ins, "utf-8");
                    }
                result = handleResult(code, resultMessage, needUploadFile);
                } else {
                    result =  Result.generateResult("MLD01", "Network request result is null.");
                }
            } catch (Exception e) {
                LogTools.getInstance().e("logUploadBundle", "", e);
                // Any exception, including a missing code entry, becomes MLD01 carrying the
                // exception message.
                result = Result.generateResult("MLD01", e.getMessage());
            } finally {
                IOUtils.closeSilently(ins);
                mLogFile.afterUploaded(needUploadFile);
            }
        }
        return result;
    }

    /**
     * Only HTTP 200 with a non-empty body is parsed by Result.generateResult. A parse failure or
     * any other case yields MLD01 with "code,body"; for example, code 500 and body "err" give
     * "500,err", and code 200 with an empty body gives "200,".
     */
    private Result handleResult(int code, String resultMessage, File needUploadFile) {
        Result result;
        if(code == 200 && !TextUtils.isEmpty(resultMessage)) {
            try {
                result = Result.generateResult(resultMessage, needUploadFile);
            } catch (Exception e) {
                // 服务端发生错误的情况
                result = Result.generateResult("MLD01", String.format("%s,%s", code, resultMessage));
            }
        } else {
            // 服务端发生错误的情况
            result = Result.generateResult("MLD01", String.format("%s,%s", code, resultMessage));
        }
        return result;
    }

    @Override
    protected void onPostExecute(Result result) {
        // Runs on the main thread. The task is removed from the manager every time, but the
        // callback fires only for the no-network and no-file results.
        super.onPostExecute(result);
        LogUploadManager.getInstance().removeUploadTask(mTaskId);
        if(result != null) {
            onCallBack(result);
        }
    }

    /**
     * 创建http请求头
     *
     * @return http请求头
     */
    protected Map<String, String> buildMagRequestHeader() {
        // Header values describe the app and device for the client-log server; errorOccurDate is
        // the time this map is built.
        Map<String, String> header = new HashMap<>();
        //设置内容类型
        header.put("Content-Type", "application/zip;charset=UTF-8");
        header.put("appName", mBundleName);
        header.put("appVersion", mBundleVersion);
        header.put("deviceName", mDeviceName);
        header.put("errorType", mLogFile.getLogType());
        header.put("networkType", mNetworkType);
        header.put("packageName", mPackageName);
        header.put("isLogUpload", "true");
        header.put("errorOccurDate", new SimpleDateFormat(FORMAT_DATE).format(new Date()));
        // Empty when the configuration lookup throws.
        header.put("userId", getUserName());
        return header;
    }

    /**
     * 创建http请求头
     *
     * @return http请求头
     */
    protected Map<String, String> buildBigDataRequestHeader(String token) {
        // Headers for the big-data upload; the token from getToken authorizes the request.
        final Map<String, String> headers = new HashMap<String, String>();
        headers.put("Accept-Encoding", "gzip,deflate,sdch");
        headers.put("Charsert", "UTF-8");
        headers.put("TOKEN", token);
        headers.put("TYPE", "mcloud");
        return headers;
    }

    /**
     * Falls back to an empty string when the lookup throws, so the userId header is still sent.
     */
    private String getUserName() {

        String userName = "";
        try {
            userName = mConfigBundle.getPublicValue("user_name_");
        } catch (Exception e) {
            LogTools.getInstance().e("logUploadBundle", "[getUserName] getPublicValue.", e);
        }

        return userName;
    }

    // 回调代码
    private void onCallBack(Result result) {
        // Wraps code and message in a map inside a one-element CallbackResults. A RemoteException,
        // for example after the remote process has died, is logged and swallowed so the upload
        // loop continues.
        try {
            if (mResultCallback != null) {
                Map<String, Object> callbackResultMap = new HashMap<>();
                callbackResultMap.put("code", result.code);
                callbackResultMap.put("message", result.message);

                CallbackResults results = new CallbackResults(new Object[]{callbackResultMap});
                mResultCallback.onResult(results);
            }
        } catch (RemoteException e) {
            LogTools.getInstance().e("logUploadBundle", "Callback fail", e);
        }
    }


}
