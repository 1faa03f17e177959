/*
 * writeToParcel keeps a weak reference to the Context in a static table under its identity hash
 * code and writes only that int. createFromParcel looks the int up in the same table. Reading
 * therefore works only in the process that wrote it. It yields a null Context when the key is
 * unknown or the Context has been collected.
 */
package com.huawei.hae.mcloud.rt.mbus.access;

import android.content.Context;
import android.os.Parcel;
import android.os.Parcelable;
import android.util.SparseArray;

import java.lang.ref.WeakReference;

/**
 * Hands a caller's Context to a bundle. A Context cannot be flattened, so the parcel carries a key
 * to it, valid inside this process.
 */
public class ParcelableContext implements Parcelable {

    /**
     * Shared by all instances and guarded by synchronizing on itself; weak references let a
     * Context be collected while its key stays in the table.
     */
    private static final SparseArray<WeakReference<Context>> sContexts = new SparseArray<WeakReference<Context>>();

    private final Context mContext;

    public ParcelableContext(Context context) {
        mContext = context;
    }

    public Context getContext() {
        return mContext;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The same Context always gives the same key, so writing it twice replaces its own entry.
        int key = System.identityHashCode(mContext);
        synchronized (sContexts) {
            sContexts.put(key, new WeakReference<Context>(mContext));
        }
        dest.writeInt(key);
    }

    public static final Creator<ParcelableContext> CREATOR = new Creator<ParcelableContext>() {
        @Override
        public ParcelableContext createFromParcel(Parcel source) {
            WeakReference<Context> ref;
            synchronized (sContexts) {
                ref = sContexts.get(source.readInt());
            }
            // Null both for an unknown key and for a collected Context.
            return new ParcelableContext(ref == null ? null : ref.get());
        }

        @Override
        public ParcelableContext[] newArray(int size) {
            return new ParcelableContext[size];
        }
    };
}
