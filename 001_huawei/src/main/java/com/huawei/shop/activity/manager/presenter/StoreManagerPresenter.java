/*
 * Declares the one call that maps a clicked view id to a store manager screen switch.
 */
package com.huawei.shop.activity.manager.presenter;

public interface StoreManagerPresenter {
    void switchChosePager(int id);
}
