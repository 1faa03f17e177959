/*
 * Resolves a service alias to an action URL for a bus-router callback, downloading and installing
 * the bundle when allowed. findService goes to findServiceFromServer, which answers at once with a
 * null URL when no download may happen. On a non-Wi-Fi network with the warning enabled, it
 * instead hands off to a dialog on the main thread. Otherwise processActionURLFromWebServer starts
 * the download, drives the progress notification through BundleNotificationHelper, installs the
 * file and reports through callOnFindServiceResult. That method turns a URL into result code 0,
 * and a null URL into -101 or -100.
 */
package com.huawei.hae.mcloud.rt.helper;

import android.os.IBinder;
import android.os.RemoteException;
import android.text.TextUtils;

import com.huawei.hae.mcloud.rt.MCloudRunTime;
import com.huawei.hae.mcloud.rt.data.BaseBundle;
import com.huawei.hae.mcloud.rt.mbus.access.CallbackResults;
import com.huawei.hae.mcloud.rt.mbus.access.IMBusAccessCallback;
import com.huawei.hae.mcloud.rt.mbus.mbusrouter.service.IBusRouterCallback;
import com.huawei.hae.mcloud.rt.service.MCloudRunTimeBundleServiceImpl;
import com.huawei.hae.mcloud.rt.utils.NetworkUtils;

public class BundleServiceFindHelper {

	private static final String TAG = "runtime";

	/**
	 * 根据服务别名查找对应的ActionURL
	 */
	public static void findService(final MCloudRunTime application, final String servicesAlias, final boolean forceInstall, final IBusRouterCallback callback) {
	    application.getLogTool().w(TAG, "findService with: " + servicesAlias + " started");
	    findServiceFromServer(application, servicesAlias, forceInstall, callback);
	}

	/**
	 * 联网查找获取ActionURL
	 */
	private static void findServiceFromServer(final MCloudRunTime application, final String servicesAlias, final boolean forceInstall, final IBusRouterCallback cb) {
	    // These four aliases are never downloaded; they are reported at once with a null URL and,
	    // since true is passed, code -101.
	    if("ThreadPoolBundle".equals(servicesAlias) ||
				"DownloadBundle".equals(servicesAlias)||
				"ConfigBundle".equals(servicesAlias) ||
				"NetworkBundle".equals(servicesAlias)) {
	        callOnFindServiceResult(application, servicesAlias, null, true, cb);
	        return;
	    }

	    // If auto download is off, the caller did not force an install, or there is no network,
	    // the alias is reported as not found. Because true is passed here, the code is -101 even
	    // when the caller's forceInstall was false.
	    if(!application.getGlobalDataManager().isAutoDownloadAndCheckVersion() || !forceInstall || !NetworkUtils.isNetworkAvailable(application.getAndroidContext()) || "DownloadBundle".equals(servicesAlias)) {
	        callOnFindServiceResult(application, servicesAlias, null, true, cb);
	        return;
	    }

	    if(!NetworkUtils.isWifi(application.getAndroidContext()) && BundleDialogHelper.isShowDownloadBundleWithoutWifiDialog()) {
	        // Posted to the main handler because the dialog must be shown on the UI thread; the
	        // dialog receives the callback and is responsible for answering it.
	        application.getMainHandler().post(new Runnable() {
	            @Override
	            public void run() {
	                application.getBundleDialogHelper().showDownloadBundleWarningDialog(servicesAlias, forceInstall, cb);
	            }
	        });
	    } else {
	        processActionURLFromWebServer(application, servicesAlias, cb);
	    }
	}

	/**
	 * 回调查找对应服务的URL，交给调用插件处理
	 */
	public static void callOnFindServiceResult(MCloudRunTime application, String servicesAlias, String actionURL, boolean forceInstall, IBusRouterCallback callback) {
	    // A non-null URL gives code 0. A null URL gives -101 when forceInstall is true and -100
	    // otherwise. A null callback is skipped, and a RemoteException from the callback is
	    // logged, not rethrown.
	    try {
	        int resultCode = 0;
	        if(actionURL == null) {
	            application.getLogTool().w(TAG, "can't find bundle:"+servicesAlias+" in runtime!");
	            if(forceInstall) {
	                resultCode = -101;
	            } else {
	                resultCode = -100;
	            }
	        }
	        if(callback != null) {
	            callback.onFindServiceResult(actionURL, resultCode);
	        }
	    } catch (RemoteException e) {
	        application.getLogTool().e(TAG, "call onFindServiceResult failed with RemoteException", e);
	    }
	}

	/**
	 * 从服务器下载并安装对应的bundle包
	 */
	public static void processActionURLFromWebServer(final MCloudRunTime application, final String serviceAlias, final IBusRouterCallback callback) {
	    // Same as the four-argument form with isLogin false, so the non-login download path is
	    // used.
	    processActionURLFromWebServer(application, serviceAlias, callback, false);
	}

	/**
	 * 从服务器下载并安装对应的bundle包
	 */
	public static void processActionURLFromWebServer(final MCloudRunTime application, final String serviceAlias, final IBusRouterCallback callback, boolean isLogin) {
		// An empty or null alias is reported as not found (-101) before any notification is shown
		// or download started.
		if(TextUtils.isEmpty(serviceAlias)) {
			application.getLogTool().w(TAG, "download bundle failed, serviceAlias is empty!");
			callOnFindServiceResult(application, serviceAlias, null, true, callback);
			return;
		}

	    final MCloudRunTimeBundleServiceImpl service = new MCloudRunTimeBundleServiceImpl(application);
	    // Posts an initial 0% entry; it appears only if this alias's throttle has expired or was
	    // reset.
	    BundleNotificationHelper.showDownloadBundleNotification(application, serviceAlias, true, 0l, 0l);
	    // Each callback carries [progress, total, bundlePath, resultCode]. Progress and total both
	    // other than -1 means an in-progress update; otherwise the download has ended and
	    // resultCode decides success.
	    IBinder iBinder = new IMBusAccessCallback.Stub() {
	        @Override
	        public void onResult(CallbackResults result) throws RemoteException {
	            Object[] params = result.getResults();
	            long progress = (Long) params[0];
	            long total = (Long) params[1];
	            String bundlePath = (String) params[2];
	            int resultCode = (Integer) params[3];
	            if(progress != -1 && total != -1) {
	                BundleNotificationHelper.showDownloadBundleNotification(application, serviceAlias, true, total, progress);
	            } else {
	                // Cancels the progress notification and resets its throttle before installing,
	                // so a later download of the same alias posts at once.
	                BundleNotificationHelper.showDownloadBundleNotification(application, serviceAlias, false, 0l, 0l);
	                if(resultCode == 0) {
	                    // The URL stays null, and so is reported as -101, if installation fails or
	                    // the installed bundle cannot be found by alias.
	                    boolean installResult = service.installBundle(bundlePath);
	                    String actionURL = null;
	                    if(installResult) {
	                        BaseBundle baseBundle = application.getBundleDataManager().getBundleByBundleAlias(serviceAlias);
	                        if(baseBundle != null) {
	                            actionURL = baseBundle.buildActionURL(serviceAlias);
	                        }
	                    }
	                    callOnFindServiceResult(application, serviceAlias, actionURL, true, callback);
	                } else {
	                    application.getLogTool().w(TAG, "download bundle:"+serviceAlias+" failed!");
	                    callOnFindServiceResult(application, serviceAlias, null, true, callback);
	                }
	            }
	        }
	    };
	    // isLogin only selects which download entry point the service uses; the callback handling
	    // is the same.
	    if(isLogin) {
	        service.downloadBundleByLogin(serviceAlias, iBinder);
	    } else {
	        service.downloadBundle(serviceAlias, iBinder);
	    }
	}
}
