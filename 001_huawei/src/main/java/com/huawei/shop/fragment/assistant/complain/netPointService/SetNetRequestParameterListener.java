/*
 * Entry points that GetDtatsShowView implements: three ways to start category and product-model
 * loading (both together or either alone), plus a material lookup by product model code.
 */
package com.huawei.shop.fragment.assistant.complain.netPointService;

import android.content.Context;

public interface SetNetRequestParameterListener {

    void SetSrCategoryAndType(Context context, String langId, String encryptUser);

    void SetProductModel(Context context, String langId, String encryptUser);

    void SetSrCategoryAndType2(Context context, String langId, String encryptUser);

    void GetMaterialDescByItemCode(Context context, int langId, String Token, String productModel);



}
