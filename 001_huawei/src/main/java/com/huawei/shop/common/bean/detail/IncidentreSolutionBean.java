/*
 * Holds one case resolution entry as five strings and moves it through an Android Parcel.
 * writeToParcel and the protected constructor write and read createdby, createdon, description,
 * hw_attachedid and rolename in the same order.
 */
package com.huawei.shop.common.bean.detail;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * getincidentinfo
 * 案件解决方案
 * one  to  one
 */
public class IncidentreSolutionBean implements Parcelable {
    /*
        创建者
    */
    public String createdby;
    /*
        创建时间
    */
    public String createdon;

    /**
     * 描述
     */
    public String description;
    /*
        备件列表的信息
    */
    public String hw_attachedid;
    /**
     * 角色名称
     */
    public String rolename;

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel parcel, int i) {
        // Every value is a string, so a change of order here would not fail at read time. It would
        // quietly put, for example, the description into createdon on the other side.
        parcel.writeString(createdby);
        parcel.writeString(createdon);
        parcel.writeString(description);
        parcel.writeString(hw_attachedid);
        parcel.writeString(rolename);
    }

    protected IncidentreSolutionBean(Parcel in) {
        createdby = in.readString();
        createdon = in.readString();
        description = in.readString();
        hw_attachedid = in.readString();
        rolename = in.readString();
    }

    @SuppressWarnings("unused")
    public static final Creator<IncidentreSolutionBean> CREATOR = new Creator<IncidentreSolutionBean>() {
        @Override
        public IncidentreSolutionBean createFromParcel(Parcel in) {
            return new IncidentreSolutionBean(in);
        }

        @Override
        public IncidentreSolutionBean[] newArray(int size) {
            return new IncidentreSolutionBean[size];
        }
    };
}
