/*
 * Keeps a fixed ring of ShopCalendarView pages, taken from the adapter once, in step with
 * ViewPager selection by mapping each position onto the ring with modulo.
 */
package com.huawei.shop.fragment.oneselfInfo.utils;

import android.support.v4.view.ViewPager;

import com.huawei.shop.fragment.oneselfInfo.adapter.ShopViewPagerAdapter;
import com.huawei.shop.fragment.oneselfInfo.widget.ShopCalendarView;

public class ShopViewPagerLisenter implements ViewPager.OnPageChangeListener {
	
	/**
	 * item view的集合
	 */
	private ShopCalendarView[] mShowViews;
	
	/**
	 * 当前对应view的索引， 初始设置为中间view的索引
	 */
	int mCurrIndex = 498;
	
	/**
	 * 构造方法，传入adapter并取得其中的view
	 * @param viewAdapter
	 */
	public ShopViewPagerLisenter(ShopViewPagerAdapter<ShopCalendarView> viewAdapter) {
		this.mShowViews = viewAdapter.getAllItems();
	}

	@Override
	public void onPageScrollStateChanged(int arg0) {
	}

	@Override
	public void onPageScrolled(int arg0, float arg1, int arg2) {
	}

	/**
	 * E.g. with 3 views at position 498: current is 498 % 3 = 0, left is (497 + 3) % 3 = 2, right
	 * is 499 % 3 = 1; adding the length before % keeps the left index non-negative at position 0.
	 */
	@Override
	public void onPageSelected(int position) {		
		//当前View
		mShowViews[position % mShowViews.length].setDate();
		//左View
		mShowViews[(position - 1 + mShowViews.length)%mShowViews.length].leftSilde();
		//右View
		mShowViews[(position + 1)%mShowViews.length].rightSilde();
	}

}
