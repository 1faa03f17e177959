/*
 * Item-click listener installed in place of an AdapterView's own: it runs the original handler,
 * then passes the clicked row view to a ViewActionCallback.
 */
package com.huawei.it.hwa.android.hook;

import android.view.View;
import android.widget.AdapterView;
import android.widget.AdapterView.OnItemClickListener;

import com.huawei.it.hwa.android.util2.LogUtil;

class ItemClickWrapper implements OnItemClickListener {
	private final ViewActionCallback callback;
	private final OnItemClickListener delegate;
	final ViewEventHooker owner;

	ItemClickWrapper(ViewEventHooker owner, OnItemClickListener delegate, ViewActionCallback callback) {
		this.owner = owner;
        this.delegate = delegate;
        this.callback = callback;
	}
	
	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position,
			long id) {
		delegate.onItemClick(parent, view, position, id);
		
		try {
			// Only the row view reaches the callback; parent, position and id are not passed on,
			// and callback errors are only logged.
			callback.onViewClicked(view);
		} catch (Throwable t) {
			LogUtil.logError(t.getMessage());
		}
	}
}
