/*
 * Holds reservation contact details (creator, contact name and phone, outlet code and name, date,
 * time slot, source) as public Strings and passes them through a Parcel. All ten fields are
 * Strings, written and read in declaration order. Adding a field means inserting it at the same
 * position in both writeToParcel and the Parcel constructor.
 */
package com.huawei.shop.common.bean.detail;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * @describe
 * contact information of reservation
 */
public class ReservationBean implements Parcelable{
    /**
     * 创建人
     */
    public String createdby;

    /**
     * 创建时间
     */
    public String createdon;

    /**
     * 预约名称
     */
    public String hw_name;

    /**
     * 联系人姓名
     */
    public String hw_contactname;

    /**
     * 联系人手机号码
     */
    public String hw_phonenumber;

    /**
     * 预约网点编号
     */
    public String partnerCode;

    /**
     * 预约网点名称
     */
    public String partnerName;

    /**
     * 预约日期
     */
    public String resvDate;

    /**
     * 预约开始时间段
     */
    public String resvTime;

    /**
     * 预约来源
     */
    public String hw_source;

    /**
     * This is the only constructor. A null String written by writeToParcel is read back as null,
     * so unset fields survive the round trip unchanged.
     */
    protected ReservationBean(Parcel in) {
        createdby = in.readString();
        createdon = in.readString();
        hw_name = in.readString();
        hw_contactname = in.readString();
        hw_phonenumber = in.readString();
        partnerCode = in.readString();
        partnerName = in.readString();
        resvDate = in.readString();
        resvTime = in.readString();
        hw_source = in.readString();
    }

    public static final Creator<ReservationBean> CREATOR = new Creator<ReservationBean>() {
        @Override
        public ReservationBean createFromParcel(Parcel in) {
            return new ReservationBean(in);
        }

        @Override
        public ReservationBean[] newArray(int size) {
            return new ReservationBean[size];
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
        parcel.writeString(hw_contactname);
        parcel.writeString(hw_phonenumber);
        parcel.writeString(partnerCode);
        parcel.writeString(partnerName);
        parcel.writeString(resvDate);
        parcel.writeString(resvTime);
        parcel.writeString(hw_source);
    }
}
