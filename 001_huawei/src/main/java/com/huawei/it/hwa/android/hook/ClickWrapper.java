/*
 * Click listener that stands in for an app's own listener: it runs the original first, then
 * reports the view to a ViewActionCallback.
 */
package com.huawei.it.hwa.android.hook;

import android.view.View;
import android.view.View.OnClickListener;

import com.huawei.it.hwa.android.util2.LogUtil;

class ClickWrapper implements OnClickListener {
	private final ViewActionCallback callback;
	private final OnClickListener delegate;
	final ViewEventHooker owner;

	ClickWrapper(ViewEventHooker owner, OnClickListener delegate, ViewActionCallback callback) {
		this.owner = owner;
        this.delegate = delegate;
        this.callback = callback;
	}
	
	@Override
	public void onClick(View v) {
		delegate.onClick(v);
		
		// Callback failures are logged and never passed back to the app's click handling.
		try {
			callback.onViewClicked(v);
		} catch (Throwable t) {
			LogUtil.logError(t.getMessage());
		}
	}

}
