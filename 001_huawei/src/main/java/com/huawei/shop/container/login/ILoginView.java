/*
 * Callbacks a presenter uses to show or hide progress, report errors, open the screen for a role
 * and save user data.
 */
package com.huawei.shop.container.login;

public interface ILoginView {
    public void showProgress();
    void hideProgress();
    void showLoadFailMsg(String msg);
    void gotoRoleActivity(String role);

    void saveUserInfo(UserInfoVo userInfoVo, String userinfo);
}
