/*
 * Each helper starts one screen from the given Activity and then finishes that Activity, so the
 * caller leaves the back stack. The main and salesclerk screens are reached through implicit
 * action strings, and the login screen through its explicit class.
 */
package com.huawei.shop.container.utils;

import android.app.Activity;
import android.content.Intent;

import com.huawei.shop.container.activity.LoginActivity;

public class IActivityUtils {

    /**
     * skip the main page
     *
     * @param mContext
     */
    public static void goMain(Activity mContext) {
        Intent intent = new Intent("com.huawei.shop.manager.activity");
        // Setting the package limits the implicit action to activities inside this app, so another
        // app declaring the same action cannot be chosen.
        intent.setPackage(mContext.getPackageName());
        mContext.startActivity(intent);
        mContext.finish();
    }

    /**
     * goto the login page
     *
     * @param mContext
     */
    public static void goLogin(Activity mContext) {
        Intent mintent = new Intent(mContext, LoginActivity.class);
        mintent.setPackage(mContext.getPackageName());
        mContext.startActivity(mintent);
        mContext.finish();
    }

    /**
     * goto the salesclerk main page
     * @param mContext
     */
    public static void goSalesclerkMain(Activity mContext){
    	  Intent intent = new Intent("com.huawei.shop.accept.activity");
          intent.setPackage(mContext.getPackageName());
          mContext.startActivity(intent);
          mContext.finish();
    }
}
