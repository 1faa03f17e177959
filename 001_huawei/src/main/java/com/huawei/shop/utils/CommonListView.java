package com.huawei.shop.utils;

import android.content.Context;
import android.util.AttributeSet;

import com.huawei.shop.widget.ListViewScroll;

/**
 * A list showing all its rows, for use inside a scrolling parent (see ListViewScroll).
 */
public class CommonListView extends ListViewScroll {
    public CommonListView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
