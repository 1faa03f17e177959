/*
 * A Parcelable holder for a repair number, notice text and submit date, so Android can pass it
 * between components through a Parcel.
 */
package com.huawei.shop.bean.assistant;

import android.os.Parcel;
import android.os.Parcelable;

public class SmsInfoBean implements Parcelable {

    public String repairNo;
    public String noticeContext;
    public String submitDate;

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.repairNo);
        dest.writeString(this.noticeContext);
        dest.writeString(this.submitDate);
    }

    public SmsInfoBean() {
    }

    /**
     * Must read in the same order writeToParcel writes (repairNo, noticeContext, submitDate), or
     * each value lands in the wrong field.
     */
    protected SmsInfoBean(Parcel in) {
        this.repairNo = in.readString();
        this.noticeContext = in.readString();
        this.submitDate = in.readString();
    }

    /**
     * Android looks up this static CREATOR by name to rebuild instances from a Parcel.
     */
    public static final Parcelable.Creator<SmsInfoBean> CREATOR = new Parcelable.Creator<SmsInfoBean>() {
        @Override
        public SmsInfoBean createFromParcel(Parcel source) {
            return new SmsInfoBean(source);
        }

        @Override
        public SmsInfoBean[] newArray(int size) {
            return new SmsInfoBean[size];
        }
    };
}
