/*
 * Listens for a broadcast on behalf of one activity and acts once. It reads the update text saved
 * under a key built from the current version code and shows an update dialog on that activity if
 * the text is non-empty. It then asks the owning activity to unregister it and drops its activity
 * reference.
 */
package com.huawei.shop.activity;

import android.app.Activity;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;

import com.huawei.shop.activity.accept.AcceptMemberActivity;
import com.huawei.shop.activity.manager.StoreManagerActivity;
import com.huawei.shop.utils.SharedPreferencesUtil;
import com.huawei.shop.utils.ShowVersionUadateDialog;
import com.huawei.shop.utils.configuration.AppConfiguration;

public class VersionUpdateReceiver extends BroadcastReceiver {
    private Activity activity;
    public VersionUpdateReceiver(Activity activity){
        this.activity=activity;
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        try{
            String  updateInfo=SharedPreferencesUtil.read("appUpdate_" + AppConfiguration.getInstance().getVersionCode(),"");
            if(!TextUtils.isEmpty(updateInfo)){
                new ShowVersionUadateDialog(activity,updateInfo, null);
            }
            // Only the two activity types named here can unregister it; any other activity leaves
            // the receiver registered.
            if(activity instanceof AcceptMemberActivity){
                ((AcceptMemberActivity) activity).unregisterReceiver();
            }else if(activity instanceof StoreManagerActivity){
                ((StoreManagerActivity) activity).unregisterReceiver();
            }
            activity=null;
        }catch (Exception e){

        }
    }
}
