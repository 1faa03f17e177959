package com.huawei.shop.utils;

import android.content.Context;
import android.support.v4.app.Fragment;

import com.huawei.it.hwa.android.mobstat.StatService;

/**
 * Static pass-through to StatService. Every method forwards its arguments unchanged, apart from
 * the fixed extra values noted below.
 */
public class ShopHwaTools {

    /**
     * 设置异常日志的收集方式
     *
     * @param mContext
     * @param exceptionLog
     */
    public static void setOn(Context mContext, int exceptionLog) {
        StatService.setOn(mContext, exceptionLog);
    }

    public static void onResume(Context context) {
        // The second argument is fixed at null and the last at true, the same values used by the
        // pause calls.
        StatService.onResume(context, null, true);
    }

    public static void onResume(Fragment fragment) {
        StatService.onResume(fragment, null, true);
    }

    public static void onPause(Context context) {
        StatService.onPause(context, null, true);
    }

    public static void onPause(Fragment fragment) {
        StatService.onPause(fragment, null, true);
    }


    /**
     * 自定义事件
     *
     * @param mContext
     * @param event_id
     * @param label
     * @param extendData
     */
    public static void onEvent(Context mContext, String event_id, String label, String extendData) {
        // label and extendData pass through unchanged, while the other slots are fixed at null,
        // null and 0.
        StatService.onEvent(mContext, event_id, null, label, null, 0, extendData, true);
    }

    /**
     * 自定义事件开始
     *
     * @param context
     * @param event_id
     * @param label
     * @param extendData
     */
    public static void onEventStart(Context context, String event_id, String label, String extendData) {
        // Uses the same argument layout as onEventEnd, with event_id and label in the same slots.
        StatService.onEventStart(context, event_id, null, label, null, extendData, true);
    }

    /**
     * 自定义事件结束
     *
     * @param context
     * @param event_id
     * @param label
     * @param extendData
     */
    public static void onEventEnd(Context context, String event_id, String label, String extendData) {
        StatService.onEventEnd(context, event_id, null, label, null, extendData, true);

    }

    /**
     * 自定义事件时长
     *
     * @param context
     * @param event_id
     * @param label
     * @param milliseconds
     * @param extendData
     */
    public static void onEventDuration(Context context, String event_id, String label, long milliseconds, String extendData) {
        // milliseconds is passed through unchanged as the event duration.
        StatService.onEventDuration(context, event_id, null, label, null, milliseconds, extendData, true);
    }


    /**
     * 上报用户账号
     *
     * @param context
     * @param w3Account
     */
    public static void sendUserId(Context context, String w3Account) {
        // The account string is sent exactly as given.
        StatService.sendUserId(context, w3Account);
    }

}
