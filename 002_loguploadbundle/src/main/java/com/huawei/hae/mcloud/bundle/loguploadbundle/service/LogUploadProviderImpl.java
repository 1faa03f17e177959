/*
 * Serves log-upload requests: each send method builds a task object (big-data, single error,
 * latest crash or dated system log), wraps it with UploadFactory.makeUploadTask together with the
 * caller's context, the plugin context and the optional IBinder callback, and passes it to the
 * shared LogUploadManager, which starts it. The ForJS variants pull their arguments from a
 * parameter map and a ParcelableContext and delegate to the plain methods. Crash-log uploads first
 * go through a CheckManager. When that check fails, or a JS traceId is missing or blank, a map
 * with code "MLD03" is sent to the callback through IMBusAccessCallback.
 */
package com.huawei.hae.mcloud.bundle.loguploadbundle.service;

import android.content.Context;
import android.os.IBinder;
import android.os.RemoteException;

import com.huawei.hae.mcloud.bundle.logbundle.utils.LogTools;
import com.huawei.hae.mcloud.bundle.loguploadbundle.ILogUploadApp;
import com.huawei.hae.mcloud.bundle.loguploadbundle.R;
import com.huawei.hae.mcloud.bundle.loguploadbundle.upload.BigDataLogTask;
import com.huawei.hae.mcloud.bundle.loguploadbundle.upload.DateSystemLogTask;
import com.huawei.hae.mcloud.bundle.loguploadbundle.upload.LatelyCrashLogTask;
import com.huawei.hae.mcloud.bundle.loguploadbundle.upload.SingleErrorLogTask;
import com.huawei.hae.mcloud.bundle.loguploadbundle.utils.UploadFactory;
import com.huawei.hae.mcloud.bundle.loguploadbundle.utils.check.CheckManager;
import com.huawei.hae.mcloud.rt.mbus.access.BaseServiceProvider;
import com.huawei.hae.mcloud.rt.mbus.access.CallbackResults;
import com.huawei.hae.mcloud.rt.mbus.access.IMBusAccessCallback;
import com.huawei.hae.mcloud.rt.mbus.access.ParcelableContext;

import java.util.HashMap;
import java.util.Map;

/**
 * LogUpload service provider.
 */

public class LogUploadProviderImpl extends BaseServiceProvider implements ILogUpload {

    /**
     * Source of the plugin context used for upload tasks, the CheckManager and the error-message
     * resource.
     */
    private ILogUploadApp mLogUploadApp;

    /**
     * The process-wide singleton, so tasks from every provider instance share one task map.
     */
    private LogUploadManager mUploadManager;

    private CheckManager mCheckManager;

    public LogUploadProviderImpl(ILogUploadApp app) {
        mLogUploadApp = app;
        mUploadManager = LogUploadManager.getInstance();
        // Built from the plugin context, so getPluginContext must already return a usable context
        // when the provider is constructed.
        mCheckManager = new CheckManager(mLogUploadApp.getPluginContext(), 600);
    }

    @Override
    public void sendBigDataLog(Context context) {
        BigDataLogTask bigDataLogTask = new BigDataLogTask(context);
        // A null callback is passed, so a big-data upload reports to no caller.
        mUploadManager.addUploadTask(UploadFactory.makeUploadTask(context, mLogUploadApp.getPluginContext(), bigDataLogTask,null));
    }

    /**
     * The JS form the bus client calls; like sendBigDataLog it reports nothing to the callback.
     */
    public void sendBigDataLogForJS(IBinder callback, ParcelableContext pContext) {
        // pContext must be non-null, since its context is read straight away.
        sendBigDataLog(pContext.getContext());
    }

    @Override
    public void sendSingleErrorLog(Context context, String traceId, IBinder callback) {
        SingleErrorLogTask singleErrorLogTask = new SingleErrorLogTask();
        singleErrorLogTask.setErrorInfo(traceId);
        mUploadManager.addUploadTask(UploadFactory.makeUploadTask(context, mLogUploadApp.getPluginContext(), singleErrorLogTask, callback));
    }

    @Override
    public void sendSingleErrorLogForJS(Map<String, Object> params, IBinder callback, ParcelableContext pContext) {
        // A null map, an empty map and a missing key all produce the same parameter error naming
        // traceId, and no task is created.
        if (params == null || params.isEmpty() || !params.containsKey("traceId")) {
            notifyParamErrorResult(callback, "traceId");
            return;
        }
        Object obj = params.get("traceId");
        // Any value type is accepted through toString, so the Integer 42 becomes "42"; a value
        // that is blank after trimming, such as "  ", is rejected below.
        String traceId = obj != null ? obj.toString() : null;
        if (traceId == null || "".equals(traceId.trim())) {
            notifyParamErrorResult(callback, "traceId");
            return;
        }
        sendSingleErrorLog(pContext.getContext(), traceId, callback);
    }

    @Override
    public void sendLatelyCrashLog(final Context context, final IBinder callback) {
        // The task is created only inside onSuccess, so nothing is queued unless the check passes;
        // context and callback are final so the listener can capture them.
        mCheckManager.executeCheck(new CheckManager.OnCheckListener() {
            @Override
            public void onSuccess() {
                LatelyCrashLogTask latelyCrashLogTask = new LatelyCrashLogTask();
                mUploadManager.addUploadTask(UploadFactory.makeUploadTask(context, mLogUploadApp.getPluginContext(), latelyCrashLogTask, callback));
            }

            @Override
            public void onFailed(String msg) {
                // The failure text is logged as a warning and also sent to the caller unchanged.
                LogTools.getInstance().w("logUploadBundle", msg);
                notifyErrorResult(callback, msg);
            }
        });
    }

    @Override
    public void sendLatelyCrashLogForJS(IBinder callback, ParcelableContext pContext) {
        sendLatelyCrashLog(pContext.getContext(), callback);
    }

    @Override
    public void sendDateSystemLog(Context context, String date, IBinder callback) {
        DateSystemLogTask dateSystemLogTask = new DateSystemLogTask();
        dateSystemLogTask.setDate(date);
        mUploadManager.addUploadTask(UploadFactory.makeUploadTask(context, mLogUploadApp.getPluginContext(), dateSystemLogTask, callback));
    }

    @Override
    public void sendDateSystemLogForJS(Map<String, Object> params, IBinder callback, ParcelableContext pContext) {
        // Unlike traceId, date is not validated: a null map, a missing key or a null value all
        // pass null on to DateSystemLogTask.
        String date = null;
        if (params != null && !params.isEmpty() && params.containsKey("date")) {
            Object obj = params.get("date");
            date = obj != null ? obj.toString() : null;
        }
        sendDateSystemLog(pContext.getContext(), date, callback);
    }

    /**
     * Fills the error_params string resource with the parameter name; without a callback there is
     * no one to tell, so nothing happens, and a RemoteException is only logged.
     */
    private void notifyParamErrorResult(IBinder callback, String obj) {
        if (callback != null) {
            try {
                Map<String, Object> result = new HashMap<String, Object>();
                result.put("code", "MLD03");
                result.put("message",
                        mLogUploadApp.getPluginContext().getResources().getString(R.string.error_params, obj));
                // The map is wrapped as the single element of the results array.
                CallbackResults callbackResult = new CallbackResults(new Object[]{result});
                IMBusAccessCallback.Stub.asInterface(callback).onResult(callbackResult);
            } catch (RemoteException e) {
                LogTools.getInstance().e("logUploadBundle", "", e);
            }
        }
    }

	/**
	 * Same result shape and code as notifyParamErrorResult, but the message is used as given
	 * rather than taken from resources.
	 */
	private void notifyErrorResult(IBinder callback, String msg) {
		if (callback != null) {
			try {
				Map<String, Object> result = new HashMap<String, Object>();
				result.put("code", "MLD03");
				result.put("message", msg);
				CallbackResults callbackResult = new CallbackResults(
						new Object[] { result });
				IMBusAccessCallback.Stub.asInterface(callback).onResult(
						callbackResult);
			} catch (RemoteException e) {
				LogTools.getInstance().e("logUploadBundle", "", e);
			}
		}
	}
}
