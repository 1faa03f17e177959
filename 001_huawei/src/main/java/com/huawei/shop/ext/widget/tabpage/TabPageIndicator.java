/*
 * Builds one TextView tab per adapter page inside mTabLayout and registers itself as the bound
 * pager's page-change listener, passing each event on to an optional outside listener. A tap and a
 * swipe take the same path: the pager changes page, calls onPageSelected, and setCurrentItem
 * recolours the tabs and scrolls the chosen one into view. setViewPager must be called before
 * setCurrentItem or notifyDataSetChanged. mSelectedIndex outlives tab rebuilds.
 */
package com.huawei.shop.ext.widget.tabpage;

import android.content.Context;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.widget.HorizontalScrollView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.huawei.shop.pullrefresh.R;

/**
 * A row of tabs, one per page of a ViewPager titled by its adapter's page titles: tapping a tab
 * shows its page, and the current page's tab is marked.
 */
public class TabPageIndicator extends HorizontalScrollView implements PageIndicator {
    /**
     * Child i is the tab for page i, and its tag holds i.
     */
    private final LinearLayout mTabLayout;
    private ViewPager mViewPager;
    private ViewPager.OnPageChangeListener mListener;
    private int mSelectedIndex;

    private final OnClickListener mTabClickListener = new OnClickListener() {
        @Override
        public void onClick(View view) {
            // The tag was stored as an Integer in notifyDataSetChanged. Changing the page makes
            // the pager call onPageSelected, which recolours the tabs.
            mViewPager.setCurrentItem((Integer) view.getTag());
        }
    };

    public TabPageIndicator(Context context) {
        this(context, null);
    }

    public TabPageIndicator(Context context, AttributeSet attrs) {
        super(context, attrs);
        setHorizontalScrollBarEnabled(false);
        // Fill-viewport stretches the layout to the view's width, so the zero-width, weight-1 tabs
        // share it equally.
        setFillViewport(true);
        mTabLayout = new LinearLayout(context);
        addView(mTabLayout, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
    }

    @Override
    public void setViewPager(ViewPager view) {
        // Rebinding the same pager would only rebuild the tabs and set the listener again.
        if (mViewPager == view) {
            return;
        }
        if (mViewPager != null) {
            // Detaches from the old pager so it stops calling this view.
            mViewPager.setOnPageChangeListener(null);
        }
        // Checked before binding because notifyDataSetChanged reads the adapter at once.
        if (view.getAdapter() == null) {
            throw new IllegalStateException("ViewPager does not have adapter instance.");
        }
        mViewPager = view;
        view.setOnPageChangeListener(this);
        notifyDataSetChanged();
    }

    @Override
    public void setViewPager(ViewPager view, int initialPosition) {
        setViewPager(view);
        // Runs after binding, since setCurrentItem throws while no pager is bound.
        setCurrentItem(initialPosition);
    }

    @Override
    public void notifyDataSetChanged() {
        mTabLayout.removeAllViews();
        PagerAdapter adapter = mViewPager.getAdapter();
        for (int i = 0; i < adapter.getCount(); i++) {
            CharSequence title = adapter.getPageTitle(i);
            TextView tab = new TextView(getContext());
            tab.setTag(i);
            tab.setGravity(Gravity.CENTER);
            // A null page title gives a blank tab.
            tab.setText(title == null ? "" : title);
            tab.setOnClickListener(mTabClickListener);
            mTabLayout.addView(tab, new LinearLayout.LayoutParams(0, LayoutParams.MATCH_PARENT, 1));
        }
        // Keeps the selection in range after pages are removed. For example, index 4 with 3 pages
        // becomes 2; with 0 pages it becomes -1 and no tab is marked.
        if (mSelectedIndex >= adapter.getCount()) {
            mSelectedIndex = adapter.getCount() - 1;
        }
        // Marks the selection on the newly built tabs.
        setCurrentItem(mSelectedIndex);
        requestLayout();
    }

    @Override
    public void setCurrentItem(int item) {
        if (mViewPager == null) {
            throw new IllegalStateException("ViewPager has not been bound.");
        }
        mSelectedIndex = item;
        // If this changes the page, the pager calls onPageSelected, which comes back here with the
        // same item. The page is then already current, so the calls stop there.
        mViewPager.setCurrentItem(item);
        int selectedColor = getResources().getColor(R.color.text_color07);
        int normalColor = getResources().getColor(R.color.color_808080);
        for (int i = 0; i < mTabLayout.getChildCount(); i++) {
            TextView tab = (TextView) mTabLayout.getChildAt(i);
            tab.setSelected(i == item);
            tab.setTextColor(i == item ? selectedColor : normalColor);
            if (i == item) {
                // HorizontalScrollView scrolls a child that requests focus into view.
                requestChildFocus(tab, tab);
            }
        }
    }

    @Override
    public void setOnPageChangeListener(ViewPager.OnPageChangeListener listener) {
        mListener = listener;
    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
        if (mListener != null) {
            mListener.onPageScrolled(position, positionOffset, positionOffsetPixels);
        }
    }

    @Override
    public void onPageSelected(int position) {
        // Recolours before forwarding, so the outside listener sees the updated tabs.
        setCurrentItem(position);
        if (mListener != null) {
            mListener.onPageSelected(position);
        }
    }

    @Override
    public void onPageScrollStateChanged(int state) {
        if (mListener != null) {
            mListener.onPageScrollStateChanged(state);
        }
    }
}
