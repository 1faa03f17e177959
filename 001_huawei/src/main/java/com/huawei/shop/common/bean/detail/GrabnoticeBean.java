/*
 * Keeps one notice record of five strings (a name, a creation time, a notice type, a receiving
 * phone and the content) and serializes it through a Parcel. The Parcel constructor and
 * writeToParcel share one field order, and CREATOR builds instances and arrays from that
 * constructor.
 */
package com.huawei.shop.common.bean.detail;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * 等待派工
 */

public class GrabnoticeBean implements Parcelable {
    /**
     * 姓名
     */
    public String hw_grabname;
    /**
     * 发送时间
     */
    public String createdon;

    /**
     * 通知类型 （网点照单通知，工程师接单电话）
     */
    public String hw_noticetype;
    /**
     * 联系电话
     */
    public String hw_receivephone;
    /**
     * 通知内容
     */
    public String hw_noticecontent;


    /**
     * A Parcel constructor is the only way to build this class, so instances come from CREATOR,
     * this package or subclasses. createdon is kept as raw text and never parsed into a time.
     */
    protected GrabnoticeBean(Parcel in) {
        hw_grabname = in.readString();
        createdon = in.readString();
        hw_noticetype = in.readString();
        hw_receivephone = in.readString();
        hw_noticecontent = in.readString();
    }

    public static final Creator<GrabnoticeBean> CREATOR = new Creator<GrabnoticeBean>() {
        @Override
        public GrabnoticeBean createFromParcel(Parcel in) {
            return new GrabnoticeBean(in);
        }

        @Override
        public GrabnoticeBean[] newArray(int size) {
            return new GrabnoticeBean[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel parcel, int i) {
        parcel.writeString(hw_grabname);
        parcel.writeString(createdon);
        parcel.writeString(hw_noticetype);
        parcel.writeString(hw_receivephone);
        parcel.writeString(hw_noticecontent);
    }
}
