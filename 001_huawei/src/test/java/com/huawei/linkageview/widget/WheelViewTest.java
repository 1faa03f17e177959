package com.huawei.linkageview.widget;

import static org.junit.Assert.assertEquals;

import android.content.Context;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;

import com.huawei.linkageview.widget.adapters.ArrayWheelAdapter;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** Dragging the wheel up by two rows moves the current item two on, and the change is heard. */
@RunWith(RobolectricTestRunner.class)
public class WheelViewTest {

    @Test
    public void dragTurnsTheWheel() {
        Context context = RuntimeEnvironment.getApplication();
        WheelView wheel = new WheelView(context);
        wheel.setViewAdapter(new ArrayWheelAdapter<String>(context, new String[]{"A", "B", "C", "D"}));
        wheel.setVisibleItems(5);
        final StringBuilder changes = new StringBuilder();
        wheel.addChangingListener(new OnWheelChangedListener() {
            @Override
            public void onChanged(WheelView w, int oldValue, int newValue) {
                changes.append(oldValue).append('>').append(newValue).append(' ');
            }
        });
        wheel.measure(View.MeasureSpec.makeMeasureSpec(300, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED));
        int rows = wheel.getMeasuredHeight() / 5;
        wheel.layout(0, 0, 300, wheel.getMeasuredHeight());

        touch(wheel, MotionEvent.ACTION_DOWN, 300);
        touch(wheel, MotionEvent.ACTION_MOVE, 300 - 2 * rows);
        touch(wheel, MotionEvent.ACTION_UP, 300 - 2 * rows);

        assertEquals(2, wheel.getCurrentItem());
        assertEquals("0>2 ", changes.toString());
    }

    private static void touch(View view, int action, float y) {
        long now = SystemClock.uptimeMillis();
        MotionEvent event = MotionEvent.obtain(now, now, action, 150, y, 0);
        view.dispatchTouchEvent(event);
        event.recycle();
    }
}
