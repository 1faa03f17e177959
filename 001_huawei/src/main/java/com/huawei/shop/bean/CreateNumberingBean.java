/*
 * Collects the parameters for creating an on-site acceptance order: store name, business type
 * code, contact, required handling time, mobile, pickup time, receptionist, reservation flag,
 * service code and channel order number. It also holds a ReservationBean reference. All the values
 * are plain strings with getters and setters and no validation, and the class is Serializable.
 */
package com.huawei.shop.bean;

import com.huawei.shop.bean.assistant.ReservationBean;

import java.io.Serializable;

/**
 * 创建现场受理单时提供的参数
 */

public class CreateNumberingBean implements Serializable {

    private String hw_name;//华为店的名字

    private String hw_bustype;//华为店业务类型标准服务码

    private String hw_contact;//联系人

    private String hw_dealtime;//要求处理时间

    private String hw_mobile;//手机号

    private String hw_picknotime;//预约自提时间

    private String hw_receptionist;//接待人

    /**
     * The reservation flag is a string, not a boolean, so any text the caller sets is passed on
     * unchanged. The class never checks it against reservationBean.
     */
    private String hw_reservation;//是否预约

    private String hw_sc;//服务码

    private String hw_sr;//渠道商单号

    /**
     * This field is not transient, so serializing a CreateNumberingBean also serializes this
     * object whenever it is non-null. Setting it has no effect on the hw_ strings.
     */
    private ReservationBean reservationBean;

    public ReservationBean getReservationBean() {
        return reservationBean;
    }

    public void setReservationBean(ReservationBean reservationBean) {
        this.reservationBean = reservationBean;
    }

    public String getHw_name() {
        return hw_name;
    }

    public void setHw_name(String hw_name) {
        this.hw_name = hw_name;
    }

    public String getHw_bustype() {
        return hw_bustype;
    }

    public void setHw_bustype(String hw_bustype) {
        this.hw_bustype = hw_bustype;
    }

    public String getHw_contact() {
        return hw_contact;
    }

    public void setHw_contact(String hw_contact) {
        this.hw_contact = hw_contact;
    }

    public String getHw_dealtime() {
        return hw_dealtime;
    }

    public void setHw_dealtime(String hw_dealtime) {
        this.hw_dealtime = hw_dealtime;
    }

    public String getHw_mobile() {
        return hw_mobile;
    }

    public void setHw_mobile(String hw_mobile) {
        this.hw_mobile = hw_mobile;
    }

    public String getHw_picknotime() {
        return hw_picknotime;
    }

    public void setHw_picknotime(String hw_picknotime) {
        this.hw_picknotime = hw_picknotime;
    }

    public String getHw_receptionist() {
        return hw_receptionist;
    }

    public void setHw_receptionist(String hw_receptionist) {
        this.hw_receptionist = hw_receptionist;
    }

    public String getHw_reservation() {
        return hw_reservation;
    }

    public void setHw_reservation(String hw_reservation) {
        this.hw_reservation = hw_reservation;
    }

    public String getHw_sc() {
        return hw_sc;
    }

    public void setHw_sc(String hw_sc) {
        this.hw_sc = hw_sc;
    }

    public String getHw_sr() {
        return hw_sr;
    }

    public void setHw_sr(String hw_sr) {
        this.hw_sr = hw_sr;
    }

    /**
     * Lists the ten hw_ fields in declaration order, wrapping each value in quotes, so an unset
     * field prints as 'null'. reservationBean is not included in the output.
     */
    @Override
    public String toString() {
        return "CreateNumberingBean{" +
                "hw_name='" + hw_name + '\'' +
                ", hw_bustype='" + hw_bustype + '\'' +
                ", hw_contact='" + hw_contact + '\'' +
                ", hw_dealtime='" + hw_dealtime + '\'' +
                ", hw_mobile='" + hw_mobile + '\'' +
                ", hw_picknotime='" + hw_picknotime + '\'' +
                ", hw_receptionist='" + hw_receptionist + '\'' +
                ", hw_reservation='" + hw_reservation + '\'' +
                ", hw_sc='" + hw_sc + '\'' +
                ", hw_sr='" + hw_sr + '\'' +
                '}';
    }
}
