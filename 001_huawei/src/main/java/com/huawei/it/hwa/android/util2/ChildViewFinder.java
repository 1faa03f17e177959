/*
 * Singleton with helpers that pick a direct child of a view; each helper returns null when the
 * parent is not a ViewGroup.
 */
package com.huawei.it.hwa.android.util2;

import android.view.View;
import android.view.ViewGroup;

public final class ChildViewFinder {

	static ChildViewFinder instance = new ChildViewFinder();
	private int index = 0;

	private ChildViewFinder() {
	}

	public static ChildViewFinder getInstance() {
		return instance;
	}

	public View getLastChild(View parent) {
		if (parent instanceof ViewGroup) {
			ViewGroup grp = (ViewGroup) parent;
			if (grp.getChildCount() > 0) {
				return grp.getChildAt(grp.getChildCount() - 1);
			}
		}

		return null;
	}

	public View getChildAt(View parent, int index) {
		if (parent instanceof ViewGroup) {
			ViewGroup grp = (ViewGroup) parent;
			if (grp.getChildCount() > index)
				return grp.getChildAt(index);
		}

		return null;
	}

	public View findChildByClassName(View parent, String name, int index) {
		if (parent instanceof ViewGroup) {
			ViewGroup grp = (ViewGroup) parent;

			int count = grp.getChildCount();
			int id = -1;
			for (int i = 0; i < count; i++) {
				View child = grp.getChildAt(i);
				// Compares the exact runtime class name, so subclasses don't count; e.g. children
				// TextView, Button, TextView with index 1 return the third child.
				if (child.getClass().getName().equals(name)) {
					id++;
				}

				if (id == index)
					return child;
			}
		}

		return null;
	}
}
