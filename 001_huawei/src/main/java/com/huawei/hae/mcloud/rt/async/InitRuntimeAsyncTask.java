/*
 * Background thread that prepares bundle files and the in-memory bundle registry at startup. run
 * copies pending upgrade files into the bundle folder and marks runtime init finished. It
 * re-copies asset bundles when forced, on first run, after the app version code rises, or after an
 * interrupted copy. It then scans the bundle folder into the data manager and signals that the
 * cache is ready, before the optional version check and preloading. The version check posts a
 * message to a main-looper handler, which starts a worker thread that queries versions, then
 * downloads, prompts or notifies, and records the check time.
 */
package com.huawei.hae.mcloud.rt.async;

import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.PackageInfo;
import android.content.res.AssetManager;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;

import com.huawei.hae.mcloud.bundle.logbundle.utils.LogTools;
import com.huawei.hae.mcloud.rt.MCloudRunTime;
import com.huawei.hae.mcloud.rt.activity.DialogActivity;
import com.huawei.hae.mcloud.rt.data.BaseBundle;
import com.huawei.hae.mcloud.rt.helper.BundleInstallHelper;
import com.huawei.hae.mcloud.rt.helper.BundleNotificationHelper;
import com.huawei.hae.mcloud.rt.helper.BundleVersionCheckHelper;
import com.huawei.hae.mcloud.rt.mbus.access.MBusAccess;
import com.huawei.hae.mcloud.rt.utils.IOUtils;
import com.huawei.hae.mcloud.rt.pluginloader.ApkPluginManager;
import com.huawei.hae.mcloud.rt.service.MCloudRunTimeBundleServiceImpl;
import com.huawei.hae.mcloud.rt.utils.FileUtils;
import com.huawei.hae.mcloud.rt.utils.MCloudRunTimeFeature;
import com.huawei.hae.mcloud.rt.utils.NetworkUtils;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * mCloud框架中的初始化异步任务
 *
 */
public class InitRuntimeAsyncTask extends Thread {

    /**
     * One MiB, the minimum file size for preloading bundles beyond the first half in doSmartLoad.
     */
    private static final long ONE_M = 1024 * 1024;
    private static final String TAG = "runtime";
    private final MCloudRunTime mApplication;
    private Map<String, Long> mSmartLoadMap = new LinkedHashMap<>();

    // 比对是否需要重新覆盖asset里面的文件
    private static final String VersionCode = "app_versioncode";
    /**
     * Stored as false while an asset copy is running and true after it. Finding false at startup
     * means the last copy did not complete.
     */
    private static final String Asset_Action = "app_asset_action";
    private final SharedPreferences mSharedPreferences;

    public InitRuntimeAsyncTask(MCloudRunTime application) {
        mApplication = application;
        // Holds the last seen app version code, the asset-copy flag and the last version-check
        // time.
        mSharedPreferences = mApplication.getAndroidContext().getSharedPreferences("mcloud_share_preferences", Context.MODE_PRIVATE);

    }

    @Override
    public void run() {
        mApplication.getLogTool().d(TAG, "init task start!");
        // Upgrade files are copied before createBundlesCache scans the bundle folder, so the scan
        // registers the new files.
        installUpgradeBundle();

        mApplication.getGlobalDataManager().setRuntimeInitFinished(true);

        // -1 means no version was stored yet, i.e. first run. appCurrentVersion stays -1 if the
        // package lookup fails.
        long lastVersion = mSharedPreferences.getLong(VersionCode, -1);
        long appCurrentVersion = -1;
        String pkg = mApplication.getAndroidContext().getPackageName();
        try {
            PackageInfo pinfo = mApplication.getAndroidContext().getPackageManager().getPackageInfo(pkg, 0);
            appCurrentVersion = pinfo.versionCode;
            mSharedPreferences.edit().putLong(VersionCode, appCurrentVersion).commit();
        } catch (Exception e) {
            LogTools.getInstance().e(TAG, "get main bundle package info have an exception:", e);
        }
        // Defaults to true, so a missing flag alone does not force a copy. Example: stored version
        // 5 and current 6 trigger a copy, while 6 and 6 with the flag true skip it unless forced.
        boolean finished = mSharedPreferences.getBoolean(Asset_Action, true);
        if (MCloudRunTimeFeature.mForceUseAssetBundle || !finished || lastVersion == -1 ||
                appCurrentVersion > lastVersion) {
            // The flag is cleared before copying and set after, so a crash mid-copy leaves it
            // false and the next run copies again.
            mSharedPreferences.edit().putBoolean(Asset_Action, false).commit();
            copyAssetBundleToBundleFolder(mApplication);
            mSharedPreferences.edit().putBoolean(Asset_Action, true).commit();
        }

        // Scanning after the asset copy lets copied bundles be registered in the same run.
        createBundlesCache();

        mApplication.getGlobalDataManager().setSynchronizedBundleCompleted(true);

        // Readiness is announced only after every file in the folder has been handled.
        mApplication.getBundleDataManager().notifyAllBundlesCacheReady();

        ApkPluginManager.getInstance().doSmartLoad("");

        // check bundle version
        if (MCloudRunTimeFeature.getBundleVersionCheckUrl() != null && mApplication.getGlobalDataManager().isAutoDownloadAndCheckVersion()) {
            // Passing true posts the check message with no delay, whatever the last check time.
            startCheckBundleVersion(true);
        }

        doSmartLoad();

        mApplication.getLogTool().d(TAG, "init task end!");
    }

    /**
     * Preloads bundles not yet flagged true in the smart-load preferences. They are sorted by file
     * size descending, the larger half (rounded up) is preloaded, and then the rest are walked
     * while files are at least 1 MiB. Example: with 5 pending bundles, 3 are preloaded first, and
     * if the fourth is under 1 MiB the loop stops before the fifth.
     */
    private void doSmartLoad() {
        SharedPreferences sharedPreferences = mApplication.getAndroidContext().
                getSharedPreferences("mcloud_share_smart_load_preferences", Context.MODE_PRIVATE);
        List<BaseBundle> bundles = new ArrayList<>();
        String[] pks = mApplication.getBundleDataManager().listBundles();
        if (pks != null) {
            for (int i = 0; i < pks.length; i++) {
                boolean finished = sharedPreferences.getBoolean(pks[i], false);
                if (!finished) {
                    BaseBundle bundle = mApplication.getBundleDataManager().getBundleByPackageName(pks[i]);
                    if (bundle != null) {
                        bundles.add(bundle);
                    }
                }
            }
        }

        Collections.sort(bundles, new Comparator<BaseBundle>() {
            @Override
            public int compare(BaseBundle lhs, BaseBundle rhs) {
                File a = new File(lhs.getBundleLocalPath());
                File b = new File(rhs.getBundleLocalPath());
                // The difference of lengths puts larger files first.
                return (int) (b.length() - a.length());
            }
        });

        if (bundles.isEmpty()) {
            return;
        }

        SharedPreferences.Editor editor = sharedPreferences.edit();
        // Ceiling of half: 4 bundles give 2, and 5 give 3.
        int len = bundles.size() / 2;
        if (bundles.size() % 2 != 0) {
            len++;
        }

        for (int i = 0; i < len; i++) {
            BaseBundle bundle = bundles.get(i);
                // Bundles without an alias are not flagged, so they are considered again on the
                // next run.
                if(bundle.getServicesAlias() != null &&  bundle.getServicesAlias().length > 0) {
                    MBusAccess.getInstance().preLoadBundle(bundle.getServicesAlias()[0]);
                    // do not preLoadBundle all services, now just use the first Alias.
                    editor.putBoolean(bundle.getPackageName(), true);
                }

        }

        for (int i = len; i < bundles.size(); i++) {
            BaseBundle bundle = bundles.get(i);
            File file = new File(bundle.getBundleLocalPath());
            if (file.length() >= ONE_M) {
                if(bundle.getServicesAlias() != null &&  bundle.getServicesAlias().length > 0) {
                    MBusAccess.getInstance().preLoadBundle(bundle.getServicesAlias()[0]);
                    // do not preLoadBundle all services, now just use the first Alias.
                    editor.putBoolean(bundle.getPackageName(), true);
                }
            } else {
                break;
            }
        }

        // Flags are committed once after both loops, so only bundles preloaded in this run are
        // newly marked.
        editor.commit();


    }

    private void createBundlesCache() {
        // 拿到Bundle文件夹下面的所有文件
        String bundleFolderPath = MCloudRunTimeFeature.getBundleFolder(mApplication.getAndroidContext());
        File bundleFolder = new File(bundleFolderPath);
        // A missing folder makes listFiles return null, and then no bundle is registered.
        // Subdirectories are skipped below.
        File[] pluginFiles = bundleFolder.listFiles();

        if (pluginFiles != null) {
            for (File cachePluginFile : pluginFiles) {
                if (cachePluginFile != null && cachePluginFile.isFile()) {
                    createBundleCache(cachePluginFile.getAbsolutePath());
                }
            }
        }
    }

    /**
     * 处理单个bundle
     *
     * @param bundlePath bundle包的全路径
     */
    private void createBundleCache(String bundlePath) {
        // A file that yields no PackageInfo is logged and skipped, and no bundle is registered for
        // it.
        PackageInfo packageInfo = mApplication.getBundleHelper().getPackageInfo(bundlePath);
        if (packageInfo == null) {
            LogTools.getInstance().e(TAG, "getPackageInfo failed, maybe the apk with path: " + bundlePath + " is invalid!");
            return;
        }

        BaseBundle bundle = mApplication.getBundleDataManager().createBundle(packageInfo, bundlePath);
        mApplication.getBundleDataManager().addBundle(bundle);

    }

    /**
     * 安装下载的升级插件
     */
    private void installUpgradeBundle() {
        String upgradeBundleFolder = MCloudRunTimeFeature.getBundleUpgradeFolder(mApplication.getAndroidContext());
        File browserFolder = new File(upgradeBundleFolder);
        if (browserFolder.exists()) {
            File[] pluginFiles = browserFolder.listFiles();
            if (pluginFiles != null) {
                for (File pluginFile : pluginFiles) {
                    // Each regular file is copied under its own name into the bundle folder.
                    // Directories inside the upgrade folder are ignored.
                    if (pluginFile != null && pluginFile.isFile()) {
                        mApplication.getLogTool().d(TAG, "install upgrade folder bundle : " + pluginFile.getAbsolutePath());
                        String pluginFileName = pluginFile.getName();
                        String dstBundle = MCloudRunTimeFeature.getBundleFolder(mApplication.getAndroidContext()) + "/" + pluginFileName;
                        FileUtils.copyFile(pluginFile.getAbsolutePath(), dstBundle, true);
                    }
                }
            }
        }
    }

    /**
     * Each asset under "bundles" is written either to the temp folder for installBundle, when
     * signature checking is on, or straight to the bundle folder. In the second case, the file is
     * deleted if copying its native libraries fails. Failures are logged per asset, the loop
     * continues, and both streams are closed in finally.
     */
    private void copyAssetBundleToBundleFolder(MCloudRunTime application) {
        AssetManager assetManager = application.getAndroidContext().getAssets();
        String[] bundleInAssets = null;
        try {
            bundleInAssets = assetManager.list("bundles");
        } catch (IOException e) {
            LogTools.getInstance().e(TAG, "copyAssetBundleToBundleFolder have IOException: ", e);
        }
        for (String pluginInAssets : bundleInAssets) {
            InputStream inputStream = null;
            OutputStream fileOutputStream = null;
            try {
                inputStream = application.getAndroidContext().getAssets().open("bundles" + File.separator + pluginInAssets);
                String outputFilePath = null;
                if (MCloudRunTimeFeature.mCheckBundleSignature) {
                    outputFilePath = MCloudRunTimeFeature.getBundleTempFolder(application.getAndroidContext()) + File.separator + pluginInAssets;
                } else {
                    outputFilePath = MCloudRunTimeFeature.getBundleFolder(application.getAndroidContext()) + File.separator + pluginInAssets;
                }

                fileOutputStream = new FileOutputStream(outputFilePath);
                IOUtils.dumpStream(inputStream, fileOutputStream);

                PackageInfo assetPackageInfo = application.getBundleHelper().getPackageInfo(outputFilePath);
                // create bundle(in memory) using asset bundle
                BaseBundle bundle = mApplication.getBundleDataManager().createBundle(assetPackageInfo, outputFilePath);

                if (MCloudRunTimeFeature.mCheckBundleSignature) {
                    BundleInstallHelper.installBundle(application, bundle, assetPackageInfo, true);
                } else if (!BundleInstallHelper.copyBundleSOLib(application, outputFilePath, assetPackageInfo.packageName)) {
                    new File(outputFilePath).delete();
                }
            } catch (Exception e) {
                LogTools.getInstance().e(TAG, "copyAssetBundleToBundleFolder have an exception:", e);
            } finally {
                IOUtils.closeSilently(inputStream);
                IOUtils.closeSilently(fileOutputStream);
            }
        }
    }

    /**
     * Runs on the main looper. Message 100 is the only one acted on, and it hands the work to
     * handleBundleVersionCheck.
     */
    private Handler mCheckBundleVersionHandler = new Handler(Looper.getMainLooper()) {
        @Override
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case 100:
                    handleBundleVersionCheck();
                    break;
                default:
                    break;
            }
        }
    };

    /**
     * Never checked: delay starts at the interval, which then resets it to 0. Otherwise delay is
     * the time elapsed since the last check, reset to 0 once it reaches the interval. Example:
     * interval 1000, elapsed 300 gives a 300 delay when not foreground.
     */
    private void startCheckBundleVersion(boolean isForeground) {
        long lastTime = mSharedPreferences.getLong("update_version_time", -1);
        long curTime = System.currentTimeMillis();
        long delay = 0;
        if (lastTime == -1) {
            delay = BundleVersionCheckHelper.getBundleCheckVersionIntervalTime();
        } else {
            delay = curTime - lastTime;
        }

        if (delay >= BundleVersionCheckHelper.getBundleCheckVersionIntervalTime()) {
            delay = 0;
        }
        mCheckBundleVersionHandler.sendEmptyMessageDelayed(100, (isForeground ? 0 : delay));
    }

    /**
     * 更新升级
     */
    private void handleBundleVersionCheck() {
        // The version query and follow-up run off the main thread. The check time is saved
        // afterwards even when no bundle needs updating.
        new Thread() {
            @Override
            public void run() {
                MCloudRunTimeBundleServiceImpl bundleService = new MCloudRunTimeBundleServiceImpl(mApplication);
                String[] bundleNeedUpdate = bundleService.checkAllBundlesVersion();
                handleUpgradeBundles(bundleNeedUpdate);
                SharedPreferences.Editor editor = mSharedPreferences.edit();
                editor.putLong("update_version_time", (long) System.currentTimeMillis());
                editor.commit();
            }
        }.start();
    }

    private void handleUpgradeBundles(String[] upgradeBundlesServicesAlias) {
        // In client mode the raw result, possibly null or empty, goes to the callback. Otherwise
        // an empty result ends here.
        if (BundleVersionCheckHelper.isBundleCheckVersionByClient()) {
            BundleVersionCheckHelper.notifyVersionCheckCallbackResult(upgradeBundlesServicesAlias);
        } else {
            if (upgradeBundlesServicesAlias == null || upgradeBundlesServicesAlias.length == 0) {
                return;
            }

            Context context = mApplication.getAndroidContext();
            // On Wi-Fi, notification 1000 is cancelled and the download starts. On other networks
            // the user gets a dialog or a notification, and with no network nothing happens.
            if (NetworkUtils.isNetworkAvailable(context)) {
                // wifi下自动下载，否则弹框或通过Notification通知用户
                if (NetworkUtils.isWifi(context)) {
                    NotificationManager nm = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
                    nm.cancel(1000);
                    mApplication.getBundleHelper().downloadUpgradedBundles(upgradeBundlesServicesAlias);
                } else {
                    if (!BundleVersionCheckHelper.isUpgradeBundleWithNoPopup()) {
                        Intent in = new Intent(context, DialogActivity.class);
                        in.putExtra("upgrade", false);
                        in.putExtra("serviceAlias", upgradeBundlesServicesAlias);
                        // NEW_TASK is required when starting an activity from a context that is
                        // not an Activity.
                        in.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                        context.startActivity(in);
                    } else {
                        BundleNotificationHelper.showUpgradeNotification(context, upgradeBundlesServicesAlias, null, false);
                    }
                }
            }
        }
    }
}
