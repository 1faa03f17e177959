/*
 * Bundles four string fields, a customer material, a price, a count and an expected shipped
 * material, and carries them across a Parcel. writeToParcel and the Parcel constructor handle the
 * fields in one shared order, and CREATOR rebuilds instances from that constructor.
 */
package com.huawei.shop.common.bean.detail;

import android.os.Parcel;
import android.os.Parcelable;

public class ForecastMaterialBean implements Parcelable {
  /**
   * 客户物料
   */
  public String hw_user_material;
  /**
   * 价格
   */
  public String hw_price;
  /**
   * 已返件物料的数量*25+已出货物料，&lt;=3 ：正常 , =4：单量异常
   */
  public String hw_count;
  /**
   * 预计出货物料 来源服务请求配件
   */
  public String hw_out_material;

  @Override
  public int describeContents() {
    return 0;
  }

  @Override
  public void writeToParcel(Parcel dest, int flags) {
    // hw_count travels as a string, and this class neither parses nor checks it against the
    // thresholds its comment describes.
    dest.writeString(this.hw_user_material);
    dest.writeString(this.hw_price);
    dest.writeString(this.hw_count);
    dest.writeString(this.hw_out_material);
  }

  public ForecastMaterialBean() {
  }

  protected ForecastMaterialBean(Parcel in) {
    this.hw_user_material = in.readString();
    this.hw_price = in.readString();
    this.hw_count = in.readString();
    this.hw_out_material = in.readString();
  }

  public static final Creator<ForecastMaterialBean> CREATOR = new Creator<ForecastMaterialBean>() {
    @Override
    public ForecastMaterialBean createFromParcel(Parcel source) {
      return new ForecastMaterialBean(source);
    }

    @Override
    public ForecastMaterialBean[] newArray(int size) {
      return new ForecastMaterialBean[size];
    }
  };
}
