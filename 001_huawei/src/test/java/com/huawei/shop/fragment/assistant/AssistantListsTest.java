/*
 * Opens the clerk's shell against the stub server and works the assistant menu: the
 * pending-connect, take-phone, document and preview screens. Tests shape the server's incident
 * records before opening a list, by changing a status, removing a reference, adding copies or
 * adding a repair block. Afterwards they read the same records to see what the app sent back.
 * Screens appear asynchronously, so shown, rows and obtainView wait for a fragment, its row count
 * or its loaded fields, and find searches the whole fragment tree. Row clicks and reads use
 * position 1 for the first record, past the list's header.
 */
package com.huawei.shop.fragment.assistant;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.support.v7.widget.RecyclerView;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.RadioButton;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.view.View;
import android.widget.TextView;

import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.huawei.shop.activity.Shells;
import com.huawei.shop.activity.accept.AcceptMemberActivity;
import com.huawei.shop.bean.assistant.ComplaintBean;
import com.huawei.shop.ext.widget.PullRefreshListView;
import com.huawei.shop.fragment.assistant.connect.ConnectMessageFragment;
import com.huawei.shop.fragment.assistant.connect.PendingConnectFragment;
import com.huawei.shop.fragment.assistant.document.DocumentFragment;
import com.huawei.shop.fragment.assistant.takephone.AcceptPhoneFragment;
import com.huawei.shop.fragment.assistant.takephone.ObtainPhoneFragment;
import com.huawei.shop.fragment.assistant.takephone.PreviewFragment;
import com.huawei.shop.fragment.assistant.takephone.PrintFragment;
import com.huawei.shop.fragment.assistant.takephone.TakePhoneInfoFragment;
import com.huawei.shop.fragment.assistant.takephone.TakePhoneListFragment;
import com.huawei.shop.main.R;
import com.huawei.shop.stub.server.ShopServer;
import com.huawei.shop.testing.Host;
import com.huawei.shop.utils.proxy.ShopNetworkUtils;

import java.io.File;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.time.Duration;
import java.util.stream.IntStream;

import org.json.JSONObject;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/** The clerk's service tab: menu badges, pending-connect, take-phone and document lists, preview. */
@RunWith(RobolectricTestRunner.class)
public class AssistantListsTest {

    private ShopServer server;
    private AcceptMemberActivity activity;
    private ShopServiceRequestFragment menu;

    @Before
    public void setUp() throws Exception {
        server = ShopServer.start();
        activity = Host.<AcceptMemberActivity>openShell("clerk", false).get();
        menu = find(ShopServiceRequestFragment.class);
        // Every test starts from this menu's entries, so it must be present.
        assertNotNull(menu);
    }

    @After
    public void tearDown() {
        ShopServer.stop();
    }

    @Test
    public void badgesCountTheSeededRequests() throws Exception {
        View v = menu.getView();
        // The stub seeds one request to connect, one to take and four documents.
        Host.await(() -> "1".equals(text(v, R.id.shop_pending_connect_order_number_tv))
                && "1".equals(text(v, R.id.shop_pending_take_number_tv)) && "4".equals(text(v, R.id.shop_document_orders_num_tv)));
    }

    @Test
    public void pendingConnectRequestConfirmedMovesOnOnTheServer() throws Exception {
        menu.getView().findViewById(R.id.shop_pending_connect).performClick();
        // Waits for the single pending request; position 1 below is that request.
        ListView list = rows(shown(PendingConnectFragment.class), R.id.pending_connect_order_lv, 1);
        list.performItemClick(null, 1, 0);
        Host.await(() -> find(ConnectMessageFragment.class) != null && find(ConnectMessageFragment.class).getView() != null
                && "RP0001".equals(text(find(ConnectMessageFragment.class).getView(), R.id.sheet_order_number)));
        View connect = find(ConnectMessageFragment.class).getView();
        // The connect option is preselected, and the abandon-repair fields stay hidden.
        assertTrue(((RadioButton) connect.findViewById(R.id.show_include_layout_connect_rb)).isChecked());
        assertEquals(View.GONE, connect.findViewById(R.id.negate_abandon_repair_ll).getVisibility());
        // sending it back opens the sender fields, filled from a contact that has no full name
        connect.findViewById(R.id.accept_send_rb).performClick();
        assertEquals(View.VISIBLE, connect.findViewById(R.id.layout_accept_send_info_in).getVisibility());
        connect.findViewById(R.id.accept_invite_rb).performClick();
        // Invite is picked after send, so the order goes in with the invite option.
        connect.findViewById(R.id.order_submit_rbut).performClick();
        // The confirmation dialog must be accepted before anything is sent.
        ShadowDialog.getLatestDialog().findViewById(R.id.common_dialog_positive_rbt).performClick();
        Host.await(() -> find(OrderSubmitSuccessFragment.class) != null);
        JsonObject sr = server.record("incident", "srNo", "SR0001");
        // Status, repair confirm result and charge type are joined so one comparison checks all
        // three updated fields.
        assertEquals("100000009 100000001 P01", sr.get("statusCode").getAsString() + " "
                + sr.get("repairconfirmresult").getAsString() + " " + sr.get("chargeTypeCode").getAsString());
        // The menu badge drops to 0 once the request has moved on.
        Host.await(() -> "0".equals(text(menu.getView(), R.id.shop_pending_connect_order_number_tv)));
    }

    @Test
    public void takePhoneSearchByReferenceNumber() throws Exception {
        JsonObject other = server.record("incident", "srNo", "SR0003");
        // SR0003 gets status 100000010 and loses its reference number, which makes it a second
        // request to take that a reference search must leave out.
        other.addProperty("statusCode", "100000010");
        other.remove("referenceNo");
        menu.getView().findViewById(R.id.shop_pending_obtain).performClick();
        TakePhoneListFragment take = shown(TakePhoneListFragment.class);
        rows(take, R.id.lplv_assistant_take_phone_list, 2);
        EditText search = take.getView().findViewById(R.id.et_take_phone_search);
        // The query is lower-case text; only SR0002 matches it.
        search.setText("ref0002");
        search.onEditorAction(EditorInfo.IME_ACTION_SEND);
        ListView list = rows(take, R.id.lplv_assistant_take_phone_list, 1);
        assertEquals("SR0002", ((ComplaintBean) list.getItemAtPosition(1)).srNo);
        // An unknown reference leaves the list with no rows.
        search.setText("REF7777");
        search.onEditorAction(EditorInfo.IME_ACTION_SEND);
        rows(take, R.id.lplv_assistant_take_phone_list, 0);
    }

    @Test
    public void takePhoneListKeepsItsPageAndOpensARequestGoneFromTheServer() throws Exception {
        JsonObject other = server.record("incident", "srNo", "SR0003");
        other.addProperty("statusCode", "100000010");
        other.remove("referenceNo");
        JsonObject taken = server.record("incident", "srNo", "SR0002");
        // Each copy of SR0002 keeps its reference but gets its own number, SR0200 to SR0205.
        for (int i = 0; i < 6; i++) {  // eight to take, seven under one reference: two pages, searched or not
            JsonObject sr = taken.deepCopy();
            sr.addProperty("srNo", "SR020" + i);
            server.records("incident").add(sr);
        }
        menu.getView().findViewById(R.id.shop_pending_obtain).performClick();
        TakePhoneListFragment take = shown(TakePhoneListFragment.class);
        // Five rows show, the first page of the eight.
        ListView list = rows(take, R.id.lplv_assistant_take_phone_list, 5);
        // another list's refresh, as a submitted order sends it, and a search leave this list's page as it is
        activity.sendBroadcast(new Intent("com.huawei.shop.refresh.assistant.document.list"), "com.huawei.shop.container.MYBROCAST");
        EditText search = take.getView().findViewById(R.id.et_take_phone_search);
        search.setText("ref0002");
        search.onEditorAction(EditorInfo.IME_ACTION_SEND);
        // After both the broadcast and the search the list still holds five rows, and none of them
        // is SR0003, which has no reference.
        Host.await(() -> list.getCount() - list.getHeaderViewsCount() - list.getFooterViewsCount() == 5 && IntStream.range(1, 6)
                .noneMatch(i -> "SR0003".equals(((ComplaintBean) list.getItemAtPosition(i)).srNo)));
        take.getView().findViewById(R.id.take_phone_order_back_rl).performClick();
        Shells.drag(take.getView().findViewById(R.id.lplv_assistant_take_phone_list), 3000, 100);
        // After the drag the list must hold all eight requests.
        rows(take, R.id.lplv_assistant_take_phone_list, 8);

        // a request closed elsewhere meanwhile: its detail fails, and the progress closes
        ComplaintBean gone = (ComplaintBean) list.getItemAtPosition(1);
        // The request is removed from the server after its row is shown, so opening it asks for a
        // record the server no longer has.
        server.records("incident").remove(server.record("incident", "srNo", gone.srNo));
        list.performItemClick(null, 1, 0);
        shown(TakePhoneInfoFragment.class);
        // The progress dialog shown while loading must close even though the detail request
        // failed.
        Host.await(() -> !ShadowDialog.getLatestDialog().isShowing());
    }

    @Test
    public void pickupNotifiedAndClosedAnotherTurnedToRepair() throws Exception {
        JsonObject other = server.record("incident", "srNo", "SR0003");
        other.addProperty("statusCode", "100000010");
        // SR0003 becomes a second pickup with its own repair number, continue-repair flag and
        // phone.
        other.add("repair", new JsonParser().parse("{\"hw_name\": \"RP0003\", \"hw_isContinueRepair\": true,"
                + " \"hw_grabphone\": \"13900000003\"}"));
        menu.getView().findViewById(R.id.shop_pending_obtain).performClick();
        ListView list = rows(shown(TakePhoneListFragment.class), R.id.lplv_assistant_take_phone_list, 2);
        list.performItemClick(null, 1, 0);
        // The first row is SR0002, repair RP0002, with one SMS record so far.
        View obtain = obtainView("RP0002", 1);
        obtain.findViewById(R.id.tv_obtain_phone_msg_notifal).performClick();
        obtain.findViewById(R.id.tv_obtain_phone_send_msg).performClick();
        // Sending the message adds one grabnotice record on the server.
        Host.await(() -> server.records("grabnotice").size() == 1);
        // the app has the server's answer (its toast) before the clock moves on to the message list's 5 s poll
        String sent = RuntimeEnvironment.getApplication().getString(R.string.repair_msg_hint);
        Host.await(() -> sent.equals(ShadowToast.getTextOfLatestToast()));
        // Advancing the clock 5 s lets the message list's poll run and show the new record beside
        // the first one.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(5));
        Host.await(() -> ((ListView) obtain.findViewById(R.id.lv_assistant_take_phone_record_list)).getCount() == 2);
        obtain.findViewById(R.id.fastrepair_layout).performClick();
        // Picks item 1 of the list in the dialog that the fast-repair row opened.
        IntakeShell.pickInDialog(R.id.sentence_state_list, 1);
        obtain.findViewById(R.id.order_submit_rbut).performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.common_dialog_positive_rbt).performClick();
        Host.await(() -> find(PrintFragment.class) != null);
        JsonObject sr = server.record("incident", "srNo", "SR0002");
        // Status, fast repair result and grab name are joined into one comparison.
        assertEquals("5 2 Liu Yang", sr.get("statusCode").getAsString() + " "
                + sr.get("fastrePairresult").getAsString() + " " + sr.get("grabName").getAsString());

        // Pops back through the print and detail screens to the list, which now holds only the
        // SR0003 pickup.
        find(PrintFragment.class).pop();
        find(TakePhoneInfoFragment.class).pop();
        list = rows(shown(TakePhoneListFragment.class), R.id.lplv_assistant_take_phone_list, 1);
        list.performItemClick(null, 1, 0);
        View toRepair = obtainView("RP0003", 0);
        // Kept to show that the first click opens no new dialog.
        Dialog before = ShadowDialog.getLatestDialog();
        toRepair.findViewById(R.id.order_to_repair_rbut).performClick();
        // without the owner's name the form asks for it and opens no confirmation
        assertSame(before, ShadowDialog.getLatestDialog());
        assertEquals(RuntimeEnvironment.getApplication().getString(R.string.name_not_hint), ShadowToast.getTextOfLatestToast());
        ((EditText) toRepair.findViewById(R.id.tv_obtain_phone_edit_phone_owner_name)).setText("Zhao Lei");
        toRepair.findViewById(R.id.order_to_repair_rbut).performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.common_dialog_positive_rbt).performClick();
        // other is the server's own record object, so its status is read after the app's request
        // has changed it.
        Host.await(() -> "100000009".equals(other.get("statusCode").getAsString()));
        Host.await(() -> find(PrintFragment.class) != null && find(PrintFragment.class).getView() != null);
        // The print check button is hidden on this print screen.
        assertEquals(View.GONE, find(PrintFragment.class).getView().findViewById(R.id.print_check_btn).getVisibility());
    }

    @Test
    public void documentsSwitchStatus() throws Exception {
        menu.getView().findViewById(R.id.shop_documents_rl).performClick();
        DocumentFragment docs = shown(DocumentFragment.class);
        rows(docs, R.id.m_document_order_lv, 4);
        RecyclerView tabs = docs.getView().findViewById(R.id.title_stand_hlv);
        // Eight status tabs show once they have loaded.
        Host.await(() -> tabs.getAdapter().getItemCount() == 8);
        // The tab strip is never laid out, so a holder for position 6 is created and bound by hand
        // to get a tab that can be clicked.
        RecyclerView.ViewHolder closed = tabs.getAdapter().createViewHolder(tabs, 0);
        tabs.getAdapter().bindViewHolder(closed, 6);
        ((TextView) closed.itemView.findViewById(R.id.me_document_titles_tv)).performClick();
        ListView list = rows(docs, R.id.m_document_order_lv, 1);
        // That tab's filter leaves only SR0006.
        assertEquals("SR0006", ((ComplaintBean) list.getItemAtPosition(1)).srNo);
    }

    @Test
    public void downloadedAttachmentPreviewed() throws Exception {
        // The bytes go into the server's document store first, so that the download below can
        // fetch them by id.
        String docId = store("a voucher photo".getBytes(StandardCharsets.UTF_8));
        JsonObject sr = server.record("incident", "srNo", "SR0002");
        // The voice field holds a file name and a document id separated by '*'; the name is what
        // the screen shows.
        sr.addProperty("voice", "voucher.png*" + docId);
        sr.addProperty("faultType1", "Battery");
        sr.addProperty("faultType2", "Audio");
        menu.getView().findViewById(R.id.shop_pending_obtain).performClick();
        rows(shown(TakePhoneListFragment.class), R.id.lplv_assistant_take_phone_list, 1).performItemClick(null, 1, 0);
        Host.await(() -> find(AcceptPhoneFragment.class) != null && find(AcceptPhoneFragment.class).getView() != null
                && "voucher.png".equals(text(find(AcceptPhoneFragment.class).getView(), R.id.voice_tv)));
        // The two fault types are shown joined with no separator.
        assertEquals("BatteryAudio", text(find(AcceptPhoneFragment.class).getView(), R.id.accept_a_feedbackFaultType_tv));
        find(AcceptPhoneFragment.class).getView().findViewById(R.id.voice_tv).performClick();
        Host.await(() -> {
            // Runs any services the click started on each poll, until the preview opens.
            Host.runStartedServices();
            return find(PreviewFragment.class) != null && find(PreviewFragment.class).getView() != null;
        });
        // The preview argument is a local file path, and its content must be the stored bytes
        // unchanged.
        String path = find(PreviewFragment.class).getArguments().getString("preview");
        assertEquals("a voucher photo", new String(Files.readAllBytes(new File(path).toPath()), StandardCharsets.UTF_8));
        assertEquals(View.VISIBLE, find(PreviewFragment.class).getView().findViewById(R.id.preview_iv).getVisibility());
    }

    /** The obtain tab of the opened pickup once its repair (number repairNo) and SMS records (count) are shown. */
    private View obtainView(String repairNo, int sms) throws InterruptedException {
        // Also waits for a non-empty fast repair result, so every field has loaded before the test
        // clicks.
        Host.await(() -> find(ObtainPhoneFragment.class) != null && find(ObtainPhoneFragment.class).getView() != null
                && repairNo.equals(text(find(ObtainPhoneFragment.class).getView(), R.id.tv_obtain_phone_order_id))
                && ((ListView) find(ObtainPhoneFragment.class).getView().findViewById(R.id.lv_assistant_take_phone_record_list)).getCount() == sms
                && !text(find(ObtainPhoneFragment.class).getView(), R.id.tv_fastrepair_result).isEmpty());
        return find(ObtainPhoneFragment.class).getView();
    }

    /** The fragment of cls once it is added and has its view. */
    private <T extends Fragment> T shown(Class<T> cls) throws InterruptedException {
        // find runs once for the wait and again for the return value.
        Host.await(() -> find(cls) != null && find(cls).getView() != null);
        return find(cls);
    }

    /** The list view listId of fragment once it shows count rows (besides its header and footer). */
    private static ListView rows(Fragment fragment, int listId, int count) throws InterruptedException {
        // Looks up the wrapper in the fragment's view and waits on the inner ListView it wraps.
        ListView list = ((PullRefreshListView) fragment.getView().findViewById(listId)).getRefreshableView();
        Host.await(() -> list.getCount() - list.getHeaderViewsCount() - list.getFooterViewsCount() == count);
        return list;
    }


    /** Puts a document into the server's store as another client would; returns its id. */
    private static String store(byte[] bytes) throws Exception {
        // A GET on the token endpoint returns JSON whose result.token is passed to the upload.
        String tokenUrl = ShopNetworkUtils.getBusinessUrl("/base/getSoaToken/1");
        String token = new JSONObject(new String(new URL(tokenUrl).openStream().readAllBytes(), StandardCharsets.UTF_8))
                .getJSONObject("result").getString("token");
        // Resolving an absolute path against the token URL keeps its scheme, host and port and
        // replaces only the path.
        HttpURLConnection c = (HttpURLConnection) new URL(new URL(tokenUrl), "/edm/upload?token=" + token).openConnection();
        // With output enabled, writing to the stream sends the request as a POST whose raw body is
        // the bytes.
        c.setDoOutput(true);
        try (OutputStream out = c.getOutputStream()) {
            out.write(bytes);
        }
        // The upload reply names the new document in docId.
        return new JSONObject(new String(c.getInputStream().readAllBytes(), StandardCharsets.UTF_8)).getString("docId");
    }

    private static String text(View root, int id) {
        return ((TextView) root.findViewById(id)).getText().toString();
    }

    /** The last added, visible-or-not fragment of cls anywhere in the activity's fragment tree. */
    private <T extends Fragment> T find(Class<T> cls) {
        return find(activity.getSupportFragmentManager(), cls);
    }

    private static <T extends Fragment> T find(FragmentManager fm, Class<T> cls) {
        // Keeps the last match in tree order: a match in a child manager replaces its parent, and
        // a later sibling replaces an earlier one.
        T found = null;
        for (Fragment f : fm.getFragments()) {
            // Null slots and fragments no longer added are skipped, together with their whole
            // child tree.
            if (f != null && f.isAdded()) {
                if (cls.isInstance(f)) {
                    found = cls.cast(f);
                }
                T inner = find(f.getChildFragmentManager(), cls);
                // A null from the child tree keeps the match found so far at this level.
                found = inner != null ? inner : found;
            }
        }
        return found;
    }
}
