/*
 * Its constructor accepts a context and date-time string and stores nothing.
 */
package com.huawei.shop.utils;

import android.content.Context;

public class TimePickerDialogUtils
{

    public TimePickerDialogUtils(Context context, String initDateTime)
    {
    }
}
