/*
 * Sets up the plugin's application: on creation it initializes the message bus with itself,
 * registers an air ticket service provider under the interface's alias, and then stores itself as
 * the singleton.
 */
package com.huawei.it.iadmin.airticketapply;

import com.huawei.hae.mcloud.rt.mbus.access.MBusAccess;
import com.huawei.hae.mcloud.rt.mbus.access.MBusAccessProviderService;
import com.huawei.it.iadmin.airticketapply.bundle.service.AirTicketApplyBundleServiceImpl;
import com.huawei.it.iadmin.airticketapply.bundle.service.IAirTicketApplyBundleService;
import com.huawei.mjet.app.MPApplication;

public class PluginApp extends MPApplication {

    /**
     * Set only at the end of onCreate, so getInstance returns null before then.
     */
    private static PluginApp instance;

    public static PluginApp getInstance() {
        return instance;
    }



    @Override
    public void onCreate() {
        super.onCreate();
        initMBus();
        //初始化业务代码
        instance = this;
    }

    private void initMBus() {
        MBusAccess.getInstance().init(this);
        MBusAccessProviderService.setServiceProvider(IAirTicketApplyBundleService.SERVICES_ALISA, new AirTicketApplyBundleServiceImpl(this));
    }

}
