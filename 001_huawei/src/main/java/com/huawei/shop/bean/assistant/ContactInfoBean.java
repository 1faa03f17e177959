/*
 * Public-field record of a contact's name, gender code, member level, location codes and names,
 * phone, address and cloud account details.
 */
package com.huawei.shop.bean.assistant;

public class ContactInfoBean {

	public String cityCode;
	public String cityName;
	public String contactName;
	public int genderCode;// 性别
	public String memberlevel;
	public String provinceCode;
	public String provinceName;
	public String telePhone1;
	public String cloudId;
	public String cloudnickName;
	public String address;
	
}
