/*
 * Single callback that reports an item position as an int to the implementer.
 */
package com.huawei.shop.interfac;

public interface ListenerItemInfo {

	public void getItemInfo(int position);
}
