package com.huawei.shop.fragment.oneselfInfo.utils;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Application;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.View;

import com.huawei.shop.fragment.oneselfInfo.widget.ShopCalendarView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class ShopCalendarViewBuilderTest {

    private ShopCalendarCustomDate shown;

    @Test
    public void backTodayReturnsTheCurrentPageToThisWeek() {
        Application app = RuntimeEnvironment.getApplication();
        ShopCalendarViewBuilder builder = new ShopCalendarViewBuilder();
        ShopCalendarView[] views = builder.createMassCalendarViews(app, 3, new ShopCalendarView.CallBack() {
            @Override
            public void onMesureCellHeight(int cellHeight) {
            }

            @Override
            public void changeDate(ShopCalendarCustomDate date) {
                shown = new ShopCalendarCustomDate(date.year, date.month, date.day);
            }

            @Override
            public void changeDate1(ShopCalendarCustomDate date, int col) {
            }
        });
        assertTrue(views.length == 3 && views[0].getStyle() == ShopCalendarView.WEEK_STYLE);
        ViewPager pager = new ViewPager(app);
        pager.setAdapter(new PagerAdapter() {
            @Override
            public int getCount() {
                return 1000;
            }

            @Override
            public boolean isViewFromObject(View view, Object object) {
                return view == object;
            }
        });
        pager.setCurrentItem(498);

        // a week on, as the page listener does on the page shown
        views[0].rightSilde();
        views[0].setDate();
        ShopCalendarCustomDate today = new ShopCalendarCustomDate();
        assertTrue(!ShopCalendarDateUtil.isEqualsBetweenDate(today, shown));

        builder.backTodayCalendarViews(pager);
        assertEquals(today.year + "-" + today.month + "-" + today.day, shown.year + "-" + shown.month + "-" + shown.day);
    }
}
