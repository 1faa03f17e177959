/*
 * Describes one free gift by five strings (type, name, unit, quantity, role name) plus an online
 * flag, and passes it through a Parcel. The Parcel constructor reads the fields in exactly the
 * order writeToParcel writes them, and CREATOR connects the two.
 */
package com.huawei.shop.common.bean.detail;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * 免费附赠
 */

public class FreegiftBean implements Parcelable {
  /**
   * 赠送礼品类型
   */
  public String giftType;
  /**
   * 赠送礼品名称
   */
  public String subject;
  /**
   * 赠送礼品类单位
   */
  public String hw_unit;

  /**
   * 赠送礼品数量
   */
  public String hw_quantity;
  /**
   * 角色名称
   */
  public String rolename;

  /**
   * 是否添加在线预约指定产品品类：平板、手机、路由器
   * fasle yes    true  no
   */
  public boolean onlineFlag;


  protected FreegiftBean(Parcel in) {
    giftType = in.readString();
    subject = in.readString();
    hw_unit = in.readString();
    hw_quantity = in.readString();
    rolename = in.readString();
    // The boolean travels as one byte. It is written as 1 for true and 0 for false, and reading
    // treats any nonzero byte as true, so 1 becomes true and 0 becomes false.
    onlineFlag = in.readByte() != 0;
  }

  public static final Creator<FreegiftBean> CREATOR = new Creator<FreegiftBean>() {
    @Override
    public FreegiftBean createFromParcel(Parcel in) {
      return new FreegiftBean(in);
    }

    @Override
    public FreegiftBean[] newArray(int size) {
      return new FreegiftBean[size];
    }
  };

  @Override
  public int describeContents() {
    return 0;
  }

  @Override
  public void writeToParcel(Parcel parcel, int i) {
    parcel.writeString(giftType);
    parcel.writeString(subject);
    parcel.writeString(hw_unit);
    parcel.writeString(hw_quantity);
    parcel.writeString(rolename);
    parcel.writeByte((byte) (onlineFlag ? 1 : 0));
  }
}
