/*
 * Statistics event identifiers, one for a successful app launch and two for login failures.
 */
package com.huawei.shop.utils;

public interface ShopHwaConstants {
    String APP_LAUCHER_SUSSCESS = "app#laucher#susscess";

    /**
     * 登录统计
     */
    String LOGIN_MCLOUD_FAIL = "login#mcloud#fail";
    String LOGIN_CRM_FAIL = "login#crm#fail";
}
