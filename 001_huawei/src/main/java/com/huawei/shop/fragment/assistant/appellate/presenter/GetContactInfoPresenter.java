/*
 * Contract for fetching contact records by language, mobile phone number and token.
 */
package com.huawei.shop.fragment.assistant.appellate.presenter;

import android.content.Context;

public interface GetContactInfoPresenter {
    void GetContactInfoData(Context context, String language, String MobilePhone, String token);
}
