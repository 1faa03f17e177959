/*
 * Posts Android notifications for bundle downloads and for available bundle upgrades. Each service
 * alias gets its own download notification ID, drawn at random below 1000 on first use and kept in
 * a static map. Progress updates for an alias are throttled to one every 5 seconds through a
 * second static map of last-posted times. Calling with show false cancels the notification and
 * resets that alias's throttle. Upgrade notices always use the fixed ID 1000, so a new one
 * replaces the previous one, and tapping it opens DialogActivity with the aliases and bundle
 * paths.
 */
package com.huawei.hae.mcloud.rt.helper;

import android.app.Notification;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.support.v4.app.NotificationCompat;
import android.text.format.Formatter;

import com.huawei.hae.mcloud.bundle.logbundle.utils.LogTools;
import com.huawei.hae.mcloud.rt.MCloudRunTime;
import com.huawei.hae.mcloud.rt.activity.DialogActivity;

import java.util.HashMap;
import java.util.Map;
import java.util.Random;

public class BundleNotificationHelper {

    private static final String TAG = "runtime";
    /**
     * Seeded with the current time; it is drawn from only once per alias, when the alias first
     * needs an ID.
     */
    private static final Random ID_RANDOMER = new Random(System.currentTimeMillis());

    /**
     * Time in ms each alias's notification was last posted; a missing entry or 0 lets the next
     * call post at once.
     */
    private static Map<String, Long> mPreviousTimeMap = new HashMap<String, Long>();
    /**
     * Alias to notification ID, kept for the life of the process; nextInt(1000) yields 0 to 999,
     * so these never equal the fixed upgrade ID 1000.
     */
    private static Map<String, Integer> mNotificationIDMap = new HashMap<String, Integer>();

    /**
     * Synchronized because both static maps are read and written here. Updates within 5000 ms of
     * the last post are dropped, not queued: with a post at T, a call at T+3000 returns early and
     * a call at T+6000 posts.
     */
    public synchronized static void showDownloadBundleNotification(MCloudRunTime application, String serviceAlias, boolean show, long total, long progress) {
        Context context = application.getAndroidContext();
        NotificationManager notificationManager = (NotificationManager) context.getSystemService(android.content.Context.NOTIFICATION_SERVICE);
        Integer notificationID = mNotificationIDMap.get(serviceAlias);
        if(notificationID == null) {
            notificationID = ID_RANDOMER.nextInt(1000);
            mNotificationIDMap.put(serviceAlias, notificationID);
        }
        if(!show) {
            // Resetting to 0 makes the next show=true call for this alias post immediately instead
            // of waiting out the throttle.
            mPreviousTimeMap.put(serviceAlias, 0l);
            notificationManager.cancel(notificationID);
            return;
        } else {
            long previousTime = mPreviousTimeMap.get(serviceAlias) == null ? 0l : mPreviousTimeMap.get(serviceAlias);
            long currentTime = System.currentTimeMillis();
            if(currentTime - previousTime >= 5000l) {
                mPreviousTimeMap.put(serviceAlias, currentTime);
            } else {
                return;
            }
        }

        String text = "Download " + serviceAlias;
        int icon = android.R.drawable.sym_def_app_icon;
        try {
            PackageInfo packageInfo = context.getPackageManager().getPackageInfo(context.getPackageName(), 0);
            // Keeps the system default icon when the app declares none (icon resource 0) or its
            // package info cannot be read.
            if (packageInfo != null && packageInfo.applicationInfo.icon != 0) {
                icon = packageInfo.applicationInfo.icon;
            }
        } catch (PackageManager.NameNotFoundException e) {
            LogTools.getInstance().e(TAG, "can't find packageInfo by its own with: " + application.getAndroidContext().getPackageName() + " in showNotification method", e);
        }
        NotificationCompat.Builder builder = new NotificationCompat.Builder(application.getAndroidContext()).setSmallIcon(icon).setOngoing(false);
        builder.setContentTitle(text);
        builder.setTicker(text);
        long percent = 0l;
        // Integer percentage, with the multiply before the divide: progress 2500 of total 10000
        // gives 25. A total of 0 leaves it at 0%, which avoids dividing by zero.
        if(total != 0l) percent = 100 * progress / total;
        builder.setContentText(percent + "%");
        builder.setContentInfo(String.format("%1s/%2s", Formatter.formatFileSize(context, progress), Formatter.formatFileSize(context, total)));
        // The bar uses the raw byte counts as max and current value, not the percentage.
        builder.setProgress((int) total, (int)progress, false);

        Notification notification = builder.build();
        notificationManager.notify(notificationID, notification);
    }

    /**
     * Does nothing for a null or empty alias array; otherwise cancels and reposts notification
     * 1000.
     */
    public static void showUpgradeNotification(Context context, String[] serviceAliasArray, String[] bundlePath, boolean upgrade) {
        if(null == serviceAliasArray || serviceAliasArray.length <= 0) return;
        NotificationManager notificationManager = (NotificationManager) context.getSystemService(android.content.Context.NOTIFICATION_SERVICE);
        notificationManager.cancel(1000);
        StringBuffer serviceAliasBuffer = new StringBuffer();
        int size = serviceAliasArray.length;
        // Joins the aliases with commas and no trailing comma: ["A","B"] becomes "A,B".
        for(int i = 0; i < size - 1; i++) {
            serviceAliasBuffer.append(serviceAliasArray[i]);
            serviceAliasBuffer.append(",");
        }
        serviceAliasBuffer.append(serviceAliasArray[size-1]);
        String serviceAliasMsg = serviceAliasBuffer.toString();
        String text;
        if(upgrade) {
            text = serviceAliasMsg + " bundle have new version, please upgrade it.";
        } else {
            text = serviceAliasMsg + " bundle hava a new version, please download it.";
        }
        int icon = android.R.drawable.sym_def_app_icon;
        try {
            PackageInfo packageInfo = context.getPackageManager().getPackageInfo(context.getPackageName(), 0);
            if (packageInfo != null && packageInfo.applicationInfo.icon != 0) {
                icon = packageInfo.applicationInfo.icon;
            }
        } catch (PackageManager.NameNotFoundException e) {
            LogTools.getInstance().e(TAG, "showNotification  have an exception: ", e);
        }
        NotificationCompat.Builder builder = new NotificationCompat.Builder(context).setSmallIcon(icon).setOngoing(false);
        builder.setContentTitle("Upgrade Bundles");

        builder.setContentInfo(text);
        builder.setTicker(text);


        Intent resultIntent = new Intent(context, DialogActivity.class);
        resultIntent.putExtra("upgrade", upgrade);
        resultIntent.putExtra("serviceAlias",  serviceAliasArray);
        resultIntent.putExtra("bundlePath", bundlePath);
        // Intent equality ignores extras but not the action, so building the action from the
        // joined aliases gives each alias set its own PendingIntent.
        resultIntent.setAction("com.huawei.hae." + serviceAliasMsg);
        resultIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);

        // FLAG_UPDATE_CURRENT replaces the extras of an existing matching PendingIntent, so a
        // reposted notice carries the latest arrays.
        PendingIntent resultPendingIntent = PendingIntent.getActivity(context, 0, resultIntent, PendingIntent.FLAG_UPDATE_CURRENT);
        builder.setContentIntent(resultPendingIntent);
        notificationManager.notify(1000, builder.build());
    }
}
