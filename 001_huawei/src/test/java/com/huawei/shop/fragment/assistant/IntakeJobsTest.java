package com.huawei.shop.fragment.assistant;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.os.Looper;
import android.print.PrintJobInfo;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.webkit.WebView;
import android.widget.ListView;
import android.widget.TextView;

import com.google.gson.JsonObject;
import com.huawei.shop.ext.widget.PullRefreshListView;
import com.huawei.shop.fragment.assistant.appellate.point.FinishInfoFragment;
import com.huawei.shop.fragment.serviceRequest.ManagerShell;
import com.huawei.shop.fragment.serviceRequest.children.CloseOrderInfoFragment;
import com.huawei.shop.main.R;
import com.huawei.shop.stub.server.ShopServer;
import com.huawei.shop.testing.Host;
import com.huawei.shop.widget.PrintPopView;

import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.time.Duration;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

/** The intake jobs from the clerk shell's service tab: the appeal wizard, the customer's history, the complaint order. */
@RunWith(RobolectricTestRunner.class)
public class IntakeJobsTest {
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
        ManagerShell.closeAll();
        ShopServer.stop();
    }

    @Test
    public void appealWalksFiveStepsAndIsStored() throws Exception {
        IntakeShell s = shell = IntakeShell.open();
        toOtherInfo(s, server);
        // step 4: other info; the device has no full maintenance, so only a state judged out of warranty is taken
        Host.await(() -> s.view(R.id.other_submit) != null);
        assertEquals("预约", s.text(R.id.service_source));
        s.click(R.id.check_in);
        s.click(R.id.busy);
        s.click(R.id.first_judge_guarantee_status_choose_area);
        IntakeShell.pickInDialog(R.id.sentence_state_list, 0);
        s.click(R.id.other_submit);
        String stop = IntakeShell.toast();
        assertEquals(s.activity.getString(R.string.is_buy_stop), stop);
        s.click(R.id.first_judge_guarantee_status_choose_area);
        IntakeShell.pickInDialog(R.id.sentence_state_list, 2);
        assertTrue(stop.endsWith(s.text(R.id.first_judge_guarantee)));  // the text names the state that passes
        s.click(R.id.service_level_area);
        IntakeShell.pickInDialog(R.id.material_desc_list, 0);
        // a repair shows the engineer, a give-up its reason and description; Submit shows for both
        assertTrue(s.view(R.id.check_engineer_area).isShown() && !s.view(R.id.give_up_fix_des).isShown() && s.view(R.id.other_submit).isShown());
        s.click(R.id.is_give_up);
        assertTrue(!s.view(R.id.check_engineer_area).isShown() && s.view(R.id.give_up_fix_des).isShown() && s.view(R.id.other_submit).isShown());
        s.click(R.id.no_give_up);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));  // Submit again only after its double-tap guard
        s.click(R.id.other_submit);
        Host.await(() -> s.view(R.id.print_info) != null);
        String srNo = s.text(R.id.preview_info);
        JsonObject sr = server.record("incident", "srNo", srNo);
        assertEquals("13900000001", sr.get("contactPhone").getAsString());
        assertEquals("SN0000000001", sr.get("sn").getAsString());
        assertEquals("F01", sr.get("faultType1").getAsString());
        assertEquals("Screen flickers", sr.get("feedbackDesc").getAsString());
        assertEquals("OOW", sr.get("sentencestate").getAsString());
        assertEquals(100000001, sr.get("requirementType").getAsInt());
        assertEquals(1, sr.get("repairMode").getAsInt());
        assertEquals(1, sr.get("priorityCode").getAsInt());
        assertEquals("true false", sr.get("canrepair").getAsString() + " " + sr.get("canreturn").getAsString());  // the device's rights
        // the finish page prints the service sheet of the new request
        int jobs = ShadowPrintService.JOBS.size();
        s.click(R.id.print_info);
        WebView page = IntakeShell.field(IntakeShell.fragment(s.activity.getSupportFragmentManager(), FinishInfoFragment.class), "mWebView");
        String url = shadowOf(page).getLastLoadedUrl();
        assertTrue(url, url.contains("/print/getServiceHtml/1?") && url.contains("srNo=" + srNo));
        shadowOf(page).getWebViewClient().onPageFinished(page, url); // the page loaded (Robolectric's WebView loads nothing)
        assertEquals(jobs + 1, ShadowPrintService.JOBS.size());
        assertEquals(PrintJobInfo.STATE_QUEUED, ShadowPrintService.JOBS.get(jobs).getState());
        // the new request waits for connection: its connect page shows its repair order and submits
        s.click(R.id.shop_pending_connect);
        Host.await(() -> s.view(R.id.pending_connect_order_lv) != null);
        ListView pending = ((PullRefreshListView) s.view(R.id.pending_connect_order_lv)).getRefreshableView();
        Host.await(() -> pending.getCount() - pending.getHeaderViewsCount() - pending.getFooterViewsCount() == 2);
        pending.performItemClick(null, 2, 0);
        Host.await(() -> sr.get("repairNo").getAsString().equals(s.text(R.id.sheet_order_number)));
        s.click(R.id.order_submit_rbut);
        ShadowDialog.getLatestDialog().findViewById(R.id.common_dialog_positive_rbt).performClick();
        Host.await(() -> IntakeShell.fragment(s.activity.getSupportFragmentManager(), OrderSubmitSuccessFragment.class) != null);
        assertEquals("100000009", sr.get("statusCode").getAsString());
        // opened from the documents: its first node, accept-in, shows its customer and device; the service order prints
        s.click(R.id.shop_documents_rl);
        ListView docs = ((PullRefreshListView) s.view(R.id.m_document_order_lv)).getRefreshableView();
        Host.await(() -> docs.getCount() - docs.getHeaderViewsCount() - docs.getFooterViewsCount() == 5);
        docs.performItemClick(null, 5, 0);
        Host.await(() -> srNo.equals(s.text(R.id.tv_close_number)));
        RecyclerView nodes = s.view(R.id.service_close_orders_lv);
        Host.await(() -> nodes.getAdapter() != null && nodes.getAdapter().getItemCount() == 3);
        nodes.findViewHolderForAdapterPosition(0).itemView.performClick();
        Host.await(() -> "Chen Jie".equals(s.text(R.id.accept_in_name)) && "Phone One 64G".equals(s.text(R.id.accept_in_product_model)));
        assertEquals("SN0000000001", s.text(R.id.accept_in_product_sn));
        View close = IntakeShell.fragment(s.activity.getSupportFragmentManager(), CloseOrderInfoFragment.class).getView();
        assertTrue(((PrintPopView) close.findViewById(R.id.iv_PrintPopView)).getServiceEnabled());
    }

    /** A request given up at intake opens from the documents at its pickup node, with its type, and its service sheet names the device. */
    @Test
    public void givenUpAppealOpensAtItsPickup() throws Exception {
        IntakeShell s = shell = IntakeShell.open();
        toOtherInfo(s, server);
        Host.await(() -> s.view(R.id.other_submit) != null);
        s.click(R.id.check_in);
        s.click(R.id.busy);
        s.click(R.id.first_judge_guarantee_status_choose_area);
        IntakeShell.pickInDialog(R.id.sentence_state_list, 2);
        s.click(R.id.service_level_area);
        IntakeShell.pickInDialog(R.id.material_desc_list, 0);
        s.click(R.id.is_give_up);
        s.click(R.id.give_up_click_area);
        IntakeShell.pickInDialog(R.id.material_desc_list, 0);
        s.type(R.id.give_up_fix_des, "Too dear");
        s.click(R.id.other_submit);
        Host.await(() -> s.view(R.id.print_info) != null);
        String srNo = s.text(R.id.preview_info);
        s.click(R.id.print_info);
        String url = shadowOf((WebView) IntakeShell.field(IntakeShell.fragment(s.activity.getSupportFragmentManager(), FinishInfoFragment.class), "mWebView")).getLastLoadedUrl();
        String sheet = new String(new URL(url).openStream().readAllBytes(), StandardCharsets.UTF_8);
        assertTrue(sheet, sheet.contains("Phone One 64G") && sheet.contains("Screen flickers"));
        s.click(R.id.shop_documents_rl);
        ListView docs = ((PullRefreshListView) s.view(R.id.m_document_order_lv)).getRefreshableView();
        Host.await(() -> docs.getCount() - docs.getHeaderViewsCount() - docs.getFooterViewsCount() == 5);
        docs.performItemClick(null, 5, 0);
        Host.await(() -> srNo.equals(s.text(R.id.tv_close_number)));
        Host.await(() -> "14/Repair".equals(s.text(R.id.service_order_close_title_type)));
        RecyclerView nodes = s.view(R.id.service_close_orders_lv);
        Host.await(() -> nodes.getAdapter() != null && nodes.getAdapter().getItemCount() == 2);
        nodes.findViewHolderForAdapterPosition(1).itemView.performClick();
        Host.await(() -> "0.00".equals(s.text(R.id.to_take_machine_payment_amount)));
    }

    /** Steps 0 to 3 of an appeal for the seeded customer with a reservation, up to step 4. */
    private static void toOtherInfo(IntakeShell s, ShopServer server) throws Exception {
        // step 0: call intake and number (the seeded customer has a reservation: the first business type, the reservation's, is taken)
        s.takeNumber("13900000001", 2);
        Host.await(() -> s.view(R.id.user_info_next) != null);
        JsonObject numbering = server.record("numbering", "hw_mobile", "13900000001");
        assertEquals("01", numbering.get("hw_bustype").getAsString());
        assertEquals("RS0001", numbering.get("hw_reservation").getAsString());
        // step 1: customer base info, filled from the server's contact
        Host.await(() -> "Chen Jie".equals(s.text(R.id.base_name)));
        s.click(R.id.user_info_next);
        // step 2: the device of the reservation, its rights and product
        Host.await(() -> s.view(R.id.fault_info_next) != null);
        Host.await(() -> "Phone One 64G Black".equals(s.text(R.id.product_des)));
        assertEquals("SN0000000001", s.text(R.id.input_sn_code));
        assertEquals("Phone One", s.text(R.id.product_list));
        // the device's repair history tab: its two repaired requests here and one from the TCS
        s.page(R.id.fault_info_pager, 1);
        Host.await(() -> ((ListView) s.view(R.id.history_service_list)).getCount() == 3);
        s.page(R.id.fault_info_pager, 0);
        s.click(R.id.fault_info_next);
        // step 3: fault
        Host.await(() -> s.view(R.id.facility_info_next) != null);
        s.click(R.id.enter_hitch_appearance);
        IntakeShell.pickInDialog(R.id.sentence_state_list, 0);
        s.type(R.id.hitch_des, "Screen flickers");
        s.click(R.id.facility_info_next);
    }

    /** A device the rights server does not know is refused at step 2 for an account not allowed unknown SNs. */
    @Test
    public void unknownDeviceRefusedForClerk() throws Exception {
        IntakeShell s = shell = IntakeShell.open();
        s.takeNumber("13900000003", 0);  // the reservation type for a customer who has none: the tip names the type to change
        String tip = s.activity.getString(R.string.reservation_tips);
        Host.await(() -> tip.equals(IntakeShell.toast()));
        assertTrue(tip.endsWith(s.text(R.id.service_type)));
        s.takeNumber("13900000003", 1);
        Host.await(() -> "Zhou Min".equals(s.text(R.id.base_name)));
        s.click(R.id.user_info_next);
        Host.await(() -> s.view(R.id.fault_info_next) != null);
        s.type(R.id.input_sn_code, "SN9999999999");
        ((TextView) s.view(R.id.input_sn_code)).onEditorAction(EditorInfo.IME_ACTION_SEND);
        Host.await(() -> "设备号不存在!".equals(IntakeShell.toast()));
        s.click(R.id.product_list_enter_area);
        IntakeShell.pickInDialog(R.id.model_select_lv, 0);
        s.click(R.id.enter_product_type_area);
        IntakeShell.pickInDialog(R.id.model_select_lv, 0);
        Host.await(() -> !ShadowDialog.getLatestDialog().isShowing());
        s.click(R.id.product_des_area);
        IntakeShell.pickInDialog(R.id.material_desc_list, 0);
        s.click(R.id.fault_info_next);
        assertEquals(s.activity.getString(R.string.can_not_recode), IntakeShell.toast());
        assertNull(s.view(R.id.facility_info_next));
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
        ListView deals = s.view(R.id.deal_list);
        View deal = deals.getAdapter().getView(0, null, deals);
        assertEquals("Phone One 64G x1", ((TextView) deal.findViewById(R.id.deal_products_tv)).getText().toString());
        assertEquals("Paid  2999", ((TextView) deal.findViewById(R.id.deal_state_tv)).getText().toString());
        assertEquals("OD0001  2026-10-01 12:00:00", ((TextView) deal.findViewById(R.id.deal_order_id_tv)).getText().toString());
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
        // the manager's pending list names its type and model
        Activity m = ManagerShell.open(R.id.store_manage_service_request);
        ListView pending = ((PullRefreshListView) m.findViewById(R.id.shop_keeper_pending_lv)).getRefreshableView();
        Host.await(() -> ManagerShell.rows(pending) == 2);
        View row = pending.getAdapter().getView(2, null, pending);
        assertEquals("4/Complaint", ((TextView) row.findViewById(R.id.service_adapter_describe_type_tv)).getText().toString());
        assertEquals("Phone One 64G", ((TextView) row.findViewById(R.id.service_adapter_phone_model_tv)).getText().toString());
    }
}
