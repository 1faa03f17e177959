package com.huawei.shop.fragment.oneselfInfo.utils;

import android.content.Context;
import android.support.v4.view.ViewPager;

import com.huawei.shop.fragment.oneselfInfo.widget.ShopCalendarView;

/**
 * Creates the week calendar views a ViewPager cycles through and moves that pager by one page.
 */
public class ShopCalendarViewBuilder {

	private ShopCalendarView[] mCalendarViews;

	public ShopCalendarView[] createMassCalendarViews(Context context, int count, ShopCalendarView.CallBack callBack) {
		mCalendarViews = new ShopCalendarView[count];
		for (int i = 0; i < count; i++) {
			mCalendarViews[i] = new ShopCalendarView(context, ShopCalendarView.WEEK_STYLE, callBack);
		}
		return mCalendarViews;
	}

	/** 下一周（ShopViewPagerLisenter 随页码滑动各视图） */
	public void nextMooth(ViewPager viewPager) {
		viewPager.setCurrentItem(viewPager.getCurrentItem() + 1);
	}

	public void preMooth(ViewPager viewPager) {
		viewPager.setCurrentItem(viewPager.getCurrentItem() - 1);
	}

	/**
	 * The current page shows this week again and stores it; its neighbours then show the weeks
	 * before and after it.
	 */
	public void backTodayCalendarViews(ViewPager viewPager) {
		int length = mCalendarViews.length;
		int position = viewPager.getCurrentItem();
		mCalendarViews[position % length].backToday();
		mCalendarViews[position % length].setDate();
		mCalendarViews[(position - 1 + length) % length].leftSilde();
		mCalendarViews[(position + 1) % length].rightSilde();
	}
}
