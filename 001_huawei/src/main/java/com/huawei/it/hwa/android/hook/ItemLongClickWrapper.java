/*
 * Item long-click listener installed in place of an AdapterView's own: it runs the original,
 * reports the row view to a ViewActionCallback, and returns the original's result.
 */
package com.huawei.it.hwa.android.hook;

import android.view.View;
import android.widget.AdapterView;
import android.widget.AdapterView.OnItemLongClickListener;

import com.huawei.it.hwa.android.util2.LogUtil;

class ItemLongClickWrapper implements OnItemLongClickListener {
	private final ViewActionCallback callback;
	private final OnItemLongClickListener delegate;
	final ViewEventHooker owner;

	ItemLongClickWrapper(ViewEventHooker owner, OnItemLongClickListener delegate, ViewActionCallback callback) {
		this.owner = owner;
        this.delegate = delegate;
        this.callback = callback;
	}
	
	@Override
	public boolean onItemLongClick(AdapterView<?> parent, View view,
			int position, long id) {
		boolean result = delegate.onItemLongClick(parent, view, position, id);
		try {
			callback.onViewClicked(view);
		} catch (Throwable t) {
			LogUtil.logError(t.getMessage());
		}
		// Returning the delegate's result keeps its choice of consuming the long click; the
		// callback runs whether it consumed it or not.
		return result;
	}

}
