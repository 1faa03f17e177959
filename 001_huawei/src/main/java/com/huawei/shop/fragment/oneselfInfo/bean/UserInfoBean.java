package com.huawei.shop.fragment.oneselfInfo.bean;

import java.io.Serializable;

/**
 * Serializable with no declared serialVersionUID, so renaming, adding or retyping fields changes
 * the serialized form.
 */
public class UserInfoBean implements Serializable {

	public String fullName;  //全名
	public String position;  //职位
	public String uniportalAccount;   //账号
	public String sex; 		//性别
	public String mobilephone; //手机
	public String partnerName;  //渠道名称
	public String address;  //地址
	public String internalemailAddress;   //内部邮箱
	public String Token;   //token值
	public String partnerCode;   //渠道编码
	public String partnerId;   //渠道ID
	public String roleId;   //角色编码
	public String roleName;  //  角色名称

	public String employeeId;   //	工号
}
