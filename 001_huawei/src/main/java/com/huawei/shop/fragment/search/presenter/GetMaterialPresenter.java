/*
 * Contract for fetching material data for a product model and material series.
 */
package com.huawei.shop.fragment.search.presenter;

import android.content.Context;

public interface GetMaterialPresenter {
    void GetMaterialData(Context context, String langId, String inputFlag, String token, String productModel, String materialSeries);
}
