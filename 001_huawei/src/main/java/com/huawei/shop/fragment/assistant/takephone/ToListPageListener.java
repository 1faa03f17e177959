/*
 * Callback that tabs use to ask their host to navigate by code.
 */
package com.huawei.shop.fragment.assistant.takephone;

public interface ToListPageListener {
	public void toListPage(int code, String...object);
}
