/*
 * Pairs a service level's numeric code with its name; the class offers getters only.
 */
package com.huawei.shop.bean;

/**
 * @Description 服务等级（service_level.json）
 */

public class ServiceLevelBean {
    private int code;
    private String name;

    public int getCode() {
        return code;
    }

    public String getName() {
        return name;
    }

}
