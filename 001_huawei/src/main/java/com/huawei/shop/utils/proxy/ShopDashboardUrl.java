package com.huawei.shop.utils.proxy;

/**
 * ShopDashboardUrl 工作台接口定义
 */
public interface ShopDashboardUrl extends ShopNetConstants {

  /** 本月已派未接单，查询待办事宜列表 */
  public static final String GETSENDREPAIRFORACCEPTCOUNT =
      "/dashboard/getSendRepairForAcceptCount/1?";

  /** 工作台待办事宜*合作伙伴待确认,查询待办事宜列表 */
  public static final String GETPARTNERWAITINGCOUNT = "/dashboard/getPartnerWaitingCount/1?";

  /** 本月待处理,查询待办事宜列表 */
  public static final String GETREPAIRINGSRINFO = "/dashboard/getRepairingSrInfo/1?";

  /** 本月待回访，查询待办事宜列表 */
  public static final String REPAIR_GETREPAIREDSRINFO = "/dashboard/getRepairedSrInfo/1?";

  /** 本月预约单列表，查询待办事宜列表 */
  public static final String GETRESERVATIONCOUNT = "/dashboard/getReservationCount/1?";

  /** 计划执行工单列表统计，统计当月计划执行工单个数，个人信息列表 */
  public static final String GETSCOPERATIONCHART = "/dashboard/getScoperationChart/1?";

  /** 计划执行工单列表统计，统计当月计划执行工单个数，合作伙伴信息列表 */
  public static final String GETACCEPTORCHART = "/dashboard/getAcceptorChart/1?";

  /** TAT数据统计 */
  public static final String GET_TAT_CHART = "/dashboard/getTatChart/1?";

  /** TAT异常各指标详情 */
  public static final String GET_TATTARGET_LIST = "/dashboard/getTattargetList/1?";

  /** TAT周趋势数据各指标预警信息 */
  public static final String GET_TAT_TREND_LIST = "/dashboard/getTattrendList/1?";

}
