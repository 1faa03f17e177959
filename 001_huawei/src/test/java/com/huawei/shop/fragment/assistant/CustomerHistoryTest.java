package com.huawei.shop.fragment.assistant;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import android.widget.ListView;

import com.huawei.shop.main.R;
import com.huawei.shop.stub.server.ShopServer;
import com.huawei.shop.testing.Host;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class CustomerHistoryTest {
    private ShopServer server;
    private IntakeShell shell;

    @Before
    public void setUp() throws Exception {
        server = ShopServer.start();
    }

    @After
    public void tearDown() {
        if (shell != null) {
            shell.close();
        }
        ShopServer.stop();
    }

    /** Step 1's tabs show the seeded customer's service requests, trades and reservation. */
    @Test
    public void historyTabsShowTheCustomersRecords() throws Exception {
        IntakeShell s = shell = IntakeShell.open();
        s.takeNumber("13900000001", 0);
        Host.await(() -> "Chen Jie".equals(s.text(R.id.base_name)));
        s.page(R.id.user_info_pager, 1);
        Host.await(() -> ((ListView) s.view(R.id.history_sr_list)).getCount() == 2);
        s.page(R.id.user_info_pager, 2);
        Host.await(() -> ((ListView) s.view(R.id.deal_list)).getCount() == 1);
        s.page(R.id.user_info_pager, 3);
        Host.await(() -> "RS0001".equals(s.text(R.id.order_number)));
    }

    /** A phone number the account's rule refuses stops intake before any number is taken. */
    @Test
    public void wrongPhoneIsRefusedAtIntake() throws Exception {
        IntakeShell s = shell = IntakeShell.open();
        s.takeNumber("2390000000", 0);
        assertEquals(s.activity.getString(R.string.please_input_right_number), IntakeShell.toast());
        assertNull(server.record("numbering", "hw_mobile", "2390000000"));
        assertNull(s.view(R.id.user_info_next));
    }
}
