/*
 * Carries the array of values a bundle returns through IMBusAccessCallback. The array is written
 * whole with writeArray, so each element must be a type a Parcel can write.
 */
package com.huawei.hae.mcloud.rt.mbus.access;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * The values a bundle hands back through an IMBusAccessCallback.
 */
public class CallbackResults implements Parcelable {

    /**
     * Kept as given; getResults returns this same array.
     */
    private final Object[] mResults;

    public CallbackResults(Object[] results) {
        mResults = results;
    }

    public Object[] getResults() {
        return mResults;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeArray(mResults);
    }

    public static final Creator<CallbackResults> CREATOR = new Creator<CallbackResults>() {
        @Override
        public CallbackResults createFromParcel(Parcel source) {
            // Reads with this library's class loader, so Parcelable elements of its own classes
            // can be rebuilt.
            return new CallbackResults(source.readArray(CallbackResults.class.getClassLoader()));
        }

        @Override
        public CallbackResults[] newArray(int size) {
            return new CallbackResults[size];
        }
    };
}
