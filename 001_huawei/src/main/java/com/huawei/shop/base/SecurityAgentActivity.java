/*
 * Eager singleton that forwards the four Activity lifecycle calls to the ISecurityActivity
 * registered through init. Until init runs, or after it is given null, every callback does
 * nothing, so activities can report lifecycle events unconditionally.
 */
package com.huawei.shop.base;

import android.app.Activity;

public class SecurityAgentActivity implements ISecurityActivity {

    private static SecurityAgentActivity instance = new SecurityAgentActivity();
    /**
     * Delegate set by init; a later init replaces it.
     */
    private ISecurityActivity securityActivity;

    private SecurityAgentActivity() {
    }

    public static SecurityAgentActivity getInstance() {
        return instance;
    }


    //初始化
    public void init(ISecurityActivity activity) {
        securityActivity = activity;
    }

    @Override
    public void onCreate(Activity activity) {
        // The null check lets calls arrive before init without failing.
        if (securityActivity != null) {
            securityActivity.onCreate(activity);
        }
    }

    @Override
    public void onResume(Activity activity) {
        if (securityActivity != null) {
            securityActivity.onResume(activity);
        }
    }

    @Override
    public void onPause(Activity activity) {
        if (securityActivity != null) {
            securityActivity.onPause(activity);
        }
    }

    @Override
    public void onDestroy(Activity activity) {
        if (securityActivity != null) {
            securityActivity.onDestroy(activity);
        }
    }

}
