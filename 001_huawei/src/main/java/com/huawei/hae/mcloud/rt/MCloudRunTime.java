/*
 * The runtime's Application: onCreate starts logging, builds the dialog helper, sets up the bus
 * and then registers every provider named in its own meta-data. It also owns three helpers that
 * the rest of the runtime reaches by casting getApplication(): the state flags, the table of
 * installed bundle APKs with their version info, and the helper that reads APK files and downloads
 * upgrades.
 */
package com.huawei.hae.mcloud.rt;

import android.app.Application;
import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.os.Handler;
import android.os.Looper;

import com.huawei.hae.mcloud.bundle.logbundle.utils.LogTools;
import com.huawei.hae.mcloud.rt.data.BaseBundle;
import com.huawei.hae.mcloud.rt.helper.BundleDialogHelper;
import com.huawei.hae.mcloud.rt.helper.BundleVersionCheckHelper;
import com.huawei.hae.mcloud.rt.mbus.access.MBusAccess;
import com.huawei.hae.mcloud.rt.mbus.access.MBusAccessProviderService;
import com.huawei.hae.mcloud.rt.service.MCloudRunTimeBundleServiceImpl;
import com.huawei.hae.mcloud.rt.utils.Utils;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

/**
 * The runtime's Application: sets up logging and the bus, registers the static bundles its
 * SERVICE_PROVIDER meta-data names (alias=provider class) and keeps the runtime's state.
 */
public class MCloudRunTime extends Application {

    /**
     * The same key is read from bundle APKs by BaseBundle, so the runtime and its bundles use one
     * alias=class format.
     */
    public static final String META_SERVICE_PROVIDER = "com.huawei.hae.mcloud.SERVICE_PROVIDER";

    private static final String TAG = "runtime";

    /**
     * Lets code on worker threads post work to the main thread.
     */
    private final Handler mMainHandler = new Handler(Looper.getMainLooper());
    private final GlobalDataManager mGlobalDataManager = new GlobalDataManager();
    private final BundleDataManager mBundleDataManager = new BundleDataManager();
    private final BundleHelper mBundleHelper = new BundleHelper();
    private BundleDialogHelper mBundleDialogHelper;

    @Override
    public void onCreate() {
        super.onCreate();
        // Comes first, so that failures in the steps after it reach the log files.
        LogTools.getInstance().init(this);
        mBundleDialogHelper = new BundleDialogHelper(this);
        MBusAccess.getInstance().init(this);
        // Runs after the bus is set up; providers are created on the main thread during start-up.
        registerStaticBundles();
    }

    /**
     * Creates each provider class the meta-data names and registers it under its alias.
     */
    private void registerStaticBundles() {
        try {
            // Without GET_META_DATA, metaData would come back null.
            ApplicationInfo info = getPackageManager().getApplicationInfo(getPackageName(), PackageManager.GET_META_DATA);
            String providers = info.metaData == null ? null : info.metaData.getString(META_SERVICE_PROVIDER);
            for (Map.Entry<String, String> entry : Utils.getDataByServiceProviderName(providers).entrySet()) {
                // Entries with an empty alias or no class name are skipped rather than registered.
                if (entry.getKey().isEmpty() || entry.getValue() == null) {
                    continue;
                }
                // Each provider gets its own try, so one class that can't be loaded or built
                // doesn't stop the others.
                try {
                    MBusAccessProviderService.setServiceProvider(entry.getKey(), createProvider(Class.forName(entry.getValue())));
                } catch (Exception e) {
                    LogTools.getInstance().e(TAG, "can't create static bundle " + entry, e);
                }
            }
        } catch (PackageManager.NameNotFoundException e) {
            LogTools.getInstance().e(TAG, "can't read own meta-data", e);
        }
    }

    /**
     * A provider class is made with its (Context) constructor, given this app, or else its no-arg one.
     */
    private Object createProvider(Class<?> cls) throws Exception {
        try {
            // getConstructor finds public constructors only, so a class whose Context constructor
            // is not public is built with its no-arg constructor.
            return cls.getConstructor(Context.class).newInstance(this);
        } catch (NoSuchMethodException e) {
            // If neither constructor can be used, the exception goes back to
            // registerStaticBundles, which logs it.
            return cls.newInstance();
        }
    }

    public Context getAndroidContext() {
        return this;
    }

    public LogTools getLogTool() {
        return LogTools.getInstance();
    }

    public GlobalDataManager getGlobalDataManager() {
        return mGlobalDataManager;
    }

    public BundleDataManager getBundleDataManager() {
        return mBundleDataManager;
    }

    public BundleHelper getBundleHelper() {
        return mBundleHelper;
    }

    public Handler getMainHandler() {
        return mMainHandler;
    }

    public BundleDialogHelper getBundleDialogHelper() {
        return mBundleDialogHelper;
    }

    /**
     * Runtime state flags.
     */
    public static class GlobalDataManager {
        /**
         * Volatile, so a flag set on one thread is seen on the others without a lock.
         */
        private volatile boolean mRuntimeInitFinished;
        private volatile boolean mSynchronizedBundleCompleted;
        /**
         * Starts true until someone turns it off.
         */
        private volatile boolean mAutoDownloadAndCheckVersion = true;

        public void setRuntimeInitFinished(boolean finished) {
            mRuntimeInitFinished = finished;
        }

        public boolean isRuntimeInitFinished() {
            return mRuntimeInitFinished;
        }

        public void setSynchronizedBundleCompleted(boolean completed) {
            mSynchronizedBundleCompleted = completed;
        }

        public boolean isSynchronizedBundleCompleted() {
            return mSynchronizedBundleCompleted;
        }

        public void setAutoDownloadAndCheckVersion(boolean auto) {
            mAutoDownloadAndCheckVersion = auto;
        }

        public boolean isAutoDownloadAndCheckVersion() {
            return mAutoDownloadAndCheckVersion;
        }
    }

    /**
     * The installed bundle APKs by package name.
     */
    public static class BundleDataManager {
        /**
         * Keyed by package name; adding a bundle with a package already present replaces the
         * earlier one.
         */
        private final Map<String, BaseBundle> mBundles = new ConcurrentHashMap<String, BaseBundle>();
        private final Map<String, BundleVersionCheckHelper.VersionInfo> mVersionInfos =
                new ConcurrentHashMap<String, BundleVersionCheckHelper.VersionInfo>();

        public String[] listBundles() {
            // Returns a snapshot array; later changes to the table do not show in it.
            return mBundles.keySet().toArray(new String[0]);
        }

        public BaseBundle getBundleByPackageName(String packageName) {
            return mBundles.get(packageName);
        }

        /**
         * A linear scan over all bundles; if two bundles declare the same alias,
         * ConcurrentHashMap's iteration order decides which is found.
         */
        public BaseBundle getBundleByBundleAlias(String alias) {
            for (BaseBundle bundle : mBundles.values()) {
                for (String bundleAlias : bundle.getServicesAlias()) {
                    if (bundleAlias.equals(alias)) {
                        return bundle;
                    }
                }
            }
            return null;
        }

        /**
         * Only builds the object; addBundle must be called to put it in the table.
         */
        public BaseBundle createBundle(PackageInfo packageInfo, String bundlePath) {
            return new BaseBundle(packageInfo, bundlePath);
        }

        public void addBundle(BaseBundle bundle) {
            mBundles.put(bundle.getPackageName(), bundle);
        }

        /**
         * Only logs the package names present now.
         */
        public void notifyAllBundlesCacheReady() {
            LogTools.getInstance().d(TAG, "bundle cache ready: " + mBundles.keySet());
        }

        /**
         * Version info is keyed by service alias, while bundles are keyed by package name.
         */
        public void addVersionInfo(String alias, BundleVersionCheckHelper.VersionInfo versionInfo) {
            mVersionInfos.put(alias, versionInfo);
        }

        public BundleVersionCheckHelper.VersionInfo getVersionInfo(String alias) {
            return mVersionInfos.get(alias);
        }
    }

    /**
     * Reads bundle APKs and fetches their upgrades.
     */
    public class BundleHelper {

        public PackageInfo getPackageInfo(String apkPath) {
            // Parses an APK file that need not be installed; the result is null if the file can't
            // be read.
            PackageInfo info = getPackageManager().getPackageArchiveInfo(apkPath, PackageManager.GET_META_DATA);
            if (info != null && info.applicationInfo != null) {
                // Archive info does not point at the file, so both source paths are set to it,
                // letting code that reads through applicationInfo find the APK.
                info.applicationInfo.sourceDir = apkPath;
                info.applicationInfo.publicSourceDir = apkPath;
            }
            return info;
        }

        /**
         * Downloads the upgraded bundles into the upgrade folder; they are installed on the next
         * start (InitRuntimeAsyncTask).
         */
        public void downloadUpgradedBundles(String[] servicesAlias) {
            // Downloads one alias after another on the calling thread, so it blocks until all of
            // them are done.
            MCloudRunTimeBundleServiceImpl service = new MCloudRunTimeBundleServiceImpl(MCloudRunTime.this);
            for (String alias : servicesAlias) {
                service.downloadUpgradedBundle(alias);
            }
        }
    }
}
