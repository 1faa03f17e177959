/*
 * Asks the update server on a worker thread whether a newer build of the app bundle exists, stores
 * the answer in shared preferences keyed by the current version code, and sends a local broadcast
 * so that listeners can read it again. The request is synchronous, so onHandleIntent blocks until
 * the server replies. Any exception from building the JSON, the request or the parsing is printed
 * and ends the run, and nothing further is saved or broadcast.
 */
package com.huawei.shop.container.service;

import android.app.IntentService;
import android.content.Intent;
import android.text.TextUtils;

import com.huawei.shop.net.SyncNetRequest;
import com.huawei.shop.utils.BroadcastUtils;
import com.huawei.shop.utils.SharedPreferencesUtil;
import com.huawei.shop.utils.configuration.AppConfiguration;
import com.huawei.shop.utils.log.LogUtils;
import com.huawei.shop.utils.proxy.ShopNetworkUtils;

import org.json.JSONArray;
import org.json.JSONObject;

public class UpdateService extends IntentService {
    public UpdateService() {
        super("UpdateService");
    }

    @Override
    protected void onHandleIntent(Intent intent) {
            String url = ShopNetworkUtils.getMagProxy() + "mamservice/rest/bundleVersion/checkUpdate";

            JSONObject jsonObject = new JSONObject();
            JSONArray versionArray = new JSONArray();
            JSONObject body = new JSONObject();

            try {
                // One entry that describes the installed build: bundle name, version name and
                // version code, with the code sent as a string.
                jsonObject.put("bundleName", "ccpmobile");
                jsonObject.put("version", AppConfiguration.getInstance().getVersionName());
                jsonObject.put("buildCode", AppConfiguration.getInstance().getVersionCode() + "");

                versionArray.put(jsonObject);

                body.put("bundleVersionList", versionArray);

                body.put("osTarget", "0");

                String resultString = SyncNetRequest.requestPost(getApplicationContext(), url, body.toString());
                LogUtils.e("版本更新",resultString);
                // The response must be a JSON array; an object or a non-JSON body throws here and
                // is caught below.
                JSONArray resultArray = new JSONArray(resultString);
                for (int i = 0; i < resultArray.length(); i++) {
                    JSONObject obj = (JSONObject) resultArray.get(i);
                    // Entries without status are skipped, with no save and no broadcast; an entry
                    // that has status but no downLoadUrl throws from getString.
                    if(obj.has("status")){
                        String serverCode = obj.getString("status");
                        String downLoadUrl = obj.getString("downLoadUrl");
                        // Status "1" or "2" with a non-empty URL marks an update. For version code
                        // 42 this saves appVersion_42 = true, appUpdate_42 = the whole response
                        // text, and downLoadUrl_ = the URL. Any other status clears the same three
                        // keys.
                        if(("2".equals(serverCode) || "1".equals(serverCode)) && !TextUtils.isEmpty(downLoadUrl)){
                            SharedPreferencesUtil.save("appVersion_" + AppConfiguration.getInstance().getVersionCode(), true);
                            SharedPreferencesUtil.save("appUpdate_" + AppConfiguration.getInstance().getVersionCode(),resultString);
                            SharedPreferencesUtil.save("downLoadUrl_", downLoadUrl);
                        }else{
                            SharedPreferencesUtil.save("appVersion_" + AppConfiguration.getInstance().getVersionCode(), false);
                            SharedPreferencesUtil.save("appUpdate_" + AppConfiguration.getInstance().getVersionCode(),"");
                            SharedPreferencesUtil.save("downLoadUrl_", "");
                        }
                        // One broadcast is sent for each entry that has status, after that entry's
                        // keys are saved.
                        Intent updateIntent = new Intent();
                        updateIntent.setAction("com.huawei.shop.update_setting");
                        BroadcastUtils.sendLoclBroadcast(getApplicationContext(), updateIntent);
                    }
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
    }
}
