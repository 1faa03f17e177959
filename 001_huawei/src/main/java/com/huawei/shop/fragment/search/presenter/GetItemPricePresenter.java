/*
 * Contract for requesting an item's price with a token and item number.
 */
package com.huawei.shop.fragment.search.presenter;

import android.content.Context;

public interface GetItemPricePresenter {
    void GetItemPricePresenter(Context context, String token, String itemNO);
}
