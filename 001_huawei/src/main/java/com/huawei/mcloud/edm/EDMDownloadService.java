/*
 * Queues download requests from intents and runs them one at a time through a Handler message
 * chain. onHandleIntent, on the IntentService worker thread, appends a Docvo and, if the network
 * is up and no chain is running, posts the first message. Each handler message pops the next item
 * and starts an EDMUtils download; its listener posts the next message and broadcasts the outcome
 * locally. The service's monitor guards the queue and the isDownloading flag that both threads
 * share.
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

import java.util.ArrayList;
import java.util.List;

public class EDMDownloadService extends IntentService {
    
    /**
     * Holds only the most recent EDMUtils, which startDownload replaces for each item; onDestroy
     * calls removeHandler on it.
     */
    private EDMUtils downloadManager;
    
    /**
     * FIFO queue: onHandleIntent appends at the tail and the handler takes index 0, both under the
     * service's monitor.
     */
    private List<Docvo> docIdList = new ArrayList<Docvo>();
    
    private List<String> docIdFaildList = new ArrayList<String>();
    
    private static final String TAG = EDMDownloadService.class.getSimpleName();
    
    private class Docvo {
        public String docID;

        public String savePath;

        public String postfix;
    }
    
    /**
     * Built during construction, so it runs on the looper of the thread that creates the service,
     * not on the IntentService worker thread.
     */
    private Handler downlaodHandler = new Handler(new Handler.Callback() {

        @Override
        public boolean handleMessage(Message msg) {
            Docvo docvo;
            synchronized (EDMDownloadService.this) {
                // An empty queue ends the chain; clearing the flag lets a later intent start a new
                // one, and the service stops itself.
                if (docIdList == null || docIdList.size() == 0) {
                    isDownloading = false;
                    stopSelf();
                    return false;

                }
                // The item is removed under the lock, but its download starts outside the lock, so
                // onHandleIntent is not held up.
                docvo = docIdList.remove(0);
            }
            
            Log.e(TAG, docvo.docID);
            startDownload(docvo);
            return false;
        }
    });

    /**
     * True while a message chain is running; read and written only under the service's monitor.
     */
    private boolean isDownloading = false;

    public EDMDownloadService() {
        super("EDMDownloadService");
    }
    
    private void startDownload(Docvo docvo) {
        downloadManager = new EDMUtils(this, docvo.docID, docvo.savePath, docvo.postfix,
                new DownlaodListener());
        downloadManager.downEdmFile();
    }

    @Override
    protected void onHandleIntent(Intent intent) {
        ConnectivityManager cm = (ConnectivityManager) getSystemService(Context.CONNECTIVITY_SERVICE);
        // A null NetworkInfo means there is no active network.
        NetworkInfo info = cm.getActiveNetworkInfo();
        
        if (intent != null) {
            Docvo docvo = new Docvo();
            docvo.savePath = intent.getStringExtra(ConstantUtil.INTENT_DOWNLOAD_SAVEFILE_PATH);
            docvo.postfix = intent.getStringExtra(ConstantUtil.INTENT_DOWNLOAD_POSTFIX);
            docvo.docID = intent.getStringExtra(ConstantUtil.INTENT_DOWNLOAD_DOCID_LIST);
            // 加入下载队列
            synchronized (this) {
                // The item is queued even with no network, so a later intent that finds a
                // connection and starts the chain still picks it up.
                docIdList.add(docvo);
            
                if ((info != null) && (info.isConnectedOrConnecting())) {
                    // Only an intent that finds no chain running starts one; later intents only
                    // append to the queue.
                    if (!isDownloading) {
                        isDownloading = true;
                        downlaodHandler.sendEmptyMessage(0);
                    }
                } else {
                    Log.i(TAG, "无网络上传失败");
                }
            }
        }
    }

    private class DownlaodListener implements DownloadListener {

        @Override
        public void onDownloadSuccess(EDMVo vo) {
            processUI(2, vo);
        }

        @Override
        public void onDownloadProgress(EDMVo vo) {
            Log.i(TAG, "progress==" + vo.progress);
        }

        @Override
        public void onDownloadFailure(EDMVo vo) {
            processUI(-1, vo);

        }
        
        /**
         * Both outcomes post the next message before broadcasting, so the queue moves on whatever
         * the result; any other code is ignored.
         */
        private void processUI(int stateCode, EDMVo vo) {
            if (stateCode == 2) {
                downlaodHandler.sendEmptyMessage(0);
                sendBrocast(2, vo, 100);
            } else if (stateCode == -1) {
                downlaodHandler.sendEmptyMessage(0);
                sendBrocast(-1, vo, 0);
            }
        }
    }

    /**
     * A failure carries docVersion and errorMsg, and a success carries the local filePath; every
     * broadcast also carries docId, the state code and progress (100 on success, 0 on failure),
     * and LocalBroadcastManager delivers it only within this process.
     */
    private void sendBrocast(int stateCode, EDMVo vo, int progress) {
        Intent intent = new Intent();
        intent.putExtra(ConstantUtil.INTENT_STATE, stateCode);
        if (stateCode == -1) {
            intent.putExtra(ConstantUtil.DOCVERSION, vo.docVersion);
            intent.putExtra(ConstantUtil.ERROR_MSG, vo.errorMsg);
        } else {
            intent.putExtra(ConstantUtil.DOC_FILEPATH, vo.filePath);
        }
        intent.putExtra(ConstantUtil.DOCID, vo.docId);
        intent.putExtra(ConstantUtil.PROGRESS, progress);
        intent.setAction(ConstantUtil.BROADCAST_DOWNLOAD_ACTION);
        LocalBroadcastManager.getInstance(this).sendBroadcast(intent);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // The service is destroyed once onHandleIntent has returned; a queue still downloading is
        // left to finish and stops the service itself when drained.
        if (isDownloading) {
            return;
        }
        if (downlaodHandler != null) {
            downlaodHandler.removeCallbacksAndMessages(null);
        }
        if (downloadManager != null) {
            downloadManager.removeHandler();
        }
    }
}
