/*
 * Contract for loading the product model list for a country and language.
 */
package com.huawei.shop.fragment.search.presenter;

import android.content.Context;

public interface GetProductModelPresenter {
    void getProductModel(Context context, String country, String language);
}
