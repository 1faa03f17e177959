/*
 * Wraps one raw List; the setter stores the given reference unchanged.
 */
package com.huawei.it.hwa.model;

import java.util.List;

public class ItemList {
	private List items;

	public List getItems() {
		return items;
	}

	public void setItems(List items) {
		this.items = items;
	}

}
