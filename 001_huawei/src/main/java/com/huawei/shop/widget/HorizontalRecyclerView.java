/*
 * Tells a listener which child sits in the first child slot, along with its adapter layout
 * position. It reports after every layout pass and whenever scrolling puts a different view into
 * that slot. mCurrentView holds the last reported child, so scroll events fire the callback only
 * on a change, while each layout re-reports unconditionally.
 */
package com.huawei.shop.widget;

import android.content.Context;
import android.support.annotation.Nullable;
import android.support.v7.widget.RecyclerView;
import android.util.AttributeSet;
import android.view.View;

public class HorizontalRecyclerView extends RecyclerView implements  View.OnScrollChangeListener {
    private View mCurrentView;
    private OnItemScrollChangeListener mItemScrollChangeListener;
    public HorizontalRecyclerView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);

        // View.OnScrollChangeListener and setOnScrollChangeListener exist only from API 23.
        setOnScrollChangeListener(this);
    }
    public void setOnItemScrollChangeListener(OnItemScrollChangeListener mItemScrollChangeListener) {
        this.mItemScrollChangeListener = mItemScrollChangeListener;
    }
    @Override
    public void onScrollChange(View view, int l, int i1, int i2, int i3) {
        View newView = getChildAt(0);
        if (null != mItemScrollChangeListener) {
            // Comparing by identity skips scroll ticks that only move the same first child.
            if (newView != null && newView != mCurrentView) {
                mCurrentView = newView;
                mItemScrollChangeListener.onChange(mCurrentView, this.getChildLayoutPosition(mCurrentView));
            }
        }
    }
    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        super.onLayout(changed, l, t, r, b);
        mCurrentView = getChildAt(0);
        if (null != mItemScrollChangeListener) {
            mItemScrollChangeListener.onChange(mCurrentView, this.getChildLayoutPosition(mCurrentView));

        }
    }
    public interface OnItemScrollChangeListener {
        void onChange(View view, int position);
    }
}
