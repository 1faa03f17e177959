/*
 * Fills each row of a list of device benefit entries with the benefit name, start and end dates,
 * the used-to-total count and a scrollable region text. It also fills a progress bar showing how
 * much of the benefit period has passed. onInitView reads one DeviceValueBalanBean and calls
 * getIntervalDays twice: once for the whole period and once for the time elapsed since the start
 * date. getNowDate supplies "now" in the same pattern that getIntervalDays parses. The raw day
 * counts are then clamped into a small bar scale before they are applied.
 */
package com.huawei.shop.adapter;

import android.content.Context;
import android.graphics.Color;
import android.text.method.ScrollingMovementMethod;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.huawei.shop.base.SupportAdapter;
import com.huawei.shop.bean.search.DeviceValueBalanBean;
import com.huawei.shop.main.R;
import com.huawei.shop.utils.log.LogUtils;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;

public class SearchInviolableAdapter extends SupportAdapter<DeviceValueBalanBean> {

    public SearchInviolableAdapter(Context context, List<DeviceValueBalanBean> list) {
        super(context, list);
    }

    @Override
    public int getContentView() {
        return R.layout.inviolable_item;
    }

    @Override
    public void onInitView(View view, int position) {

        // Odd positions get a light grey background and even ones white, so rows alternate. Both
        // branches set a colour, so a row never keeps the shade it showed before.
        if (position % 2 != 0) {
            view.setBackgroundColor(Color.parseColor("#f7f8fa"));
        } else {
            view.setBackgroundColor(Color.parseColor("#ffffff"));
        }
        TextView equityTerm = get(view, R.id.equity_term);
        TextView startTime = get(view, R.id.start_time);
        TextView overTime = get(view, R.id.over_time);
        TextView frequencyTotal = get(view, R.id.frequency_total);
        TextView range = get(view, R.id.range);
        // The scrolling movement method lets the region text scroll inside its own bounds when it
        // is longer than the view.
        range.setMovementMethod(new ScrollingMovementMethod());
        range.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View view, MotionEvent motionEvent) {
                // Every touch on the region text tells the parent not to intercept, so the list
                // does not take over a vertical drag meant for the text.
                view.getParent().requestDisallowInterceptTouchEvent(true);
                switch ( motionEvent.getAction() ) {
                    case MotionEvent.ACTION_UP:
                        // On finger up, the parent may intercept again, so normal list scrolling
                        // resumes after the gesture ends.
                        view.getParent().requestDisallowInterceptTouchEvent(false);
                        break;
                }
                // Returning false leaves the event unconsumed, so the TextView still handles it
                // and the scrolling movement method can act on it.
                return false;
            }
        });
        ProgressBar limitedProgress = get(view, R.id.limited_progress);
        DeviceValueBalanBean deviceValueBalanBean = getItem(position);
        equityTerm.setText(deviceValueBalanBean.getDeviceAppreServName());
        startTime.setText(deviceValueBalanBean.getStartDate());
        overTime.setText(deviceValueBalanBean.getEndDate());
        // Appending midnight makes the bare start and end dates match the "yyyy-MM-dd HH:mm:ss"
        // pattern; max is the whole period in days.
        int max = getIntervalDays(deviceValueBalanBean.getEndDate() + " 00:00:00", deviceValueBalanBean.getStartDate() + " 00:00:00");

        // Progress is the whole days from start-of-day on the start date until the current moment;
        // the time of day is cut off by the integer division in getIntervalDays.
        int progress = getIntervalDays(getNowDate(), deviceValueBalanBean.getStartDate() + " 00:00:00");
        // When both values are non-zero and the period is over 100 times the elapsed days, the bar
        // is shown as 1/100; for example max 365 and progress 3 give 365/3 = 121, so the bar
        // becomes 1/100.
        if (max != 0 && progress != 0) {
            if (max / progress > 100) {//天数相差过大时限定进度范围
                progress = 1;
                max = 100;
            }
        } else {
            // Here one of the values is zero. A non-zero max under 100 keeps its value with
            // progress 1, and a max over 100 becomes 1/100; a max of exactly 100 is left as is.
            if (max != 0 && max < 100) {
                progress = 1;
                LogUtils.e("权益搜索2", "progress2 = " + progress);
            } else if (max != 0 && max > 100) {
                progress = 1;
                max = 100;
            }
            // A zero-length period with time already elapsed shows a full bar of 1/1.
            if (max == 0 && progress > 0) {
                progress = 1;
                max = 1;
            }

        }
        limitedProgress.setMax(max);
        limitedProgress.setProgress(progress);
        LogUtils.e("权益搜索2", "max = " + max);
        LogUtils.e("权益搜索2", "getNowDate() = " + getNowDate());
        LogUtils.e("权益搜索2", "progress = " + progress);
        // Shows the counts as "available/total", for example "3/5".
        frequencyTotal.setText(deviceValueBalanBean.getAvailCount() + "/" + deviceValueBalanBean.getSumCount());
        range.setText(deviceValueBalanBean.getCountryCode());
    }

    /**
     * Returns the whole days from startDate to overDate. Both strings are parsed with "yyyy-MM-dd
     * HH:mm:ss", the millisecond difference is taken, and that difference is divided by
     * 86,400,000. For example, a 30-day gap is 2,592,000,000 ms, giving 30.
     */
    public int getIntervalDays(String overDate, String startDate) {
        long diff = 0;

        long days = 0;
        SimpleDateFormat df = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
        try {
            LogUtils.e("权益搜索", "overDate = " + overDate);
            LogUtils.e("权益搜索", "startDate = " + startDate);
            Date d1 = df.parse(overDate);
            Date d2 = df.parse(startDate);
            diff = d1.getTime() - d2.getTime();
            LogUtils.e("权益搜索", "diff = " + diff);
            // Integer division truncates toward zero, so 36 hours gives 1 day and a negative
            // difference of 36 hours gives -1.
            days = diff / (1000 * 60 * 60 * 24);
            LogUtils.e("权益搜索", "days = " + days);
        } catch (ParseException e) {
            e.printStackTrace();

        }
        // If either string fails to parse, days is still 0, so a zero result cannot be told apart
        // from same-day dates.
        return (int) days;
    }

    /**
     * Formats the current time with the same pattern that getIntervalDays parses, so its result
     * can be passed straight into that method.
     */
    public String getNowDate() {
        Date dt = new Date();
        SimpleDateFormat simpleDateFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
        String nowTime = simpleDateFormat.format(dt);
        return nowTime;
    }


}
