/*
 * Queues upload paths from intents and uploads them one at a time through a Handler message chain.
 * onHandleIntent, on the IntentService worker thread, appends the intent's path list and, if the
 * network is up and no chain is running, posts the first message. Each message takes the next path
 * and starts an EDMUtils upload, or reports a missing file as a failure. The listener then posts
 * the next message and broadcasts success or failure locally. The service's monitor guards the
 * lists and the isUploading flag shared by the worker and handler threads.
 */
package com.huawei.mcloud.edm;

import android.app.IntentService;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Handler;
import android.os.Message;
import android.support.v4.content.LocalBroadcastManager;
import android.util.Log;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

public class EDMUploadService extends IntentService {

    /**
     * Each incoming intent appends to this queue, like the download service appends to its
     * queue.
     */
    private List<String> uploadList = new ArrayList<String>();

    private List<String> uploadFaildList = new ArrayList<String>();

    private static final String TAG = EDMUploadService.class.getSimpleName();

    public EDMUploadService() {
        super("EDMUploadService");
    }

    /**
     * True while a message chain is running; read and written only under the service's monitor.
     */
    private boolean isUploading;

    /**
     * 初始化变量
     */
    private void init() {
        isUploading = false;
        if (uploadList == null) {
            uploadList = new ArrayList<String>();
        }

        if (uploadFaildList == null) {
            uploadFaildList = new ArrayList<String>();
        }

    }

    private void startUpLoad(String filePath) {
        // The listener is bound to this path; the missing-file branch below builds a second
        // listener for the same path.
        EDMUtils manager = new EDMUtils(getApplicationContext(), new UplodListaner(filePath));
        // A missing file is logged and reported as a failed upload (code EDM-0011, no such file),
        // which moves the queue on; no upload request is made.
        if (!new File(filePath).exists()) {
            Log.e(TAG, "vo.filePath不存在....................... ");
            EDMVo vo = new EDMVo();
            vo.filePath = filePath;
            vo.errorMsg = "EDM-0011:file not found";
            new UplodListaner(filePath).onUploadFailure(vo);

        } else {
            // 发起上传文件请求
            manager.uploadFile(filePath);
        }

    }

    @Override
    protected void onHandleIntent(Intent intent) {
        ConnectivityManager cm = (ConnectivityManager) getSystemService(Context.CONNECTIVITY_SERVICE);
        // A null NetworkInfo means there is no active network.
        NetworkInfo info = cm.getActiveNetworkInfo();
        if (intent != null) {
            // 设置上传队列
            ArrayList<String> newList = intent.getStringArrayListExtra(ConstantUtil.INTENT_UPLOAD_LIST);
            synchronized (this) {
                // Paths are appended even with no network, so a later intent that finds a
                // connection and starts the chain still uploads them.
                if (newList != null) {
                    uploadList.addAll(newList);
                }
                if ((info != null) && (info.isConnectedOrConnecting())) {
                    // Only the first intent starts the message chain; later ones just append to
                    // the list the chain reads from.
                    if (!isUploading) {
                        isUploading = true;
                        uploadHandler.sendEmptyMessage(0);
                    }
                } else {
                    Log.i(TAG, "无网络上传失败");
                }
            }
        }
    }

    /**
     * Built during construction, so it runs on the looper of the thread that creates the service,
     * not on the IntentService worker thread.
     */
    private Handler uploadHandler = new Handler(new Handler.Callback() {

        @Override
        public boolean handleMessage(Message msg) {
            String filePath;
            synchronized (EDMUploadService.this) {
                // An empty upload list ends the chain; clearing the flag lets a later intent start
                // a new one, and the service stops itself.
                if (uploadList == null || uploadList.size() == 0) {
                    isUploading = false;
                    stopSelf();
                    return false;
                }
                // The path is taken under the lock, but the upload starts outside it so
                // onHandleIntent is not held up.
                filePath = getFilePath();
            }
            Log.e(TAG, filePath);
            startUpLoad(filePath);
            return false;
        }
    });

    /**
     * Removes and returns the head of uploadList, or else the head of uploadFaildList, or null
     * when both are empty; the caller must hold the service's monitor. remove(Object) deletes the
     * first equal entry, which is the head just read, even when the path is queued twice.
     */
    private String getFilePath() {
        String filePath = null;
        if (uploadList != null && uploadList.size() > 0) {
            filePath = uploadList.get(0);
            uploadList.remove(filePath);
        } else if (uploadFaildList != null && uploadFaildList.size() > 0) {
            filePath = uploadFaildList.get(0);
            uploadFaildList.remove(filePath);
        }
        return filePath;
    }

    /**
     * Each instance remembers the path it was created for; its callbacks advance the queue and
     * report the result.
     */
    private class UplodListaner implements UpdateListener {

        private String uploadPath;

        public UplodListaner(String path) {
            uploadPath = path;
        }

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

        private void processUI(int stateCode, EDMVo vo) {
            // Progress (1) is only logged and does not advance the queue.
            if (stateCode == 1) {
                Log.i(TAG, "progress==" + vo.progress);
            } else if (stateCode == 2) {
                // Both final outcomes post the next message before broadcasting, so one failed
                // file never stalls the rest of the queue.
                uploadHandler.sendEmptyMessage(0);
                sendBrocast(2, vo, 100);
            } else if (stateCode == -1) {
                uploadHandler.sendEmptyMessage(0);
                sendBrocast(-1, vo, 0);
            }
        }
    }

    /**
     * A failure carries errorMsg and a success carries the server docId; every broadcast also
     * carries the local filePath, the state code and progress (100 on success, 0 on failure), and
     * it reaches only receivers in this process.
     */
    private void sendBrocast(int stateCode, EDMVo vo, int progress) {
        Intent intent = new Intent();
        intent.putExtra(ConstantUtil.INTENT_STATE, stateCode);
        if (stateCode == -1) {
            intent.putExtra(ConstantUtil.ERROR_MSG, vo.errorMsg);
        } else {
            intent.putExtra(ConstantUtil.DOCID, vo.docId);
        }
        intent.putExtra(ConstantUtil.DOC_FILEPATH, vo.filePath);
        intent.putExtra(ConstantUtil.PROGRESS, progress);
        intent.setAction(ConstantUtil.BROADCAST_UPLOAD_ACTION);
        LocalBroadcastManager.getInstance(this).sendBroadcast(intent);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // The service is destroyed once onHandleIntent has returned; a queue still uploading is
        // left to finish and stops the service itself when drained.
        if (isUploading) {
            return;
        }
        if (uploadHandler != null) {
            uploadHandler.removeCallbacksAndMessages(null);
        }
    }

}
