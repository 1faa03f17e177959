/*
 * Holds the fields of one service case and moves them between Android components in two ways. Java
 * serialization carries every field. A Parcel carries only what writeToParcel writes.
 * writeToParcel and the protected Parcel constructor form a pair that must stay in step, value by
 * value and type by type, and CREATOR is how Android reaches that constructor. Five fields
 * (hw_purchasedate, hw_mrmode, hw_mrmodeName, hw_warrantystatCode and hw_warrantystatCodeStr) are
 * never written to the Parcel, so a Parcel copy has them null or 0. toString renders most fields
 * as text.
 */
package com.huawei.shop.common.bean.detail;

import android.os.Parcel;
import android.os.Parcelable;

import java.io.Serializable;

/**
 * getincidentinfo
 * 获取案件信息
 * one  to  one
 */
public class IncidentInfoBean implements Parcelable ,Serializable {
    /*
    简要描述
     */
    public String title;
    /*
        故障描述
     */
    public String description;
    public String hw_sendername;
    /*
        服务单号
     */
    public String incidentid;
    public String hw_repair;
    public String hw_cloudaccount;
    /*
        联络电话
     */
    public String hw_sendernum;
    /*
    IMEI
     */
    public String hw_imei;
    /*
        序列号
     */
    public String productserialnumber;
    /*
    保修时间
     */
    public String hw_warrantystat;
    public String hw_sentencestate;
    public String hw_productseries;
    public String hw_producttype;
    public String hw_productdesc;
    public String hw_syspurchaseddate;
    /*
        产品型号二级编码
     */
    public String hw_productseriescode;
    public String hw_producttypecode;

    /**
     * Not written by writeToParcel, so an instance rebuilt from a Parcel has this null, even
     * though toString still prints it; Java serialization does keep it.
     */
    public String hw_purchasedate;
    public String hw_invoiceno;
    public String hw_voice;
    public String hw_attachDesc;
    public String hw_feedbackdes;
    public String hw_apperaranceremark;
    public String hw_remark;
    /*
        故障类型一级编码
     */
    public String hw_faulttype1;
    /*
         故障类型二级编码
         */
    public String hw_faulttype2;
    /*
         故障类型三级编码
         */
    public String hw_faulttype3;
    /*
         快递单号
         */
    public String hw_send;
    public String hw_numberinginfo;
    /*
        返还订单号
         */
    public String hw_return;

    public String repair;


    /*
      是否故障部件
       */
    public boolean hw_hasparts;

    /*
      是否原机返还
       */
    public boolean hw_mode;

    /**
     * hw_mrmode and hw_mrmodeName are neither parceled nor printed by toString; a Parcel copy
     * holds 0 and null here.
     */
    public int hw_mrmode;
    public String hw_mrmodeName;

    public String hw_srcategory;
    /*
       服务级别
    */
    public String prioritycode;
    /*
       渠道来源
    */
    public String caseorigincode;

    /**
     * 联系人的名称
     */
    public String hw_contactname;
    /**
     * 客户的联系方式
     */
    public String hw_contactphonenum;
    /*
       客户性别编码
     */
    public int hw_genderCode;

    /*
       客户等级
    */
    public String hw_memberlevel;
    public String hw_cloudnickname;
    public String materialCode;

    public String faulttypeCode;
    public String srcategorycode;
    public String srtypecode;
    public String srsubtypecode;
    /**
     * statusCode is an int, so it defaults to 0 rather than null when never set, and it travels
     * with writeInt between hw_sendernum and statusName.
     */
    public int statusCode;
    public String statusName;

    public String hw_srtype;
    public String hw_srsubtype;
    /**
     * The Parcel puts cityCode and cityName early, after statusName, and provinceCode and
     * provinceName late, after hw_cloudnickname, so declaration order says nothing about wire
     * order.
     */
    public String provinceName;
    public String cityCode;
    public String cityName;
    public String provinceCode;
    //未维修或故障检测结果放弃维修的理由编码
    public int hw_giveuprepairreason;
    //放弃维修原因
    public String hw_giveuprepairreasonName;
    //放弃维修说明
    public String hw_giveuprepairdesc;
    //是否继续维修
    public boolean hw_continueorgiveup;
    /*
       关闭时间
       */
    public String hw_closetime;

    /**
     * hw_warrantystatCode and hw_warrantystatCodeStr are outside both the Parcel and toString;
     * only Java serialization or direct field access carries their values.
     */
    public String hw_warrantystatCode;
    public String hw_warrantystatCodeStr;




    /**
     * Leaves every field at its Java default: strings null, booleans false, ints 0. The class has
     * no setters, so an instance built here gets its data by direct field assignment.
     */
    public IncidentInfoBean(){
        super();
    }

    @Override
    public int describeContents() {
        // Returns 0 because no field is a file descriptor, so the CONTENTS_FILE_DESCRIPTOR bit is
        // never set.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Writes 58 values in a fixed sequence that the Parcel constructor reads back position by
        // position. A Parcel has no field names, so adding, removing or reordering a write without
        // the same change there shifts every later read onto the wrong field or type.
        dest.writeString(this.incidentid);
        dest.writeString(this.title);
        dest.writeString(this.hw_repair);
        dest.writeString(this.hw_cloudaccount);
        dest.writeString(this.description);
        dest.writeString(this.hw_imei);
        dest.writeString(this.productserialnumber);
        dest.writeString(this.hw_warrantystat);
        dest.writeString(this.hw_sentencestate);
        dest.writeString(this.hw_productseries);
        dest.writeString(this.hw_producttype);
        dest.writeString(this.hw_productdesc);
        dest.writeString(this.hw_syspurchaseddate);
        dest.writeString(this.hw_invoiceno);
        dest.writeString(this.hw_voice);
        dest.writeString(this.hw_attachDesc);
        dest.writeString(this.hw_feedbackdes);
        dest.writeString(this.hw_apperaranceremark);
        dest.writeString(this.hw_remark);
        dest.writeString(this.hw_contactname);
        dest.writeString(this.hw_contactphonenum);
        // Each boolean is sent as a single byte, 1 for true and 0 for false; the reader maps any
        // nonzero byte back to true.
        dest.writeByte(this.hw_continueorgiveup ? (byte) 1 : (byte) 0);
        dest.writeString(this.hw_sendername);
        dest.writeString(this.hw_sendernum);
        // The first int in the stream, the 25th value overall. It must be read with readInt at the
        // same position, or it and every value after it are misread.
        dest.writeInt(this.statusCode);
        dest.writeString(this.statusName);
        dest.writeString(this.cityCode);
        dest.writeString(this.cityName);
        dest.writeString(this.hw_faulttype1);
        dest.writeString(this.hw_faulttype2);
        dest.writeString(this.hw_faulttype3);
        dest.writeString(this.hw_send);
        dest.writeString(this.hw_numberinginfo);
        dest.writeString(this.hw_return);
        dest.writeString(this.repair);
        dest.writeByte(this.hw_hasparts ? (byte) 1 : (byte) 0);
        dest.writeByte(this.hw_mode ? (byte) 1 : (byte) 0);
        dest.writeString(this.hw_srcategory);
        dest.writeString(this.prioritycode);
        dest.writeString(this.caseorigincode);
        // hw_genderCode and hw_giveuprepairreason are written back to back as ints, though they
        // are declared far apart; the reader must keep this pairing and order.
        dest.writeInt(this.hw_genderCode);
        dest.writeInt(this.hw_giveuprepairreason);
        dest.writeString(this.hw_memberlevel);
        dest.writeString(this.hw_cloudnickname);
        dest.writeString(this.provinceCode);
        dest.writeString(this.provinceName);
        dest.writeString(this.hw_closetime);
        dest.writeString(this.hw_productseriescode);
        dest.writeString(this.hw_producttypecode);
        dest.writeString(this.materialCode);
        dest.writeString(this.faulttypeCode);
        dest.writeString(this.srcategorycode);
        dest.writeString(this.srtypecode);
        dest.writeString(this.srsubtypecode);
        dest.writeString(this.hw_srtype);
        dest.writeString(this.hw_srsubtype);
        dest.writeString(this.hw_giveuprepairdesc);
        dest.writeString(this.hw_giveuprepairreasonName);
    }

    /**
     * Rebuilds an instance by reading values in exactly the order writeToParcel wrote them.
     * CREATOR.createFromParcel calls it. The five fields that are never parceled keep their
     * defaults.
     */
    protected IncidentInfoBean(Parcel in) {
        this.incidentid = in.readString();
        this.title = in.readString();
        this.hw_repair = in.readString();
        this.hw_cloudaccount = in.readString();
        this.description = in.readString();
        this.hw_imei = in.readString();
        this.productserialnumber = in.readString();
        this.hw_warrantystat = in.readString();
        this.hw_sentencestate = in.readString();
        this.hw_productseries = in.readString();
        this.hw_producttype = in.readString();
        this.hw_productdesc = in.readString();
        this.hw_syspurchaseddate = in.readString();
        this.hw_invoiceno = in.readString();
        this.hw_voice = in.readString();
        this.hw_attachDesc = in.readString();
        this.hw_feedbackdes = in.readString();
        this.hw_apperaranceremark = in.readString();
        this.hw_remark = in.readString();
        this.hw_contactname = in.readString();
        this.hw_contactphonenum = in.readString();
        this.hw_continueorgiveup = in.readByte() != 0;
        this.hw_sendername = in.readString();
        this.hw_sendernum = in.readString();
        // Read as an int at position 25, matching writeInt; the blank line after it marks no
        // boundary in the data.
        this.statusCode = in.readInt();

        this.statusName = in.readString();
        this.cityCode = in.readString();
        this.cityName = in.readString();
        this.hw_faulttype1 = in.readString();
        this.hw_faulttype2 = in.readString();
        this.hw_faulttype3 = in.readString();
        this.hw_send = in.readString();
        this.hw_numberinginfo = in.readString();
        this.hw_return = in.readString();
        this.repair = in.readString();
        // hw_hasparts and hw_mode are consecutive byte-encoded booleans. Swapping these two reads
        // would swap the flags without any error, since both are bytes.
        this.hw_hasparts = in.readByte() != 0;
        this.hw_mode = in.readByte() != 0;
        this.hw_srcategory = in.readString();
        this.prioritycode = in.readString();
        this.caseorigincode = in.readString();
        this.hw_genderCode = in.readInt();
        this.hw_giveuprepairreason = in.readInt();
        this.hw_memberlevel = in.readString();
        this.hw_cloudnickname = in.readString();
        this.provinceCode = in.readString();
        this.provinceName = in.readString();
        this.hw_closetime = in.readString();
        this.hw_productseriescode = in.readString();
        this.hw_producttypecode = in.readString();
        this.materialCode = in.readString();
        this.faulttypeCode = in.readString();
        this.srcategorycode = in.readString();
        this.srtypecode = in.readString();
        this.srsubtypecode = in.readString();
        this.hw_srtype = in.readString();
        this.hw_srsubtype = in.readString();
        this.hw_giveuprepairdesc = in.readString();
        this.hw_giveuprepairreasonName = in.readString();
    }

    /**
     * Android looks up this public static field named CREATOR to rebuild instances from a Parcel.
     * createFromParcel hands the Parcel to the protected constructor, and newArray gives typed
     * arrays with every slot null.
     */
    public static final Parcelable.Creator<IncidentInfoBean> CREATOR = new Parcelable.Creator<IncidentInfoBean>() {
        @Override
        public IncidentInfoBean createFromParcel(Parcel source) {
            return new IncidentInfoBean(source);
        }

        @Override
        public IncidentInfoBean[] newArray(int size) {
            return new IncidentInfoBean[size];
        }
    };

    @Override
    public String toString() {
        // Prints fields as name='value', with null strings shown as 'null' and booleans and ints
        // unquoted. It includes hw_purchasedate, which the Parcel drops. It omits hw_mrmode,
        // hw_mrmodeName, hw_warrantystatCode and hw_warrantystatCodeStr.
        return "IncidentInfoBean{" +
                "incidentid='" + incidentid + '\'' +
                ", title='" + title + '\'' +
                ", hw_repair='" + hw_repair + '\'' +
                ", hw_closetime='" + hw_closetime + '\'' +
                ", hw_cloudaccount='" + hw_cloudaccount + '\'' +
                ", description='" + description + '\'' +
                ", hw_imei='" + hw_imei + '\'' +
                ", productserialnumber='" + productserialnumber + '\'' +
                ", hw_warrantystat='" + hw_warrantystat + '\'' +
                ", hw_sentencestate='" + hw_sentencestate + '\'' +
                ", hw_productseries='" + hw_productseries + '\'' +
                ", hw_productseriescode='" + hw_productseriescode + '\'' +
                ", hw_producttype='" + hw_producttype + '\'' +
                ", hw_producttypecode='" + hw_producttypecode + '\'' +
                ", hw_productdesc='" + hw_productdesc + '\'' +
                ", hw_purchasedate='" + hw_purchasedate + '\'' +
                ", hw_syspurchaseddate='" + hw_syspurchaseddate + '\'' +
                ", hw_invoiceno='" + hw_invoiceno + '\'' +
                ", hw_voice='" + hw_voice + '\'' +
                ", hw_attachDesc='" + hw_attachDesc + '\'' +
                ", hw_feedbackdes='" + hw_feedbackdes + '\'' +
                ", hw_apperaranceremark='" + hw_apperaranceremark + '\'' +
                ", hw_remark='" + hw_remark + '\'' +
                ", hw_contactname='" + hw_contactname + '\'' +
                ", hw_contactphonenum='" + hw_contactphonenum + '\'' +
                ", hw_continueorgiveup=" + hw_continueorgiveup +
                ", hw_sendername='" + hw_sendername + '\'' +
                ", hw_sendernum='" + hw_sendernum + '\'' +
                ", statusCode=" + statusCode +
                ", statusName='" + statusName + '\'' +
                ", cityCode='" + cityCode + '\'' +
                ", cityName='" + cityName + '\'' +
                ", hw_faulttype1='" + hw_faulttype1 + '\'' +
                ", hw_faulttype2='" + hw_faulttype2 + '\'' +
                ", hw_faulttype3='" + hw_faulttype3 + '\'' +
                ", hw_send='" + hw_send + '\'' +
                ", hw_numberinginfo='" + hw_numberinginfo + '\'' +
                ", hw_return='" + hw_return + '\'' +
                ", repair='" + repair + '\'' +
                ", faulttypeCode='" + faulttypeCode + '\'' +
                ", hw_hasparts=" + hw_hasparts +
                ", hw_srcategory='" + hw_srcategory + '\'' +
                ", prioritycode='" + prioritycode + '\'' +
                ", caseorigincode='" + caseorigincode + '\'' +
                ", hw_genderCode=" + hw_genderCode +
                ", hw_memberlevel='" + hw_memberlevel + '\'' +
                ", hw_cloudnickname='" + hw_cloudnickname + '\'' +
                ", provinceCode='" + provinceCode + '\'' +
                ", provinceName='" + provinceName + '\'' +
                ", materialCode='" + materialCode + '\'' +
                ", hw_mode=" + hw_mode +
                ", srcategorycode='" + srcategorycode + '\'' +
                ", srtypecode='" + srtypecode + '\'' +
                ", srsubtypecode='" + srsubtypecode + '\'' +
                ", hw_srtype='" + hw_srtype + '\'' +
                ", hw_srsubtype='" + hw_srsubtype + '\'' +
                ", hw_giveuprepairdesc='" + hw_giveuprepairdesc + '\'' +
                ", hw_giveuprepairreasonName='" + hw_giveuprepairreasonName + '\'' +
                ", hw_giveuprepairreason=" + hw_giveuprepairreason +
                '}';
    }
}
