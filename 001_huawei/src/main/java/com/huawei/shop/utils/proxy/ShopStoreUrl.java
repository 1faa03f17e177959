package com.huawei.shop.utils.proxy;

/**
 * ShopStoreUrl门店URL
 */
public interface ShopStoreUrl extends ShopNetConstants {
  /** 提交客户权益处理申请,提交、创建客户权益处理申请 */
  public static final String CREATERIGHTPRESENTED = "/incident/createRightpresented/1?";

  /** 提交赠品权益申领申请,提交、创建赠品权益申领申请 */
  public static final String CREATEFREEGIFT = "/incident/createFreegift/1?";

  /** 获赠品和购买领取权益列表 ,查询赠品和购买权益列表 */
  public static final String GETFREEGIFTANDRIGHTLIST = "/incident/getFreegiftandRightList/1?";


  /** 未上市机型权益处理记录获取赠品列表,查询未成赠品 */
  public static final String GETCANGRANTRIGHTLIST = "/rights/getCanGrantRightList/1?";

  /** 保存设备权益赠送记录 */
  public static final String SAVEDEVICERIGHTPRESENTED = "/rights/saveDeviceRightPresented/1?";

}
