/*
 * Callback for opening a list page given a position and an order number.
 */
package com.huawei.shop.fragment.assistant.connect;

public interface ToConnectListPageListener {
    void toListPage(int position, String orderNo);

}
