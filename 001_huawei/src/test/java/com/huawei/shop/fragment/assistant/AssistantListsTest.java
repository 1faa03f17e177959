package com.huawei.shop.fragment.assistant;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;

import android.content.Intent;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.view.View;
import android.widget.TextView;

import com.huawei.shop.activity.accept.AcceptMemberActivity;
import com.huawei.shop.main.R;
import com.huawei.shop.stub.server.ShopServer;
import com.huawei.shop.testing.Host;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** The clerk's service tab: menu badges, pending-connect, take-phone and document lists, preview. */
@RunWith(RobolectricTestRunner.class)
public class AssistantListsTest {

    private ShopServer server;
    private AcceptMemberActivity activity;
    private ShopServiceRequestFragment menu;

    @Before
    public void setUp() throws Exception {
        server = ShopServer.start();
        Host.bindRouter();
        Host.signIn("clerk");
        Intent intent = new Intent("com.huawei.shop.accept.activity").setPackage(RuntimeEnvironment.getApplication().getPackageName());
        activity = Robolectric.buildActivity(AcceptMemberActivity.class, intent).setup().get();
        menu = find(ShopServiceRequestFragment.class);
        assertNotNull(menu);
    }

    @After
    public void tearDown() {
        ShopServer.stop();
    }

    @Test
    public void badgesCountTheSeededRequests() throws Exception {
        View v = menu.getView();
        Host.await(() -> "1".equals(text(v, R.id.shop_pending_connect_order_number_tv))
                && "1".equals(text(v, R.id.shop_pending_take_number_tv)) && "4".equals(text(v, R.id.shop_document_orders_num_tv)));
    }

    private static String text(View root, int id) {
        return ((TextView) root.findViewById(id)).getText().toString();
    }

    /** The last added, visible-or-not fragment of cls anywhere in the activity's fragment tree. */
    private <T extends Fragment> T find(Class<T> cls) {
        return find(activity.getSupportFragmentManager(), cls);
    }

    private static <T extends Fragment> T find(FragmentManager fm, Class<T> cls) {
        T found = null;
        for (Fragment f : fm.getFragments()) {
            if (f != null && f.isAdded()) {
                if (cls.isInstance(f)) {
                    found = cls.cast(f);
                }
                T inner = find(f.getChildFragmentManager(), cls);
                found = inner != null ? inner : found;
            }
        }
        return found;
    }
}
