/*
 * Drives the Service tab of the manager shell against ShopServer records: paging the pending list,
 * editing, rewarding and transferring a complaint, uploading and previewing a photo, switching
 * status tabs in My documents and closing requests from the pending-close list. start keeps the
 * server so tests can read and change its "incident" and "freegift" records directly, both to add
 * data before a screen loads and to check what the app sent. Shells are opened through
 * ManagerShell, which records them so stop can destroy all of them before the server stops. A drag
 * from high to low on a pull list asks for the next page, and from low to high reloads page 1.
 */
package com.huawei.shop.fragment.serviceRequest;

import static com.huawei.shop.activity.Shells.drag;
import static com.huawei.shop.activity.Shells.layout;
import static com.huawei.shop.fragment.serviceRequest.ManagerShell.rows;
import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.support.v4.app.FragmentActivity;
import android.support.v7.widget.RecyclerView;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ListView;
import android.widget.RadioButton;
import android.widget.TextView;

import com.google.gson.JsonObject;
import com.huawei.shop.bean.assistant.ComplaintBean;
import com.huawei.shop.activity.Shells;
import com.huawei.shop.ext.widget.PullRefreshListView;
import com.huawei.shop.fragment.serviceRequest.children.CloseOrderInfoFragment;
import com.huawei.shop.main.R;
import com.huawei.shop.stub.server.ShopServer;
import com.huawei.shop.testing.Host;
import com.huawei.shop.utils.IPreferences;

import java.io.File;
import java.nio.file.Files;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

/** The service tab of the store manager's shell: pending complaints, pending close, my documents. */
@RunWith(RobolectricTestRunner.class)
public class ServiceRequestJobsTest {

    /**
     * Records read through this server are its live objects: the pending-close test changes a
     * status code on them and the app's next load sees it.
     */
    private ShopServer server;

    @Before
    public void start() throws Exception {
        server = ShopServer.start();
    }

    @After
    public void stop() {
        // The shells are destroyed before the server stops, covering those opened by both open and
        // launch.
        ManagerShell.closeAll();
        ShopServer.stop();
    }

    @Test
    public void pendingListPagesOnPullUp() throws Exception {
        // SR0004 is the one pending request; its six copies get "SR0100" to "SR0105", which makes
        // 7 pending.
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
        // The first page holds 5 rows while the counter shows the total of 7.
        Host.await(() -> rows(lv) == 5 && "7".equals(count.getText().toString()));

        // Pull-up fetches page 2: 5 plus the remaining 2 gives 7 rows.
        drag(pull, 3000, 100);
        Host.await(() -> rows(lv) == 7);
        // on the last page, pull-down asks for page 1 again and shows a new request's count
        server.records("incident").add(pending.deepCopy());
        drag(pull, 100, 3000);
        // The reload shows page 1 again, so 5 rows, and the counter rises to 8 with the added
        // copy.
        Host.await(() -> rows(lv) == 5 && "8".equals(count.getText().toString()));
    }

    @Test
    public void complaintEditedGivenARightAndTransferred() throws Exception {
        Activity a = ManagerShell.open(R.id.store_manage_service_request);
        // Opens the single pending row and waits until the contact name shows Liu Yang.
        ManagerShell.openPendingComplaint(a);
        ((TextView) a.findViewById(R.id.hw_contactname)).setText("Liu Yang Jr");
        ((TextView) a.findViewById(R.id.hw_sn)).setText("SN0000000001");
        // The female button, stored on the server as genderCode 2 below.
        a.findViewById(R.id.comlain_order_user_gender_F_rb).performClick();
        // The address picker opens as a dialog; confirming without a change takes the picker's
        // current city.
        a.findViewById(R.id.comlain_order_user_address_select_iv).performClick();
        Host.await(() -> Shells.dialog(R.id.city_sure) != null);
        Shells.dialog(R.id.city_sure).findViewById(R.id.city_sure).performClick();
        assertEquals("Shenzhen", ((TextView) a.findViewById(R.id.cityName)).getText().toString());  // the record had Guangzhou
        a.findViewById(R.id.comlain_order_product_model_select_ll).performClick();
        ((ListView) ShadowDialog.getLatestDialog().findViewById(R.id.model_select_lv)).performItemClick(null, 0, 0);  // Phone One 64G, the record had 128G

        // The free-right dialog: its arrow opens a selection list, row 0 is picked, and positive
        // submits.
        a.findViewById(R.id.complaint_free_btn).performClick();
        Host.await(() -> Shells.dialog(R.id.comlain_free_arrow_right_layout) != null);
        Dialog right = Shells.dialog(R.id.comlain_free_arrow_right_layout);
        right.findViewById(R.id.comlain_free_arrow_right_layout).performClick();
        ((ListView) ShadowDialog.getLatestDialog().findViewById(R.id.model_select_lv)).performItemClick(null, 0, 0);
        right.findViewById(R.id.positive).performClick();
        // The server gains a freegift record for the right, with giftType "right".
        Host.await(() -> server.record("freegift", "subject", "Screen care") != null);
        assertEquals("right", server.record("freegift", "subject", "Screen care").get("giftType").getAsString());
        ListView given = (ListView) a.findViewById(R.id.present_lvs);
        Host.await(() -> given.getAdapter().getCount() == 2);  // the gift the request had and the right

        // The gift dialog: row 1 of its selection list is picked, then the count is changed with
        // plus and minus.
        a.findViewById(R.id.complaint_gift_btn).performClick();
        Dialog gift = ShadowDialog.getLatestDialog();
        gift.findViewById(R.id.comlain_gift_arrow_right_layout).performClick();
        ((ListView) ShadowDialog.getLatestDialog().findViewById(R.id.model_select_lv)).performItemClick(null, 1, 1);
        gift.findViewById(R.id.complaint_gift_plus_count_iv).performClick();
        gift.findViewById(R.id.complaint_gift_plus_count_iv).performClick();
        gift.findViewById(R.id.complaint_gift_decrement_count_iv).performClick();
        gift.findViewById(R.id.positive).performClick();
        Host.await(() -> server.record("freegift", "subject", "Phone case") != null);
        // Two increments and one decrement must leave a quantity of 1 on the server.
        assertEquals(1, server.record("freegift", "subject", "Phone case").get("hw_quantity").getAsInt());
        // The list now holds the earlier gift, the right and this gift.
        Host.await(() -> given.getAdapter().getCount() == 3);

        ((TextView) a.findViewById(R.id.edit_soluction)).setText("Called the customer back");
        a.findViewById(R.id.order_rotational_rbut).performClick();
        Dialog transfer = ShadowDialog.getLatestDialog();
        ((ListView) transfer.findViewById(R.id.order_rotational_select_lv)).performItemClick(null, 0, 0);
        transfer.findViewById(R.id.order_positive_rbt).performClick();
        Host.await(() -> "clerk".equals(server.record("incident", "srNo", "SR0004").get("ownerId").getAsString()));
        // The edits made above reach the server with the transfer: name, SN and gender.
        JsonObject sr = server.record("incident", "srNo", "SR0004");
        assertEquals("Liu Yang Jr", sr.get("contactName").getAsString());
        assertEquals("SN0000000001", sr.get("sn").getAsString());
        assertEquals(2, sr.get("genderCode").getAsInt());

        // opened again, the complaint shows what was stored and the handling step
        Activity b = ManagerShell.launch(R.id.store_manage_service_request);
        ListView again = ((PullRefreshListView) b.findViewById(R.id.shop_keeper_pending_lv)).getRefreshableView();
        Host.await(() -> rows(again) == 1);
        View row = again.getAdapter().getView(1, null, again);  // its row names the model last stored
        assertEquals("Phone One 64G", ((TextView) row.findViewById(R.id.service_adapter_phone_model_tv)).getText().toString());
        again.performItemClick(null, 1, 0);
        Host.await(() -> b.findViewById(R.id.complaint_service_order_online_lv) != null
                && ((ListView) b.findViewById(R.id.complaint_service_order_online_lv)).getCount() == 1);
        assertEquals("SN0000000001", ((TextView) b.findViewById(R.id.hw_sn)).getText().toString());
        // The city field shows province and city joined, as stored.
        assertEquals("GuangdongShenzhen", ((TextView) b.findViewById(R.id.cityName)).getText().toString());
        assertTrue(((RadioButton) b.findViewById(R.id.comlain_order_user_gender_F_rb)).isChecked());
        assertEquals("4/Complaint/Service attitude", ((TextView) b.findViewById(R.id.hw_srcategory)).getText().toString());
    }

    @Test
    public void uploadedPhotoOpensInPreview() throws Exception {
        Activity a = ManagerShell.open(R.id.store_manage_service_request);
        // Position 1 is the first data row of the pending list, past the pull list's header.
        ListView lv = ((PullRefreshListView) a.findViewById(R.id.shop_keeper_pending_lv)).getRefreshableView();
        Host.await(() -> rows(lv) == 1);
        lv.performItemClick(null, 1, 0);
        Host.await(() -> a.findViewById(R.id.upload_camera_iv) != null);
        a.findViewById(R.id.upload_camera_iv).performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.take_pic_tv).performClick();
        // A few bytes written to a cache file stand in as the chosen picture, and its path is
        // handed back as the result.
        File photo = new File(a.getCacheDir(), "photo.png");
        Files.write(photo.toPath(), new byte[] {(byte) 0x89, 'P', 'N', 'G'});
        Intent picked = new Intent().putExtra("intent_selected_picture", photo.getPath());
        // Answers the activity the app started for a result with RESULT_OK and the picture path
        // under "intent_selected_picture".
        shadowOf(a).receiveResult(shadowOf(a).getNextStartedActivityForResult().intent, Activity.RESULT_OK, picked);
        // Runs the services the app started, which carry the upload; without this the image never
        // appears.
        Host.runStartedServices();
        View shown = a.findViewById(R.id.upload_img_iv);
        Host.await(() -> ((View) shown.getParent()).isShown() && shown.hasOnClickListeners());
        // The server must hold exactly the file's bytes under the document id the app saved.
        assertArrayEquals(Files.readAllBytes(photo.toPath()), server.document(IPreferences.getDocId()));

        shown.performClick();
        // Tapping the shown image opens the preview; the first back closes it and shows the image
        // again.
        Host.await(() -> a.findViewById(R.id.preview_iv) != null);
        a.onBackPressed();
        Host.await(() -> a.findViewById(R.id.preview_iv) == null && shown.isShown());
        a.onBackPressed();  // one step back from the complaint: the pending list
        Host.await(() -> a.findViewById(R.id.upload_img_iv) == null && a.findViewById(R.id.shop_keeper_pending_lv) != null);
    }

    @Test
    public void myDocumentsSwitchStatus() throws Exception {
        Activity a = ManagerShell.open(R.id.store_manage_service_request);
        a.findViewById(R.id.my_documents_rl).performClick();
        Host.await(() -> a.findViewById(R.id.m_document_order_lv) != null);
        ListView lv = ((PullRefreshListView) a.findViewById(R.id.m_document_order_lv)).getRefreshableView();
        RecyclerView tabs = (RecyclerView) a.findViewById(R.id.title_stand_hlv);
        // Two documents in total and eight status tabs in the strip.
        Host.await(() -> rows(lv) == 2 && tabs.getAdapter().getItemCount() == 8);

        // Shells.layout lays the tab strip out wide, so the sixth tab is an attached child that
        // getChildAt can reach.
        layout(tabs, 4000, 100);
        tabs.getChildAt(5).findViewById(R.id.me_document_titles_tv).performClick();  // "Pending close", after "All" and four other statuses
        // getItemAtPosition(1) is the first data row; the only pending-close request is SR0005.
        Host.await(() -> rows(lv) == 1 && "SR0005".equals(((ComplaintBean) lv.getItemAtPosition(1)).srNo));
        addPendingClose("SR0105");
        drag(a.findViewById(R.id.m_document_order_lv), 100, 3000);  // pull-down on a one-page list shows the new request
        Host.await(() -> rows(lv) == 2);
    }

    @Test
    public void pendingCloseListOpensARequestToClose() throws Exception {
        Activity a = ManagerShell.open(R.id.store_manage_service_request);
        a.findViewById(R.id.my_pending_close_AST).performClick();
        // The pending-close list is a separate screen, so the wait is for its view to exist.
        Host.await(() -> a.findViewById(R.id.me_pending_close_lv) != null);
        ListView lv = ((PullRefreshListView) a.findViewById(R.id.me_pending_close_lv)).getRefreshableView();
        Host.await(() -> rows(lv) == 1);
        // meanwhile the manager handles the pending complaint and closes it from its screen
        Activity b = ManagerShell.launch(R.id.store_manage_service_request);
        ManagerShell.openPendingComplaint(b);
        ((TextView) b.findViewById(R.id.edit_soluction)).setText("Called the customer back");
        b.findViewById(R.id.order_close_rbut).performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.common_dialog_positive_rbt).performClick();
        // Waits for the status code the close from the complaint screen sends, which moves SR0004
        // to pending close.
        Host.await(() -> "100000040".equals(server.record("incident", "srNo", "SR0004").get("statusCode").getAsString()));
        for (int i = 0; i < 6; i++) {
            // Six copies of SR0005 as "SR0100" to "SR0105"; with SR0004 and SR0005 that makes 8 to
            // close.
            addPendingClose("SR010" + i);
        }
        drag(a.findViewById(R.id.me_pending_close_lv), 100, 3000);  // pull-down on a one-page list shows the new requests
        // The reload shows page 1 of the 8: 5 rows.
        Host.await(() -> rows(lv) == 5);
        drag(a.findViewById(R.id.me_pending_close_lv), 3000, 100);  // pull-up: page 2, the list appends from now on
        // Page 2 appends the other 3, giving 8.
        Host.await(() -> rows(lv) == 8);

        // Position 1 is the first data row, SR0004.
        lv.performItemClick(null, 1, 0);
        Host.await(() -> a.findViewById(R.id.tv_close_number) != null);
        assertEquals("SR0004", ((TextView) a.findViewById(R.id.tv_close_number)).getText().toString());
        RecyclerView nodes = (RecyclerView) a.findViewById(R.id.service_close_orders_lv);
        // The node list gets children only after its data arrives and it is laid out, so the
        // layout is repeated on each poll.
        Host.await(() -> {
            layout(nodes, 4000, 100);
            return nodes.getChildCount() > 0;
        });
        nodes.getChildAt(0).performClick();  // its handling node names the manager who handled it
        Host.await(() -> a.findViewById(R.id.handle_handler_name) != null
                && "Li Ming".equals(((TextView) a.findViewById(R.id.handle_handler_name)).getText().toString()));
        View print = Shells.find((FragmentActivity) a, CloseOrderInfoFragment.class).getView().findViewById(R.id.iv_PrintPopView);
        assertEquals(View.GONE, print.getVisibility());  // a complaint has nothing to print
        // Closing and confirming must set status "5" and record the signed-in manager as handler.
        a.findViewById(R.id.order_close_rbut).performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.common_dialog_positive_rbt).performClick();
        Host.await(() -> "5".equals(server.record("incident", "srNo", "SR0004").get("statusCode").getAsString()));
        assertEquals("manager", server.record("incident", "srNo", "SR0004").get("handleBy").getAsString());
        // The closed request drops out and the list reloads page 1: 5 of the remaining 7, starting
        // with SR0005.
        Host.await(() -> rows(lv) == 5 && "SR0005".equals(((ComplaintBean) lv.getItemAtPosition(1)).srNo));  // the closed one leaves, page 1 again
        a.onBackPressed();
        // The first back leaves the request, the second returns to the list.
        Host.await(() -> a.findViewById(R.id.btn_reload_one) == null);
        a.onBackPressed();
        Host.await(() -> lv.isShown());
        drag(a.findViewById(R.id.me_pending_close_lv), 3000, 100);  // pull-up after the reload: page 2
        // After the reload, pull-up again fetches page 2: 5 plus 2 gives 7.
        Host.await(() -> rows(lv) == 7);
        for (String srNo : new String[] {"SR0005", "SR0100", "SR0101", "SR0102", "SR0103", "SR0104"}) {
            // Closed directly on the server, so every request but SR0105 stops being pending.
            server.record("incident", "srNo", srNo).addProperty("statusCode", "5");  // closed elsewhere
        }
        // Position 7 is the seventh and last data row, SR0105.
        closeFromList(a, lv, 7, "SR0105");
        // The reload after that close finds nothing pending, so the list is empty and the reload
        // button appears.
        Host.await(() -> rows(lv) == 0);  // the last one closed: the reload is empty
        Host.await(() -> a.findViewById(R.id.btn_reload_one) != null);
        a.findViewById(R.id.btn_reload_one).performClick();  // back to the pending list, its row marked
        // Back on the pending list, its tab is disabled, which marks it as the one shown, while
        // the pending-close tab is enabled again.
        Host.await(() -> !a.findViewById(R.id.my_pending_AST).isEnabled() && a.findViewById(R.id.my_pending_close_AST).isEnabled());
    }

    /** Another request of the manager's waiting to be closed, as the server gets one. */
    private void addPendingClose(String srNo) {
        // SR0005 serves as a pending-close request to copy; the copy with a new srNo joins the
        // server's incident list and shows up on the next load.
        JsonObject sr = server.record("incident", "srNo", "SR0005").deepCopy();
        sr.addProperty("srNo", srNo);
        server.records("incident").add(sr);
    }

    /** Opens the row at position of the pending-close list (request srNo) and closes the request. */
    private void closeFromList(Activity a, ListView lv, int position, String srNo) throws Exception {
        lv.performItemClick(null, position, 0);
        // Waiting for the matching number makes a wrong row fail here instead of closing another
        // request.
        Host.await(() -> a.findViewById(R.id.tv_close_number) != null
                && srNo.equals(((TextView) a.findViewById(R.id.tv_close_number)).getText().toString()));
        a.findViewById(R.id.order_close_rbut).performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.common_dialog_positive_rbt).performClick();
        // Closing means the server records status "5" for that request.
        Host.await(() -> "5".equals(server.record("incident", "srNo", srNo).get("statusCode").getAsString()));
    }
}
