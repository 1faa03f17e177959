/*
 * Contract for finding product models that use a given material code.
 */
package com.huawei.shop.fragment.search.presenter;

import android.content.Context;

public interface GetProductModelByMaterialPresenter {
    void GetProductModelByMaterialData(Context context, String langId, String token, String materialCode);
}
