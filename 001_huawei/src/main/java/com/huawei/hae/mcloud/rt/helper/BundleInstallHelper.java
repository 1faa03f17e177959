/*
 * Each step of installBundle returns false at once when it fails, so the later steps are skipped.
 * The steps run as: the optional signature check, the copy into the bundle folder, native-library
 * extraction and, last, registration in the bundle data manager. All of it runs on the calling
 * thread through static methods, and no state is kept between calls.
 */
package com.huawei.hae.mcloud.rt.helper;

import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.content.pm.Signature;

import com.huawei.hae.mcloud.rt.MCloudRunTime;
import com.huawei.hae.mcloud.rt.data.BaseBundle;
import com.huawei.hae.mcloud.rt.utils.FileUtils;
import com.huawei.hae.mcloud.rt.utils.MCloudRunTimeFeature;
import com.huawei.hae.mcloud.rt.utils.Utils;

import java.io.File;

/**
 * Installs a bundle APK: checks its signature against this app's when asked, moves it into the
 * bundle folder, extracts its native libraries and adds it to the bundle cache.
 */
public class BundleInstallHelper {

    private static final String TAG = "runtime";

    /**
     * Returns true only after the bundle has been registered. On a signature mismatch the source
     * file is deleted. When the source already sits at the destination no copy is made, and a
     * later extraction failure deletes nothing, so a file already in the bundle folder is kept.
     */
    public static boolean installBundle(MCloudRunTime application, BaseBundle bundle, PackageInfo packageInfo, boolean checkSignature) {
        Context context = application.getAndroidContext();
        String srcPath = bundle.getBundleLocalPath();
        File src = new File(srcPath);
        // The check runs only when checkSignature is true; it compares the certificates collected
        // from the file with those of this app's own package.
        if (checkSignature && !Utils.compareSignature(Utils.collectCertificates(src), getOwnSignatures(context))) {
            application.getLogTool().w(TAG, "bundle " + srcPath + " is not signed like this app, not installed");
            src.delete();
            return false;
        }
        // The destination keeps the source file name: a file b.apk goes to <bundle folder>/b.apk.
        // Comparing with the absolute source path skips the copy when the file is already there.
        String dstPath = MCloudRunTimeFeature.getBundleFolder(context) + File.separator + src.getName();
        if (!dstPath.equals(src.getAbsolutePath()) && !FileUtils.copyFile(srcPath, dstPath, true)) {
            return false;
        }
        // Libraries are extracted from the destination file, into the lib folder named after the
        // package of packageInfo.
        if (!extractBundleSOLib(application, dstPath, packageInfo.packageName)) {
            if (!dstPath.equals(src.getAbsolutePath())) {
                new File(dstPath).delete();
            }
            return false;
        }
        // Registration comes last, so the bundle cache only ever gets a bundle whose file and
        // native libraries are in place.
        application.getBundleDataManager().addBundle(application.getBundleDataManager().createBundle(packageInfo, dstPath));
        return true;
    }

    /**
     * Public entry to the same extraction for an APK that is already in place; it logs and returns
     * false on failure.
     */
    public static boolean copyBundleSOLib(MCloudRunTime application, String apkPath, String packageName) {
        return extractBundleSOLib(application, apkPath, packageName);
    }

    private static boolean extractBundleSOLib(MCloudRunTime application, String apkPath, String packageName) {
        try {
            // Each entry ending in .so is extracted; any exception is caught, logged and turned
            // into false.
            FileUtils.extractZipFileWithExtension(apkPath, ".so",
                    MCloudRunTimeFeature.getBundleLibFolder(application.getAndroidContext(), packageName));
            return true;
        } catch (Exception e) {
            application.getLogTool().e(TAG, "copyBundleSOLib of " + apkPath + " failed", e);
            return false;
        }
    }

    /**
     * Returns null when this app's own package can't be found.
     */
    private static Signature[] getOwnSignatures(Context context) {
        try {
            return context.getPackageManager().getPackageInfo(context.getPackageName(), PackageManager.GET_SIGNATURES).signatures;
        } catch (PackageManager.NameNotFoundException e) {
            return null;
        }
    }
}
