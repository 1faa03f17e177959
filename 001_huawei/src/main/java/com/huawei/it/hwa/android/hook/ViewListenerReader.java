/*
 * Reads the click and long-click listeners a View holds; View has no public getter for them, so
 * reflection reads private fields. Both getters first look for View's mListenerInfo holder and
 * read the listener field from the holder's runtime class. If View has no such holder field, they
 * read the listener field straight from View. findField supplies the accessible Field for every
 * lookup and returns null on failure, which the getters turn into a null result.
 */
package com.huawei.it.hwa.android.hook;

import android.view.View;
import android.view.View.OnClickListener;
import android.view.View.OnLongClickListener;

import com.huawei.it.hwa.android.util2.LogUtil;

import java.lang.reflect.Field;

public final class ViewListenerReader {

	static ViewListenerReader instance = new ViewListenerReader();

	private ViewListenerReader() {
	}

	public static ViewListenerReader getInstance() {
		return instance;
	}

	public OnClickListener getClickListener(View v) {
		OnClickListener ret = null;

		Field field_ListenerInfo = findField(View.class, "mListenerInfo");
		if (field_ListenerInfo == null)
		{
			field_ListenerInfo = findField(View.class, "mOnClickListener");
			if (field_ListenerInfo == null)
				return ret;

			try {
				ret = (OnClickListener) field_ListenerInfo.get(v);
				if (ret == null)
					ret = null;
			} catch (Throwable t) {
				ret = null;
			}
		} else {
			try {
				Object ListenerInfo = field_ListenerInfo.get(v);
				// A null holder means there is nothing to read, so null is returned.
				if (ListenerInfo == null)
					return ret;

				Field field_onClickListener = findField(ListenerInfo.getClass(), "mOnClickListener");
				if (field_onClickListener == null)
					return ret;

				ret = (OnClickListener) field_onClickListener.get(ListenerInfo);
			} catch (Throwable t) {
				ret = null;
			}
		}

		return ret;
	}

	/**
	 * getDeclaredField only sees fields declared on cls itself, not inherited ones; a missing
	 * field is logged when debug logging is on and yields null.
	 */
	public Field findField(Class<?> cls, String name) {
		Field f = null;
		try {
			f = cls.getDeclaredField(name);
			if (f != null)
				f.setAccessible(true);
		} catch (Throwable t) {
			LogUtil.logError(t.getMessage());
		}

		return f;
	}

	public OnLongClickListener getLongClickListener(View v) {
		OnLongClickListener ret = null;

		Field field_ListenerInfo = findField(View.class, "mListenerInfo");
		if (field_ListenerInfo == null)
		{
			field_ListenerInfo = findField(View.class, "mOnLongClickListener");
			if (field_ListenerInfo == null)
				return ret;

			try {
				ret = (OnLongClickListener) field_ListenerInfo.get(v);
				if (ret == null)
					ret = null;
			} catch (Throwable t) {
				ret = null;
			}
		} else {
			try {
				Object ListenerInfo = field_ListenerInfo.get(v);
				if (ListenerInfo == null)
					return ret;

				Field field_onLongClickListener = findField(ListenerInfo.getClass(), "mOnLongClickListener");
				if (field_onLongClickListener == null)
					return ret;

				ret = (OnLongClickListener) field_onLongClickListener.get(ListenerInfo);
			} catch (Throwable t) {
				LogUtil.logError(t.getMessage());
				ret = null;
			}
		}

		return ret;
	}
}
