/*
 * Callers of connect are queued in mPending while a bind is in progress. Only the first of them
 * calls bindService, and notifyPending hands the outcome to all queued callbacks at once. The
 * interface made by createService is cached in mService and returned at once to later callers
 * until the service disconnects. The lock on mPending also guards mBinding, which stays true from
 * the first bind until an unbind or a failed result.
 */
package com.huawei.hae.mcloud.rt.mbus.access;

import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.ServiceConnection;
import android.os.IBinder;

import java.util.ArrayList;
import java.util.List;

/**
 * Binds a service by intent and keeps the interface made from its binder.
 */
public abstract class RemoteServiceConnector<T> {

    private final Context mContext;
    private final Intent mIntent;
    /**
     * Also the lock that guards mBinding.
     */
    private final List<CallbackEx<T>> mPending = new ArrayList<CallbackEx<T>>();
    private volatile T mService;
    /**
     * True while a bind is requested or held. It keeps a second connect from binding again and
     * keeps disconnect from unbinding twice.
     */
    private boolean mBinding;

    private final ServiceConnection mConnection = new ServiceConnection() {
        @Override
        public void onServiceConnected(ComponentName name, IBinder binder) {
            // A binder that createService rejects is unbound at once, so no connection is held for
            // a service that can't be used.
            T service = createService(binder);
            setService(service);
            if (service == null) {
                synchronized (mPending) {
                    if (mBinding) {
                        mBinding = false;
                        mContext.unbindService(mConnection);
                    }
                }
            }
            notifyPending(service == null ? MBusErrorCode.ERROR_CONNECT_FAILED : 0, service);
        }

        @Override
        public void onServiceDisconnected(ComponentName name) {
            // Only the cached interface is cleared and mBinding stays true, so a later connect
            // queues its callback and waits for onServiceConnected instead of binding again.
            mService = null;
        }
    };

    public RemoteServiceConnector(Context context, Intent intent) {
        // The application context is kept, so the binding isn't tied to a shorter-lived caller
        // context.
        mContext = context.getApplicationContext();
        mIntent = intent;
    }

    protected abstract T createService(IBinder service);

    public T getService() {
        return mService;
    }

    public void setService(T service) {
        mService = service;
    }

    /**
     * Binds the service when not bound yet; the callback gets 0 and the interface, or -2.
     */
    public void connect(CallbackEx<T> callback) {
        // Fast path without locking: a cached interface is returned at once.
        T service = mService;
        if (service != null) {
            callback.callResult(0, service);
            return;
        }
        boolean bind;
        synchronized (mPending) {
            mPending.add(callback);
            bind = !mBinding;
            mBinding = true;
        }
        // When bindService returns false, every queued callback gets -2 and mBinding is reset.
        if (bind && !mContext.bindService(mIntent, mConnection, Context.BIND_AUTO_CREATE)) {
            notifyPending(MBusErrorCode.ERROR_CONNECT_FAILED, null);
        }
    }

    /**
     * Returns at once when nothing is bound; otherwise it clears the cached interface before
     * unbinding.
     */
    public void disconnect() {
        synchronized (mPending) {
            if (!mBinding) {
                return;
            }
            mBinding = false;
        }
        mService = null;
        mContext.unbindService(mConnection);
    }

    /**
     * Callbacks are copied and cleared under the lock but called outside it, so a callback may
     * call connect again without deadlock. A null service also resets mBinding, so the next
     * connect binds anew.
     */
    private void notifyPending(int result, T service) {
        List<CallbackEx<T>> callbacks;
        synchronized (mPending) {
            callbacks = new ArrayList<CallbackEx<T>>(mPending);
            mPending.clear();
            if (service == null) {
                mBinding = false;
            }
        }
        for (CallbackEx<T> callback : callbacks) {
            callback.callResult(result, service);
        }
    }
}
