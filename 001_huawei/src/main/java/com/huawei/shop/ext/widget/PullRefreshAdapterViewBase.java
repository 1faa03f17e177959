/*
 * Supplies the list-specific parts PullRefreshBase needs. The list is wrapped in a FrameLayout so
 * an empty view can be stacked in its place. The two readiness checks compare the list's first or
 * last child with its padded edges. Subclasses that add rows of their own report them through the
 * header and footer counts, so those rows are left out when deciding whether the list is empty.
 */
package com.huawei.shop.ext.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewParent;
import android.widget.AbsListView;
import android.widget.Adapter;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

/**
 * Pull-to-refresh around a list: it is ready to pull down when its first row is fully shown and
 * to pull up when its last row is; its empty view is shown in the same place as the list.
 */
public abstract class PullRefreshAdapterViewBase<T extends AbsListView> extends PullRefreshBase<T> {
    /**
     * The list's direct parent, created in addRefreshableView; setEmptyView adds the empty view
     * here.
     */
    private FrameLayout mRefreshableViewHolder;
    private View mEmptyView;

    public PullRefreshAdapterViewBase(Context context) {
        super(context);
    }

    public PullRefreshAdapterViewBase(Context context, int mode) {
        super(context, mode);
    }

    public PullRefreshAdapterViewBase(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    protected void addRefreshableView(Context context, T refreshableView) {
        // Runs from the base constructor, so the holder exists before setEmptyView can be called;
        // height 0 with weight 1 lets it take whatever space the indicators leave.
        mRefreshableViewHolder = new FrameLayout(context);
        mRefreshableViewHolder.addView(refreshableView, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        addView(mRefreshableViewHolder, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 0, 1.0f));
    }

    /** Rows the subclass adds before the adapter's rows (its in-list indicator). */
    protected int getNumberInternalHeaderViews() {
        return 0;
    }

    protected int getNumberInternalFooterViews() {
        return 0;
    }

    /** Shows emptyView in the list's place while the list has no rows. */
    public final void setEmptyView(View emptyView) {
        // The previous empty view is taken out first, so repeated calls never stack several empty
        // views.
        if (mEmptyView != null) {
            mRefreshableViewHolder.removeView(mEmptyView);
        }
        if (emptyView != null) {
            // A view can have only one parent, and adding one that still has a parent throws
            // IllegalStateException, so it is detached first.
            ViewParent parent = emptyView.getParent();
            if (parent instanceof ViewGroup) {
                ((ViewGroup) parent).removeView(emptyView);
            }
            mRefreshableViewHolder.addView(emptyView, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        }
        mEmptyView = emptyView;
        // A list that implements PullEmptyViewAccessor gets the view through setEmptyViewInternal;
        // any other list uses AbsListView.setEmptyView, which hides the list while its adapter is
        // empty. Passing null clears the empty view.
        if (mRefreshableView instanceof PullEmptyViewAccessor) {
            ((PullEmptyViewAccessor) mRefreshableView).setEmptyViewInternal(emptyView);
        } else {
            mRefreshableView.setEmptyView(emptyView);
        }
    }

    @Override
    protected boolean isReadyForPullDown() {
        Adapter adapter = mRefreshableView.getAdapter();
        // An adapter with no rows beyond the subclass's own counts as ready; for example, a count
        // of 0 with no internal rows returns true.
        if (adapter == null || adapter.getCount() <= getNumberInternalHeaderViews() + getNumberInternalFooterViews()) {
            return true;
        }
        if (mRefreshableView.getFirstVisiblePosition() == 0) {
            View first = mRefreshableView.getChildAt(0);
            // Position 0 alone is not enough: the first child must also start at or below the top
            // padding, so a partly scrolled first row still lets the list scroll.
            return first != null && first.getTop() >= mRefreshableView.getPaddingTop();
        }
        return false;
    }

    @Override
    protected boolean isReadyForPullUp() {
        Adapter adapter = mRefreshableView.getAdapter();
        if (adapter == null || adapter.getCount() <= getNumberInternalHeaderViews() + getNumberInternalFooterViews()) {
            return true;
        }
        int last = adapter.getCount() - 1;
        // Example: 20 rows and no footers give last = 19; once row 19 is visible, the check passes
        // only if its bottom lies within the height less the bottom padding.
        if (mRefreshableView.getLastVisiblePosition() >= last - getNumberInternalFooterViews()) {
            View lastChild = mRefreshableView.getChildAt(mRefreshableView.getChildCount() - 1);
            return lastChild != null && lastChild.getBottom() <= mRefreshableView.getHeight() - mRefreshableView.getPaddingBottom();
        }
        return false;
    }
}
