/*
 * Wraps the list of service levels. The getter hands back the stored list itself, or null when
 * none was set.
 */
package com.huawei.shop.bean;

import java.util.ArrayList;

/**
 * @Description 服务等级列表
 */

public class GetServiceLevelBean {


    private ArrayList<ServiceLevelBean> serviceLevel;

    public ArrayList<ServiceLevelBean> getServiceLevel() {
        return serviceLevel;
    }

    public void setServiceLevel(ArrayList<ServiceLevelBean> serviceLevel) {
        this.serviceLevel = serviceLevel;
    }

}
