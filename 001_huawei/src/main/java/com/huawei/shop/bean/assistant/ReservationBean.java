package com.huawei.shop.bean.assistant;

import com.huawei.shop.common.bean.detail.IncidentInfoBean;

import java.io.Serializable;

/**
 * Java serialization of this bean also writes incident. If incident is non-null, IncidentInfoBean
 * must be Serializable too, or writing fails.
 */
public class ReservationBean implements Serializable {
    /**
     ContactId (string): 联系人编号
     ContactName
     (string): 联系人姓名
     PhoneNumber
     (string): 电话号码
     ProductTypeCode
     (string): 产品类型代码
     ProductTypeName
     (string): 产品类型名称
     ProductSeriesCode
     (string): 产品系列代码
     ProductSeriesName
     (string): 产品系列名称
     ProductDescCode
     (string): 产品描述代码
     ProductDescName
     (string): 产品描述名称
     WarrantyStatCode
     (string): 保修状态代码
     */
    public String contactId;
    public String contactName;
    public String phoneNumber;
    public String resvervationNo;//: 预约编号
    /**
     * Date and time are kept in separate strings, so a full appointment moment needs both.
     */
    public String reservationDate;//: 预约日期(自然年月日)
    public String reservationTime;//: 预约时间(时分表示)
    public String srNo;//: SR 编号
    public String incidentId;//: 事故编号
    /**
     * One of the listed channel strings; the value is not checked here.
     */
    public String reservationSource;//: 预约来源(crm|hotline,rc,soc)
    public String partnerCode;//: 合作伙伴代码
    public String partnerName;//: 服务提供商名称
    public String producttypeName;
    public String producttypeCode;
    public String productdescName;
    public String productdescCode;
    public String productseriesName;
    public String productseriesCode;
    public String warrantystatCode;
    public String imei;//: IMEI
    public String SN;//: SN
    public String createdby;//: 创建人
    public String createdOn;//: 创建日期
    public String hw_from;
    public String hw_to;
    public String mainteModeCode;

    // incident(网点调用)
    public IncidentInfoBean incident;
}
