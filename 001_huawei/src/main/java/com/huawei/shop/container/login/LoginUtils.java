/*
 * Passes every ILoginAble call on to a McloudLoginFactory built from the given activity, so
 * callers depend only on the interface; login and autoLogin skip the call when the delegate is
 * null.
 */
package com.huawei.shop.container.login;

import android.app.Activity;

public class LoginUtils implements ILoginAble {

    private ILoginAble iLoginAble;

    public LoginUtils(Activity mActivity) {
        iLoginAble = new McloudLoginFactory(mActivity);
    }

    @Override
    public void login(String user, String pwd) {
        if (iLoginAble != null) {
            iLoginAble.login(user, pwd);
        }
    }

    @Override
    public void autoLogin() {
        if (iLoginAble != null) {
            iLoginAble.autoLogin();
        }
    }

    @Override
    public void removeHandler() {
        iLoginAble.removeHandler();
    }

}
