/*
 * findService tries its sources in a fixed order. It checks a provider registered in this process
 * or an alias in this app's meta-data first, then the runtime's bundle cache, and only then
 * BundleServiceFindHelper. The first two cases answer the callback directly with result 0, and the
 * others leave the answer to the helper. mApplication is set in onCreate when the application is
 * an MCloudRunTime, or through attachApplication. findService needs it whenever no provider is
 * registered for the alias.
 */
package com.huawei.hae.mcloud.rt.mbus.mbusrouter.service;

import android.app.Service;
import android.content.Intent;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.IBinder;
import android.os.RemoteException;

import com.huawei.hae.mcloud.rt.MCloudRunTime;
import com.huawei.hae.mcloud.rt.data.BaseBundle;
import com.huawei.hae.mcloud.rt.helper.BundleServiceFindHelper;
import com.huawei.hae.mcloud.rt.mbus.access.MBusAccessProviderService;
import com.huawei.hae.mcloud.rt.utils.Utils;

/**
 * The bus router. findService answers with the bundle's path: bundle://staticapp/alias for a
 * static bundle (named in the SERVICE_PROVIDER meta-data) or a provider registered in this
 * process, the action URL of an installed bundle, else asks BundleServiceFindHelper to install it
 * (install true; -101 when that fails) or answers -100.
 */
public class BusRouterService extends Service {

    private static final String TAG = "BusRouter";

    /**
     * Must be set before a findService call that finds no registered provider.
     */
    private MCloudRunTime mApplication;

    private final IBusRouterService.Stub mBinder = new IBusRouterService.Stub() {
        @Override
        public void findService(String alias, boolean install, IBusRouterCallback callback) throws RemoteException {
            // A registered provider is found without reading the meta-data; both cases answer with
            // the same static path.
            if (MBusAccessProviderService.getServiceProvider(alias) != null || isStaticBundle(alias)) {
                callback.onFindServiceResult(buildStaticPath(alias), 0);
                return;
            }
            BaseBundle bundle = mApplication.getBundleDataManager().getBundleByBundleAlias(alias);
            if (bundle != null) {
                // An installed bundle answers with its action URL and 0, without any install.
                callback.onFindServiceResult(bundle.buildActionURL(alias), 0);
            } else if (install) {
                // With install true, the search and the answer to the callback are left to the
                // helper.
                BundleServiceFindHelper.findService(mApplication, alias, true, callback);
            } else {
                // With install false, the helper gets no bundle and false, and the answer is left
                // to it.
                BundleServiceFindHelper.callOnFindServiceResult(mApplication, alias, null, false, callback);
            }
        }
    };

    @Override
    public void onCreate() {
        super.onCreate();
        // Only an MCloudRunTime application is attached here, and only when attachApplication
        // hasn't run first.
        if (mApplication == null && getApplication() instanceof MCloudRunTime) {
            attachApplication((MCloudRunTime) getApplication());
        }
    }

    public void attachApplication(MCloudRunTime application) {
        mApplication = application;
    }

    @Override
    public IBinder onBind(Intent intent) {
        return mBinder;
    }

    static String buildStaticPath(String alias) {
        return new Uri.Builder().scheme("bundle").authority("staticapp").encodedPath(alias).build().toString();
    }

    private boolean isStaticBundle(String alias) {
        // Reads this app's own manifest meta-data on each call. The alias counts as static when it
        // is a key of the map parsed from the entry named by MCloudRunTime.META_SERVICE_PROVIDER.
        try {
            ApplicationInfo info = mApplication.getPackageManager().getApplicationInfo(mApplication.getPackageName(),
                    PackageManager.GET_META_DATA);
            return info.metaData != null && Utils.getDataByServiceProviderName(
                    info.metaData.getString(MCloudRunTime.META_SERVICE_PROVIDER)).containsKey(alias);
        } catch (PackageManager.NameNotFoundException e) {
            // A missing own package is logged and treated as not static.
            mApplication.getLogTool().e(TAG, "can't read own meta-data", e);
            return false;
        }
    }
}
