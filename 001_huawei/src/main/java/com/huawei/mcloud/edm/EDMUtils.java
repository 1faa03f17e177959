/*
 * Downloads a document by id to a local file, or uploads a local file, through an EDMBundle proxy,
 * with each download or upload started on a new thread. Remote results arrive in an
 * IMBusAccessCallback. They are written into the one shared EDMVo, and a coded Message is posted
 * to mHandle, which calls the DownloadListener or the UpdateListener. The first constructor
 * prepares uploads (UpdateListener, fixed docType); the second prepares downloads (docId,
 * downloadPath, DownloadListener). Because vo is reused, every callback overwrites earlier values
 * and listeners always receive the same object.
 */
package com.huawei.mcloud.edm;

import android.content.Context;
import android.content.pm.PackageManager;
import android.os.Environment;
import android.os.Handler;
import android.os.Message;
import android.os.RemoteException;
import android.text.TextUtils;
import android.util.Log;

import com.huawei.hae.mcloud.bundle.midl.EDMBundle;
import com.huawei.hae.mcloud.rt.mbus.access.CallbackResults;
import com.huawei.hae.mcloud.rt.mbus.access.IMBusAccessCallback;
import com.huawei.shop.utils.proxy.ShopNetworkUtils;

import java.io.File;
import java.util.HashMap;
import java.util.Map;

public class EDMUtils {

    /**
     * Proxy used to start transfers; the handler replaces it with a fresh proxy before cancelling
     * a task.
     */
    private EDMBundle edmBundle;

    private Context ctx;

    private EDMVo vo;

    /**
     * Default download directory under the external storage root; the download constructor
     * replaces it for image types.
     */
    private String EDMFilePath = Environment.getExternalStorageDirectory().getAbsolutePath() + File.separator + "EDMFile" + File.separator;

    private String docId;

    /**
     * Full target file, directory plus docId plus "." plus type; only the download constructor
     * sets it, and startDownloadEdm passes it to the bundle.
     */
    public String downloadPath;

    private int position;

    private String docType;

    private UpdateListener mUpdateListenr;

    private DownloadListener mDownloadListener;

    /**
     * Id returned by whichever transfer started last; upload and download share it, and the
     * handler cancels it on codes 0, 1 and 2.
     */
    private String edmDownloadTaskId;

    /**
     * Upload setup: docId, downloadPath and mDownloadListener stay null, so only the
     * upload-related handler codes 2, 5 and 6 reach a listener.
     */
    public EDMUtils(Context context, UpdateListener listener) {
        this.ctx = context;
        this.mUpdateListenr = listener;
        if (edmBundle == null) {
            edmBundle = EDMBundle.Proxy.asInterface();
        }
        // "shop" maps to "hw_delivery_ca", which uploadEdm sends with every file.
        docType = getEDMDocType("shop");
        vo = new EDMVo();
    }

    /**
     * Download setup; type must not be null, because equalsIgnoreCase is called on it.
     */
    public EDMUtils(Context context, String docId, String savePath, String type, DownloadListener listener) {
        this.ctx = context;
        this.docId = docId;
        this.mDownloadListener = listener;
        if (edmBundle == null) {
            edmBundle = EDMBundle.Proxy.asInterface();
        }
        vo = new EDMVo();

        String appName = null;
        try {
            PackageManager packageManager = ctx.getPackageManager();
            appName = packageManager.getPackageInfo(ctx.getPackageName(), 0).applicationInfo.loadLabel(packageManager).toString();
        } catch (PackageManager.NameNotFoundException e) {//从当前的应用环境中去查找一个包名为packagename的package，获得PackageInfo类
            e.printStackTrace();
        }
        // Collapses the app label to one of three folder names, testing "uat" before "sit", so a
        // label containing both gets the uat name.
        if (!TextUtils.isEmpty(appName)) {
            if (appName.contains("uat")) {
                appName = "CCP Mobile-uat";
            } else if (appName.contains("sit")) {
                appName = "CCP Mobile-sit";
            } else {
                appName = "CCP Mobile";
            }
        }

        String savaFileStr = getSdcardPath() + File.separator + "Huawei" + File.separator + "HuaweiIT" + File.separator + (TextUtils.isEmpty(appName) ? "CCP Mobile" : appName) + File.separator + "EDMFile" + File.separator;
        // Only png, jpg and jpeg (any case) switch to the img subfolder; other types keep the
        // default directory.
        if (type.equalsIgnoreCase("png") || type.equalsIgnoreCase("jpg") || type.equalsIgnoreCase("JPEG")) {
            EDMFilePath = savaFileStr + "img" + File.separator;
        }

        // savePath is used as a raw prefix, so it must end with a separator; e.g. empty savePath,
        // docId "42", type "pdf" gives EDMFilePath + "42.pdf".
        downloadPath = (TextUtils.isEmpty(savePath) ? EDMFilePath : savePath) + this.docId + "." + type;
    }

    /**
     * Returns the external storage root path, or null (after logging) when Android reports no such
     * directory.
     */
    public static String getSdcardPath() {
        String path = null;
        File SDFile = Environment.getExternalStorageDirectory();
        if (SDFile == null) {
            Log.d("EDM", "SDFile is null!");
        } else {
            path = SDFile.getPath();
        }
        return path;
    }

    public void setPosition(int position) {
        this.position = position;
    }

    /**
     * edm 下载需要开启线程
     */
    public void downEdmFile() {
        // Each call starts another thread and another remote task, and overwrites
        // edmDownloadTaskId.
        new Thread(new Runnable() {
            @Override
            public void run() {
                startDownloadEdm();
            }
        }).start();
    }

    /**
     * edm 上传需要开启线程
     */
    public void uploadFile(final String uploadFile) {
        // The file path is passed unchanged to uploadEdm on the new thread.
        new Thread(new Runnable() {
            @Override
            public void run() {
                uploadEdm(uploadFile);
            }
        }).start();
    }

    /**
     * 处理上传下载的回调消息
     */
    private Handler mHandle = new Handler() {

        // Codes: 0 download failure, 1 download success, 2 upload success, 5 upload failure, 6
        // upload progress, 7 download progress. Messages are sent to this handler, so listeners run
        // on its thread.
        public void handleMessage(android.os.Message msg) {
            // Failure, download success and upload success all cancel the recorded task first,
            // using a fresh proxy; code 2 cancels the upload task id through cancelDownloadAsync.
            if (msg.what == 0) {
                if (!TextUtils.isEmpty(edmDownloadTaskId)) {
                    edmBundle = EDMBundle.Proxy.asInterface();
                    edmBundle.cancelDownloadAsync(null, edmDownloadTaskId);
                }
                EDMVo vo = (EDMVo) msg.obj;
                if (mDownloadListener != null) {
                    mDownloadListener.onDownloadFailure(vo);
                }
            } else if (msg.what == 1) {
                if (!TextUtils.isEmpty(edmDownloadTaskId)) {
                    edmBundle = EDMBundle.Proxy.asInterface();
                    edmBundle.cancelDownloadAsync(null, edmDownloadTaskId);
                }
                EDMVo vo = (EDMVo) msg.obj;
                if (mDownloadListener != null) {
                    mDownloadListener.onDownloadSuccess(vo);
                }
            } else if (msg.what == 2) {
                if (!TextUtils.isEmpty(edmDownloadTaskId)) {
                    edmBundle = EDMBundle.Proxy.asInterface();
                    edmBundle.cancelDownloadAsync(null, edmDownloadTaskId);
                }
                EDMVo vo = (EDMVo) msg.obj;
                if (mUpdateListenr != null) {
                    mUpdateListenr.onUploadSuccess(vo);
                }
            } else if (msg.what == 5) {
                EDMVo vo = (EDMVo) msg.obj;
                if (mUpdateListenr != null) {
                    mUpdateListenr.onUploadFailure(vo);
                }
            } else if (msg.what == 6) {
                if (mUpdateListenr != null) {
                    EDMVo vo = (EDMVo) msg.obj;
                    mUpdateListenr.onUploadProgress(vo);
                }
            } else if (msg.what == 7) {
                int progress = msg.arg1;
                EDMVo vo = (EDMVo) msg.obj;
                // setEdmList puts the progress in vo.progress and leaves arg1 unset, so listeners
                // should read the value from vo.
                if (mDownloadListener != null) {
                    mDownloadListener.onDownloadProgress(vo);
                }
            }
        }
    };

    /**
     * 开始下载文件
     */
    private void startDownloadEdm() {
        // Request sent to the bundle: fixed version "V1", the docId, and a thread count of 2.
        HashMap<String, Object> entity = new HashMap<String, Object>();
        entity.put("docVersion", "V1");
        entity.put("docId", docId);
        entity.put("threadCount", 2);
        Log.w("LogService", "edmUrl====" + ShopNetworkUtils.getBusinessUrl("/base/getSoaToken/1"));

        // The returned id is kept so the handler can cancel the task; the callback reads the first
        // result as a map whose "status" drives setEdmList.
        edmDownloadTaskId = edmBundle.edmDownloadFile(ctx, ShopNetworkUtils.getBusinessUrl("/base/getSoaToken/1"), entity, downloadPath, new IMBusAccessCallback.Stub() {
            @Override
            public void onResult(CallbackResults callbackResults) throws RemoteException {
                if (callbackResults != null) {
                    Map<String, Object> resultMap = (Map<String, Object>) callbackResults.getResults()[0];
                    if (resultMap != null) {
                        int status = (Integer) resultMap.get("status");
                        try {
                            // Exceptions from parsing the result, such as a missing "param" map,
                            // are printed so the callback still returns normally.
                            setEdmList(status, resultMap);
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
                }
            }
        });
    }

    /**
     * Maps the download status to a handler code: 0 gives code 0 with an error text, 1 or 3 gives
     * code 1 with the file path, and 2 gives code 7 with the progress. Any other status posts
     * nothing, but vo's docId and docVersion are still updated from the nested "param" map.
     */
    private void setEdmList(int status, Map<String, Object> resultMap) throws Exception {
        Map<String, String> params = (Map<String, String>) resultMap.get("param");
        String docId = params.get("docId");
        String docVersion = params.get("docVersion");

        vo.docId = docId;
        vo.docVersion = docVersion;

        // 失败
        if (status == 0) {
            String errorCode = (String) resultMap.get("errorCode");
            String errorMessage = (String) resultMap.get("errorMessage");
            Message obtainMessage = mHandle.obtainMessage();
            obtainMessage.what = 0;
            // E.g. errorCode "E1" and errorMessage "timeout" give "E1:timeout"; a missing value
            // shows as "null".
            vo.errorMsg = errorCode + ":" + errorMessage;
            obtainMessage.obj = vo;
            mHandle.sendMessage(obtainMessage);

            // 成功
        } else if (status == 1 || status == 3) {
            String filePath = (String) resultMap.get("filePath");// 成功后又是文件的路径
            Message obtainMessage = mHandle.obtainMessage();
            obtainMessage.what = 1;
            vo.filePath = filePath;
            obtainMessage.obj = vo;
            mHandle.sendMessage(obtainMessage);

            // 下载中
        } else if (status == 2) {
            int progress = (Integer) resultMap.get("progress");
            Message obtainMessage = mHandle.obtainMessage();
            obtainMessage.what = 7;
            vo.progress = progress;
            obtainMessage.obj = vo;
            mHandle.sendMessage(obtainMessage);
        }
    }


    /**
     * Maps the upload flag to handler codes 5 (failure), 6 (progress) and 2 (success); any other
     * flag posts nothing. vo.filePath is overwritten from each result before branching.
     */
    private void uploadEdm(final String filePath) {
        edmDownloadTaskId = edmBundle.startEdmUpload(ctx, filePath, docType, ShopNetworkUtils.getBusinessUrl("/base/getSoaToken/1"), new IMBusAccessCallback.Stub() {

            @Override
            public void onResult(final CallbackResults callbackResults) throws RemoteException {
                Log.w("LogService", "edmUrl====" + ShopNetworkUtils.getBusinessUrl("/base/getSoaToken/1") + "----docType:" + docType + "----filePath:" + filePath);
                HashMap<String, Object> resultMap = (HashMap<String, Object>) callbackResults.getResults()[0];
                int status = (Integer) resultMap.get("flag");//上传状态,0失败 1进度 2成功
                vo.filePath = (String) resultMap.get("filePath");
                Log.e("debug", callbackResults.toString() + "============status" + status);
                if (status == 0) {
                    String errorCode = (String) resultMap.get("errorCode");
                    String errorMessage = (String) resultMap.get("errorMessage");
                    Message obtainMessage = mHandle.obtainMessage();
                    vo.errorMsg = errorCode + ":" + errorMessage;
                    obtainMessage.what = 5;
                    obtainMessage.obj = vo;
                    mHandle.sendMessage(obtainMessage);
                } else if (status == 1) {
                    int progress = (Integer) resultMap.get("progress");
                    vo.progress = progress;
                    Message obtainMessage = mHandle.obtainMessage();
                    obtainMessage.what = 6;
                    obtainMessage.obj = vo;
                    mHandle.sendMessage(obtainMessage);
                } else if (status == 2) {
                    String docId = (String) resultMap.get("docId");// 成功后又是Edm的Id
                    // An empty docId leaves vo's id, name and version from earlier calls in place,
                    // and success is still posted.
                    if (!TextUtils.isEmpty(docId)) {
                        vo.docId = docId;
                        vo.docName = (String) resultMap.get("serverName");
                        vo.docVersion = (String) resultMap.get("docVersion");
                    }
                    Message obtainMessage = mHandle.obtainMessage();
                    obtainMessage.what = 2;
                    obtainMessage.obj = vo;
                    mHandle.sendMessage(obtainMessage);
                }
                Log.d("@--------", callbackResults.toString() + "status" + status);
            }
        });

    }

    /**
     * im、compass和shop 对应的EDM文档类型
     *
     * @return compass : hw_delivery_cp, im : hw_common_iresource，shop : hw_delivery_ca
     */
    private String getEDMDocType(String app) {
        // Unknown app names give an empty string.
        String docType = "";
        if ("im".equalsIgnoreCase(app)) {
            docType = "hw_common_iresource";
        } else if ("compass".equalsIgnoreCase(app)) {
            docType = "hw_delivery_cp";
        } else if ("shop".equalsIgnoreCase(app)) {
            docType = "hw_delivery_ca";
        }
        return docType;
    }

    /**
     * Drops all pending messages so no listener fires afterwards; any remote transfer already
     * started is not cancelled here.
     */
    public void removeHandler() {
        if (mHandle != null) {
            mHandle.removeCallbacksAndMessages(null);
        }
    }
}
