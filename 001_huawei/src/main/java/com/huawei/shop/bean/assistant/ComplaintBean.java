/*
 * Public-field record of one service request: identifiers, type and status codes with their names,
 * creation time, contact details, product and invoice data, and a partner name and code. With no
 * methods, each code and name is set independently.
 */
package com.huawei.shop.bean.assistant;

public class ComplaintBean{
	public String srNo;
	public String incidentId;
	public String srtypeName;
	public String srsubTypeName;
	public String statusCodeName;
	public String createdon;
	public String contactName;
	public String contactPhoneNum;
	public String feedbackdes;
	public boolean onlineFlag;//是否维修有关工单

	
	public String statusCode;
	public String srType;
	public String srsubType;

	public String srCategory;
	public String description;
	public String productID;
	public String productModel;
	public String productModelName;
	public String productDesc;
	public String invoiceNo;
	public String repairNo;
	public String partnerName;
	public String partnerCode;
	
}
