/*
 * Polls the login service until it returns code "200", sleeping thirty seconds between attempts,
 * and ends with a "please first login." failure once canceled.
 */
package com.huawei.hae.mcloud.bundle.loguploadbundle.utils.check;

import android.content.Context;

import com.huawei.hae.mcloud.bundle.logbundle.utils.LogTools;
import com.huawei.hae.mcloud.bundle.midl.LoginBundleService;

import java.util.Map;

public class LoginCheck extends BaseCheck {

    private static final long DELAY_MILLIS = 30000;

    @Override
    protected CheckResult executeTask(Context context) {
        boolean hasInvokeResult = false;
        CheckResult checkResult = null;

        // The loop ends only on a success or on cancellation, so a caller needs something such as
        // TimeoutCheck to cancel it, or it keeps polling.
        while (!hasInvokeResult) {
            if (isCanceled()) {
                checkResult = getCanceledCheckResult();
                break;
            }

            Map<String, String> map = LoginBundleService.Proxy.asInterface().isLogined(null);
            // A null map or any other code counts as not logged in.
            if (map != null && "200".equalsIgnoreCase(map.get("code"))) {
                checkResult = new CheckResult(true, null);
                hasInvokeResult = true;
            }

            if (!hasInvokeResult) {
                try {
                    Thread.sleep(DELAY_MILLIS);
                } catch (InterruptedException e) {
                    LogTools.getInstance().e("logUploadBundle", "", e);
                }
            }
        }
        return checkResult;
    }

    @Override
    protected CheckResult getCanceledCheckResult() {
        return new CheckResult(false, "please first login.");
    }

}
