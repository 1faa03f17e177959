/*
 * Holds the reply to creating an on-site acceptance order: the returned order id, a status code
 * and the store name, all as strings.
 */
package com.huawei.shop.bean;

/**
 * @Description创建现场受理单返回提供的参数
 */

public class CreateNumberingResultBean {


    private String hw_id;//渠道商单号

    public String getHw_id() {
        return hw_id;
    }

    public void setHw_id(String hw_id) {
        this.hw_id = hw_id;
    }

    public String getStatuscode() {
        return statuscode;
    }

    public void setStatuscode(String statuscode) {
        this.statuscode = statuscode;
    }

    public String getHw_name() {
        return hw_name;
    }

    public void setHw_name(String hw_name) {
        this.hw_name = hw_name;
    }

    /**
     * The status code is kept as text and is not interpreted here; callers compare it themselves.
     */
    private String statuscode;//状态码

    private String hw_name;//华为店名字

    @Override
    public String toString() {
        return "CreateNumberingResultBean{" +
                "hw_id='" + hw_id + '\'' +
                ", statuscode='" + statuscode + '\'' +
                ", hw_name='" + hw_name + '\'' +
                '}';
    }
}
