/*
 * Contract for starting a point-stock search over a numbered row range.
 */
package com.huawei.shop.fragment.search.presenter;

import android.content.Context;

public interface FindPointStockWebServicePresenter {
    void SearchPointStock(Context context, String customer_code,String price_indicator,String item_no,int rownum_min,int rownum_max);
}
