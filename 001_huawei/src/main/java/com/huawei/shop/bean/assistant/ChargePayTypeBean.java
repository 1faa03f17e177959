/*
 * Public-field holder for one charge type's code, name and two usage flags.
 */
package com.huawei.shop.bean.assistant;

public class ChargePayTypeBean {
	public boolean canUseRight;
	public String chargeTypeCode;
	public String chargeTypeName;
	public boolean isUseFavorableQuote;
}
