/*
 * Describes the return shipment of a repair order, all as public Strings: waybill, sender,
 * receiver, courier, and the handling of any courier exception. writeToParcel emits twenty Strings
 * in one order, and the Parcel constructor reads them back in that same order, which is not the
 * order the fields are declared in. toString prints every field in that same parcel order, so a
 * logged instance lines up with the write sequence.
 */
package com.huawei.shop.common.bean.detail;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * @describe
 * information of repair order returned
 */
public class ReturninfoBean implements Parcelable
{

    /**
     * 运单号
     */
    public String hw_name;

    /**
     * 件数
     */
    public String hw_piece;

    /**
     * 收件
     */
    public String hw_receiveaddr;

    /**
     * 收件人
     */
    public String hw_receiverfullname;

    /**
     * 收件人电话
     */
    public String hw_receivertel;

    /**
     * 快递公司
     */
    public String hw_logisticscompany;

    /**
     * 快递单号
     */
    public String hw_logisticsno;

    /**
     * 快递理赔单
     */
    public String hw_logisticsexpcredential;

    /**
     * 运单重量
     */
    public String hw_weight;

    /**
     * 异常提交与处理（反馈渠道）
     */
    public String hw_logisticsexphandle;

    /**
     * 异常处理结果
     */
    public String hw_logisticsexpresult;

    /**
     * 异常处理人
     */
    public String hw_logisticsexphandler;

    /**
     * 异常处理时间
     */
    public String hw_logisticsexphandletime;

    /**
     * 备注
     */
    public String hw_logisticsexpdesc;

    /**
     * 快递理赔原因
     */
    public String hw_logisticsexpreason;

    /**
     * 寄件人
     */
    public String hw_senderfullname;

    /**
     * 收货时间
     */
    public String hw_receivetime;

    /**
     * 寄件人电话
     */
    public String hw_sendertel;

    /**
     * 寄件单位
     */
    public String hw_sendaddr;

    /**
     * hw_postmethod is the last value in both the write and the read sequence, so a new field
     * appended after it leaves all earlier positions unchanged.
     */
    public String hw_postmethod;

    /**
     * This is the only constructor, so in this code CREATOR is the only path that produces an
     * instance. Each readString takes the next slot. Because every slot is a String, reading a
     * slot into the wrong field silently swaps values rather than failing.
     */
    protected ReturninfoBean(Parcel in) {
        hw_name = in.readString();
        hw_senderfullname = in.readString();
        hw_sendertel = in.readString();
        hw_sendaddr = in.readString();
        hw_receiverfullname = in.readString();
        hw_receivertel = in.readString();
        hw_receiveaddr = in.readString();
        hw_logisticscompany = in.readString();
        hw_logisticsno = in.readString();
        hw_weight = in.readString();
        hw_piece = in.readString();
        // The courier-exception fields are read in this order: reason, credential, description,
        // then handling channel, result, handler and time. This mirrors writeToParcel, not the
        // declaration order.
        hw_logisticsexpreason=in.readString();
        hw_logisticsexpcredential=in.readString();
        hw_logisticsexpdesc=in.readString();
        hw_logisticsexphandle = in.readString();
        hw_logisticsexpresult = in.readString();
        hw_logisticsexphandler = in.readString();
        hw_logisticsexphandletime = in.readString();
        hw_receivetime = in.readString();
        hw_postmethod = in.readString();
    }

    public static final Creator<ReturninfoBean> CREATOR = new Creator<ReturninfoBean>() {
        @Override
        public ReturninfoBean createFromParcel(Parcel in) {
            return new ReturninfoBean(in);
        }

        @Override
        public ReturninfoBean[] newArray(int size) {
            return new ReturninfoBean[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel parcel, int i) {
        parcel.writeString(hw_name);
        parcel.writeString(hw_senderfullname);
        parcel.writeString(hw_sendertel);
        parcel.writeString(hw_sendaddr);
        parcel.writeString(hw_receiverfullname);
        parcel.writeString(hw_receivertel);
        parcel.writeString(hw_receiveaddr);
        parcel.writeString(hw_logisticscompany);
        parcel.writeString(hw_logisticsno);
        parcel.writeString(hw_weight);
        parcel.writeString(hw_piece);
        parcel.writeString(hw_logisticsexpreason);
        parcel.writeString(hw_logisticsexpcredential);
        parcel.writeString(hw_logisticsexpdesc);
        parcel.writeString(hw_logisticsexphandle);
        parcel.writeString(hw_logisticsexpresult);
        parcel.writeString(hw_logisticsexphandler);
        parcel.writeString(hw_logisticsexphandletime);
        parcel.writeString(hw_receivetime);
        parcel.writeString(hw_postmethod);
    }

    @Override
    public String toString() {
        return "ReturninfoBean{" +
                "hw_name='" + hw_name + '\'' +
                ", hw_senderfullname='" + hw_senderfullname + '\'' +
                ", hw_sendertel='" + hw_sendertel + '\'' +
                ", hw_sendaddr='" + hw_sendaddr + '\'' +
                ", hw_receiverfullname='" + hw_receiverfullname + '\'' +
                ", hw_receivertel='" + hw_receivertel + '\'' +
                ", hw_receiveaddr='" + hw_receiveaddr + '\'' +
                ", hw_logisticscompany='" + hw_logisticscompany + '\'' +
                ", hw_logisticsno='" + hw_logisticsno + '\'' +
                ", hw_weight='" + hw_weight + '\'' +
                ", hw_piece='" + hw_piece + '\'' +
                ", hw_logisticsexpreason='" + hw_logisticsexpreason + '\'' +
                ", hw_logisticsexpcredential='" + hw_logisticsexpcredential + '\'' +
                ", hw_logisticsexpdesc='" + hw_logisticsexpdesc + '\'' +
                ", hw_logisticsexphandle='" + hw_logisticsexphandle + '\'' +
                ", hw_logisticsexpresult='" + hw_logisticsexpresult + '\'' +
                ", hw_logisticsexphandler='" + hw_logisticsexphandler + '\'' +
                ", hw_logisticsexphandletime='" + hw_logisticsexphandletime + '\'' +
                ", hw_receivetime='" + hw_receivetime + '\'' +
                ", hw_postmethod='" + hw_postmethod + '\'' +
                '}';
    }
}
