/*
 * Eager singleton that BaseFragment calls from onResume and onPause. It passes both to the
 * ISecurityFragment set through init and ignores them while none is set.
 */
package com.huawei.shop.base;

import android.support.v4.app.Fragment;

public class SecurityAgentFragment implements ISecurityFragment {

    private static SecurityAgentFragment instance = new SecurityAgentFragment();
    private ISecurityFragment securityFragment;

    private SecurityAgentFragment() {
    }

    public static SecurityAgentFragment getInstance() {
        return instance;
    }

    //初始化
    public void init(ISecurityFragment fragment) {
        // A later init replaces the delegate, and null switches forwarding off.
        this.securityFragment = fragment;
    }

    @Override
    public void onResume(Fragment fragment) {
        if (securityFragment != null) {
            securityFragment.onResume(fragment);
        }
    }

    @Override
    public void onPause(Fragment fragment) {
        if (securityFragment != null) {
            securityFragment.onPause(fragment);
        }
    }
}
