/*
 * The router's reply channel as a Binder interface. The caller of findService implements Stub and
 * passes it as a binder. The router calls onFindServiceResult on what asInterface returns for that
 * binder. Across processes that is a Proxy, which writes path and result into a parcel and
 * transacts. Within one process it is the stub itself, so the reply is a direct call.
 */
package com.huawei.hae.mcloud.rt.mbus.mbusrouter.service;

import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

/**
 * The router's answer to findService: the bundle's path and 0, or null and an error code.
 * Written as the AIDL tool would generate it.
 */
public interface IBusRouterCallback extends IInterface {

    void onFindServiceResult(String path, int result) throws RemoteException;

    abstract class Stub extends Binder implements IBusRouterCallback {
        /**
         * Checked by enforceInterface on each incoming call, so it must match what the proxy
         * writes with writeInterfaceToken.
         */
        private static final String DESCRIPTOR = "com.huawei.hae.mcloud.rt.mbus.mbusrouter.service.IBusRouterCallback";
        /**
         * The only transaction code of this interface.
         */
        static final int TRANSACTION_onFindServiceResult = IBinder.FIRST_CALL_TRANSACTION;

        public Stub() {
            attachInterface(this, DESCRIPTOR);
        }

        /**
         * Null for a null binder, the local stub when the binder is in this process, else a Proxy.
         */
        public static IBusRouterCallback asInterface(IBinder obj) {
            if (obj == null) {
                return null;
            }
            IInterface iin = obj.queryLocalInterface(DESCRIPTOR);
            if (iin instanceof IBusRouterCallback) {
                return (IBusRouterCallback) iin;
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
            if (code == TRANSACTION_onFindServiceResult) {
                data.enforceInterface(DESCRIPTOR);
                // Fields are read in the order the proxy writes them: the path, which may be null,
                // then the result.
                String path = data.readString();
                onFindServiceResult(path, data.readInt());
                // Lets the proxy's readException return normally.
                reply.writeNoException();
                return true;
            }
            return super.onTransact(code, data, reply, flags);
        }

        private static class Proxy implements IBusRouterCallback {
            private final IBinder mRemote;

            Proxy(IBinder remote) {
                mRemote = remote;
            }

            @Override
            public IBinder asBinder() {
                return mRemote;
            }

            @Override
            public void onFindServiceResult(String path, int result) throws RemoteException {
                Parcel data = Parcel.obtain();
                Parcel reply = Parcel.obtain();
                try {
                    data.writeInterfaceToken(DESCRIPTOR);
                    // The order, path then result, must match the read order in onTransact.
                    data.writeString(path);
                    data.writeInt(result);
                    mRemote.transact(TRANSACTION_onFindServiceResult, data, reply, 0);
                    reply.readException();
                } finally {
                    reply.recycle();
                    data.recycle();
                }
            }
        }
    }
}
