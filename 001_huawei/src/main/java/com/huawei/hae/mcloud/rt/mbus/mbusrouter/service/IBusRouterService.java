/*
 * A Binder interface with the single call findService. A client gets a Proxy from asInterface on
 * the router's binder. The Proxy writes the alias, the install flag and the callback's binder into
 * a parcel. The Stub's onTransact reads them back and calls findService on the router's
 * implementation. The callback crosses as a strong binder, so the router answers through an
 * IBusRouterCallback made from it.
 */
package com.huawei.hae.mcloud.rt.mbus.mbusrouter.service;

import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

/**
 * The bus router: finds the bundle serving an alias (installing it when asked) and answers through
 * the callback. Written as the AIDL tool would generate it.
 */
public interface IBusRouterService extends IInterface {

    void findService(String alias, boolean install, IBusRouterCallback callback) throws RemoteException;

    abstract class Stub extends Binder implements IBusRouterService {
        /**
         * Written first by the proxy and checked by enforceInterface, so both sides must use the
         * same string.
         */
        private static final String DESCRIPTOR = "com.huawei.hae.mcloud.rt.mbus.mbusrouter.service.IBusRouterService";
        /**
         * The only transaction code of this interface.
         */
        static final int TRANSACTION_findService = IBinder.FIRST_CALL_TRANSACTION;

        public Stub() {
            attachInterface(this, DESCRIPTOR);
        }

        /**
         * Null for a null binder, the local stub when the binder is in this process, else a Proxy.
         */
        public static IBusRouterService asInterface(IBinder obj) {
            if (obj == null) {
                return null;
            }
            IInterface iin = obj.queryLocalInterface(DESCRIPTOR);
            if (iin instanceof IBusRouterService) {
                return (IBusRouterService) iin;
            }
            return new Proxy(obj);
        }

        @Override
        public IBinder asBinder() {
            return this;
        }

        @Override
        protected boolean onTransact(int code, Parcel data, Parcel reply, int flags) throws RemoteException {
            // INTERFACE_TRANSACTION is answered with the descriptor; unknown codes go to Binder's
            // default handling.
            if (code == INTERFACE_TRANSACTION) {
                reply.writeString(DESCRIPTOR);
                return true;
            }
            if (code == TRANSACTION_findService) {
                data.enforceInterface(DESCRIPTOR);
                String alias = data.readString();
                // The boolean crosses as an int: the proxy writes 1 or 0, and any non-zero value
                // reads as true.
                boolean install = data.readInt() != 0;
                // The callback binder is turned back into an IBusRouterCallback; a null binder
                // gives a null callback.
                findService(alias, install, IBusRouterCallback.Stub.asInterface(data.readStrongBinder()));
                // Lets the proxy's readException return normally once findService has returned.
                reply.writeNoException();
                return true;
            }
            return super.onTransact(code, data, reply, flags);
        }

        private static class Proxy implements IBusRouterService {
            private final IBinder mRemote;

            Proxy(IBinder remote) {
                mRemote = remote;
            }

            @Override
            public IBinder asBinder() {
                return mRemote;
            }

            @Override
            public void findService(String alias, boolean install, IBusRouterCallback callback) throws RemoteException {
                Parcel data = Parcel.obtain();
                Parcel reply = Parcel.obtain();
                try {
                    data.writeInterfaceToken(DESCRIPTOR);
                    data.writeString(alias);
                    data.writeInt(install ? 1 : 0);
                    // A null callback is sent as a null binder; the field order alias, install,
                    // callback must match the reads in onTransact.
                    data.writeStrongBinder(callback != null ? callback.asBinder() : null);
                    // Flags 0 make the call synchronous: transact waits until findService has
                    // returned on the router side. The found path reaches the caller only through
                    // the callback.
                    mRemote.transact(TRANSACTION_findService, data, reply, 0);
                    reply.readException();
                } finally {
                    // Both parcels are recycled in finally, even when transact or readException
                    // throws.
                    reply.recycle();
                    data.recycle();
                }
            }
        }
    }
}
