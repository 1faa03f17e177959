/*
 * Holds the server endpoint URLs that the shop app calls. Each URL is built once, at class load,
 * by joining the proxy host from ServiceUrl.getProxy() with a fixed path. Most paths go through
 * the MCLOUD_NET dispatch prefix and end in "/1?", so callers append query parameters directly
 * after them. The version check and APK download instead use a "/mcloud/mag/" prefix. Because
 * every constant reads domain during static initialization, the host is fixed the first time any
 * member of the class is touched.
 */
package com.huawei.shop.utils;

import android.util.Log;

/**
 * 地址
 * */
public class ShopUrlUtil {

    /**
     * The field is public and not final, but assigning it later changes none of the URL constants
     * below, since they copied its value when the class was initialized. With a host "D",
     * SHOP_SERVICE_PARTNER_URL becomes "D" followed by MCLOUD_NET, then "/partner/getClerk/1?".
     */
    public  static  String domain="";

    static{
         // Java runs field initializers and static blocks in textual order, so this block must
         // stay above the constants; if it were moved below them, each URL would be built from the
         // initial value instead of the proxy. If getProxy returned null, string concatenation
         // would start every URL with the text "null".
         domain = ServiceUrl.getProxy();
        // Logs the host chosen at class load, which is the only point where it is resolved for all
        // the constants.
        Log.i("ShopUrlUtil","domain = "+domain);
    }

    // 这是一级
    public static final String MCLOUD_NET = "/mcloud/umag/ProxyForText/ccp_mobile/services/dispatch/secured/ccp/EN";
    // 检查版本url
    public static final String CHECK_VERSION_URL = domain
            + "/mcloud/mag/ProxyForText/mamservice/rest/bundleVersion/checkUpdate";
    // 下载apk Url
    public static final String DOWNLOAD_APK = domain
            + "/mcloud/mag/fg/FreeProxyForDownLoad/mamservice/rest/downLoad/bundleByName/ccpmobile/0";
    // 校验权限
    public static final String POWER_VERIFICATION_URL = domain + MCLOUD_NET
            + "/base/getUserInfo/1?";
    // 店铺登陆接口
    public static final String SHOP_SERVICE_PARTNER_URL = domain + MCLOUD_NET
            + "/partner/getClerk/1?";
    // 受理工单
    public static final String SHOP_SERVICE_INCIDENT_URL = domain + MCLOUD_NET
            + "/incident/getIncidentForShopKeeperInfo/1?";
    /**
     * Same incident dispatch area as SHOP_SERVICE_INCIDENT_URL, but the getIncidentForClerkInfo
     * operation rather than the shopkeeper one.
     */
    public static final String SERVICE_INCIDENT_URL = domain + MCLOUD_NET
            + "/incident/getIncidentForClerkInfo/1?";
    // 工单状态
    public static final String ORDER_INCIDENT_STATUS_URL = domain + MCLOUD_NET
            + "/incident/getMyIncidentStatusList/1?";
    // 交易种类 分类
    public static final String GET_SRCATEGORYANDTYPE_URL = domain + MCLOUD_NET
            + "/base/getSrCategoryAndType/1?";
    // 交易种类 种类
    public static final String GET_PRODUCTMODEL_URL = domain + MCLOUD_NET
            + "/base/getProductModel/1?";
    // 付款方式
    public static final String GET_CHARGETYPE_URL = domain + MCLOUD_NET
            + "/base/getChargeType/1?";
    // 解决方案[快速解决]
    public static final String GET_SOLUTION_URL = domain + MCLOUD_NET
            + "/base/getSolution/1?";
    // 场景[快速解决]
    public static final String GET_SCSENTENCESTATE_URL = domain + MCLOUD_NET
            + "/base/getScsentencestate/1?";
    // 放弃维修原因[快速解决]
    public static final String GET_GIVEUPREPAIRREASON_URL = domain + MCLOUD_NET
            + "/base/getGiveuprepairreason/1?";
    // 创建快速解决[快速解决]
    public static final String POST_SUBMIT_CREATEINCIDENT_URL = domain
            + MCLOUD_NET + "/incident/createIncident/1?";
    // 快速解决确认[回访]
    public static final String POST_SUBMIT_COMMUNICATIONCONFIRM_URL = domain
            + MCLOUD_NET + "/repair/communicationConfirm/1?";
    // 交易种类 物料
    public static final String GET_PRODUCTITEM_URL = domain + MCLOUD_NET
            + "/base/getProductItem/1?";
    // 查看权益信息
    public static final String GET_RIGHTS_URL = domain + MCLOUD_NET
            + "/rights/base/1?";
    // 在修、返品、新工单、建议、申请、问题、挽留、京东、快速解决
    public static final String GETSCOPERATIONCHART = domain + MCLOUD_NET
            + "/dashboard/getScoperationChart/1?";
    // 受理
    public static final String GETPARTNERWAITINGCOUNT = domain + MCLOUD_NET
            + "/dashboard/getPartnerWaitingCount/1?";
    // 预约取件
    public static final String GETRESERVATIONCOUNT = domain + MCLOUD_NET
            + "/dashboard/getReservationCount/1?";
    // 网点送修
    public static final String GETSENDREPAIRFORACCEPTCOUNT = domain + MCLOUD_NET
            + "/dashboard/getSendRepairForAcceptCount/1?";
    // 查询受理进度 getIncidentAndRepairList
    public static final String GET_INCIDENT_AND_REPAIRLIST = domain
            + MCLOUD_NET + "/incident/getIncidentAndRepairList/1?";
    // 获取周边服务中心
    public static final String FIND_POINTSTOCK_WEBSERVICE = domain + MCLOUD_NET
            + "/cspm/findPointStockWebService/1";
    // 获取国家列表
    public static final String GET_COUNTRY_LIST = domain + MCLOUD_NET
            + "/base/getCountry/1?";
    // 获取物料价格
    public static final String GET_ITEM_PRICE = domain + MCLOUD_NET
            + "/cspm/getItemPrice/1";
    // 权益 通过ID查看
    public static final String GET_RIGHTS_BASE = domain + MCLOUD_NET
            + "/rights/base/1?";
    /**
     * Rights lookup keyed by IMEI, alongside GET_RIGHTS_BASE, which is keyed by ID; both share the
     * "/rights/" path under MCLOUD_NET.
     */
    public static final String BASE_BY_IMEI = domain + MCLOUD_NET
            + "/rights/baseByImei/1?";
    /**
     * Serial-number counterpart of BASE_BY_IMEI; the caller supplies the SN as a query parameter
     * after the trailing "?".
     */
    public static final String BASE_BY_SN = domain + MCLOUD_NET
            + "/rights/baseBySN/1?";
    // 权益列表
    public static final String GET_RIGHTS_LIST = domain + MCLOUD_NET
            + "/rights/list/1?";
    // 根据产品机型 产品状态 保修渠道
    public static final String GET_RIGHTS_Device_LIST = domain + MCLOUD_NET
            + "/rights/getDeviceCanUseRightInfo/1?";
    // 根据物料编码获取物料对象
    public static final String GET_MATERIAL_LIST = domain + MCLOUD_NET
            + "/base/getMaterial/1?";
    // 根据产品物料获取产品机型
    public static final String GET_PRODUCT_MODEL_BY_MATERIAL = domain
            + MCLOUD_NET + "/base/getProductModelByMaterial/1?";
    // 网点维修
    public static final String GETREPAIRINGSRINFO = domain + MCLOUD_NET
            + "/dashboard/getRepairingSrInfo/1?";// 送货
    /**
     * Uses the dashboard getRepairedSrInfo operation, distinct from GETREPAIRINGSRINFO above,
     * which reads getRepairingSrInfo.
     */
    public static final String REPAIR_GETREPAIREDSRINFO = domain + MCLOUD_NET
            + "/dashboard/getRepairedSrInfo/1?";// 首页维修于隐患
    /**
     * Dashboard chart endpoint; like the other dashboard entries, it ends in "/1?" so parameters
     * are appended directly.
     */
    public static final String GETACCEPTORCHART = domain + MCLOUD_NET
            + "/dashboard/getAcceptorChart/1?";// 首页图
    /**
     * Goes through "/repair/getTatChart/1?", whereas GET_TAT_CHART further down uses
     * "/dashboard/getTatChart?" with no "/1", so the two constants name different endpoints.
     */
    public static final String GETTATCHART = domain + MCLOUD_NET
            + "/repair/getTatChart/1?";// 首页中TAT
    // 获取工单历史
    public static final String GET_INCIDENT_HISTORY = domain + MCLOUD_NET
            + "/incident/getIncidentHistory/1?";
    // 查询交易数据
    public static final String GET_TRADES_RECORD = domain + MCLOUD_NET
            + "/tradesRecord/search/1?";
    // 获取html 页面参数
    public static final String GET_HTML_INFO = domain + MCLOUD_NET
            + "/base/getSoaToken/1?";
    // 获取编码页面
    public static final String GET_NUMBERING_INFO = domain + MCLOUD_NET
            + "/numbering/getNumberingInfo/1?";
    // 获取维修历史
    public static final String GET_REPAIR_HISTORY = domain + MCLOUD_NET
            + "/repair/getRepairHistory/1?";
    // 根据SN获取生命周期历史
    public static final String GET_REPAIR_HISTORY_BY_SN = domain + MCLOUD_NET
            + "/repair/getRepairHistoryBySN/1?";
    // 获取维修历史
    public static final String GET_TCS_REPAIR_HISTORY = domain + MCLOUD_NET
            + "/tcs/repair/1?";
    // 预约取件点击确认时
    public static final String GET_RESERVATION = domain + MCLOUD_NET
            + "/repair/getReservation/1?";
    // 受理界面里的状态和场景
    public static final String GET_SCSENTENCE_STATE = domain + MCLOUD_NET
            + "/base/getScsentencestate/1?";
    /**
     * Creates the incident under the "/repair/" path, unlike POST_SUBMIT_CREATEINCIDENT_URL, which
     * posts to "/incident/createIncident/1?".
     */
    public static final String CREATE_ACCEPT_INCIDENT = domain + MCLOUD_NET
            + "/repair/createAcceptIncident/1?";
    // invoic数据查询
    public static final String GET_INVOICE_INFO = domain + MCLOUD_NET
            + "/repair/getInvoiceInfo/1?";
    // 获取用户所属故障类型
    public static final String GET_USER_FAULT_TYPE = domain + MCLOUD_NET
            + "/base/getUserFaultType/1?";
    // 获取合作伙伴下的所属工程师
    public static final String GET_ENGINEERS = domain + MCLOUD_NET
            + "/partner/getEngineers/1?";
    // 放弃维修原因
    public static final String GET_GIVE_UP_REPAIR_REASON = domain + MCLOUD_NET
            + "/base/getGiveuprepairreason/1?";
    // 需求类型
    public static final String GET_REQUI_REMENT_TYPE = domain + MCLOUD_NET
            + "/base/getRequirementtype/1?";
    // 提交工单
    public static final String SUBMIT = domain + MCLOUD_NET
            + "/incident/submit/1?";
    // 获取工单详情
    public static final String GETINCIDENTDETAIL = domain + MCLOUD_NET
            + "/incident/getIncidentDetail/1?";
    // 获取云信息
    public static final String GETCLOUDINFO = domain + MCLOUD_NET
            + "/customer/getCloudInfo/1?";
    // 获取联系方式
    public static final String GET_CONTACT_INFO = domain + MCLOUD_NET
            + "/customer/getContactInfo/1?";
    // 获取产品描述
    public static final String GET_MATERIAL_DESC = domain + MCLOUD_NET
            + "/base/getProductItem/1?";
    /**
     * Looks up a product description by item code. GET_MATERIAL_DESC just above resolves to
     * exactly the same string as GET_PRODUCTITEM_URL, just as GET_RIGHTS_URL and GET_RIGHTS_BASE,
     * GET_SCSENTENCESTATE_URL and GET_SCSENTENCE_STATE, and GET_GIVEUPREPAIRREASON_URL and
     * GET_GIVE_UP_REPAIR_REASON each match.
     */
    public static final String GET_PRODUCT_BY_ITEMCODE = domain + MCLOUD_NET
            + "/base/getProductDescByItemCode/1?";
    // 获取工单列表
    public static final String GETMYINCIDENTLIST = domain + MCLOUD_NET
            + "/incident/getMyIncidentList/1?";
    // 获取服务html
    public static final String GET_SERVICE_HTML = domain + MCLOUD_NET
            + "/print/getServiceHtml/1?";
    /**
     * Print endpoint for the detection page, a sibling of GET_SERVICE_HTML under "/print/".
     */
    public static final String GET_DETECTION_HTML = domain + MCLOUD_NET
            + "/print/getDetectionHtml/1?";
    /**
     * Print endpoint for the maintenance page, under the same "/print/" path as the two entries
     * above.
     */
    public static final String GET_MAINTAIN_HTML = domain + MCLOUD_NET
            + "/print/getMaintainHtml/1?";
    /**
     * Base-data endpoint getGiftSettment. The final URLs of FIND_POINTSTOCK_WEBSERVICE and
     * GET_ITEM_PRICE end in "/1" without "?", so callers must add the separator themselves.
     */
    public static final String GETGIFTSETTMENT = domain + MCLOUD_NET
            + "/base/getGiftSettment/1?";
    // 关闭单子
    public static final String CLOSE = domain + MCLOUD_NET
            + "/incident/close/1?";
    // 查询TAT
    public static final String GET_TAT_CHART = domain + MCLOUD_NET
            + "/dashboard/getTatChart?";
    // 查询TATList
    public static final String GET_TAT_TREND_LIST = domain + MCLOUD_NET
            + "/dashboard/getTattrendList?";
    // 通过用户名获取业务部门
    public static final String GET_BUSSINESS_TYPE = domain + MCLOUD_NET
            + "/base/getBussinessType/1?";
    // 创建安调码
    public static final String CREATE_NUMBERING = domain + MCLOUD_NET
            + "/numbering/createNumbering/1?";
}
