/*
 * Contract for loading product models, taking a context, a token and a String language.
 */
package com.huawei.shop.fragment.assistant.appellate.presenter;

import android.content.Context;

public interface GetProductModelPresenter {
    void getProductModel(Context context, String Token, String language);
}
