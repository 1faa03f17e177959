/*
 * Binds statistics tasks read from a packaged JSON config to a page's view tree when an activity
 * or fragment resumes. The resume hooks pick the root view (the activity's decor view, or the
 * fragment's own view) and pass it with the page object to bind. bind records the page in a weak
 * set so each live page is bound at most once. The destroy and remove hooks drop the page from the
 * set, so a later resume of it binds again. Every public method is synchronized on the shared
 * instance, which guards the set.
 */
package com.huawei.it.hwa.config;

import android.app.Activity;
import android.content.Context;
import android.support.v4.app.Fragment;
import android.view.View;

import com.google.gson.Gson;
import com.huawei.it.hwa.android.util.AppPackageFiles;
import com.huawei.it.hwa.android.util2.LogUtil;
import com.huawei.it.hwa.events.EventBinder;
import com.huawei.it.hwa.events.binding.ViewPathEventBinder;
import com.huawei.it.hwa.model.TaskInfo;

import java.util.Collections;
import java.util.Set;
import java.util.WeakHashMap;

/**
 * Binds the click-statistics tasks of the binding config (package file CONFIG_FILE, a JSON array
 * of TaskInfo) to a page's views when the page is first resumed; once per page, since binding
 * again would wrap the listeners twice.
 */
public class ConfigLoader {

	private static final String CONFIG_FILE = "hwa_sdk_config";

	private static ConfigLoader instance = new ConfigLoader();
	public static ConfigLoader getInstance() {
		return instance;
	}

	/**
	 * Weak keys let a finished page be collected even if its removal hook never runs; add
	 * returning false is how bind tells that a page is already bound.
	 */
	private final Set<Object> boundPages = Collections.newSetFromMap(new WeakHashMap<Object, Boolean>());
	private final EventBinder binder = new ViewPathEventBinder();

	public synchronized void onActivityResumed(Context context) {
		if (context instanceof Activity)
			bind(context, ((Activity) context).getWindow().getDecorView(), context);
	}

	public synchronized void onFragmentResumed(Fragment fragment) {
		if (fragment.getView() != null)
			bind(fragment.getActivity(), fragment.getView(), fragment);
	}

	public synchronized void onActivityDestroyed(Context context) {
		boundPages.remove(context);
	}

	public synchronized void removeFragment(Fragment fragment) {
		boundPages.remove(fragment);
	}

	private void bind(Context context, View view, Object page) {
		// The page is marked before the file is read, so a page whose config is missing is not
		// tried again until it is removed.
		if (!boundPages.add(page))
			return;
		String json = AppPackageFiles.readTextFile(context, CONFIG_FILE);
		if (json == null)
			return;
		// A task naming a class that cannot be found is logged and skipped, and the remaining
		// tasks still bind.
		for (TaskInfo task : new Gson().fromJson(json, TaskInfo[].class)) {
			try {
				binder.handleEvent(view, task);
			} catch (ClassNotFoundException e) {
				LogUtil.logError("binding config:" + e.toString());
			}
		}
	}
}
