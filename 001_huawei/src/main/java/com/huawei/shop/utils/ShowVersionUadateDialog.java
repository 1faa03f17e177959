/*
 * Parses a JSON array of version-update records, shows an update dialog for the first one, and on
 * confirmation downloads a new APK through the DownloadBundle service and then launches the system
 * installer. The constructor drives the flow. showUpdata puts up the dialog, and its confirm
 * button starts multiDownload on a worker thread. The download callback saves the APK path,
 * compares signature digests from getSign and getApkSign, and calls upDataProject only when they
 * match. savePath and apkName are shared between multiDownload and its callback, and the saved
 * path reaches upDataProject through IPreferences.
 */
package com.huawei.shop.utils;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.content.pm.Signature;
import android.os.Environment;
import android.os.RemoteException;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;

import com.huawei.hae.mcloud.bundle.midl.DownloadBundle;
import com.huawei.hae.mcloud.rt.mbus.access.CallbackResults;
import com.huawei.hae.mcloud.rt.mbus.access.IMBusAccessCallback;
import com.huawei.hae.mcloud.rt.utils.FileUtils;
import com.huawei.shop.main.R;
import com.huawei.shop.utils.log.LogUtils;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.io.InputStream;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class ShowVersionUadateDialog
{
    /**
     * Host activity; it supplies the package manager, the own package name and the context used to
     * launch the installer.
     */
    private Activity activity;

    /**
     * Download directory, set by multiDownload and read again inside the download callback to
     * build the APK path.
     */
    private String savePath = "";

    /**
     * Fixed file name the APK is saved under; joined with savePath it gives the path that is
     * verified and installed.
     */
    private String apkName = "Shop.apk";

    /**
     * str must be a JSON array whose first element holds updateInfoZh, versionInfoZh, status and
     * downLoadUrl; malformed text or a missing key ends in the JSONException catch and no dialog
     * is shown.
     */
    public ShowVersionUadateDialog(Activity activity, String str, final DialogUtils.DismissListener dismissListener)
    {
        this.activity = activity;

        try
        {
            JSONArray jsonArray = new JSONArray(str);
            for (int i = 0; i < jsonArray.length(); i++)
            {
                String title;
                String setevalue;
                String isUpData;
                String finalDownLoadUrl;
                JSONObject obj = (JSONObject) jsonArray.get(0);
                // Work happens only when i is 0, so only the first record is acted on.
                if (i == 0)
                {
                    title = obj.getString("updateInfoZh");
                    setevalue = obj.getString("versionInfoZh");
                    isUpData = obj.getString("status");
                    finalDownLoadUrl = obj.getString("downLoadUrl");

                    LogUtils.e("downLoadUrl", "downLoadUrl == " + finalDownLoadUrl);

                    // Status "1" and status "2" both open the same cancellable dialog with
                    // versionInfoZh as its message; any other status shows nothing.
                    if ("1".equals(isUpData))
                    {
                        showUpdata(activity, finalDownLoadUrl, setevalue, dismissListener);

                    }
                    else if ("2".equals(isUpData))
                    {
                        showUpdata(activity, finalDownLoadUrl, setevalue, dismissListener);
                    }

                }

            }
        }
        catch (JSONException e)
        {
            e.printStackTrace();
        }
    }

    /**
     * 
     * 大文件文件下载
     * 
     */
    private void multiDownload(final String finalDownLoadUrl)
    {

        // Uses a Shop folder on external storage when that storage is mounted.
        if (Environment.MEDIA_MOUNTED.equals(Environment.getExternalStorageState()))
        {
            savePath = Environment.getExternalStorageDirectory().getPath() + "/Shop/";
        }

        File path1 = new File(savePath);
        // Earlier contents are removed and the folder is recreated, so each download starts in an
        // empty directory.
        if (path1.exists())
        {
            FileUtils.deleteFolder(savePath);
        }
        path1.mkdirs();

        LogUtils.i("dinghj", "multiDownload() savePath = " + savePath);

        HashMap<String, String> dp = new HashMap<String, String>();
        dp.put("osTarget", "0");

        HashMap<String, Object> params = new HashMap<String, Object>();
        // The URL sent to the service is taken from the "downLoadUrl_" preference, defaulting to
        // an empty string.
        String downLoadUrl = SharedPreferencesUtil.read("downLoadUrl_", "");
        params.put("url", downLoadUrl);
        params.put("savePath", savePath);
        params.put("fileName", apkName);
        params.put("isOverwritefiles", "0");
        params.put("needLogin", true);
        params.put("properties", dp);
        DownloadBundle dowloadFileService = DownloadBundle.Proxy.asInterface();
        try
        {
            // The outcome is not returned here; it is delivered to the onResult callback below.
            dowloadFileService.multiDownload(activity.getApplicationContext(), params, new IMBusAccessCallback.Stub()
            {
                @Override
                public void onResult(CallbackResults results) throws RemoteException
                {
                    // The first result object is cast to a map with a "code" string and an
                    // optional "result" map whose keys are only logged.
                    Object[] objs = results.getResults();
                    Map<String, Object> result = (HashMap<String, Object>) objs[0];
                    String resultCode = ((String) result.get("code"));
                    Log.e("下载信息", "" + resultCode);
                    HashMap<String, String> downLoadInfo = (HashMap<String, String>) result.get("result");
                    if (downLoadInfo != null)
                    {
                        Iterator<Map.Entry<String, String>> iterator = downLoadInfo.entrySet().iterator();
                        while (iterator.hasNext())
                        {
                            Map.Entry<String, String> entry = iterator.next();
                            String key = entry.getKey();
                            LogUtils.i("dinghj", "key = " + key);
                        }

                    }

                    // Only the codes MDD01 and MDD03 lead on to verification and install; any
                    // other code ends the callback.
                    if (resultCode.equals("MDD01") || resultCode.equals("MDD03"))
                    {
                        String apkFilePath = savePath + apkName;
                        // 保存文件全路径到sp里,后续可以直接通过apkFilePath取值
                        IPreferences.saveApkPath(apkFilePath);
                        // Both values are MD5 hex strings of the first signing certificate, one
                        // from the running app and one from the downloaded archive. An archive
                        // signed with another key gives a different digest, and one with another
                        // package name gives null, so in either case the installer is not started.
                        String clientMD5 = getSign();
                        String apkSignMD5 = getApkSign(apkFilePath);

                        // Requires a non-empty digest for the running app before comparing, since
                        // getSign returns an empty string when its package is not found.
                        if (!TextUtils.isEmpty(clientMD5) && clientMD5.equals(apkSignMD5))
                        {

                            LogUtils.i("dinghj", "下载apk的签名是相等的  ");

                            upDataProject();
                        }
                        else
                        {
                            LogUtils.e("Shop", "apk signature mismatch");
                        }

                    }

                }
            });
        }
        catch (Exception e)
        {
            e.printStackTrace();
        }

    }

    /**
     * Scans installed packages for this app's own package name, hashes the first signature's
     * character form with MD5 and stops at that match; returns an empty string if no entry
     * matches.
     */
    private String getSign()
    {
        PackageManager pm = activity.getPackageManager();

        List<PackageInfo> packInfos = pm.getInstalledPackages(PackageManager.GET_SIGNATURES);
        String clientMD5 = "";
        for (PackageInfo packageInfo : packInfos)
        {
            if (!packageInfo.packageName.equals(activity.getPackageName()))
            {
                continue;
            }
            Signature sign = packageInfo.signatures[0];
            String signString = sign.toCharsString();
            LogUtils.i("dinghj", "packageName =  " + packageInfo.packageName);
            LogUtils.i("dinghj", "signString =  " + signString);
            clientMD5 = MD5.hexdigest(signString);
            LogUtils.i("dinghj", "gen md5=" + clientMD5);
            break;
        }
        return clientMD5;
    }

    /**
     * Reads signatures straight from the archive file. Returns null when the file cannot be
     * parsed, has no signatures or declares a package name other than this app's, and any of these
     * fails the comparison in the callback.
     */
    private String getApkSign(String apkPath)
    {
        PackageInfo packageInfo =
            activity.getPackageManager().getPackageArchiveInfo(apkPath, PackageManager.GET_SIGNATURES);
        if ((packageInfo == null) || (packageInfo.signatures == null) || (packageInfo.signatures.length == 0)
            || !activity.getPackageName().equals(packageInfo.packageName))
        {
            return null;
        }
        return MD5.hexdigest(packageInfo.signatures[0].toCharsString());
    }

    /**
     * 判断传入的md5 和apk文件的md5 的值是否相等
     * 
     * @param serverMD5
     * @param apkPath
     * @return
     * 
     */
    private boolean isSameMD5(String serverMD5, String apkPath)
    {
        FileInputStream fis = null;
        String md = "";
        try
        {
            // Hashes the whole file contents with MD5.md5sum; a missing file sets md to null, so
            // the method answers false, and the stream is closed in finally either way.
            fis = new FileInputStream(apkPath);
            md = MD5.md5sum(fis);
            LogUtils.i("apkMD5", md);
        }
        catch (FileNotFoundException e)
        {
            md = null;
        }
        finally
        {

            closeInputStream(fis);

        }

        if ((md != null) && (md.equals(serverMD5)))
        {
            return true;
        }
        else
        {

            return false;
        }

    }

    /**
     * 关闭文件流
     * 
     * @param input
     * 
     */
    private void closeInputStream(InputStream input)
    {

        // Accepts null so a stream that was never opened can be passed; close failures are only
        // printed.
        if (input != null)
        {
            try
            {
                input.close();

            }
            catch (IOException e)
            {

                e.printStackTrace();
            }
        }
    }

    /**
     * Shows a cancellable alert whose message is setevalue; dismissListener is handed through to
     * DialogUtils unchanged.
     */
    public void showUpdata(Context context, final String finalDownLoadUrl, String setevalue,
            final DialogUtils.DismissListener dismissListener)
    {
        // 构造对话框

        DialogUtils.showAlertdailog(context, context.getResources().getString(R.string.version_notice), setevalue,
            R.string.confirm, new View.OnClickListener()
            {

                @Override
                public void onClick(View v)
                {

                    // A new thread is started per tap so the download request does not run on the
                    // UI thread.
                    new Thread(new Runnable()
                    {

                        @Override
                        public void run()
                        {

                            // 异步方式 下载大文件
                            multiDownload(finalDownLoadUrl);

                        }
                    }).start();

                }
            }, R.string.cancle, new View.OnClickListener()
            {

                @Override
                public void onClick(View v)
                {
                    // Cancelling records that a newer version is still pending; upDataProject sets
                    // this flag back to false after requesting the install.
                    SharedPreferencesUtil.save("hasNewVersion", true);
                }
            }, dismissListener);

    }

    /**
     * Same download path as showUpdata, but through DialogUtils.showForceUpdateDailog with only a
     * confirm button and no dismiss listener.
     */
    public void showForceUpdata(Context context, final String finalDownLoadUrl, String setevalue)
    {
        // 构造对话框

        DialogUtils.showForceUpdateDailog(context, context.getResources().getString(R.string.version_notice), setevalue,
            R.string.confirm, new View.OnClickListener()
            {

                @Override
                public void onClick(View v)
                {

                    new Thread(new Runnable()
                    {

                        @Override
                        public void run()
                        {

                            // 异步方式 下载大文件
                            multiDownload(finalDownLoadUrl);

                        }
                    }).start();

                }
            });

    }

    // 软件更新
    private void upDataProject()
    {
        // Reads the path stored by IPreferences.saveApkPath in the download callback, so it
        // depends on that save having happened first.
        String apkFilePath = IPreferences.getApkFilePath();

        if (!TextUtils.isEmpty(apkFilePath))
        {

            try
            {
                File apkFile = new File(apkFilePath);
                Intent intent = new Intent();

                // 判断sdk版本，8.0安装方法与8.0以下不同
                if (android.os.Build.VERSION.SDK_INT >= 26)
                {
                    intent.setAction(Intent.ACTION_INSTALL_PACKAGE);
                }
                else
                {
                    intent.setAction(Intent.ACTION_VIEW);
                }

                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                // 判断sdk版本，7.0以上需要添加的代码
                if (android.os.Build.VERSION.SDK_INT >= 24)
                {
                    // Lets the installer read the URI produced by PictureFileProvider.getUri.
                    intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
                }

                intent.addCategory(Intent.CATEGORY_DEFAULT);
                // The URI is typed as an Android package archive so the install handler accepts
                // it.
                intent.setDataAndType(PictureFileProvider.getUri(activity, apkFile), "application/vnd.android.package-archive");

                activity.startActivity(intent);
                // The file is only marked for deletion at VM exit, so it stays on disk for the
                // installer; the pending flag is cleared once the install screen is requested, not
                // when installation finishes.
                apkFile.deleteOnExit();
                SharedPreferencesUtil.save("hasNewVersion", false);
            }
            catch (Exception e)
            {
                // Any failure, such as no activity able to handle the intent, is printed and the
                // pending flag keeps its previous value.
                e.printStackTrace();
            }
        }
        else
        {

            LogUtils.e("Shop", "apk filepath null");

        }
    }
}
