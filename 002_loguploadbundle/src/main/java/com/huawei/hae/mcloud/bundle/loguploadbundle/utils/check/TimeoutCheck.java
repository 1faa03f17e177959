/*
 * Runs a wrapped check under a deadline: a delayed main-looper message, posted when the object is
 * built, cancels this check and the wrapped one when it fires.
 */
package com.huawei.hae.mcloud.bundle.loguploadbundle.utils.check;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;

import com.huawei.hae.mcloud.bundle.logbundle.utils.LogTools;

public class TimeoutCheck extends BaseCheck {

    private static final int WHAT_TIMEOUT = 9999;

    private ICheck mTask;

    private Handler mHandler = new Handler(Looper.getMainLooper()) {
        @Override
        public void handleMessage(Message msg) {
            cancel();
        }
    };

    public TimeoutCheck(int timeout, ICheck task) {
        // The timeout is in seconds, so 60 gives 60000 ms, and the countdown starts at
        // construction, not at execute.
        mHandler.sendEmptyMessageDelayed(WHAT_TIMEOUT, timeout * 1000);
        mTask = task;
    }

    @Override
    protected CheckResult executeTask(Context context) {
        LogTools.getInstance().d("logUploadBundle", "executeTask TimeoutCheck");
        CheckResult result = mTask.execute(context);
        // Removes the pending timeout once the task returns, so a late message cannot cancel a
        // finished check.
        mHandler.removeMessages(WHAT_TIMEOUT);
        return result;
    }

    @Override
    public void cancel() {
        super.cancel();
        mHandler.removeMessages(WHAT_TIMEOUT);
        mTask.cancel();
    }

}
