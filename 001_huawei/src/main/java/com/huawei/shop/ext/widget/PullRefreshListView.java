package com.huawei.shop.ext.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.ContextMenu;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ListAdapter;
import android.widget.ListView;

import com.huawei.shop.pullrefresh.R;

/**
 * List-based pull-to-refresh view. While refreshing with a non-empty adapter, the indicator is
 * shown inside the ListView as a header (mode 1 or 3) or footer (mode 2 or 3) instead of the outer
 * loading layout.
 */
public class PullRefreshListView extends PullRefreshAdapterViewBase<ListView> {

	private PullLoadingLayout mHeaderLoadingView;
	private PullLoadingLayout mFooterLoadingView;

	protected FrameLayout mLvFooterLoadingFrame;
	protected boolean mAddedLvFooter = false;
	

	public PullRefreshListView(Context context) {
		super(context);
		// All constructors allow the list to scroll while a refresh is running.
		setDisableScrollingWhileRefreshing(false);
	}

	public PullRefreshListView(Context context, int mode) {
		super(context, mode);
		setDisableScrollingWhileRefreshing(false);
	}

	public PullRefreshListView(Context context, AttributeSet attrs) {
		super(context, attrs);
		setDisableScrollingWhileRefreshing(false);
	}

	@Override
	public ContextMenu.ContextMenuInfo getContextMenuInfo() {
		// The cast only holds when createListView returns an InternalListView.
		return ((InternalListView) getRefreshableView())
				.getContextMenuInfo();
	}

	@Override
	public void setReleaseLabel(int releaseLabel) {
		super.setReleaseLabel(releaseLabel);
		if(mHeaderLoadingView != null){
			mHeaderLoadingView.setReleaseLabel(releaseLabel);
		}
		if(mFooterLoadingView != null){
			mFooterLoadingView.setReleaseLabel(releaseLabel);
		}
	}


	@Override
	public void setPullLabel(int pullLabel) {
		super.setPullLabel(pullLabel);
		if(mHeaderLoadingView != null){
			mHeaderLoadingView.setPullLabel(pullLabel);
		}
		if(mFooterLoadingView != null){
			mFooterLoadingView.setPullLabel(pullLabel);
		}
	}

	@Override
	public void setRefreshingLabel(int refreshingLabel) {
		super.setRefreshingLabel(refreshingLabel);

		if(mHeaderLoadingView != null){
			mHeaderLoadingView.setRefreshingLabel(refreshingLabel);
		}
		if(mFooterLoadingView != null){
			mFooterLoadingView.setRefreshingLabel(refreshingLabel);
		}
	}

	/**
	 * Overrides must return an InternalListView or subclass: getContextMenuInfo casts to it, and
	 * the footer is only attached from its setAdapter.
	 */
	protected ListView createListView(Context context, AttributeSet attrs) {
		return new InternalListView(context, attrs);
	}

	@Override
	protected final ListView createRefreshableView(Context context,
			AttributeSet attrs) {
		ListView lv = createListView(context, attrs);

		final int mode = getMode();
		int defaultRes;

		defaultRes = R.string.lepus_pullrefresh_pull_label;

		int pullRefreshingLabel = R.string.lepus_pullrefresh_refreshing_label;
		int pullReleaseLabel =  R.string.lepus_pullrefresh_release_label;
		int pullUpLabel = R.string.lepus_pullrefresh_pull_label_more;
		int releaseUpLable = R.string.lepus_pullrefresh_release_label_more;
		
		// The TypedArray is recycled below, so both loading layouts are built from it before that.
		TypedArray a = context.obtainStyledAttributes(attrs,
				R.styleable.LepusPullRefresh);
		// 1: pull down, 2: pull up, 3: both
		if (mode == 1 || mode == 3) {
			
			FrameLayout headerLoadingFrame = new FrameLayout(context);
			mHeaderLoadingView = new PullLoadingLayout(context, 1,
					pullReleaseLabel, defaultRes,pullRefreshingLabel, a);
			headerLoadingFrame.addView(mHeaderLoadingView, ViewGroup.LayoutParams.MATCH_PARENT,
					ViewGroup.LayoutParams.WRAP_CONTENT);
			mHeaderLoadingView.setVisibility(View.GONE);
			// The header is added as non-selectable when the list is created, so it sits before
			// any adapter rows.
			lv.addHeaderView(headerLoadingFrame, null, false);
		}

		if (mode == 2 || mode == 3) {
			// The footer frame is only built here; InternalListView.setAdapter attaches it.
			mLvFooterLoadingFrame = new FrameLayout(context);
			mFooterLoadingView = new PullLoadingLayout(context,
					2,releaseUpLable, pullUpLabel,
					pullRefreshingLabel, a);
			mLvFooterLoadingFrame.addView(mFooterLoadingView,
					ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
			mFooterLoadingView.setVisibility(View.GONE);
		}
		
		a.recycle();

		

		lv.setId(android.R.id.list);
		return lv;
	}

	@Override
	protected void setRefreshingInternal(boolean doScroll) {
		ListAdapter adapter = mRefreshableView.getAdapter();
		if (null == adapter || adapter.isEmpty()) {
			// If the adapter is empty, we can only assume that they want to
			// refresh from the 'no-items' View. So we just show the refreshing
			// view. The look doesn't matter as it is hidden anyway
			super.setRefreshingInternal(doScroll);
			return;
		}

		// The outer layout is not scrolled here; the in-list indicator takes over below.
		super.setRefreshingInternal(false);

		// We need to smoothScroll show the Loading Layout, so need
		// to know the the location of the selected ListView item
		final PullLoadingLayout originalLoadingLayout, listViewLoadingLayout;
		final int selection, scrollToY;

		switch (getCurrentMode()) {
		case 2:
			originalLoadingLayout = getFooterLayout();
			listViewLoadingLayout = mFooterLoadingView;
			selection = mRefreshableView.getCount() - 1;
			// Shifts the scroll by one header height against the pull. For example, scrollY 0 with
			// a 120 px header gives -120 here and +120 for pull-down.
			scrollToY = getScrollY() - getHeaderHeight();
			break;
		default:
			originalLoadingLayout = getHeaderLayout();
			listViewLoadingLayout = mHeaderLoadingView;
			selection = 0;
			scrollToY = getScrollY() + getHeaderHeight();
			break;
		}

		// Hide our original Loading View
		if (doScroll) {
			setHeaderScroll(scrollToY);
		}
		if (originalLoadingLayout != null) {
			originalLoadingLayout.setVisibility(View.INVISIBLE);
		}
		// Show the ListView Loading View and set it to refresh.
		listViewLoadingLayout.setVisibility(View.VISIBLE);
		listViewLoadingLayout.refreshing();

		if (doScroll) {
			// Make sure the ListView is scrolled to show the loading
			// header/footer
			mRefreshableView.setSelection(selection);
			// Smooth scroll as normal
			smoothScrollTo(0);
		}
	}

	@Override
	public void onCompleteGone() {
		// Only the header pair is swapped back, whatever the current mode.
		final PullLoadingLayout originalLoadingLayout = getHeaderLayout();
		final PullLoadingLayout listViewLoadingLayout = mHeaderLoadingView;

		if (originalLoadingLayout != null) {
			originalLoadingLayout.setVisibility(View.VISIBLE);
		}
		if (listViewLoadingLayout != null) {
			listViewLoadingLayout.setVisibility(View.GONE);
		}
		super.onCompleteGone();
	}

	@Override
	protected void resetHeader() {
		ListAdapter adapter = mRefreshableView.getAdapter();
		if (null == adapter || adapter.isEmpty()) {
			// If the adapter is empty, we can only assume that they want to
			// refresh from the 'no-items' View. So we just reset the Original
			// layout.
			super.resetHeader();
			return;
		}

		// We need to show the Original Loading View, so need to know
		// the the location of the Original Loading layout
		final PullLoadingLayout originalLoadingLayout, listViewLoadingLayout;
		int scrollToHeight;
		final int selection;

		scrollToHeight = getHeaderHeight();

		switch (getCurrentMode()) {
		case 2:
			originalLoadingLayout = getFooterLayout();
			listViewLoadingLayout = mFooterLoadingView;
			
			selection = mRefreshableView.getCount() - 1;
			break;
		default:
			originalLoadingLayout = getHeaderLayout();
			listViewLoadingLayout = mHeaderLoadingView;
			// Pull-down scrolls back by a negative height, e.g. a 120 px header gives -120;
			// pull-up uses +120.
			scrollToHeight *= -1;
			selection = 0;
			break;
		}

		originalLoadingLayout.setVisibility(View.VISIBLE);

		// 3: manual refreshing
		if (getState() != 3) {
			// Set the Selection and scroll to the Original Loading View
			mRefreshableView.setSelection(selection);
			// During manual refresh the list keeps its position and is not jumped back.
			setHeaderScroll(scrollToHeight);
		}
			
		listViewLoadingLayout.setVisibility(View.GONE);
		super.resetHeader();
	}

	@Override
	protected int getNumberInternalHeaderViews() {
		// Each count matches the single frame added in createRefreshableView, so the base class
		// can skip it.
		return mHeaderLoadingView != null ? 1 : 0;
	}

	@Override
	protected int getNumberInternalFooterViews() {
		return mFooterLoadingView != null ? 1 : 0;
	}

	public PullLoadingLayout getHeaderView(){
		return getHeaderLayout();
	}
	
	public PullLoadingLayout getFooterView(){
		return getFooterLayout();
	}

	class InternalListView extends ListView implements PullEmptyViewAccessor{

		public InternalListView(Context context, AttributeSet attrs) {
			super(context, attrs);
		}

		@Override
		public void setAdapter(ListAdapter adapter) {
			// Add the Footer View at the last possible moment
			if (!mAddedLvFooter && mLvFooterLoadingFrame != null) {
				addFooterView(mLvFooterLoadingFrame, null, false);
				mAddedLvFooter = true;
			}

			super.setAdapter(adapter);
		}

		@Override
		public void setEmptyView(View emptyView) {
			// Empty views go through the outer view, which calls back into setEmptyViewInternal.
			PullRefreshListView.this.setEmptyView(emptyView);
		}

		@Override
		public void setEmptyViewInternal(View emptyView) {
			super.setEmptyView(emptyView);
		}

		@Override
		public ContextMenu.ContextMenuInfo getContextMenuInfo() {
			return super.getContextMenuInfo();
		}

		
		@Override
		protected void onDetachedFromWindow() {
			try{
				super.onDetachedFromWindow();
			}catch(Exception e){
				
			}
		}
	}

}
