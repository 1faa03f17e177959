package com.huawei.shop.common.bean.detail;

/**
 * getincidentinfo
 * 案件信息的更新日志
 * one  to  many
 */
public class RelationBean {
    /**
     * Neither Parcelable nor Serializable, so it cannot go into an Intent extra as is.
     */
    public String createdOn;
    public String createdBy;
    public String role_name;
    public String description;
}
