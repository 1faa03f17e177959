/*
 * Singleton that adds a reporting step to listeners a view already has. Each bind method reads the
 * view's current listener, through ViewListenerReader for click and long click or the public
 * AdapterView getters for item clicks. It wraps that listener in a wrapper that runs the original
 * and then the ViewActionCallback, and installs the wrapper in its place. Views without a listener
 * of that kind are left alone, so their clicks are never reported. Errors are logged through
 * LogUtil and never thrown.
 */
package com.huawei.it.hwa.android.hook;

import android.view.View;
import android.view.View.OnClickListener;
import android.view.View.OnLongClickListener;
import android.widget.AdapterView;
import android.widget.AdapterView.OnItemClickListener;
import android.widget.AdapterView.OnItemLongClickListener;

import com.huawei.it.hwa.android.util2.LogUtil;

public final class ViewEventHooker {

	static ViewEventHooker instance = new ViewEventHooker();
	
	private ViewEventHooker() {
	}

	public static ViewEventHooker getInstance() {
		return instance;
	}
	
	/**
	 * A null view returns early; a reader failure ends as a null listener, so nothing is bound, or
	 * as a logged Throwable.
	 */
	public void bindClickListener(View view, ViewActionCallback callback) {
		if (view == null)
			return;

		try {
			ViewListenerReader reader = ViewListenerReader.getInstance();
			OnClickListener listener = reader.getClickListener(view);
			// Binding the same view twice wraps the first wrapper, so the callback then runs twice
			// per click.
			if (listener != null)
			{
				OnClickListener wrapper = new ClickWrapper(this, listener, callback);
				view.setOnClickListener(wrapper);
			}
		} catch (Throwable t) {
			LogUtil.logError(t.getMessage());
		}
	}

	public void bindLongClickListener(View view, ViewActionCallback callback) {
		if (view == null)
			return;

		try {
			ViewListenerReader reader = ViewListenerReader.getInstance();
			OnLongClickListener listener = reader.getLongClickListener(view);
			if (listener != null)
			{
				OnLongClickListener wrapper = new LongClickWrapper(this, listener, callback);
				view.setOnLongClickListener(wrapper);
			}
		} catch (Throwable t) {
			LogUtil.logError(t.getMessage());
		}
	}

	public void bindItemClickListener(View view, ViewActionCallback callback) {
		try {
			if (view == null)
				return;

			// Views that are not AdapterViews have no item listeners, so they are skipped
			// silently.
			if (!(view instanceof AdapterView<?>))
				return;

			AdapterView<?> adapterView = (AdapterView<?>) view;
			OnItemClickListener listener = adapterView.getOnItemClickListener();
			if (listener != null)
			{
				OnItemClickListener wrapper = new ItemClickWrapper(this, listener, callback);
				adapterView.setOnItemClickListener(wrapper);
			}
		} catch (Throwable t) {
			LogUtil.logError(t.getMessage());
		}
	}

	public void bindItemLongClickListener(View view, ViewActionCallback callback) {
		try {
			if (view == null)
				return;

			if (!(view instanceof AdapterView<?>))
				return;

			AdapterView<?> adapterView = (AdapterView<?>) view;
			OnItemLongClickListener listener = adapterView.getOnItemLongClickListener();
			if (listener != null)
			{
				OnItemLongClickListener wrapper = new ItemLongClickWrapper(this, listener, callback);
				adapterView.setOnItemLongClickListener(wrapper);
			}
		} catch (Throwable t) {
			LogUtil.logError(t.getMessage());
		}
	}
}
