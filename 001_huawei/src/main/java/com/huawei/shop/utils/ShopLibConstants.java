/*
 * Holds shared constants for the service layer: a language id, relative service paths, and one
 * request code. A class implementing this interface gets them together with those of
 * ShopNetConstants. Every path begins with services/dispatch/secured/ccp/EN/ and carries no host.
 * Most paths end with "/1?", while FIND_POINTSTOCK_WEBSERVICE, GET_ITEM_PRICE and PRIVACY_URL end
 * with "/1" and have no question mark.
 */
package com.huawei.shop.utils;

import com.huawei.shop.utils.proxy.ShopNetConstants;

/**
 * Through extension, a class implementing this interface also sees every ShopNetConstants field by
 * its simple name.
 */
public interface ShopLibConstants extends ShopNetConstants {
    String LANGID = "2052";//2052为简体中文;
    //是否获取机构/岗位信息权限
    String GET_RIGHTS_LIST = "services/dispatch/secured/ccp/EN/rights/list/1?";
    //获取首页数据
    String GET_RIGHTS_URL = "services/dispatch/secured/ccp/EN/rights/base/1?";
    //读取基础数据 (产品、故障类型、省份、地市、区域、知识库、问题主表、解决方案、操作重点、自定义内容)
    String GET_RIGHTS_BASE = "services/dispatch/secured/ccp/EN/rights/base/1?";
    //从对端查询省份城市信息
    String GET_NUMBERING_INFO = "services/dispatch/secured/ccp/EN/numbering/getNumberingInfo/1?";
    //查询产品 数据源：门户云
    String GET_PRODUCTMODEL_URL = "services/dispatch/secured/ccp/EN/base/getProductModel/1?";
    //查询产品 数据源：D4S  根据物料类型查询材料
    String GET_PRODUCT_MODEL_BY_MATERIAL = "services/dispatch/secured/ccp/EN/base/getProductModelByMaterial/1?";
    //获取WebService的根地址
    String GET_HTML_INFO = "services/dispatch/secured/ccp/EN/base/getSoaToken/1?";
    //获取SR大类小类
    String GET_SRCATEGORYANDTYPE_URL = "services/dispatch/secured/ccp/EN/base/getSrCategoryAndType/1?";
    //获取工单创建的方法
    String POST_SUBMIT_CREATEINCIDENT_URL = "services/dispatch/secured/ccp/EN/incident/createIncident/1?";
    //提交服务请求单到D2K
    String SUBMIT = "services/dispatch/secured/ccp/EN/incident/submit/1?";
    //"未分配，已分配，已改派，已转单"工单接口
    String SHOP_SERVICE_INCIDENT_URL = "services/dispatch/secured/ccp/EN/incident/getIncidentForShopKeeperInfo/1?";
    //预约工单信息主接口
    String GET_RESERVATION = "services/dispatch/secured/ccp/EN/repair/getReservation/1?";
    //记录帖对列表查询
    String GET_TRADES_RECORD = "services/dispatch/secured/ccp/EN/tradesRecord/search/1?";
    //历史工单
    String GET_INCIDENT_HISTORY = "services/dispatch/secured/ccp/EN/incident/getIncidentHistory/1?";
    //"已接受，暂缓，完修，未完修"工单接口
    String SERVICE_INCIDENT_URL = "services/dispatch/secured/ccp/EN/incident/getIncidentForClerkInfo/1?";
    //获取服务工程师列表
    String SHOP_SERVICE_PARTNER_URL = "services/dispatch/secured/ccp/EN/partner/getClerk/1?";
    //获取工单状态
    String ORDER_INCIDENT_STATUS_URL = "services/dispatch/secured/ccp/EN/base/getIncidentStatus/1?";
    //打印检测单页面
    String GET_DETECTION_HTML = "services/dispatch/secured/ccp/EN/print/getDetectionHtml/1?";
    //获取用户类型故障idOrName接口
    String GET_USER_FAULT_TYPE = "services/dispatch/secured/ccp/EN/base/getUserFaultType/1?";
    //解决方案
    String SOLUTION_URL = "services/dispatch/secured/ccp/EN/base/getSolution/1?";
    //获取工程师
    String GET_ENGINEERS = "services/dispatch/secured/ccp/EN/partner/getEngineers/1?";
    //工单信息和备件信息
    String GET_INCIDENT_AND_REPAIRLIST = "services/dispatch/secured/ccp/EN/incident/getIncidentAndRepairList/1?";
    //备件填写页面
    String GET_MATERIAL_LIST = "services/dispatch/secured/ccp/EN/base/getMaterial/1?";
    //保修凭证
    String GET_INVOICE_INFO = "services/dispatch/secured/ccp/EN/repair/getInvoiceInfo/1?";
    //查询某类物料
    String FIND_POINTSTOCK_WEBSERVICE = "services/dispatch/secured/ccp/EN/cspm/findPointStockWebService/1";
    /**
     * The only path in the dashboard group.
     */
    String GETSCOPERATIONCHART = "services/dispatch/secured/ccp/EN/dashboard/getScoperationChart/1?";
    /**
     * REPAIR, SAVEGRAB, TURNREPAIR and CREATE_ACCEPT_INCIDENT sit in the repair group alongside
     * GET_RESERVATION, GET_INVOICE_INFO and GET_REPAIR_HISTORY; the constant named REPAIR points
     * at the pickUp path.
     */
    String REPAIR = "services/dispatch/secured/ccp/EN/repair/pickUp/1?";

    String SAVEGRAB = "services/dispatch/secured/ccp/EN/repair/saveGrab/1?";
    String TURNREPAIR = "services/dispatch/secured/ccp/EN/repair/turnRepair/1?";
    String CREATE_ACCEPT_INCIDENT = "services/dispatch/secured/ccp/EN/repair/createAcceptIncident/1?";

    //保外填写费用页面
    String GET_ITEM_PRICE = "services/dispatch/secured/ccp/EN/cspm/getItemPrice/1";
    /**
     * 标准取消原因
     */
    String GET_GIVE_UP_REPAIR_REASON = "services/dispatch/secured/ccp/EN/base/getGiveuprepairreason/1?";
    /**
     * 获取对应工单上传图片对应的履历列表
     */
    String GET_REPAIR_HISTORY = "services/dispatch/secured/ccp/EN/repair/getRepairHistory/1?";
    /**
     * 获取SR电子小类
     */
    String GET_SCSENTENCE_STATE = "services/dispatch/secured/ccp/EN/base/getScsentencestate/1?";
    /**
     * 获取SR中的大类对应的小类
     */
    String GET_REQUI_REMENT_TYPE = "services/dispatch/secured/ccp/EN/base/getRequirementtype/1?";

    /**
     * This path and FASTREPAIRRESULT below are both in the base group.
     */
    String CHARGE_TYPE_URL = "services/dispatch/secured/ccp/EN/base/getChargeType/1?";

    String FASTREPAIRRESULT = "services/dispatch/secured/ccp/EN/base/getFastrepairResult/1?";

    /**
     * The only int among these constants; unlike the others it is not a service path.
     */
    int REQUEST_PICK = 2;
    /**
     * 隐私协议页面
     */
    String PRIVACY_URL = "services/dispatch/secured/ccp/EN/print/getPrivacyHtml/1";
    /**
     * 获取短信信息
     */
    String GET_SMG_HISTORY = "services/dispatch/secured/ccp/EN/sms/getSmsInfo/1?";
    /**
     * 获取通用html
     */
    String GET_SERVICE_HTML = "services/dispatch/secured/ccp/EN/print/getServiceHtml/1?";
    /**
     * 获取维修相关的html
     */
    String GET_MAINTAIN_HTML = "services/dispatch/secured/ccp/EN/print/getMaintainHtml/1?";
}
