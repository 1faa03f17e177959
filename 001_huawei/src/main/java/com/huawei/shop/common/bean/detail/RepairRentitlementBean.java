/*
 * Holds one entitlement record as public fields and moves it between Android components through a
 * Parcel. writeToParcel and the Parcel constructor must touch the fields in the same order and
 * with the same types, because a Parcel is read by position. That order is not the declaration
 * order: hw_availableqty and hw_total are written after the two date strings, and rolename comes
 * last.
 */
package com.huawei.shop.common.bean.detail;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * @describe
 * bean of entitlements
 */
public class RepairRentitlementBean implements Parcelable {

    /**
     *涵盖责任
     */
    public String hw_entitlementtype;
    /**
     * 条数
     */
    public int hw_availableqty;
    /**
     * 权益下单位
     */
    public String hw_unit;
    public String hw_entitlementcode;
    public String hw_name;
    /**
     *开始时间
     */
    public String hw_startdate;
    /**
     * 结束时间
     */
    public String hw_enddate;
    /**
     * 全部条数
     */
    public int hw_total;
    /**
     * 服务网点
     */
    public String rolename;

    /**
     * This is the only constructor, so in this code every instance comes from CREATOR. Each read
     * consumes the next value, so moving a line here without the matching change in writeToParcel
     * shifts every later field.
     */
    protected RepairRentitlementBean(Parcel in) {
        hw_entitlementtype = in.readString();
        hw_entitlementcode = in.readString();
        hw_name = in.readString();
        hw_unit = in.readString();
        hw_startdate = in.readString();
        hw_enddate = in.readString();
        hw_availableqty = in.readInt();
        hw_total = in.readInt();
        rolename = in.readString();
    }

    public static final Creator<RepairRentitlementBean> CREATOR = new Creator<RepairRentitlementBean>() {
        @Override
        public RepairRentitlementBean createFromParcel(Parcel in) {
            return new RepairRentitlementBean(in);
        }

        @Override
        public RepairRentitlementBean[] newArray(int size) {
            return new RepairRentitlementBean[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel parcel, int i) {
        parcel.writeString(hw_entitlementtype);
        parcel.writeString(hw_entitlementcode);
        parcel.writeString(hw_name);
        parcel.writeString(hw_unit);
        parcel.writeString(hw_startdate);
        parcel.writeString(hw_enddate);
        parcel.writeInt(hw_availableqty);
        parcel.writeInt(hw_total);
        parcel.writeString(rolename);
    }
}
