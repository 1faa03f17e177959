/*
 * Declares how the accept screen switches its tab from a clicked view id.
 */
package com.huawei.shop.activity.accept.presenter;

public interface AcceptManagerPresenter {
    /**
     * 通过id切换不同fragment
     * @param id
     */
    void switchChoseTab(int id);
}
