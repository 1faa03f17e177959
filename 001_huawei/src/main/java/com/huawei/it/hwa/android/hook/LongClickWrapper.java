/*
 * Long-click listener installed in place of a view's own: it runs the original, reports the view
 * to a ViewActionCallback, and returns the original's answer.
 */
package com.huawei.it.hwa.android.hook;

import android.view.View;
import android.view.View.OnLongClickListener;

import com.huawei.it.hwa.android.util2.LogUtil;

class LongClickWrapper implements OnLongClickListener {
	private final ViewActionCallback callback;
	private final OnLongClickListener delegate;
	final ViewEventHooker owner;

	LongClickWrapper(ViewEventHooker owner, OnLongClickListener delegate, ViewActionCallback callback) {
		this.owner = owner;
        this.delegate = delegate;
        this.callback = callback;
	}

	@Override
	public boolean onLongClick(View v) {
		boolean result = delegate.onLongClick(v);
		try {
			// Runs even when the original returned false; its errors are only logged.
			callback.onViewClicked(v);
		} catch (Throwable t) {
			LogUtil.logError(t.getMessage());
		}
		return result;
	}
	
}
