package com.huawei.hae.mcloud.rt.mbus.access;

import android.app.Service;
import android.content.Intent;
import android.os.Binder;
import android.os.IBinder;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

/**
 * Keeps the service providers of the bundles in this process, alias -> provider. It is also the
 * Service a bundle declares: binding it gives access to those providers.
 */
public class MBusAccessProviderService extends Service {

    private static final Map<String, Object> sProviders = new ConcurrentHashMap<String, Object>();

    /**
     * Registers provider under alias; a null provider removes the alias.
     */
    public static void setServiceProvider(String alias, Object provider) {
        if (provider == null) {
            sProviders.remove(alias);
        } else {
            sProviders.put(alias, provider);
        }
    }

    public static Object getServiceProvider(String alias) {
        return alias == null ? null : sProviders.get(alias);
    }

    @Override
    public IBinder onBind(Intent intent) {
        return new ProviderBinder();
    }

    /**
     * The binder a bundle's service hands out; it reaches the providers of its own process.
     */
    public static class ProviderBinder extends Binder {

        public Object getServiceProvider(String alias) {
            return MBusAccessProviderService.getServiceProvider(alias);
        }
    }
}
