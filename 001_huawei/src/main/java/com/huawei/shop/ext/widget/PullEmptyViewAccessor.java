package com.huawei.shop.ext.widget;

import android.view.View;

/**
 * A refreshable view whose empty view is managed by the pull-to-refresh wrapper around it:
 * setEmptyView goes to the wrapper, which then calls setEmptyViewInternal.
 */
public interface PullEmptyViewAccessor {

    void setEmptyView(View emptyView);

    void setEmptyViewInternal(View emptyView);
}
