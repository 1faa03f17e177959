package com.huawei.it.hwa.android.mobstat;

import android.content.Context;
import android.support.v4.app.Fragment;

import com.huawei.it.hwa.android.util2.LogUtil;

import java.util.HashMap;
import java.util.Map;

/**
 * Page views: a start remembers the time, the matching end records a "page" record with its
 * duration. A page without a name is named after its Activity, or its support Fragment, class.
 */
public class PageTracker {

	private static PageTracker instance = new PageTracker();
	public static PageTracker getInstance() {
		return instance;
	}

	private final Map<String, Long> starts = new HashMap<String, Long>();

	public synchronized void trackPageStart(Context context, long ts, String target, String source, boolean force) {
		starts.put(target, ts);
	}

	public synchronized void trackPageEnd(Context context, long ts, String target, String source, boolean force) {
		Long start = starts.remove(target);
		if (start == null) {
			LogUtil.logError("page end without start: " + target);
			return;
		}
		EventRecorder.getInstance().record(context, EventRecorder.envelope("page", start, "page", target,
				"source", source, "duration", String.valueOf(ts - start)), force);
	}

	public void trackPageStart(Context context, long ts, String name, boolean force) {
		trackPageStart(context, ts, name != null ? name : context.getClass().getName(), null, force);
	}

	public void trackPageEnd(Context context, long ts, String name, boolean force) {
		trackPageEnd(context, ts, name != null ? name : context.getClass().getName(), null, force);
	}

	/** For fragments and other objects with getActivity(). */
	public void trackPageStart(Object page, long ts, String name, boolean force) {
		Context context = getContext(page);
		if (context != null)
			trackPageStart(context, ts, fragmentName(page, name), force);
	}

	public void trackPageEnd(Object page, long ts, String name, boolean force) {
		Context context = getContext(page);
		if (context != null)
			trackPageEnd(context, ts, fragmentName(page, name), force);
	}

	private static String fragmentName(Object page, String name) {
		return name == null && page instanceof Fragment ? page.getClass().getName() : name;
	}

	/** The object itself when a Context, else what its getActivity() returns, or null. */
	public static Context getContext(Object page) {
		if (page instanceof Context)
			return (Context) page;
		try {
			return (Context) page.getClass().getMethod("getActivity").invoke(page);
		} catch (Exception e) {
			LogUtil.logError("getContext:" + e.toString());
			return null;
		}
	}
}
