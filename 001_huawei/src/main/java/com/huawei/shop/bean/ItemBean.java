/*
 * The constructor sets the status number, title, handler and time. With no setters, the values are
 * fixed once the item is built.
 */
package com.huawei.shop.bean;

/**
 * @Description 服务单进度菜单的一项（状态码、状态名、处理人、时间）
 */

public class ItemBean {
    private String number;
    private String title;
    private String createdby;
    private String times;

    public ItemBean(String number, String title, String createdby, String times) {
        this.number = number;
        this.title = title;
        this.createdby = createdby;
        this.times = times;
    }

    public String getNumber() {
        return number;
    }

    public String getTitle() {
        return title;
    }

    public String getTimes() {
        return times;
    }

}
