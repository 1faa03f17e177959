/*
 * Serializable public-field record pairing a code, name and int id with a warranty flag and a list
 * of RepairplanListBean; toString prints only the name and code.
 */
package com.huawei.shop.bean.assistant;

import java.io.Serializable;
import java.util.ArrayList;

public class CommonObject implements Serializable{
	public String commonObjCode;
	public String commonObjName;
	public int commonObjId;
	
	public boolean warrantyStatus;
	public ArrayList<RepairplanListBean> repairplanList;
	
	@Override
	public String toString() {
		return "CommonObject:=====commonObjName:"+commonObjName+"=====commonObjCode:"+commonObjCode;
	}
}
