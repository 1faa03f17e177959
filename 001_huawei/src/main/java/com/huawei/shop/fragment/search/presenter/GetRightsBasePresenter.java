/*
 * Contract for the rights search screen: query rights base data and fetch a material description.
 */
package com.huawei.shop.fragment.search.presenter;

import android.content.Context;

public interface GetRightsBasePresenter {
     void GetRightsBaseData(Context context, String country,String sn,String snmei);
    void GetMaterialDesc (Context context, int langId,String Token,String productModel);
}
