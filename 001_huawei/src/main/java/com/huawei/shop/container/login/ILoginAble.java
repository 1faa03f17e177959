/*
 * Login entry points: login with user name and password, automatic login, and dropping pending
 * result handling.
 */
package com.huawei.shop.container.login;

public interface ILoginAble {

    void login(String user, String pwd);
    void autoLogin();
    void removeHandler();
}
