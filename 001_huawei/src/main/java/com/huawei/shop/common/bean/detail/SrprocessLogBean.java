/*
 * Holds one entry of a service request's progress log (creator, creation time, request number,
 * status text and numeric status code) and round-trips it through a Parcel.
 */
package com.huawei.shop.common.bean.detail;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * @describe
 * sr progress information
 */
public class SrprocessLogBean implements Parcelable {

    /**
     * 创建时间
     */
    public String createdon;

    /**
     * 创建人
     */
    public String createdby;

    /**
     * sr的编号
     */
    public String hw_sr;

    /**
     * 状态
     */
    public String hw_status;

    /**
     * 状态值
     */
    public int statuscode;

    /**
     * createdby is read before createdon, matching writeToParcel rather than the declaration
     * order. The int statuscode comes last and must be read with readInt, or the stream falls out
     * of step.
     */
    protected SrprocessLogBean(Parcel in) {
        createdby = in.readString();
        createdon = in.readString();
        hw_sr = in.readString();
        hw_status = in.readString();
        statuscode = in.readInt();
    }

    public static final Creator<SrprocessLogBean> CREATOR = new Creator<SrprocessLogBean>() {
        @Override
        public SrprocessLogBean createFromParcel(Parcel in) {
            return new SrprocessLogBean(in);
        }

        @Override
        public SrprocessLogBean[] newArray(int size) {
            return new SrprocessLogBean[size];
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
        parcel.writeString(hw_sr);
        parcel.writeString(hw_status);
        parcel.writeInt(statuscode);
    }
}
