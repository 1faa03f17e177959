/*
 * A Binder interface with the single call onResult. The receiving side extends Stub and hands it
 * out as a binder. The sending side calls onResult on what asInterface returns. Across processes
 * that is a Proxy, which flattens the results into a parcel that the stub's onTransact reads back.
 * Within one process asInterface returns the stub itself, so onResult is a direct call without any
 * parcel.
 */
package com.huawei.hae.mcloud.rt.mbus.access;

import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

/**
 * Callback a caller hands to a bundle method as an IBinder; the bundle answers through onResult.
 * Written as the AIDL tool would generate it.
 */
public interface IMBusAccessCallback extends IInterface {

    void onResult(CallbackResults results) throws RemoteException;

    abstract class Stub extends Binder implements IMBusAccessCallback {
        /**
         * Written first in each transaction by the proxy and checked by enforceInterface in
         * onTransact, so both sides must use the same string.
         */
        private static final String DESCRIPTOR = "com.huawei.hae.mcloud.rt.mbus.access.IMBusAccessCallback";
        /**
         * The only transaction code this interface uses.
         */
        static final int TRANSACTION_onResult = IBinder.FIRST_CALL_TRANSACTION;

        public Stub() {
            attachInterface(this, DESCRIPTOR);
        }

        /**
         * Null for a null binder, the local object when the binder belongs to this process, else a
         * Proxy.
         */
        public static IMBusAccessCallback asInterface(IBinder obj) {
            if (obj == null) {
                return null;
            }
            IInterface iin = obj.queryLocalInterface(DESCRIPTOR);
            if (iin instanceof IMBusAccessCallback) {
                return (IMBusAccessCallback) iin;
            }
            return new Proxy(obj);
        }

        @Override
        public IBinder asBinder() {
            return this;
        }

        @Override
        protected boolean onTransact(int code, Parcel data, Parcel reply, int flags) throws RemoteException {
            if (code == INTERFACE_TRANSACTION) {
                reply.writeString(DESCRIPTOR);
                return true;
            }
            if (code == TRANSACTION_onResult) {
                data.enforceInterface(DESCRIPTOR);
                // A leading int tells whether results follow. 0 means the sender passed null; any
                // other value means a CallbackResults was written after it.
                onResult(data.readInt() != 0 ? CallbackResults.CREATOR.createFromParcel(data) : null);
                // Writes the no-exception marker that the proxy's readException expects.
                reply.writeNoException();
                return true;
            }
            return super.onTransact(code, data, reply, flags);
        }

        private static class Proxy implements IMBusAccessCallback {
            private final IBinder mRemote;

            Proxy(IBinder remote) {
                mRemote = remote;
            }

            @Override
            public IBinder asBinder() {
                return mRemote;
            }

            @Override
            public void onResult(CallbackResults results) throws RemoteException {
                Parcel data = Parcel.obtain();
                Parcel reply = Parcel.obtain();
                try {
                    data.writeInterfaceToken(DESCRIPTOR);
                    if (results != null) {
                        // 1 marks that results follow, matching the check in onTransact.
                        data.writeInt(1);
                        results.writeToParcel(data, 0);
                    } else {
                        data.writeInt(0);
                    }
                    mRemote.transact(TRANSACTION_onResult, data, reply, 0);
                    reply.readException();
                } finally {
                    reply.recycle();
                    data.recycle();
                }
            }
        }
    }
}
