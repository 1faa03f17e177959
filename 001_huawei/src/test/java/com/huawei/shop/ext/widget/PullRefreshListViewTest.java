/*
 * Builds a pull-to-refresh list outside any activity and gives it a 480 by 800 layout, so that
 * touch handling has real sizes. A downward drag is then fed to it by hand. The listener records
 * which refresh callback fires, and the header label is checked while refreshing and again after
 * onRefreshComplete resets it.
 */
package com.huawei.shop.ext.widget;

import static org.junit.Assert.assertEquals;

import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.widget.TextView;

import com.huawei.shop.pullrefresh.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** Pulling the list down past its header and letting go starts a pull-down refresh. */
@RunWith(RobolectricTestRunner.class)
public class PullRefreshListViewTest {

    @Test
    public void pullDownAndReleaseRefreshes() {
        PullRefreshListView view = new PullRefreshListView(RuntimeEnvironment.getApplication());
        final StringBuilder calls = new StringBuilder();
        view.setOnRefreshListener(new PullRefreshBase.OnRefreshListener2() {
            @Override
            public void onPullDownToRefresh() {
                calls.append("down");
            }

            @Override
            public void onPullUpToRefresh() {
                calls.append("up");
            }
        });
        // Without measure and layout the view has zero size, leaving nothing for the drag to act
        // on.
        view.measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(800, View.MeasureSpec.EXACTLY));
        view.layout(0, 0, 480, 800);

        touch(view, MotionEvent.ACTION_DOWN, 100);
        // A short 50 px move comes before the long one; the jump to y 600 pulls 500 px in all from
        // the press.
        touch(view, MotionEvent.ACTION_MOVE, 150);
        touch(view, MotionEvent.ACTION_MOVE, 600);
        touch(view, MotionEvent.ACTION_UP, 600);

        // Only the pull-down callback may fire, and only once.
        assertEquals("down", calls.toString());
        TextView label = (TextView) view.getHeaderView().findViewById(R.id.lepus_pullrefresh_text);
        assertEquals(view.getResources().getString(R.string.lepus_pullrefresh_refreshing_label), label.getText().toString());
        view.onRefreshComplete();
        assertEquals(view.getResources().getString(R.string.lepus_pullrefresh_pull_label), label.getText().toString());
    }

    private static void touch(View view, int action, float y) {
        long now = SystemClock.uptimeMillis();
        // Down time and event time are the same instant; x 240 is the middle of the 480 px width,
        // and meta state is 0.
        MotionEvent event = MotionEvent.obtain(now, now, action, 240, y, 0);
        view.dispatchTouchEvent(event);
        // Events from obtain come from a shared pool and are handed back once dispatched.
        event.recycle();
    }
}
