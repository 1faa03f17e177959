/*
 * Declares one callback that receives an int id when a check changes.
 */
package com.huawei.shop.fragment.assistant.appellate;

public interface AppellateOrderPageChangerListener {

    void onChangeCheckId(int id);
}
