/*
 * Describes one piece of a repair shipment and passes it through a Parcel: its piece number,
 * waybill, product type, serial number, remark, and whether it carries parts. Because the types
 * are mixed, the order matters: the int number goes first and the boolean last. The reader
 * therefore calls readInt, then six readString calls, then readByte.
 */
package com.huawei.shop.common.bean.detail;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * @describe
 * information of repair order
 */
public class SenddetailBean implements Parcelable {
    /**
     * 件号
     */
    public int number;


    /**
     * 具体运单编号
     */
    public String hw_send;

    /**
     * 是否含有配件
     */
    public boolean hw_hasparts;

    /***
     * 件数
     */
    public String hw_piece;

    public String hw_name;

    /**
     * 序列号
     */
    public String hw_sn;

    /**
     * 备注
     */
    public String hw_attachDesc;

    /**
     * 产品类别
     */
    public String hw_producttype;

    /**
     * Reads in writeToParcel's order, which puts hw_producttype right after number even though it
     * is declared last.
     */
    protected SenddetailBean(Parcel in) {
        number = in.readInt();
        hw_producttype = in.readString();
        hw_send = in.readString();
        hw_piece = in.readString();
        hw_name = in.readString();
        hw_sn = in.readString();
        hw_attachDesc = in.readString();
        hw_hasparts = in.readByte() != 0;
    }

    public static final Creator<SenddetailBean> CREATOR = new Creator<SenddetailBean>() {
        @Override
        public SenddetailBean createFromParcel(Parcel in) {
            return new SenddetailBean(in);
        }

        @Override
        public SenddetailBean[] newArray(int size) {
            return new SenddetailBean[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel parcel, int i) {
        parcel.writeInt(this.number);
        parcel.writeString(this.hw_producttype);
        parcel.writeString(this.hw_send);
        parcel.writeString(this.hw_piece);
        parcel.writeString(this.hw_name);
        parcel.writeString(this.hw_sn);
        parcel.writeString(this.hw_attachDesc);
        // The boolean becomes byte 1 or 0; the constructor turns any non-zero byte back into true.
        parcel.writeByte((byte)(this.hw_hasparts ?1:0));
    }
}
