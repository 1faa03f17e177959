/*
 * Checks, downloads and installs bundles through the runtime application passed in at
 * construction. The version check walks the installed bundles, collects the aliases due for a
 * check and asks the server only when there is at least one. Install reads the package info from
 * an archive path, creates the bundle record, then hands both to the install helper. The three
 * download entry points share one private routine that copies the HTTP response into
 * `<folder>/<alias>.apk` on a new thread. That routine reports progress, and a final result,
 * through an optional binder callback.
 */
package com.huawei.hae.mcloud.rt.service;

import android.content.pm.PackageInfo;
import android.os.IBinder;
import android.os.RemoteException;

import com.huawei.hae.mcloud.rt.MCloudRunTime;
import com.huawei.hae.mcloud.rt.data.BaseBundle;
import com.huawei.hae.mcloud.rt.helper.BundleInstallHelper;
import com.huawei.hae.mcloud.rt.helper.BundleVersionCheckHelper;
import com.huawei.hae.mcloud.rt.mbus.access.CallbackResults;
import com.huawei.hae.mcloud.rt.mbus.access.IMBusAccessCallback;
import com.huawei.hae.mcloud.rt.utils.IOUtils;
import com.huawei.hae.mcloud.rt.utils.MCloudRunTimeFeature;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.ArrayList;
import java.util.List;

/**
 * The runtime's bundle service: version check of the installed bundles, download of a bundle from
 * the bundle server and its install.
 */
public class MCloudRunTimeBundleServiceImpl {

    private static final String TAG = "runtime";

    /**
     * Supplies the bundle data manager, the bundle helper and the log tool; every method reaches
     * them through this field.
     */
    private final MCloudRunTime mApplication;

    public MCloudRunTimeBundleServiceImpl(MCloudRunTime application) {
        mApplication = application;
    }

    /**
     * Asks the server about the installed bundles (all, or those added to check); returns the
     * aliases that have a new version.
     */
    public String[] checkAllBundlesVersion() {
        // Kept parallel with versions: entry i of versions is the version of alias i. A bundle at
        // version 2.1 with aliases a and b adds [a, b] and [2.1, 2.1].
        List<String> aliases = new ArrayList<String>();
        List<String> versions = new ArrayList<String>();
        for (String packageName : mApplication.getBundleDataManager().listBundles()) {
            BaseBundle bundle = mApplication.getBundleDataManager().getBundleByPackageName(packageName);
            for (String alias : bundle.getServicesAlias()) {
                // Either every alias is checked, or only those the helper has marked for a check.
                if (BundleVersionCheckHelper.isCheckAllBundle() || BundleVersionCheckHelper.isBundleNeedToCheckVersion(alias)) {
                    aliases.add(alias);
                    versions.add(bundle.getVersionName());
                }
            }
        }
        // With nothing to check, the server is never asked and the caller gets an empty array
        // rather than null.
        if (aliases.isEmpty()) {
            return new String[0];
        }
        return BundleVersionCheckHelper.checkBundleVersion(mApplication, aliases.toArray(new String[0]),
                versions.toArray(new String[0]));
    }

    /**
     * Returns false with a warning for a null path or an archive without package info; otherwise
     * returns the install helper's result. The signature check follows
     * MCloudRunTimeFeature.mCheckBundleSignature.
     */
    public boolean installBundle(String bundlePath) {
        PackageInfo packageInfo = bundlePath == null ? null : mApplication.getBundleHelper().getPackageInfo(bundlePath);
        if (packageInfo == null) {
            mApplication.getLogTool().w(TAG, "not a bundle: " + bundlePath);
            return false;
        }
        // The bundle record is created from the parsed package info before the install, so the
        // helper gets both.
        BaseBundle bundle = mApplication.getBundleDataManager().createBundle(packageInfo, bundlePath);
        return BundleInstallHelper.installBundle(mApplication, bundle, packageInfo, MCloudRunTimeFeature.mCheckBundleSignature);
    }

    /**
     * Downloads the bundle into the temp folder on a new thread. The callback gets
     * {Long progress, Long total, String path, Integer code}; progress and total -1 mark the end,
     * code 0 with the file's path, else -1.
     */
    public void downloadBundle(String serviceAlias, IBinder callback) {
        download(serviceAlias, false, MCloudRunTimeFeature.getBundleTempFolder(mApplication), callback);
    }

    public void downloadBundleByLogin(String serviceAlias, IBinder callback) {
        // Login selects the signed-in download proxy path instead of the free one.
        download(serviceAlias, true, MCloudRunTimeFeature.getBundleTempFolder(mApplication), callback);
    }

    /**
     * Downloads a new version into the upgrade folder, installed on the next start.
     */
    public void downloadUpgradedBundle(String serviceAlias) {
        // With no binder there is no callback, so the download runs silently; the file lands in
        // the upgrade folder.
        download(serviceAlias, false, MCloudRunTimeFeature.getBundleUpgradeFolder(mApplication), null);
    }

    private void download(final String serviceAlias, final boolean isLogin, final String folder, IBinder binder) {
        // The binder is converted once, before the thread starts; a null binder gives a null
        // callback, which report ignores.
        final IMBusAccessCallback callback = IMBusAccessCallback.Stub.asInterface(binder);
        new Thread() {
            @Override
            public void run() {
                // The URL is null when no server is configured; the copy is then skipped and the
                // final report carries code -1.
                String url = MCloudRunTimeFeature.getBundleDownloadUrl(serviceAlias, isLogin);
                // An existing file of the same alias is overwritten.
                File file = new File(folder, serviceAlias + ".apk");
                // Stays -1 unless the whole body was copied, so a non-200 response, a null URL or
                // an exception all count as failure.
                int code = -1;
                HttpURLConnection conn = null;
                InputStream in = null;
                OutputStream out = null;
                try {
                    if (url != null) {
                        conn = (HttpURLConnection) new URL(url).openConnection();
                        if (conn.getResponseCode() == HttpURLConnection.HTTP_OK) {
                            // The content length is -1 when the server does not send it; progress
                            // is then not reported until the end.
                            long total = conn.getContentLength();
                            in = conn.getInputStream();
                            out = new FileOutputStream(file);
                            byte[] buffer = new byte[64 * 1024];
                            long progress = 0;
                            int read;
                            while ((read = in.read(buffer)) != -1) {
                                out.write(buffer, 0, read);
                                progress += read;
                                // With total 200000 and full 64 KiB reads, progress is reported at
                                // 65536, 131072, 196608 and 200000.
                                if (total > 0) {
                                    report(callback, progress, total, null, 0);
                                }
                            }
                            code = 0;
                        }
                    }
                } catch (Exception e) {
                    // The error is only logged; control goes on to the cleanup and the failure
                    // report below.
                    mApplication.getLogTool().e(TAG, "download of " + serviceAlias + " failed", e);
                } finally {
                    // Both streams close before the delete below, so that delete acts on a closed
                    // file.
                    IOUtils.closeSilently(in);
                    IOUtils.closeSilently(out);
                    if (conn != null) {
                        conn.disconnect();
                    }
                }
                // Removes whatever a failed attempt wrote, so the folder keeps no partial apk.
                if (code != 0) {
                    file.delete();
                }
                // The final report always comes, with progress and total -1; the path is set only
                // when code is 0.
                report(callback, -1, -1, code == 0 ? file.getAbsolutePath() : null, code);
            }
        }.start();
    }

    /**
     * A RemoteException from the callback is logged and not rethrown, so a failing receiver does
     * not end the download thread.
     */
    private void report(IMBusAccessCallback callback, long progress, long total, String path, int code) {
        if (callback == null) {
            return;
        }
        try {
            // The callback reads the values by position: progress, total, path, code.
            callback.onResult(new CallbackResults(new Object[]{progress, total, path, code}));
        } catch (RemoteException e) {
            mApplication.getLogTool().e(TAG, "download callback failed", e);
        }
    }
}
