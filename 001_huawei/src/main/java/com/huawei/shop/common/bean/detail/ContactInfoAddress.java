/*
 * Carries ten string fields (a full name, a telephone, an address, province, city and district
 * names with matching codes, and a default marker) and moves them between Android components as a
 * Parcel. writeToParcel writes the ten strings in a fixed order, and the Parcel constructor,
 * reached through CREATOR, reads them back in that same order, so the two lists must change
 * together. Getters and setters just read and replace single fields, and toString prints all ten
 * for inspection.
 */
package com.huawei.shop.common.bean.detail;

import android.os.Parcel;
import android.os.Parcelable;

public class ContactInfoAddress implements Parcelable {

  private String fullname; // 姓名
  private String hw_address;
  private String hw_city;
  private String hw_cityCode;
  private String hw_district;
  private String hw_districtCode;
  private String hw_isdefault;
  private String hw_province;
  private String hw_provinceCode;
  private String telephone1;

  /**
   * The sole constructor takes a Parcel and is protected, so code outside this package and its
   * subclasses gets instances through CREATOR. Each readString must match the writeString at the
   * same position in writeToParcel, or values land in the wrong fields.
   */
  protected ContactInfoAddress(Parcel in) {
    fullname = in.readString();
    hw_address = in.readString();
    hw_city = in.readString();
    hw_cityCode = in.readString();
    hw_district = in.readString();
    hw_districtCode = in.readString();
    hw_isdefault = in.readString();
    hw_province = in.readString();
    hw_provinceCode = in.readString();
    telephone1 = in.readString();
  }

  /**
   * CREATOR is the static field the Parcelable mechanism looks up to rebuild objects.
   * createFromParcel delegates to the constructor, and newArray only allocates an array of the
   * given size whose slots are null.
   */
  public static final Creator<ContactInfoAddress> CREATOR = new Creator<ContactInfoAddress>() {
    @Override
    public ContactInfoAddress createFromParcel(Parcel in) {
      return new ContactInfoAddress(in);
    }

    @Override
    public ContactInfoAddress[] newArray(int size) {
      return new ContactInfoAddress[size];
    }
  };

  public String getTelephone1() {
    return telephone1;
  }

  public String getFullname() {
    return fullname;
  }

  public String getHw_address() {
    return hw_address;
  }

  public String getHw_city() {
    return hw_city;
  }

  public String getHw_cityCode() {
    return hw_cityCode;
  }

  public String getHw_district() {
    return hw_district;
  }

  public String getHw_districtCode() {
    return hw_districtCode;
  }

  public String getHw_isdefault() {
    return hw_isdefault;
  }

  public String getHw_province() {
    return hw_province;
  }

  public String getHw_provinceCode() {
    return hw_provinceCode;
  }

  public void setFullname(String fullname) {
    this.fullname = fullname;
  }

  public void setHw_address(String hw_address) {
    this.hw_address = hw_address;
  }

  public void setHw_city(String hw_city) {
    this.hw_city = hw_city;
  }

  public void setHw_cityCode(String hw_cityCode) {
    this.hw_cityCode = hw_cityCode;
  }

  public void setHw_district(String hw_district) {
    this.hw_district = hw_district;
  }

  public void setHw_districtCode(String hw_districtCode) {
    this.hw_districtCode = hw_districtCode;
  }

  public void setHw_isdefault(String hw_isdefault) {
    this.hw_isdefault = hw_isdefault;
  }

  public void setHw_province(String hw_province) {
    this.hw_province = hw_province;
  }

  public void setHw_provinceCode(String hw_provinceCode) {
    this.hw_provinceCode = hw_provinceCode;
  }

  public void setTelephone1(String telephone1) {
    this.telephone1 = telephone1;
  }

  @Override
  public int describeContents() {
    // Returns 0 because only strings are written, with no file descriptors that need special
    // marshalling.
    return 0;
  }

  @Override
  public void writeToParcel(Parcel dest, int flags) {
    // The order here is the wire format, fullname first and telephone1 last, and it mirrors the
    // constructor.
    dest.writeString(fullname);
    dest.writeString(hw_address);
    dest.writeString(hw_city);
    dest.writeString(hw_cityCode);
    dest.writeString(hw_district);
    dest.writeString(hw_districtCode);
    dest.writeString(hw_isdefault);
    dest.writeString(hw_province);
    dest.writeString(hw_provinceCode);
    dest.writeString(telephone1);
  }

  @Override
  public String toString() {
    // Each value is wrapped in single quotes, and a null field prints as the text null, so an
    // unset name appears as fullname='null', because string concatenation turns null into that
    // word.
    return "ContactInfoAddress{" +
            "fullname='" + fullname + '\'' +
            ", hw_address='" + hw_address + '\'' +
            ", hw_city='" + hw_city + '\'' +
            ", hw_cityCode='" + hw_cityCode + '\'' +
            ", hw_district='" + hw_district + '\'' +
            ", hw_districtCode='" + hw_districtCode + '\'' +
            ", hw_isdefault='" + hw_isdefault + '\'' +
            ", hw_province='" + hw_province + '\'' +
            ", hw_provinceCode='" + hw_provinceCode + '\'' +
            ", telephone1='" + telephone1 + '\'' +
            '}';
  }
}
