package com.huawei.shop.utils;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

/**
 * Today's date as yyyy-MM-dd: the once-a-day keys (basic data, log upload), log file names and the
 * dates recorded and shown for cache updates and records.
 */
public class ShopDateUtils {

    public static String formatCurrentDate() {
        return new SimpleDateFormat("yyyy-MM-dd", Locale.US).format(new Date());
    }

    public static String getCurrentDate() {
        return formatCurrentDate();
    }
}
