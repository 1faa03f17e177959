/*
 * Holds the repair details of a case, including solution codes, fault types, fees, pickup and
 * return data and warranty results, and moves them through an Android Parcel. writeToParcel writes
 * all 61 declared fields in one fixed order that differs from declaration order. The protected
 * Parcel constructor reads them back in that same order, and CREATOR is how Android reaches that
 * constructor. Fee values are strings except hw_agreedfee, a boxed Double whose null does not
 * survive the Parcel.
 */
package com.huawei.shop.common.bean.detail;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * getincidentinfo
 * 案件信息的维修  one to one
 */
public class RepairBean implements Parcelable {
    /**
     * @Json hw_repairid
     * 维修单号
     */
    public String hw_repairid;
    /**
     * @Json hw_repairconfirmresult
     * 本次维修结果
     */
    public String hw_repairconfirmresult;
    /**
     * Integer code beside the hw_repairconfirmresult text. The Parcel carries the code sixth,
     * right after hw_warrantystatId, but the text only near the end.
     */
    public int hw_repairconfirmresultCode;
    public String currencyCode;//货币编码
    public String currencysymbol;//货币符号	string
    /*
        预计完成维修的工时
     */
    public float hw_estduration;
    /*
        工时-输入其他时的说明
     */
    public String hw_estremark;
    /*
        原来的质保期
     */
    public String hw_warrantystat;
    /*
        目前的质保期编码
     */
    public int hw_warrantystatId;
    /**
     * Written right after hw_repairconfirmresultCode and followed by its Id and Code strings, so
     * the three solution fields travel together.
     */
    public String hw_repairsolution;
    /*
        故障返修方案的id
     */
    public String hw_repairsolutionId;
    /*
        维修解决方案代码
     */
    public String hw_repairsolutionCode;
    /*
        最终返修方案
     */
    public String hw_finalrepairsolution;
    /*
        最终返修方案code
     */
    public String hw_finalrepairsolutionCode;
    /*
        最终保内保修结果
     */
    public String hw_finalsentencestate;
    /*
        最终保内保修结果code
     */
    public String hw_finalsentencestateCode;
    /**
     * Sent as one byte, 1 or 0, between hw_finalsentencestateCode and hw_softwareversion; any
     * nonzero byte reads back as true.
     */
    public boolean hw_isroot;
    /*
        软件版本号	string
     */
    public String hw_softwareversion;
    /*
        故障类型1	string
     */
    public String hw_faulttype1;
    /*
        故障类型2	string
     */
    public String hw_faulttype2;
    /*
        故障类型3	string
     */
    public String hw_faulttype3;
    /*
        故障类型1	string
     */
    public String hw_faultsubtype1;
    /*
        故障类型2	string
     */
    public String hw_faultsubtype2;
    /*
        故障类型3	string
     */
    public String hw_faultsubtype3;
    /*
        服务说明	string
     */
    public String hw_remark;
    /*
       维修费用	String
    */
    public String hw_repairfee;
    /*
       优惠维修费用	String
       */
    public String hw_flavorablerepairfee;
    /*
        配件物料费用	String
     */
    public String hw_itemfee;
    /*
        优惠配件物料费用	String
     */
    public String hw_flavorableitemfee;
    /*
        运输费用	String
     */
    public String hw_logisticsfee;
    /*
       含税运费总金额	String
     */
    public String hw_quotewithtax;
    /**
     * hw_tax is written between hw_flavorableitemfee and hw_flavorabletax, ahead of
     * hw_quotewithtax. hw_logisticsfee likewise goes before hw_itemfee, so the Parcel order of the
     * fee block is not the declaration order.
     */
    public String hw_tax;
    /*
        优惠含税运费总金额	String
     */
    public String hw_favorablequotewithtax;
    public String hw_flavorabletax;
    /*
        费用种类名称
     */
    public String currencyName;

    /*
        应收费用
     */
    public Double hw_agreedfee;

    /*
        收费类型	string
 */
    public String hw_chargetype;

    /*
        收费类型	string
 */
    public String hw_chargetypeCode;
    /*
        收费类型	string
    */
    public String hw_chargetypeId;
    /*
        hw_grabmethod	string
    */
    public String hw_grabmethod;
    /**
     * The int code is written near the end with the other trailing ints, far from the
     * hw_grabmethod string it sits beside here.
     */
    public int hw_grabmethodCode;
    /*
        收件人姓名	string
     */
    public String hw_postname;

    /*
        收件人电话	string
 */
    public String hw_postphone;
    /**
     * Parceled right after hw_grabname, not next to hw_postphone where it is declared.
     */
    public String hw_grabphone;
    /*
        寄来的设备照片	string
    */
    public String hw_devicephoto;
    /*
        寄来的nff报告	string
 */
    public String hw_nffreport;
    /*
        详细取件地址	string
     */
    public String hw_grabaddr;
    /*
        收件人姓名	string
 */
    public String hw_grabname;
    /*
        客户名称	string
     */
    public String hw_name;

    /*
        维修类型	string
     */
    public String repairmethod;
    /*
       是否收费
    */
    public boolean hw_ischarged;
    /*
      维修过程中是否继续维修
   */
    public boolean hw_isContinueRepair;
    /**
     * Kept as a plain string; no date parsing or formatting happens in this class.
     */
    public String hw_closetime;
    /*
             保内保修委托人	string
             */
    public String hw_grabcert;
    /*
           服务合约	string
           */
    public String hw_repairright;
    /*
       件合保修结果	string
       */
    public String hw_srsentencestate;

    /*
       件合保修结果	string
       */
    public String hw_scsentencestate;

    /*
        未维修或故障检测结果放弃维修的理由编码
    */
    public int hw_giveuprepairreason;
    /*
        放弃维修原因
    */
    public String hw_giveuprepairreasonName;
    /*
         故障检测结果编码
   */
    public int hw_detectresult;
    /*
           故障结果反馈-描述
   */
    public String hw_detectresultDesc;

    /**
     * Returns 0 because no field is a file descriptor, so no special-content flag is reported.
     */
    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Writes 61 values, one per field, in a sequence the Parcel constructor must mirror
        // exactly. Strings, ints, a float, a double and bytes are mixed, so a single misplaced
        // line shifts every later read onto the wrong field and can read one type's bytes as
        // another.
        dest.writeString(this.hw_repairid);
        // hw_estduration goes out with writeFloat and must come back with readFloat. A float has
        // no null, so an unset duration arrives as 0.0.
        dest.writeFloat(this.hw_estduration);
        dest.writeString(this.hw_estremark);
        dest.writeString(this.hw_warrantystat);
        dest.writeInt(this.hw_warrantystatId);
        dest.writeInt(this.hw_repairconfirmresultCode);
        dest.writeString(this.hw_repairsolution);
        dest.writeString(this.hw_repairsolutionId);
        dest.writeString(this.hw_repairsolutionCode);
        dest.writeString(this.hw_finalrepairsolution);
        dest.writeString(this.hw_finalrepairsolutionCode);
        dest.writeString(this.hw_finalsentencestate);
        dest.writeString(this.hw_finalsentencestateCode);
        dest.writeByte(this.hw_isroot ? (byte) 1 : (byte) 0);
        dest.writeString(this.hw_softwareversion);
        dest.writeString(this.hw_faulttype1);
        dest.writeString(this.hw_faulttype2);
        dest.writeString(this.hw_faulttype3);
        dest.writeString(this.hw_faultsubtype1);
        dest.writeString(this.hw_faultsubtype2);
        dest.writeString(this.hw_faultsubtype3);
        dest.writeString(this.hw_remark);
        dest.writeString(this.hw_repairfee);
        dest.writeString(this.hw_flavorablerepairfee);
        dest.writeString(this.hw_logisticsfee);
        dest.writeString(this.hw_itemfee);
        dest.writeString(this.hw_flavorableitemfee);
        dest.writeString(this.hw_tax);
        dest.writeString(this.hw_flavorabletax);
        dest.writeString(this.hw_quotewithtax);
        dest.writeString(this.hw_favorablequotewithtax);
        dest.writeString(this.currencyName);
        dest.writeString(this.hw_chargetype);
        dest.writeString(this.hw_chargetypeId);
        dest.writeString(this.hw_chargetypeCode);
        // hw_agreedfee is a boxed Double; a null fee is written as 0.
        dest.writeDouble(this.hw_agreedfee == null ? 0 : this.hw_agreedfee);
        dest.writeString(this.hw_grabmethod);
        dest.writeString(this.hw_postname);
        dest.writeString(this.hw_postphone);
        dest.writeString(this.hw_devicephoto);
        dest.writeString(this.hw_nffreport);
        dest.writeString(this.hw_grabaddr);
        dest.writeString(this.hw_name);
        dest.writeString(this.repairmethod);
        // hw_ischarged and hw_isContinueRepair are adjacent byte flags; swapping them would pass
        // unnoticed because both are bytes.
        dest.writeByte(this.hw_ischarged ? (byte) 1 : (byte) 0);
        dest.writeByte(this.hw_isContinueRepair ? (byte) 1 : (byte) 0);
        dest.writeString(this.hw_grabname);
        dest.writeString(this.hw_grabphone);
        dest.writeString(this.hw_closetime);
        dest.writeString(this.hw_grabcert);
        dest.writeString(this.hw_repairright);
        dest.writeString(this.hw_srsentencestate);
        dest.writeString(this.hw_scsentencestate);
        dest.writeString(this.currencyCode);
        dest.writeString(this.currencysymbol);
        dest.writeString(this.hw_repairconfirmresult);
        dest.writeString(this.hw_giveuprepairreasonName);
        // The three ints hw_grabmethodCode, hw_giveuprepairreason and hw_detectresult sit between
        // two strings. The type does not tell them apart, so they must be read in this exact
        // sequence.
        dest.writeInt(this.hw_grabmethodCode);
        dest.writeInt(this.hw_giveuprepairreason);
        dest.writeInt(this.hw_detectresult);
        dest.writeString(this.hw_detectresultDesc);

    }

    /**
     * Rebuilds a RepairBean from a Parcel produced by writeToParcel, reading each value at the
     * same position and with the matching type.
     */
    protected RepairBean(Parcel in) {
        this.hw_repairid = in.readString();
        this.hw_estduration = in.readFloat();
        this.hw_estremark = in.readString();
        this.hw_warrantystat = in.readString();
        this.hw_warrantystatId = in.readInt();
        this.hw_repairconfirmresultCode = in.readInt();
        this.hw_repairsolution = in.readString();
        this.hw_repairsolutionId = in.readString();
        this.hw_repairsolutionCode = in.readString();
        this.hw_finalrepairsolution = in.readString();
        this.hw_finalrepairsolutionCode = in.readString();
        this.hw_finalsentencestate = in.readString();
        this.hw_finalsentencestateCode = in.readString();
        this.hw_isroot = in.readByte() != 0;
        this.hw_softwareversion = in.readString();
        this.hw_faulttype1 = in.readString();
        this.hw_faulttype2 = in.readString();
        this.hw_faulttype3 = in.readString();
        this.hw_faultsubtype1 = in.readString();
        this.hw_faultsubtype2 = in.readString();
        this.hw_faultsubtype3 = in.readString();
        this.hw_remark = in.readString();
        this.hw_repairfee = in.readString();
        this.hw_flavorablerepairfee = in.readString();
        this.hw_logisticsfee = in.readString();
        this.hw_itemfee = in.readString();
        this.hw_flavorableitemfee = in.readString();
        this.hw_tax = in.readString();
        this.hw_flavorabletax = in.readString();
        this.hw_quotewithtax = in.readString();
        this.hw_favorablequotewithtax = in.readString();
        this.currencyName = in.readString();
        this.hw_chargetype = in.readString();
        this.hw_chargetypeId = in.readString();
        this.hw_chargetypeCode = in.readString();
        // readDouble returns a primitive that is autoboxed, so hw_agreedfee is never null after
        // this line. A bean sent with a null fee arrives with 0.0 and one sent with 12.5 arrives
        // with 12.5, so a null fee and a zero fee can't be told apart.
        this.hw_agreedfee = in.readDouble();
        this.hw_grabmethod = in.readString();
        this.hw_postname = in.readString();
        this.hw_postphone = in.readString();
        this.hw_devicephoto = in.readString();
        this.hw_nffreport = in.readString();
        this.hw_grabaddr = in.readString();
        this.hw_name = in.readString();
        this.repairmethod = in.readString();
        this.hw_ischarged = in.readByte() != 0;
        this.hw_isContinueRepair = in.readByte() != 0;
        this.hw_grabname = in.readString();
        this.hw_grabphone = in.readString();
        this.hw_closetime = in.readString();
        this.hw_grabcert = in.readString();
        this.hw_repairright = in.readString();
        this.hw_srsentencestate = in.readString();
        this.hw_scsentencestate = in.readString();
        this.currencyCode = in.readString();
        this.currencysymbol = in.readString();
        this.hw_repairconfirmresult = in.readString();
        this.hw_giveuprepairreasonName = in.readString();
        this.hw_grabmethodCode = in.readInt();
        this.hw_giveuprepairreason = in.readInt();
        this.hw_detectresult = in.readInt();
        this.hw_detectresultDesc = in.readString();
    }

    /**
     * Leaves every string and hw_agreedfee null.
     */
    public RepairBean() {
    }

    /**
     * Android looks up this static CREATOR to turn a Parcel back into a RepairBean through the
     * protected constructor; newArray makes a RepairBean array of the requested size with every
     * slot null.
     */
    public static final Parcelable.Creator<RepairBean> CREATOR = new Parcelable.Creator<RepairBean>() {
        @Override
        public RepairBean createFromParcel(Parcel source) {
            return new RepairBean(source);
        }

        @Override
        public RepairBean[] newArray(int size) {
            return new RepairBean[size];
        }
    };
}
