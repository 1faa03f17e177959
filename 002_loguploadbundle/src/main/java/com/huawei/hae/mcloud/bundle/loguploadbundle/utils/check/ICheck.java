/*
 * Contract for cancellable checks that run synchronously against a Context and return a result
 * holding a success flag and an error message.
 */
package com.huawei.hae.mcloud.bundle.loguploadbundle.utils.check;

import android.content.Context;

public interface ICheck {

    CheckResult execute(Context context);

    void cancel();

    boolean isCanceled();

    void reset();

    class CheckResult {
        public boolean isSuccess;
        public String errorMessage;

        CheckResult() {
        }

        CheckResult(boolean isSuccess, String errMsg) {
            this.isSuccess = isSuccess;
            this.errorMessage = errMsg;
        }
    }
}
