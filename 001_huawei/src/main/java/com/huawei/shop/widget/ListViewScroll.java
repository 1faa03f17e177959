/*
 * Measures the list to the full height of all its rows instead of a scrolling window, by swapping
 * the given height limit for a very large AT_MOST one.
 */
package com.huawei.shop.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ListView;

public class ListViewScroll extends ListView {
	public ListViewScroll(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	public ListViewScroll(Context context) {
		super(context);
	}


	@Override
	protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
		// The shift keeps the size inside the 30 bits a MeasureSpec can hold, because the top two
		// bits store the mode.
		int expandSpec = MeasureSpec.makeMeasureSpec(Integer.MAX_VALUE >> 2,
				MeasureSpec.AT_MOST);
		super.onMeasure(widthMeasureSpec, expandSpec);
	}
}
