/*
 * Runs a login check wrapped in a timeout and passes the outcome to a listener, holding a lock so
 * concurrent callers run one after another.
 */
package com.huawei.hae.mcloud.bundle.loguploadbundle.utils.check;

import android.content.Context;

public class CheckManager {

    private final Object lock = new Object();

    private TimeoutCheck mTimeoutTask;

    private Context mContext;

    private int mTimeout;

    public CheckManager(Context context, int timeout) {
        mContext = context;
        mTimeout = timeout;
    }

    public void executeCheck(OnCheckListener listener) {
        synchronized (lock) {
            // Built for each call: its timer starts at construction and is removed after one run.
            mTimeoutTask = new TimeoutCheck(mTimeout, new LoginCheck());

            ICheck.CheckResult result = mTimeoutTask.execute(mContext);
            if (result != null && result.isSuccess) {
                listener.onSuccess();
            } else {
                // A null result is treated as failure with a null message.
                listener.onFailed(result != null ? result.errorMessage : null);
            }
        }
    }

    public interface OnCheckListener {
        void onSuccess();

        void onFailed(String errMsg);
    }
}
