package com.huawei.shop.ext.widget;

import android.content.Context;
import android.util.AttributeSet;

import com.huawei.shop.widget.ListViewScroll;

/**
 * A list showing all its rows, for use inside a ScrollView (see ListViewScroll).
 */
public class ListViewForScrollView extends ListViewScroll {
    public ListViewForScrollView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
