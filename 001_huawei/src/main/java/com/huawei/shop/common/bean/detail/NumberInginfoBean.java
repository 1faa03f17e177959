/*
 * Holds customer contact details for a case as nine strings and sends them through an Android
 * Parcel. writeToParcel fixes the order and the protected constructor reads it back in that order.
 * The public no-arg constructor leaves all fields null so they can be filled by direct assignment.
 */
package com.huawei.shop.common.bean.detail;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * getincidentinfo
 * 获取案件信息
 * one  to  one
 * <p>
 * 客户信息
 */
public class NumberInginfoBean implements Parcelable {
    /*
        客户名称
     */
    public String hw_name;
    /**
     * 联系人名称
     */
    public String hw_contactname;

    /**
     * 客户的联系方式
     */
    public String hw_contactphonenum;

    public String hw_cloudnickname;

    /*
 客户等级
  */
    public String hw_memberlevel;

    /*
 客户ID
  */
    public String hw_cloudid;

    public String hw_gendercode;

    /**
     * 城市
     */
    public String city_hw_name;

    /**
     * 城市
     */
    public String city_hw_code;


    @Override
    public int describeContents() {
        return 0;
    }


    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.hw_name);
        dest.writeString(this.hw_contactname);
        dest.writeString(this.hw_contactphonenum);
        // hw_gendercode is a String here, unlike the int hw_genderCode in IncidentInfoBean, so it
        // goes through writeString and readString.
        dest.writeString(this.hw_gendercode);
        dest.writeString(this.hw_cloudnickname);
        dest.writeString(this.hw_cloudid);
        dest.writeString(this.hw_memberlevel);
        // city_hw_code is written before city_hw_name, the reverse of their declaration order; the
        // reader follows the written order.
        dest.writeString(this.city_hw_code);
        dest.writeString(this.city_hw_name);
    }

    public NumberInginfoBean() {
    }

    protected NumberInginfoBean(Parcel in) {
        this.hw_name = in.readString();
        this.hw_contactname = in.readString();
        this.hw_contactphonenum = in.readString();
        this.hw_gendercode = in.readString();
        this.hw_cloudnickname = in.readString();
        this.hw_cloudid = in.readString();
        this.hw_memberlevel = in.readString();
        this.city_hw_code = in.readString();
        this.city_hw_name = in.readString();
    }

    /**
     * Android uses createFromParcel to reach the protected constructor and newArray to get typed
     * arrays.
     */
    public static final Parcelable.Creator<NumberInginfoBean> CREATOR = new Parcelable.Creator<NumberInginfoBean>() {
        @Override
        public NumberInginfoBean createFromParcel(Parcel source) {
            return new NumberInginfoBean(source);
        }

        @Override
        public NumberInginfoBean[] newArray(int size) {
            return new NumberInginfoBean[size];
        }
    };
}
