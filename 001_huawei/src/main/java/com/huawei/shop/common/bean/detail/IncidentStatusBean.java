/*
 * Carries one entry of a service order's status history as five strings that pass between Android
 * components through a Parcel, with writeToParcel and the Parcel constructor using the same order.
 */
package com.huawei.shop.common.bean.detail;

import android.os.Parcel;
import android.os.Parcelable;

/*
 服务单的流转记录
  */
public class IncidentStatusBean  implements Parcelable {
    public String createdby;
    public String createdon;
    public String hw_sr;
    public String hw_status;
    public String statuscode;

    /**
     * The only declared constructor; it reads the five strings in the order writeToParcel wrote
     * them, createdby first and statuscode last.
     */
    protected IncidentStatusBean(Parcel in) {
        createdby = in.readString();
        createdon = in.readString();
        hw_sr = in.readString();
        hw_status = in.readString();
        statuscode = in.readString();
    }

    @Override
    public void writeToParcel(Parcel parcel, int i) {
        parcel.writeString(createdby);
        parcel.writeString(createdon);
        parcel.writeString(hw_sr);
        parcel.writeString(hw_status);
        parcel.writeString(statuscode);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Android uses createFromParcel to rebuild one entry and newArray to make typed arrays of
     * them.
     */
    @SuppressWarnings("unused")
    public static final Creator<IncidentStatusBean> CREATOR = new Creator<IncidentStatusBean>() {
        @Override
        public IncidentStatusBean createFromParcel(Parcel in) {
            return new IncidentStatusBean(in);
        }

        @Override
        public IncidentStatusBean[] newArray(int size) {
            return new IncidentStatusBean[size];
        }
    };
}
