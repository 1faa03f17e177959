package com.huawei.shop.fragment.assistant;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.view.inputmethod.EditorInfo;
import android.widget.TextView;

import com.google.gson.JsonObject;
import com.huawei.shop.main.R;
import com.huawei.shop.stub.server.ShopServer;
import com.huawei.shop.testing.Host;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

@RunWith(RobolectricTestRunner.class)
public class ComplaintOrderTest {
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

    /** A complaint about a device the server does not know is still sent, and its success page shows the new number. */
    @Test
    public void complaintWithUnknownImeiIsSubmitted() throws Exception {
        IntakeShell s = shell = IntakeShell.open();
        s.click(R.id.shop_creat_complain_order_rl);
        s.type(R.id.comlain_order_user_tel_et, "13900000002");
        ((TextView) s.view(R.id.comlain_order_user_tel_et)).onEditorAction(EditorInfo.IME_ACTION_SEND);
        Host.await(() -> "Liu Yang".equals(s.text(R.id.comlain_order_user_name_tv)));
        s.click(R.id.comlain_order_service_type_large_select_iv);
        IntakeShell.pickInDialog(R.id.model_select_lv, 0);
        s.click(R.id.comlain_order_service_type_small_select_iv);
        IntakeShell.pickInDialog(R.id.model_select_lv, 1);
        s.type(R.id.comlain_order_service_describe_edittext, "Rude at the counter");
        s.type(R.id.practice_expense_et, "869999999999999");
        ((TextView) s.view(R.id.practice_expense_et)).onEditorAction(EditorInfo.IME_ACTION_SEND);
        Host.await(() -> "IMEI号不存在!".equals(IntakeShell.toast()));
        s.click(R.id.comlain_order_product_series_select_ll);
        IntakeShell.pickInDialog(R.id.model_select_lv, 0);
        s.click(R.id.comlain_order_product_model_select_ll);
        IntakeShell.pickInDialog(R.id.model_select_lv, 0);
        Host.await(() -> !ShadowDialog.getLatestDialog().isShowing()); // the model's materials are in
        s.click(R.id.comlain_order_product_describe_select_iv);
        IntakeShell.pickInDialog(R.id.model_select_lv, 0);
        s.click(R.id.complaint_submit);
        Host.await(() -> s.view(R.id.submit_success_content_text) != null);
        JsonObject sr = server.record("incident", "description", "Rude at the counter");
        assertEquals("13900000002", sr.get("contactPhone").getAsString());
        assertEquals("C0102", sr.get("srsubTypeCode").getAsString());
        assertEquals("869999999999999", sr.get("imei").getAsString());
        assertEquals("M0101", sr.get("productModelCode").getAsString());
        assertTrue(s.text(R.id.submit_success_content_text).contains(sr.get("srNo").getAsString()));
        // Reload leaves the page for an empty complaint form
        s.click(R.id.btn_reload_one);
        Host.await(() -> s.view(R.id.submit_success_content_text) == null);
        assertEquals("", s.text(R.id.comlain_order_user_tel_et));
    }
}
