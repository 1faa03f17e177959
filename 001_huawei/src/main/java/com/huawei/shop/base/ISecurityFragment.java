package com.huawei.shop.base;

import android.support.v4.app.Fragment;

/**
 * Fragment - 安全操作代理类 接口
 */
public interface ISecurityFragment {


    //Fragment的onResume中调用
    void onResume(Fragment fragment);

    //Fragment的onPause中调用
    void onPause(Fragment fragment);
}
