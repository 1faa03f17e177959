/*
 * connect builds a connector to the MBusAccessProviderService of the bundle's package, only once.
 * It then reads the provider for this bundle's alias from the binder it gets. That provider is
 * stored in the inherited mProvider, which BaseBundle.invoke uses. disConnect clears the provider
 * and drops the connector, so the next connect builds a new one.
 */
package com.huawei.hae.mcloud.rt.mbus.access;

import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.IBinder;

/**
 * A bundle living in its own package (path bundle://app/package/alias): reached by binding the
 * MBusAccessProviderService that package declares. Only a service of this process hands out its
 * providers (ProviderBinder); a binder from another process fails the connect with -2.
 */
public class RemoteAppBundle extends BaseBundle {

    /**
     * Set on the first connect: the package comes from the path, the class is
     * MBusAccessProviderService.
     */
    Intent mServiceIntent;
    private RemoteServiceConnector<MBusAccessProviderService.ProviderBinder> mConnector;

    public RemoteAppBundle(String name, String path) {
        super(name, path);
    }

    @Override
    public boolean isValidate() {
        Uri uri = Uri.parse(mPath);
        return uri.getAuthority() != null && uri.getPathSegments().size() > 0;
    }

    @Override
    public void connect(Context context, final CallbackEx<Void> callback) {
        if (mConnector == null) {
            Uri uri = Uri.parse(mPath);
            mServiceIntent = new Intent().setComponent(new ComponentName(uri.getPathSegments().get(0),
                    MBusAccessProviderService.class.getName()));
            mConnector = new RemoteServiceConnector<MBusAccessProviderService.ProviderBinder>(context, mServiceIntent) {
                @Override
                protected MBusAccessProviderService.ProviderBinder createService(IBinder service) {
                    // Any other binder type becomes null, which the connector reports as -2.
                    return service instanceof MBusAccessProviderService.ProviderBinder
                            ? (MBusAccessProviderService.ProviderBinder) service : null;
                }
            };
        }
        mConnector.connect(new CallbackEx<MBusAccessProviderService.ProviderBinder>() {
            @Override
            public void callResult(int code, MBusAccessProviderService.ProviderBinder binder) {
                mProvider = binder == null ? null : binder.getServiceProvider(mName);
                // A connector error code is passed on unchanged. A binder without a provider under
                // the alias gives -1; otherwise the result is 0.
                callback.callResult(code != 0 ? code : mProvider != null ? 0 : MBusErrorCode.ERROR_BUNDLE_NOT_FOUND, null);
            }
        });
    }

    public void disConnect() {
        mProvider = null;
        if (mConnector != null) {
            mConnector.disconnect();
            mConnector = null;
        }
    }
}
