/*
 * Carries one repair line item (part, codes, price, quantity and flags) as public fields and
 * serialises it with Parcelable. writeToParcel and the Parcel constructor walk the fields in one
 * fixed order that differs from the declaration order. A Parcel keeps no field names, so both
 * lists must be edited together.
 */
package com.huawei.shop.common.bean.detail;

import android.os.Parcel;
import android.os.Parcelable;

public class RepairitemBean implements Parcelable {

    public boolean hw_type;
    public String hw_replaceditem;
    public String hw_itemdesc;
    public double hw_price;
    public String hw_imei;
    public String hw_quantity;
    public String hw_sn;
    public String hw_item;
    public String hw_repair;
    public String hw_changeitemCode;
    public String hw_changeitem;
    public String hw_itemCode;
    public String hw_itemtype;
    public boolean hw_isestimated;
    public String repairMethod;

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.hw_repair);
        dest.writeString(this.hw_item);
        dest.writeString(this.hw_replaceditem);
        dest.writeString(this.hw_imei);
        dest.writeString(this.hw_sn);
        // The flag is stored as a byte, 1 for true and 0 for false; the constructor reads any
        // non-zero byte back as true.
        dest.writeByte(this.hw_type ? (byte) 1 : (byte) 0);
        dest.writeString(this.hw_quantity);
        // The price travels as a double while the quantity stays a String, so the constructor must
        // call readDouble at exactly this position.
        dest.writeDouble(this.hw_price);
        dest.writeString(this.hw_itemdesc);
        dest.writeByte(this.hw_isestimated ?(byte) 1 : (byte) 0);
        dest.writeString(this.hw_itemtype);
        dest.writeString(this.hw_itemCode);
        dest.writeString(this.hw_changeitemCode);
        dest.writeString(this.hw_changeitem);
        dest.writeString(this.repairMethod);
    }

    /**
     * This no-argument constructor lets code build an item and fill the public fields directly,
     * since declaring the Parcel constructor removes the implicit default one.
     */
    public RepairitemBean() {
    }

    protected RepairitemBean(Parcel in) {
        this.hw_repair = in.readString();
        this.hw_item = in.readString();
        this.hw_replaceditem = in.readString();
        this.hw_imei = in.readString();
        this.hw_sn = in.readString();
        this.hw_type = in.readByte() != 0;
        this.hw_quantity = in.readString();
        this.hw_price = in.readDouble();
        this.hw_itemdesc = in.readString();
        this.hw_isestimated = in.readByte() != 0;
        this.hw_itemtype = in.readString();
        this.hw_itemCode = in.readString();
        this.hw_changeitemCode = in.readString();
        this.hw_changeitem = in.readString();
        this.repairMethod = in.readString();
    }

    public static final Creator<RepairitemBean> CREATOR = new Creator<RepairitemBean>() {
        @Override
        public RepairitemBean createFromParcel(Parcel source) {
            return new RepairitemBean(source);
        }

        @Override
        public RepairitemBean[] newArray(int size) {
            return new RepairitemBean[size];
        }
    };
}
