/*
 * Contract for requesting the reservations tied to one contact phone number.
 */
package com.huawei.shop.fragment.assistant.appellate.presenter;

import android.content.Context;

public interface GetReservationPresenter {
     void GetReservation(Context context, String langId, String contactPhone, String token);
}
