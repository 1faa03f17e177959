/*
 * Contract for loading invoice records for a product serial value, language identifier and token.
 */
package com.huawei.shop.fragment.assistant.appellate.presenter;

import android.content.Context;

public interface GetInvoiceInfoPresenter {
    void GetInvoiceInfo(Context context, String Langid, String ProductSN, String Token);
}
