/*
 * Holds one service request number in a lazily created shared instance, so one screen can store it
 * with setOrderNumber and another can read it back with getOrderNumber.
 */
package com.huawei.shop.fragment.serviceRequest.help;

public class CloseSrNumberHelp {

	private static CloseSrNumberHelp instance = null;
	
	private String orderNumber;
	
	public static CloseSrNumberHelp getInstance(){
		
		if (instance == null) {
			instance = new CloseSrNumberHelp();
		}
		return instance;
	}
	
	private CloseSrNumberHelp(){
		
	}

	public String getOrderNumber() {
		return orderNumber;
	}

	public void setOrderNumber(String orderNumber) {
		this.orderNumber = orderNumber;
	}
}
