/*
 * Gathers the sections of an incident's detail data into seventeen lists, one per element type,
 * and moves the whole set through a Parcel. writeToParcel writes the lists with writeList in a
 * fixed sequence, and the Parcel constructor reads them back in that same sequence, creating each
 * list first and passing a class loader so the elements can be rebuilt. clearAll empties the lists
 * in place for reuse. A few getters and setters expose selected lists alongside the public fields.
 */
package com.huawei.shop.common.bean.detail;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;

/**
 * 这个类是对详情返回数据类的划分
 */

public class IncidentDetailBean implements Parcelable {

  /**
   * Every list field is public and stays null on an instance made with the no-arg constructor,
   * which sets none of them. The Parcel constructor, by contrast, gives each one a new ArrayList.
   */
  public ArrayList<IncidentInfoBean> incidentInfo;//基本信息
  public ArrayList<NumberInginfoBean> numberinginfo;
  public ArrayList<IncidentStatusBean> incidentStatus;//状态信息
  public ArrayList<FreegiftBean> freegift;//附赠礼品
  public ArrayList<ReservationBean> reservation;
  public ArrayList<RepairBean> repair;
  public ArrayList<RepairitemBean> repairitem;
  public ArrayList<GrabnoticeBean> grabnotice;
  public ArrayList<ReturninfoBean> returninfo;
  public ArrayList<SendInfoBean> sendInfo;
  public ArrayList<SenddetailBean> senddetail;
  public ArrayList<IncidentreSolutionBean> incidentSolution;
  public ArrayList<RepairRentitlementBean> repairrentitlement;
  public ArrayList<SrprocessLogBean> srprocesslog;
  /**
   * The elements are ContactInfoAddress objects, whose own ten-string Parcel format is defined
   * next to this class.
   */
  public ArrayList<ContactInfoAddress> contactInfo;

  /**
   * Accessors like this one hand back the stored list itself rather than a copy, so changes made
   * by the caller show up in this object.
   */
  public ArrayList<RepairitemBean> getRepairitemEstimated() {
    return repairitemEstimated;
  }

  public void setRepairitemEstimated(ArrayList<RepairitemBean> repairitemEstimated) {
    this.repairitemEstimated = repairitemEstimated;
  }

  //预估维修费用
  public ArrayList<RepairitemBean> repairitemEstimated;
  /**
   * repairMethod holds plain strings rather than beans, and it is the last list written to and
   * read from the Parcel.
   */
  public ArrayList<String> repairMethod;

  public ArrayList<ContactInfoAddress> getContactInfo() {
    return contactInfo;
  }

  public void setContactInfo(ArrayList<ContactInfoAddress> contactInfo) {
    this.contactInfo = contactInfo;
  }

  public ArrayList<IncidentInfoBean> getIncidentInfo() {
    return incidentInfo;
  }

  public ArrayList<IncidentStatusBean> getIncidentStatus() {
    return incidentStatus;
  }

  public ArrayList<FreegiftBean> getFreegift() {
    return freegift;
  }

  public ArrayList<RepairBean> getRepair() {
    return repair;
  }

  public void setRepair(ArrayList<RepairBean> repair) {
    this.repair = repair;
  }

  public ArrayList<RepairitemBean> getRepairitem() {
    return repairitem;
  }

  public ArrayList<IncidentreSolutionBean> getIncidentSolution() {
    return incidentSolution;
  }

  public void setIncidentSolution(ArrayList<IncidentreSolutionBean> incidentSolution) {
    this.incidentSolution = incidentSolution;
  }

  public ArrayList<RepairRentitlementBean> getRepairrentitlement() {
    return repairrentitlement;
  }

  public void setRepairrentitlement(
      ArrayList<RepairRentitlementBean> repairrentitlement) {
    this.repairrentitlement = repairrentitlement;
  }

  public ArrayList<SendInfoBean> getSendInfo() {
    return sendInfo;
  }

  @Override
  public int describeContents() {
    return 0;
  }

  @Override
  public void writeToParcel(Parcel dest, int flags) {
    // The write order is the wire format. The constructor reads the lists in exactly this
    // sequence, so adding, removing or moving a field here needs the same change there, or every
    // later list is read into the wrong field.
    dest.writeList(this.incidentInfo);
    dest.writeList(this.numberinginfo);
    dest.writeList(this.incidentStatus);
    dest.writeList(this.freegift);
    dest.writeList(this.reservation);
    dest.writeList(this.repair);
    dest.writeList(this.repairitem);
    dest.writeList(this.grabnotice);
    dest.writeList(this.returninfo);
    dest.writeList(this.sendInfo);
    dest.writeList(this.senddetail);
    dest.writeList(this.incidentSolution);
    dest.writeList(this.repairrentitlement);
    dest.writeList(this.srprocesslog);
    dest.writeList(this.contactInfo);
    dest.writeList(repairitemEstimated);
    dest.writeList(this.repairMethod);
  }

  public IncidentDetailBean() {
  }

  /**
   * Each field gets an empty ArrayList before readList fills it, so after unparceling every list
   * is non-null, even one that holds no items.
   */
  protected IncidentDetailBean(Parcel in) {
    this.incidentInfo = new ArrayList<>();
    in.readList(this.incidentInfo, IncidentInfoBean.class.getClassLoader());
    this.numberinginfo = new ArrayList<>();
    in.readList(this.numberinginfo, NumberInginfoBean.class.getClassLoader());
    this.incidentStatus = new ArrayList<>();
    in.readList(this.incidentStatus, IncidentStatusBean.class.getClassLoader());
    this.freegift = new ArrayList<>();
    in.readList(this.freegift, FreegiftBean.class.getClassLoader());
    this.reservation = new ArrayList<>();
    in.readList(this.reservation, ReservationBean.class.getClassLoader());
    this.repair = new ArrayList<>();
    in.readList(this.repair, RepairBean.class.getClassLoader());
    this.repairitem = new ArrayList<>();
    in.readList(this.repairitem, RepairitemBean.class.getClassLoader());
    this.grabnotice = new ArrayList<>();
    in.readList(this.grabnotice, GrabnoticeBean.class.getClassLoader());
    this.returninfo = new ArrayList<>();
    in.readList(this.returninfo, ReturninfoBean.class.getClassLoader());
    this.sendInfo = new ArrayList<>();
    in.readList(this.sendInfo, SendInfoBean.class.getClassLoader());
    this.senddetail = new ArrayList<>();
    in.readList(this.senddetail, SenddetailBean.class.getClassLoader());
    this.incidentSolution = new ArrayList<>();
    in.readList(this.incidentSolution, IncidentreSolutionBean.class.getClassLoader());
    this.repairrentitlement = new ArrayList<>();
    in.readList(this.repairrentitlement, RepairRentitlementBean.class.getClassLoader());
    this.srprocesslog = new ArrayList<>();
    in.readList(this.srprocesslog, SrprocessLogBean.class.getClassLoader());

    this.contactInfo = new ArrayList<>();
    in.readList(this.contactInfo, ContactInfoAddress.class.getClassLoader());

    this.repairitemEstimated = new ArrayList<>();
    in.readList(this.repairitemEstimated, ContactInfoAddress.class.getClassLoader());

    this.repairMethod = new ArrayList<>();
    in.readList(this.repairMethod, ContactInfoAddress.class.getClassLoader());


  }


  /**
   * Empties each list in place instead of replacing it, so any code holding a reference to one of
   * these lists sees it emptied too. The null checks let this run on an instance whose lists were
   * never set.
   */
  public void clearAll() {
    if (incidentInfo != null) {
      incidentInfo.clear();
    }
    if (numberinginfo != null) {
      numberinginfo.clear();
    }
    if (incidentStatus != null) {
      incidentStatus.clear();
    }
    if (freegift != null) {
      freegift.clear();
    }
    if (reservation != null) {
      reservation.clear();
    }
    if (repair != null) {
      repair.clear();
    }
    if (repairitem != null) {
      repairitem.clear();
    }
    if (grabnotice != null) {
      grabnotice.clear();
    }
    if (returninfo != null) {
      returninfo.clear();
    }
    if (sendInfo != null) {
      sendInfo.clear();
    }
    if (senddetail != null) {
      senddetail.clear();
    }
    if (incidentSolution != null) {
      incidentSolution.clear();
    }
    if (repairrentitlement != null) {
      repairrentitlement.clear();
    }
    if (srprocesslog != null) {
      srprocesslog.clear();
    }
    if (contactInfo != null) {
      contactInfo.clear();
    }
    if (repairitemEstimated != null) {
      repairitemEstimated.clear();
    }
    if (repairMethod != null) {
      repairMethod.clear();
    }
  }

  /**
   * CREATOR delegates to the Parcel constructor, and newArray returns an array whose slots are all
   * null.
   */
  public static final Creator<IncidentDetailBean> CREATOR =
      new Creator<IncidentDetailBean>() {
        @Override
        public IncidentDetailBean createFromParcel(Parcel source) {
          return new IncidentDetailBean(source);
        }

        @Override
        public IncidentDetailBean[] newArray(int size) {
          return new IncidentDetailBean[size];
        }
      };

  @Override
  public String toString() {
    // Only contactInfo appears in the output, printed through ArrayList's own toString, so an
    // empty list shows as contactInfo=[] and an unset one as contactInfo=null.
    return "IncidentDetailBean{" +
            "contactInfo=" + contactInfo +
            '}';
  }
}
