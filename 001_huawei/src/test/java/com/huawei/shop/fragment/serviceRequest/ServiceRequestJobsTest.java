package com.huawei.shop.fragment.serviceRequest;

import static com.huawei.shop.fragment.serviceRequest.ManagerShell.rows;
import static org.junit.Assert.assertEquals;

import android.app.Activity;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import com.google.gson.JsonObject;
import com.huawei.shop.ext.widget.PullRefreshListView;
import com.huawei.shop.main.R;
import com.huawei.shop.stub.server.ShopServer;
import com.huawei.shop.testing.Host;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** The service tab of the store manager's shell: pending complaints, pending close, my documents. */
@RunWith(RobolectricTestRunner.class)
public class ServiceRequestJobsTest {

    private ShopServer server;

    @Before
    public void start() throws Exception {
        server = ShopServer.start();
    }

    @After
    public void stop() {
        ShopServer.stop();
    }

    @Test
    public void pendingListPagesOnPullUp() throws Exception {
        JsonObject pending = server.record("incident", "srNo", "SR0004");
        for (int i = 0; i < 6; i++) {
            JsonObject sr = pending.deepCopy();
            sr.addProperty("srNo", "SR010" + i);
            server.records("incident").add(sr);
        }
        Activity a = ManagerShell.open(R.id.store_manage_service_request);
        PullRefreshListView pull = (PullRefreshListView) a.findViewById(R.id.shop_keeper_pending_lv);
        ListView lv = pull.getRefreshableView();
        TextView count = (TextView) a.findViewById(R.id.pending_order_number_tv);
        Host.await(() -> rows(lv) == 5 && "7".equals(count.getText().toString()));

        drag(pull, 3000, 100);
        Host.await(() -> rows(lv) == 7);
    }

    private static void drag(View view, float fromY, float toY) {
        view.measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(4000, View.MeasureSpec.EXACTLY));
        view.layout(0, 0, 480, 4000);
        float[] ys = {fromY, fromY + (toY - fromY) / 10, toY, toY};
        int[] actions = {MotionEvent.ACTION_DOWN, MotionEvent.ACTION_MOVE, MotionEvent.ACTION_MOVE, MotionEvent.ACTION_UP};
        for (int i = 0; i < ys.length; i++) {
            long now = SystemClock.uptimeMillis();
            MotionEvent e = MotionEvent.obtain(now, now, actions[i], 240, ys[i], 0);
            view.dispatchTouchEvent(e);
            e.recycle();
        }
    }
}
