/*
 * Describes the inbound shipment of a repair order: who sent it, the receiving site, the return
 * contact, delivery and freight terms, courier details and receipt status. All nineteen fields are
 * public Strings. Being Parcelable lets the object be placed in an Intent or Bundle. writeToParcel
 * and the Parcel constructor both follow the declaration order, which keeps the positional Parcel
 * format aligned.
 */
package com.huawei.shop.common.bean.detail;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * @describe
 * information of repair order sent
 */
public class SendInfoBean implements Parcelable {
    /**
     * 创建人
     */
    public String createdby;

    /**
     *创建时间
     */
    public String createdon;

    /**
     *寄件时间
     */
    public String hw_name;

    /**
     *收货时间
     */
    public String hw_receivetime;

    /**
     * 寄件人
     */
    public String hw_senderfullname;

    /**
     * 寄件人电话
     */
    public String hw_sendertel;

    /**
     * 寄件地址
     */
    public String hw_sendaddr;

    /**
     * 收货站点
     */
    public String hw_receivesc;

    /**
     * 收件人
     */
    public String hw_returnfullname;

    /**
     * 收件人电话
     */
    public String hw_returntel;

    /**
     * 收件地址
     */
    public String hw_returnaddr;

    /**
     * 收件方式
     */
    public String hw_sendmethod;

    /**
     * 运费支付方式
     */
    public String hw_freightpaytype;

    /**
     * 快递公司
     */
    public String hw_logisticscompany;

    /**
     * 运单号
     */
    public String hw_logisticsno;

    /**
     * 配送人员
     */
    public String hw_takecourier;

    /**
     * 快递凭证
     */
    public String hw_logisticscredential;

    /**
     * 收货状态
     */
    public String hw_receivestatus;

    /**
     * 收货备注
     */
    public String hw_receiveremark;

    /**
     * This is the only constructor. Because all fields are Strings, a read out of step with
     * writeToParcel would not throw; it would put each value into its neighbour's field, for
     * example the sender's phone into hw_sendaddr.
     */
    protected SendInfoBean(Parcel in) {
        createdby = in.readString();
        createdon = in.readString();
        hw_name = in.readString();
        hw_receivetime = in.readString();
        hw_senderfullname = in.readString();
        hw_sendertel = in.readString();
        hw_sendaddr = in.readString();
        hw_receivesc = in.readString();
        hw_returnfullname = in.readString();
        hw_returntel = in.readString();
        hw_returnaddr = in.readString();
        hw_sendmethod= in.readString();
        hw_freightpaytype = in.readString();
        hw_logisticscompany = in.readString();
        hw_logisticsno = in.readString();
        hw_takecourier = in.readString();
        hw_logisticscredential = in.readString();
        hw_receivestatus = in.readString();
        hw_receiveremark = in.readString();
    }

    /**
     * CREATOR must be a public static field with exactly this name, because Parcel looks it up by
     * that name when unmarshalling. Without it, reading the object fails at run time.
     */
    public static final Creator<SendInfoBean> CREATOR = new Creator<SendInfoBean>() {
        @Override
        public SendInfoBean createFromParcel(Parcel in) {
            return new SendInfoBean(in);
        }

        @Override
        public SendInfoBean[] newArray(int size) {
            return new SendInfoBean[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel parcel, int i) {
        parcel.writeString(createdby);
        parcel.writeString(createdon);
        parcel.writeString(hw_name);
        parcel.writeString(hw_receivetime);
        parcel.writeString(hw_senderfullname);
        parcel.writeString(hw_sendertel);
        parcel.writeString(hw_sendaddr);
        parcel.writeString(hw_receivesc);
        parcel.writeString(hw_returnfullname);
        parcel.writeString(hw_returntel);
        parcel.writeString(hw_returnaddr);
        parcel.writeString(hw_sendmethod);
        parcel.writeString(hw_freightpaytype);
        parcel.writeString(hw_logisticscompany);
        parcel.writeString(hw_logisticsno);
        parcel.writeString(hw_takecourier);
        parcel.writeString(hw_logisticscredential);
        parcel.writeString(hw_receivestatus);
        parcel.writeString(hw_receiveremark);
    }
}
