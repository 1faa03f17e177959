/*
 * Zips the app's log and crash folders at most once per calendar day and uploads each zip in turn
 * through EDMUtils, then reports each uploaded file's name, size, user and document id to a shop
 * endpoint. onHandleIntent queues the two zips, and uploadHandler takes one path per message on
 * the main looper. Each upload callback sends the next message, so files go up one at a time.
 * uploadList and delList are parallel queues: the head of delList is the folder whose zip is
 * currently uploading. Progress goes to EventBus only when the service was started with FROM set
 * to SETTING.
 */
package com.huawei.shop.container.service;

import android.app.IntentService;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Handler;
import android.os.Message;
import android.telephony.TelephonyManager;
import android.text.TextUtils;
import android.util.Log;

import com.google.gson.JsonObject;
import com.huawei.mcloud.edm.EDMUtils;
import com.huawei.mcloud.edm.EDMVo;
import com.huawei.mcloud.edm.UpdateListener;
import com.huawei.shop.bean.UploadLogEvent;
import com.huawei.shop.container.zip.FileUtil;
import com.huawei.shop.container.zip.Zip4jUtil;
import com.huawei.shop.net.INetResultListener;
import com.huawei.shop.net.NetRequestManager;
import com.huawei.shop.net.ResponseListener;
import com.huawei.shop.net.ShopHttpClient;
import com.huawei.shop.utils.IPreferences;
import com.huawei.shop.utils.IUtility;
import com.huawei.shop.utils.ShopDateUtils;
import com.huawei.shop.utils.log.LogUtils;
import com.huawei.shop.utils.proxy.ShopNetworkUtils;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

public class LogService extends IntentService implements INetResultListener{

    private static final String TAG = LogService.class.getSimpleName();
    /**
     * Set before the first message is sent and cleared on the main looper when the queue runs out;
     * volatile so that the worker thread's wait loop sees the change.
     */
    private volatile boolean isUploading;

    /**
     * Zip paths still waiting to upload, log zip first and crash zip second; the handler removes
     * them from the front.
     */
    private List<String> uploadList = new ArrayList<String>();
    /**
     * Size of the unzipped log folder, measured in onHandleIntent and sent as fileSize in the
     * report for the log zip.
     */
    private long logFileSize;
    private long crashFileSize;
    /**
     * Value of the FROM extra; only "SETTING" makes the callbacks post UploadLogEvent states.
     */
    private String from;
    /**
     * Source folders in the same order as uploadList; each finished, failed or skipped upload
     * removes exactly one entry from the front.
     */
    private List<String> delList = new ArrayList<String>();
    private List<String> docIds = new ArrayList<>();
    /**
     * Replaced on every startUpLoad call, so onDestroy releases the handler of the last instance
     * only.
     */
    private EDMUtils edmUtils;
    private NetRequestManager manager = new NetRequestManager(this);

    public LogService() {
        super("LogService");
    }

    /**
     * Created while the service is constructed on the main thread, so its messages run there. A
     * what of 0 advances the queue: an empty queue or a blank path ends the chain, clears
     * isUploading and stops the service, and otherwise the next path is uploaded. Any other what
     * value only shows a network error toast.
     */
    private Handler uploadHandler = new Handler(new Handler.Callback() {
        @Override
        public boolean handleMessage(Message msg) {
            if (msg.what == 0) {
                if(uploadList == null || uploadList.size() == 0) {
                    isUploading = false;
                    stopSelf();
                } else {
                    String vfilePath = uploadList.remove(0);
                    if (TextUtils.isEmpty(vfilePath)) {
                        isUploading = false;
                        stopSelf();
                    } else {
                        if (TextUtils.isEmpty(vfilePath)) {
                            isUploading = false;
                            stopSelf();
                        } else {
                            Log.e(TAG, vfilePath);
                            startUpLoad(vfilePath);
                        }
                    }
                }
            } else {
                IUtility.ToastUtils(getApplicationContext(), "网络连接异常");
            }
            return false;
        }
    });

    TelephonyManager telephonyManager;
    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        // Runs on the main thread before the intent reaches the worker, so from is already set
        // when onHandleIntent starts.
        from = intent.getStringExtra("FROM");
        return super.onStartCommand(intent, flags, startId);
    }

    @Override
    protected void onHandleIntent(Intent intent) {
        uploadList.clear();
        delList.clear();
        // The stored day is written only after the server accepts a report in uploadLog, so a day
        // whose uploads all failed is tried again on the next start.
        if(IPreferences.getCurrentDay().equals(ShopDateUtils.formatCurrentDate())) {//今天已上传过则不再上传
            stopSelf();
        } else {
            telephonyManager = (TelephonyManager) getSystemService(TELEPHONY_SERVICE);
            // Folders go into delList before zipping, in the same log-then-crash order as
            // uploadList below.
            String logPathDir = FileUtil.getLogPath(LogService.this);
            delList.add(logPathDir);
            String crashPath = FileUtil.getCrashpath(LogService.this);
            delList.add(crashPath);
            String logPathDirZip = Zip4jUtil.zip(logPathDir);
            String crashPathZip = Zip4jUtil.zip(crashPath);
            uploadList.add(logPathDirZip);
            uploadList.add(crashPathZip);
            // Sizes come from the source folders, not from the zips, and are kept for the report
            // calls.
            logFileSize = FileUtil.getFileOrFilesSize(logPathDir);
            crashFileSize = FileUtil.getFileOrFilesSize(crashPath);

            ConnectivityManager cm = (ConnectivityManager) getSystemService(CONNECTIVITY_SERVICE);
            NetworkInfo netInfo = cm.getActiveNetworkInfo();
            if (intent != null) {
                if (netInfo != null && netInfo.isConnectedOrConnecting()) {
                    // The guard stops a second message from being sent while isUploading is still
                    // true.
                    if (!isUploading) {
                        isUploading = true;
                        uploadHandler.sendEmptyMessage(0);
                    }
                    // The chain runs on the main looper; returning now would let IntentService stop
                    // the service (and onDestroy drop the EDM handler) mid-chain.
                    try {
                        while (isUploading) {
                            Thread.sleep(100);
                        }
                    } catch (InterruptedException e) {
                        Log.i(TAG, "stopped waiting for the upload chain");
                    }
                } else {
                    // The toast shows on the main thread. Nothing is queued for upload, so the
                    // method returns and IntentService stops the service.
                    uploadHandler.sendEmptyMessage(1);
                    Log.i(TAG, "无网络上传失败");
                }
            }
        }
    }

    /**
     * Uploads one zip. The outcome comes back through UplodListaner, whose success and failure
     * paths each send the next what 0 message.
     */
    private void startUpLoad(String path) {
        edmUtils = new EDMUtils(this.getApplicationContext(), new UplodListaner());
        if(new File(path).exists()) {
            edmUtils.uploadFile(path);
        } else {
            Log.e(TAG,"vo.filePath不存在....................... ");
            // No upload, so no callback: drop its folder from delList and move on to the next file.
            delList.remove(0);
            uploadHandler.sendEmptyMessage(0);
        }
    }
    /**
     * Shared by the listener and uploadLog, and reassigned before every post.
     */
    UploadLogEvent event;
    // 回调监听
    private class UplodListaner implements UpdateListener {

        @Override
        public void onUploadSuccess(EDMVo vo) {
            processUI(2, vo);
        }

        @Override
        public void onUploadProgress(EDMVo vo) {
            processUI(1, vo);
        }

        @Override
        public void onUploadFailure(EDMVo errorVo) {
            processUI(-1, errorVo);
        }

        /**
         * Progress is only logged. Success deletes the files and sends the report before
         * advancing. Failure posts state 200 for SETTING starts and leaves both the zip and its
         * folder on disk.
         */
        private void processUI(int stateCode, EDMVo vo) {
            if (stateCode == 1) {
                Log.i(TAG,"progress==" + vo.progress);
            } else if (stateCode == 2) {
                onSuccess(vo.filePath,vo.docId,100);
                uploadHandler.sendEmptyMessage(0);
            } else if(stateCode == -1) {
                if (!TextUtils.isEmpty(from) && from.equals("SETTING")) {
                    event = new UploadLogEvent();
                    event.setUploadState(200);
                    EventBus.getDefault().post(event);
                }
                // Keep the folder on disk but drop it from delList so the heads stay aligned.
                delList.remove(0);
                uploadHandler.sendEmptyMessage(0);
                onFaild(vo.errorMsg,vo.filePath);
            }
        }
    }

    /**
     * 上传成功删除本地日志
     */
    private void onSuccess(String filePath, String docId, int progress) {
        // Removing the head of delList here pairs it with this zip; the folder and the zip are
        // both deleted before the report is sent.
        FileUtil.deleteDirectory(delList.remove(0));
        FileUtil.deleteFile(filePath);
        // A path containing log.zip is reported as today's date plus "-log.zip" with logFileSize;
        // any other path is treated as the crash zip and sent with crashFileSize.
        if(filePath.contains("log.zip")){
            uploadLog(docId, ShopDateUtils.formatCurrentDate() +"-log.zip", logFileSize);
        }else{
            uploadLog(docId, ShopDateUtils.formatCurrentDate() +"-crash.zip", crashFileSize);
        }
        LogUtils.i("LogService--------------docid==" + docId + ",filePath ==" + filePath);
    }

    /**
     * 上传失败
     */
    public void onFaild(String errorMsg, String filePathOrDocId) {
        LogUtils.e(TAG, "filePathOrDocId upload failed:errorMsg===" + filePathOrDocId
                + "," + errorMsg);
    }


    /**
     * Sends the upload metadata as a JSON POST body; fileSize goes as a decimal string, so 2048
     * becomes "2048".
     */
    private void uploadLog(String docId, String fileName, long fileSize) {
        JsonObject bodys = new JsonObject();
        bodys.addProperty("fileName", fileName);
        bodys.addProperty("fileSize", "" + fileSize);
        bodys.addProperty("userId", IPreferences.getW3Account());
        bodys.addProperty("docId", docId);
        LogUtils.i(TAG, "fileName ==" + fileName + ",fileSize" + fileSize);

        ShopHttpClient client = new ShopHttpClient(this, ShopNetworkUtils.getShopProxy() +
            "services/dispatch/secured/ccp/EN/BASIC/upFileLog/1");
        client.setPostBody(bodys.toString());
        client.setRequestMethod(1);
        client.removeAllResultMap();
        client.setListener(new ResponseListener<String>() {
            @Override
            public void onResponse(String response, String statusCode, String msg) {
                // A reply counts as accepted only when the body is non-empty and the status string
                // is exactly "200". State 100 is then posted for SETTING starts, and today's date
                // is saved, which makes onHandleIntent skip later starts that day.
                if (!TextUtils.isEmpty(response) && statusCode.equals("200")) {
                    if (!TextUtils.isEmpty(from) && from.equals("SETTING")) {
                        event = new UploadLogEvent();
                        event.setUploadState(100);
                        EventBus.getDefault().post(event);
                    }
                    IPreferences.saveCurretnDay(ShopDateUtils.formatCurrentDate());
                    LogUtils.i(TAG, "response" + response + ",statusCode" + statusCode);
                    LogUtils.i(TAG, "upload service success");
                    // Stops the service only once no zip is left queued; otherwise the handler
                    // chain goes on.
                    if(uploadList.size() == 0){
                        stopSelf();
                    }
                } else {
                    LogUtils.e(TAG, msg);
                    // A rejected report posts state 300 but neither saves the day nor stops the
                    // service.
                    if (!TextUtils.isEmpty(from) && from.equals("SETTING")) {
                        event = new UploadLogEvent();
                        event.setUploadState(300);
                        EventBus.getDefault().post(event);
                    }
                }
            }
        });
        client.request();
    }

    @Override
    public void onDestroy() {
        // edmUtils stays null when no upload was started, hence the check.
        super.onDestroy();
        if(edmUtils != null)
            edmUtils.removeHandler();
    }

    @Override
    public void onSuccess(String tag, Object data) {
        LogUtils.i(TAG, "upload service success");
        stopSelf();
    }

    @Override
    public void onFailed(String code, String msg) {
        LogUtils.e(TAG, msg);
    }
}
