package com.huawei.shop.container;

import android.app.Application;

import com.huawei.hae.mcloud.rt.mbus.access.MBusAccess;
import com.huawei.shop.testing.Host;

import java.lang.reflect.Field;

/**
 * Host.bindRouter for a test that must not meet an earlier test's app: MBusAccess binds its router and caches its
 * bundles once per process, and Robolectric keeps static state from test to test, so the bus client is made anew
 * for this app, as a fresh process would.
 */
public final class FreshBus {

    private FreshBus() {
    }

    public static Application bindRouter() throws Exception {
        Application app = Host.bindRouter();
        Field instance = MBusAccess.class.getDeclaredField("sInstance");
        instance.setAccessible(true);
        instance.set(null, null);
        MBusAccess.getInstance().init(app);
        return app;
    }
}
