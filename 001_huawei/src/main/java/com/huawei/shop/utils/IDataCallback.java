/*
 * Hooks to show and hide a progress indicator and to report a load failure message.
 */
package com.huawei.shop.utils;

public interface IDataCallback {
    void showProgress();

    void showLoadFailMsg(String str);

    void hideProgress();
}
