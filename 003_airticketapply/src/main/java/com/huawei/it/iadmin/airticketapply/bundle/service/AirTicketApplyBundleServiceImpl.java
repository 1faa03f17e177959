/*
 * Serves the air ticket bundle on the message bus: a call to toAirTicketApplyByTrNo builds an
 * explicit intent for the apply activity in the stored context's package and launches it through
 * the plugin runtime.
 */
package com.huawei.it.iadmin.airticketapply.bundle.service;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.util.Log;

import com.huawei.hae.mcloud.rt.apkplugin.Plugin;
import com.huawei.hae.mcloud.rt.mbus.access.BaseServiceProvider;
import com.huawei.it.iadmin.airticketapply.activity.AirTicketApplyActivity;

public class AirTicketApplyBundleServiceImpl extends BaseServiceProvider implements IAirTicketApplyBundleService {

    public Context context;

    public AirTicketApplyBundleServiceImpl(Context context){
        this.context = context;
    }

    @Override
    public void toAirTicketApplyByTrNo(Bundle bundle) {
        Log.d("hero-->>", "helooooooooooooooooo");
        Intent intent = new Intent();
        //Activity所属的包名，包名+Activity全路径
        intent.setClassName(context.getPackageName(), AirTicketApplyActivity.class.getName());
        // Needed because PluginApp passes the application as the context, and Android requires a
        // new task when an activity is started from a context that is not an activity.
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        Plugin.startActivity(context, intent);
    }

    @Override
    public void toAirOrderDetailByTrNo(Bundle bundle) {

    }

    @Override
    public void cancelOrder(Bundle bundle) {

    }

    @Override
    public void toEvaluateAirByOrderNo(Bundle bundle) {

    }
}
