/*
 * Template for cancellable checks: execute runs the subclass task and reports a canceled result if
 * cancellation came before or during it.
 */
package com.huawei.hae.mcloud.bundle.loguploadbundle.utils.check;

import android.content.Context;

public abstract class BaseCheck implements ICheck {

    private final CheckResult mCanceledCheckResult = new CheckResult(false, "task is Canceled.");

    /**
     * Volatile so that a cancel from another thread, such as a main-looper handler, is seen by the
     * running task.
     */
    private volatile boolean canceled;

    @Override
    public final CheckResult execute(Context context) {
        CheckResult result;
        if (canceled) {
            result = getCanceledCheckResult();
        } else {
            result = executeTask(context);
            if (canceled) {
                result = getCanceledCheckResult();
            }
        }

        // Clearing the flag after every run lets the same instance be executed again.
        reset();
        return result;
    }

    @Override
    public void cancel() {
        canceled = true;
    }

    @Override
    public boolean isCanceled() {
        return canceled;
    }

    @Override
    public void reset() {
        canceled = false;
    }

    protected CheckResult getCanceledCheckResult() {
        return mCanceledCheckResult;
    }

    protected abstract CheckResult executeTask(Context context);
}
