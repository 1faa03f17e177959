/*
 * Keeps one fromType string in a lazily created shared instance, so getFromType returns whatever
 * was last passed to setFromType, and null until then.
 */
package com.huawei.shop.fragment.serviceRequest.help;

public class CloseTypeHelp {
	
	private static CloseTypeHelp instance = null;
	
	private String fromType;
	
	public static CloseTypeHelp getInstance(){
		
		if (instance == null) {
			instance = new CloseTypeHelp();
		}
		return instance;
	}
	
	private CloseTypeHelp(){
		
	}

	public String getFromType() {
		return fromType;
	}

	public void setFromType(String fromType) {
		this.fromType = fromType;
	}
}
