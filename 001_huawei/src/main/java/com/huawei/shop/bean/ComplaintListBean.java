/*
 * One row of a complaint list, held as public string fields and Serializable. It carries first-
 * and second-level type codes and names, product codes, contact and sold-order numbers.
 */
package com.huawei.shop.bean;

import java.io.Serializable;

/**
 * @Description 投诉列表
 */

public class ComplaintListBean implements Serializable {

    public String createdon;

    public String description;

    public String statusCode;

    public String partnerName;

    public String srCategory;//投诉一级cod

    public String srNo; //投诉号码

    public String srType;//客户投诉一级CODE

    public String incidentId;

    public String invoiceNo;

    public String partnerCode;

    public String productID;//产品SPS码

    public String productModel;//产品型号

    public String productModelName;

    /**
     * The total is stored as text on each row, so a caller that needs the number must parse it.
     */
    public String totalRecords;

    public String srsubType;//客户投诉二级CODE

    public String srsubTypeName;//客户投诉二级名称

    public String srtypeName;//客户投诉一级名称

    public String contactName;//联系人姓名

    public String repairNo;//售出单号

    public String productDesc;

}
