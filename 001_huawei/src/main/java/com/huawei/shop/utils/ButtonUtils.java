package com.huawei.shop.utils;

/**
 * Guards against a second click on the same button before the first has been handled.
 */
public class ButtonUtils {
    private static final long MIN_CLICK_INTERVAL = 1000;
    private static long lastClickTime;
    private static int lastViewId = -1;

    /**
     * True when the same view was clicked less than a second ago.
     */
    public static boolean isFastDoubleClick(int viewId) {
        long now = android.os.SystemClock.elapsedRealtime();
        boolean fast = viewId == lastViewId && now - lastClickTime < MIN_CLICK_INTERVAL;
        lastClickTime = now;
        lastViewId = viewId;
        return fast;
    }
}
