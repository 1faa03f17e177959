package com.huawei.shop.base;

import android.app.Activity;

/**
 * Activity - 安全操作代理类 接口
 */
public interface ISecurityActivity {

    //Activity的onCreate中调用
    void onCreate(Activity activity);

    //Activity的onResume中调用
    void onResume(Activity activity);

    //Activity的onPause中调用
    void onPause(Activity activity);

    //Activity的onDestroy中调用
    void onDestroy(Activity activity);
}
