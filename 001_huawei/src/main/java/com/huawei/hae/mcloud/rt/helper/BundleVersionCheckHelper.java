/*
 * Holds process-wide static settings for bundle version checks and asks a server which bundles
 * have newer versions. The checkBundleVersion overloads lead to the five-argument form. It builds
 * a JSON request in httpPostBundleVersion, posts it through NetworkBundle and reads the reply as
 * text. For each reply element with a positive bundleId, it collects an alias or download URL and
 * stores a VersionInfo under that alias in the bundle data manager. Reply elements are matched to
 * request aliases by index. Listeners registered in a synchronized set receive results only when
 * notifyVersionCheckCallbackResult is called; the other statics have no synchronization.
 */
package com.huawei.hae.mcloud.rt.helper;

import com.huawei.hae.mcloud.rt.MCloudRunTime;
import com.huawei.hae.mcloud.bundle.midl.NetworkBundle;
import com.huawei.hae.mcloud.rt.data.BaseBundle;
import com.huawei.hae.mcloud.rt.utils.MCloudRunTimeFeature;
import com.huawei.hae.mcloud.rt.utils.Utils;

import java.io.InputStream;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

import org.json.JSONArray;
import org.json.JSONObject;

public class BundleVersionCheckHelper {

    private static final String TAG = "runtime";

    /**
     * Aliases registered for checking. add appends, so duplicates are kept; an empty list is read
     * by isCheckAllBundle as "check every bundle".
     */
    private static List<String> mBundleCheckVersionList = new ArrayList<String>();
    /**
     * 60 * 60 * 1000 = 3,600,000 ms, one hour.
     */
    private static long mBundleCheckVersionIntervalTime = 60* 60 * 1000l;//更新Bundle版本的检查时间间隔
    /**
     * 10 * 60 * 1000 = 600,000 ms, ten minutes.
     */
    private static long mBundleUpgradeIntervalTime = 10 * 60 * 1000l;//升级Bundle版本的时间间隔
    private static boolean mUpgradeBundleWithNoPopup = false;
    private static boolean mBundleCheckVersionByClient = true;

    public static void setBundleCheckVersionByClient(boolean byClient) {
        mBundleCheckVersionByClient = byClient;
    }

    public static boolean isBundleCheckVersionByClient() {
        return mBundleCheckVersionByClient;
    }

    public static void setUpgradeBundleWithNoPopup(boolean popUp) {
        mUpgradeBundleWithNoPopup = popUp;
    }

    public static boolean isUpgradeBundleWithNoPopup() {
        return mUpgradeBundleWithNoPopup;
    }

    public static void setBundleCheckVersionIntervalTime(long time) {
        mBundleCheckVersionIntervalTime = time;
    }

    public static long getBundleCheckVersionIntervalTime() {
        return mBundleCheckVersionIntervalTime;
    }

    public static void setBundleUpgradeIntervalTime(long time) {
        mBundleUpgradeIntervalTime = time;
    }

    public static long getBundleUpgradeIntervalTime() {
        return mBundleUpgradeIntervalTime;
    }

    public static void addBundleToCheckVersion(String bundleAlias) {
        mBundleCheckVersionList.add(bundleAlias);
    }

    public static boolean isBundleNeedToCheckVersion(String bundleAlias) {
        return mBundleCheckVersionList.contains(bundleAlias);
    }

    /**
     * 检查全部bundle是否升级
     */
    public static boolean isCheckAllBundle() {
        // True while no alias has been registered through addBundleToCheckVersion.
        return mBundleCheckVersionList.isEmpty();
    }

    /**
     * 联网检查是否有新的bundle需要更新
     * @return 需要更新的bundle对应的serviceAlias
     */
    public static String[] checkBundleVersion(MCloudRunTime application, String[] bundleAlias, String[] versionName) {
        return checkBundleVersion(application, bundleAlias, versionName, false);
    }

    /**
     * 联网检查是否有新的bundle需要更新
     * @return 需要更新的bundle对应的serviceAlias
     */
    public static String[] checkBundleVersion(MCloudRunTime application, String[] bundleAlias, String[] versionName, boolean isLogin) {
        return checkBundleVersion(application, bundleAlias, versionName, isLogin, false);
    }

    /**
     * An error inside one element (missing or non-numeric bundleId, or an index past the end of
     * bundleAlias) skips only that element. Any other exception ends the check, and whatever was
     * collected so far is returned, which is empty if it happens before the loop.
     */
    public static String[] checkBundleVersion(MCloudRunTime application, String[] bundleAlias, String[] versionName, boolean isLogin, boolean withUrl) {
        List<String> needUpgradeBundleAliasList = new ArrayList<String>();
        try {
            Map<String, Object> data  = httpPostBundleVersion(application, bundleAlias, versionName, isLogin);
            InputStream in = (InputStream) data.get("result");
            String str = Utils.convertStreamToString(in);
            // A reply that is not a JSON array, such as an error object, yields an empty result.
            if (str.startsWith("[")) {
                JSONArray resultArray = new JSONArray(str);
                int size = resultArray.length();
                for (int i = 0; i < size; i++) {
                    try {
                        JSONObject object = resultArray.getJSONObject(i);
                        String strBundleId = object.getString("bundleId");
                        String s = "";
                        boolean hasDownloadUrl = object.has("downLoadUrl");
                        if (hasDownloadUrl) {
                            s = object.getString("downLoadUrl");
                        }
                        // Integer.valueOf throws on non-numeric text, which the inner catch
                        // absorbs; an id of 0 or less means that bundle needs no update.
                        int bundleId = Integer.valueOf(strBundleId);

                        if (bundleId > 0) {
                            VersionInfo versionInfo = new VersionInfo();
                            if (object.has("versionInfoEn")) {
                                versionInfo.mVersionInfoEn = object.getString("versionInfoEn");
                            }
                            if (object.has("versionInfoZh")) {
                                versionInfo.mVersionInfoZh = object.getString("versionInfoZh");
                            }
                            if (object.has("updateInfoEn")) {
                                versionInfo.mUpdateVersionInfoEn = object.getString("updateInfoEn");
                            }
                            if (object.has("updateInfoZh")) {
                                versionInfo.mUpdateVersionInfoZh = object.getString("updateInfoZh");
                            }
                            // With withUrl true and a downLoadUrl present, the URL is returned
                            // instead of the alias. For example, element 2 carrying a URL returns
                            // that URL, otherwise bundleAlias[2].
                            if(!withUrl || !hasDownloadUrl) {
                                s = bundleAlias[i];
                            }
                            needUpgradeBundleAliasList.add(s);
                            // Version info is always keyed by the request alias at the same index,
                            // even when a URL was returned.
                            application.getBundleDataManager().addVersionInfo(bundleAlias[i], versionInfo);
                        }
                    } catch (Exception e) {
                        application.getLogTool().e(TAG, "checkBundleVersion getBundle ID have an exception:", e);
                    }
                }
            }
        } catch (Exception e) {
            application.getLogTool().e(TAG, "checkBundleVersion have an exception:", e);
        }

        return needUpgradeBundleAliasList.toArray(new String[]{});
    }

    /**
     * 通过post的方法，拿到bundle的相关信息
     * @throws Exception
     */
    private static Map<String,Object> httpPostBundleVersion(MCloudRunTime application, String[] bundleAlias, String[] versionName, boolean isLogin) throws Exception{
        // One entry per alias, with version and buildCode both set from versionName[i];
        // versionName must be at least as long as bundleAlias or the loop throws to the caller's
        // catch.
        JSONArray array = new JSONArray();
        for ( int i = 0; i < bundleAlias.length; i++) {
            JSONObject object = new JSONObject();
            object.put("bundleName", bundleAlias[i]);
            object.put("version", versionName[i]);
            object.put("buildCode", versionName[i]);
            array.put(object);
        }
        JSONObject finalObject = new JSONObject();
        Map<String, Object> data = new HashMap<String, Object>();
        finalObject.put("bundleVersionList", array);
        finalObject.put("osTarget", "0");
        // With several aliases, the host app's name and version code (as a string) are always
        // sent. With exactly one, they are sent only if that bundle is known and its package is
        // null or differs from the host app's; the version code then goes in unconverted. With no
        // aliases, they are not sent.
        if(bundleAlias.length > 1) {
            finalObject.put("appAlias", Utils.getAppName(application.getAndroidContext()));
            finalObject.put("appVersionCode", String.valueOf(Utils.getAppVersionCode(application.getAndroidContext())));
        } else if(bundleAlias.length == 1) {
            BaseBundle bundle = application.getBundleDataManager().getBundleByBundleAlias(bundleAlias[0]);
            if(bundle != null) {
                String packageName = bundle.getPackageName();
                if(packageName == null || !packageName.equals(application.getAndroidContext().getPackageName())) {
                    finalObject.put("appAlias", Utils.getAppName(application.getAndroidContext()));
                    finalObject.put("appVersionCode", Utils.getAppVersionCode(application.getAndroidContext()));
                }
            }
        }

        data.put("", finalObject.toString());
        // Request headers: the bundle name and osTarget values repeat in the body, and the body is
        // sent as JSON.
        Map<String,String> properties = new HashMap<String, String>();
        properties.put("bundleName", "DBBundle");
        properties.put("osTarget", "0");
        properties.put("Content-Type", "application/json");
        NetworkBundle netWorkBundle = NetworkBundle.Proxy.asInterface();
        // isLogin picks the check URL variant and is also passed on to the post call.
        return  netWorkBundle.httpPost(application.getAndroidContext(), isLogin ? MCloudRunTimeFeature.getBundleVersionCheckUrlNoFree() : MCloudRunTimeFeature.getBundleVersionCheckUrl(), null, isLogin, false,  properties, finalObject.toString());
    }

    public interface VersionCheckCallback {
        void onBundleVersionCheckResult(String[] bundleAliasArray);
    }

    /**
     * Backed by a HashSet, so registering the same listener twice keeps one entry, and removing it
     * once unregisters it.
     */
    private static Set<VersionCheckCallback> mVersionCheckCallbackSet = Collections.synchronizedSet(new HashSet<VersionCheckCallback>());

    public static void addVersionCheckCallback(VersionCheckCallback versionCheckCallback) {
        mVersionCheckCallbackSet.add(versionCheckCallback);
    }

    public static void removeVersionCheckCallback(VersionCheckCallback versionCheckCallback) {
        mVersionCheckCallbackSet.remove(versionCheckCallback);
    }

    public static void notifyVersionCheckCallbackResult(String[] bundleAliasArray) {
        // Iterates over a copy, so a listener may add or remove listeners during notification
        // without a ConcurrentModificationException; null entries are skipped.
        for(VersionCheckCallback versionCheckCallback : new ArrayList<VersionCheckCallback>(mVersionCheckCallbackSet)) {
            if(versionCheckCallback != null) {
                versionCheckCallback.onBundleVersionCheckResult(bundleAliasArray);
            }
        }
    }

    /**
     * Each field stays null when the server reply lacks the matching key.
     */
    public static class VersionInfo {
        public String mVersionInfoEn;
        public String mVersionInfoZh;
        public String mUpdateVersionInfoEn;
        public String mUpdateVersionInfoZh;
    }
}
