package com.huawei.shop.fragment.oneselfInfo.bean;

/**
 * start and end are parsed as "yyyy-MM-dd HH:mm:ss" GMT text; the per-day copies hold "HH:mm"
 * only.
 */
public class ShopCalendarBean {
	public String location;   //地点
	public String subject;  //主题
	public String id;   //主键ID
	public String start;   //开始时间
	public String end;	//结束时间
	public String time;	//时间
	public String name;	//名称


}
