/*
 * Holds relative endpoint paths for the shop back end, grouped by prefixes such as /base,
 * /incident, /repair, /partner, /print, /cspm and /dashboard. Each value is meant to be the
 * business argument of ShopNetworkUtils.getBusinessUrl, which appends it straight after PR0;
 * because PR0 has no trailing slash, every path here starts with one. Most paths end in "/1?", but
 * GET_ITEM_PRICE and FIND_POINTSTOCK_WEBSERVICE end without the question mark. Some names share
 * one value, for example GET_MATERIAL_DESC and GET_PRODUCTITEM_URL both hold
 * "/base/getProductItem/1?", and GET_RIGHTS_URL and GET_RIGHTS_BASE both hold "/rights/base/1?",
 * so either name of a pair reaches the same endpoint.
 */
package com.huawei.shop.utils.proxy;

/**
 * ShopUrlConstants 网络请求URL地址
 */
public interface ShopUrlConstants extends ShopNetConstants {

  /** 获取物料详细描述 */
  public static final String GET_MATERIAL_DESC = "/base/getProductItem/1?";

  /** 获取配件型号列表 */
  public static final String GET_MATERIAL_LIST = "/base/getMaterial/1?";

  /** 用户登录 */
  public static final String GET_HTML_INFO = "/base/getSoaToken/1?";

  public static final String GET_REQUI_REMENT_TYPE = "/base/getRequirementtype/1?";

  /**
   * The /numbering prefix appears only in this constant, yet it keeps the same "/1?" ending as its
   * neighbours, so its URL is built exactly as the others are.
   */
  public static final String GET_NUMBERING_INFO = "/numbering/getNumberingInfo/1?";

  /**
   * Shares the /incident prefix with GETMYINCIDENTLIST but names a separate endpoint,
   * getMyIncidentStatusList, so the two constants cannot stand in for each other.
   */
  public static final String ORDER_INCIDENT_STATUS_URL = "/incident/getMyIncidentStatusList/1?";

  /** 我的单据列表 */
  public static final String GETMYINCIDENTLIST = "/incident/getMyIncidentList/1?";

  /** 产品编号搜索接口: */
  public static final String GET_PRODUCTITEM_URL = "/base/getProductItem/1?";

  /** SR类型搜索接口： 服务请求记录以及预约记录相关接口 */
  public static final String GET_SRCATEGORYANDTYPE_URL = "/base/getSrCategoryAndType/1?";

  /** 产品型号搜索接口 */
  public static final String GET_PRODUCTMODEL_URL = "/base/getProductModel/1?";

  /** 权益搜索接口 */
  public static final String GET_RIGHTS_URL = "/rights/base/1?";

  /** 权益基础信息 */
  public static final String GET_RIGHTS_BASE = "/rights/base/1?";

  /** 权益搜索接口 */
  public static final String GET_RIGHTS_LIST = "/rights/list/1?";

  /** 服务记录列表 */
  public static final String GET_TRADES_RECORD = "/tradesRecord/search/1?";

  /** 省市区 信息 */
  public static final String GETPROVINCEANDCITY = "/base/getProvinceAndCity/1?";

  /** 赠品结算 */
  public static final String GETGIFTSETTMENT = "/base/getGiftSettment/1?";

  /** 经销商（合作伙伴）登陆密码验证 */
  public static final String POWER_VERIFICATION_URL = "/base/getUserInfo/1?";

  /** 放弃原因 */
  public static final String GET_GIVE_UP_REPAIR_REASON = "/base/getGiveuprepairreason/1?";

  /** 零售单维护 */
  public static final String POST_SUBMIT_CREATEINCIDENT_URL = "/incident/createIncident/1?";

  /** 服务调度获取客服故障维护 */
  public static final String SERVICE_INCIDENT_URL = "/incident/getIncidentForClerkInfo/1?";

  /** 零售店主获取故障现象 */
  public static final String SHOP_SERVICE_INCIDENT_URL = "/incident/getIncidentForShopKeeperInfo/1?";

  /** 零售店主获取合作伙伴（网点）联系人 */
  public static final String SHOP_SERVICE_PARTNER_URL = "/partner/getClerk/1?";

  /** 零售店主获取故障现象 */
  public static final String GET_USER_FAULT_TYPE = "/base/getUserFaultType/1?";

  /** 零售单提交 */
  public static final String SUBMIT = "/incident/submit/1?";

  /** 零售单关闭 */
  public static final String CLOSE = "/incident/close/1?";

  /** 维修单维护、查询维修工程师 */
  public static final String GET_ENGINEERS = "/partner/getEngineers/1?";

  /** 获取条码清单 */
  public static final String GET_INCIDENT_HISTORY = "/incident/getIncidentHistory/1?";

  /** 维修单明细 */
  public static final String GETINCIDENTDETAIL = "/incident/getIncidentDetail/1?";

  /** 物料明细 */
  public static final String GET_PRODUCT_MODEL_BY_MATERIAL = "/base/getProductModelByMaterial/1?";

  /** 检测单（页面开始）,创建验收工程单营修分离 */
  public static final String CREATE_ACCEPT_INCIDENT = "/repair/createAcceptIncident/1?";

  /** 营修分离更换物料，查询网点p价接口 */
  public static final String GET_ITEM_PRICE = "/cspm/getItemPrice/1";

  /**
   * 营修分离更换物料，查询当前网点可提交配件库存接口 传入参数：
   * String partnerOwner; //网点 String sfId; //网点维修工程师sfid,这里用名称，不用编码
   */
  public static final String FIND_POINTSTOCK_WEBSERVICE = "/cspm/findPointStockWebService/1";


  /** 维修中打印页面，根据incId获取维修单基本信息 */
  public static final String GET_MAINTAIN_HTML = "/print/getMaintainHtml/1?";

  /**
   * 单据相关
   */
  /** 单据历史记录查询-服务调度 */
  public static final String GET_REPAIR_HISTORY = "/repair/getRepairHistory/1?";

  /** 维修单打印页面，根据incId获取维修单基本信息 */
  public static final String GET_SERVICE_HTML = "/print/getServiceHtml/1?";

  /** 维修单基本信息 */
  public static final String GET_CONTACT_INFO = "/customer/getContactInfo/1?";

  /** 维修单关联单据 */
  public static final String GET_INCIDENT_AND_REPAIRLIST =
      "/incident/getIncidentAndRepairList/1?";

  /** 预约单 */
  public static final String GET_RESERVATION = "/repair/getReservation/1?";

  /** 维修中更新零售单接口 */
  public static final String GETSCSENTENCESTATEANDREPAIRPLAN =
      "/base/getScsentencestateAndRepairplan/1?";

  /** 合作伙伴查询当前零售单状态接口 */
  public static final String GET_SCSENTENCE_STATE = "/base/getScsentencestate/1?";

  /** TAT数据统计 */
  public static final String GET_TAT_CHART = "/dashboard/getTatChart?";
  /**
   * Like GET_TAT_CHART above, this path leaves out the "/1" segment, unlike the field of the same
   * name in ShopDashboardUrl, which holds "/dashboard/getTattrendList/1?". A type that implements
   * both interfaces and uses the bare name gets an ambiguous-field compile error, so qualify it
   * with the interface whose path is wanted.
   */
  public static final String GET_TAT_TREND_LIST = "/dashboard/getTattrendList?";

  /** 维修单TAT数据统计 */
  public static final String GETTATCHART = "/repair/getTatChart/1?";

  /** 本月已派未接单，查询待办事宜列表 */
  public static final String GETSENDREPAIRFORACCEPTCOUNT =
      "/dashboard/getSendRepairForAcceptCount/1?";

  /** 合作伙伴待确认,查询待办事宜列表 */
  public static final String GETPARTNERWAITINGCOUNT = "/dashboard/getPartnerWaitingCount/1?";

  /** 本月待处理,查询待办事宜列表 */
  public static final String GETREPAIRINGSRINFO = "/dashboard/getRepairingSrInfo/1?";

  /** 本月待回访，查询待办事宜列表 */
  public static final String REPAIR_GETREPAIREDSRINFO = "/dashboard/getRepairedSrInfo/1?";

  /** 本月预约单列表，查询待办事宜列表 */
  public static final String GETRESERVATIONCOUNT = "/dashboard/getReservationCount/1?";

  /** 计划执行工单列表统计，个人信息列表 */
  public static final String GETSCOPERATIONCHART = "/dashboard/getScoperationChart/1?";

  /** 计划执行工单列表统计，合作伙伴信息列表 */
  public static final String GETACCEPTORCHART = "/dashboard/getAcceptorChart/1?";



  /** 检测单打印页面,根据incId获取维修单基本信息 */
  public static final String GET_DETECTION_HTML = "/print/getDetectionHtml/1?";

  /**
   * 维修中开 单/关单：调用零售單單接口 /**
   * (1)根据点击“单据”再进入的二級页签（如“维修单”、“零售单”、“权益领取单”、“检测单”)不同以及点击的“维修工单”列表不同，则在 维修信息头部或者单据列表上半部分取数的接口不同，以及单据打印的样式不同。
   */
  /** 维修单*零售单 */
  public static final String GET_INVOICE_INFO = "/repair/getInvoiceInfo/1?";

}
