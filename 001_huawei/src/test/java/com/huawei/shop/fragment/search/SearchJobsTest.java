/*
 * Drives the store manager activity in Robolectric, in a landscape 1024x768 configuration, through
 * its search and sweep tabs, and checks what the ShopServer records produce on screen. setUp
 * starts the server, opens the manager shell through Host.openShell and taps the store search tab,
 * so every test begins on that tab. tearDown destroys the activity before stopping the server. The
 * helpers view, text, row, cell and pick read and tap views of that one shell, search types into
 * the shared enter_area field, and scan feeds a code through the scanner fragment that the sweep
 * tab embeds. Screens load asynchronously, so checks wait on a condition with Host.await instead
 * of reading state right after a tap.
 */
package com.huawei.shop.fragment.search;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.os.Looper;
import android.support.v4.app.Fragment;
import android.view.SurfaceHolder;
import android.view.SurfaceView;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import com.huawei.shop.activity.Shells;
import com.huawei.shop.activity.manager.StoreManagerActivity;
import com.huawei.shop.dao.DBDao;
import com.huawei.shop.ext.widget.PullRefreshListView;
import com.huawei.shop.fragment.scan.SweepDocumentResultFragment;
import com.huawei.shop.fragment.scan.SweepInviolableResultFragment;
import com.huawei.shop.main.R;
import com.huawei.shop.stub.bundle.BarcodeBundleProvider;
import com.huawei.shop.stub.server.ShopServer;
import com.huawei.shop.testing.Host;

import java.util.stream.Collectors;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;

/** The store manager's search and scan tabs (jobs J1, J2, J4-J7), on a tablet-sized screen, against the stand-in server. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w1024dp-h768dp-land")
public class SearchJobsTest {

    /**
     * Kept so tearDown can drive the lifecycle through pause, stop and destroy; shell is the
     * activity it controls.
     */
    private ActivityController<StoreManagerActivity> controller;
    private StoreManagerActivity shell;

    @Before
    public void setUp() throws Exception {
        ShopServer.start();
        controller = Host.openShell("manager", false);
        shell = controller.get();
        // Every test starts on the store search tab: two tests switch its option from here and one
        // switches to the sweep tab.
        shell.findViewById(R.id.store_manage_store_search).performClick();
    }

    @After
    public void tearDown() {
        controller.pause().stop().destroy();
        ShopServer.stop();
    }

    /**
     * The cast to T is erased, so a wrong type surfaces as a ClassCastException where the caller
     * assigns the result, not here.
     */
    private <T extends View> T view(int id) {
        return (T) shell.findViewById(id);
    }

    private void search(String text) {
        EditText input = view(R.id.enter_area);
        // Idling the main looper first lets pending layout run, so the width check below sees a
        // measured field.
        shadowOf(Looper.getMainLooper()).idle();
        // A search aimed at a hidden or unmeasured field fails here instead of typing into a field
        // the user could not reach.
        assertTrue(input.isShown() && input.getWidth() > 0);
        input.setText(text);
        // Fires the field's editor action as the keyboard's send key would, which is what starts
        // the search.
        input.onEditorAction(EditorInfo.IME_ACTION_SEND);
    }

    private String text(int id) {
        View v = view(id);
        // Returns null while the view is absent, so await conditions can poll before the screen
        // exists without throwing.
        return v == null ? null : ((TextView) v).getText().toString();
    }

    /** The first row shown in the part search result. */
    private View row() {
        // getChildAt counts attached child views, so this is null until the result list has laid
        // out a row.
        return ((ListView) view(R.id.attachment_search_list)).getChildAt(0);
    }

    private String cell(int id) {
        return row() == null ? null : ((TextView) row().findViewById(id)).getText().toString();
    }

    /** Opens the criteria popup of anchor and taps row (search_type.json order). */
    private void pick(int anchor, int row) {
        view(anchor).performClick();
        // The popup's content view is taken to be the list of criteria; the latest popup is the
        // one opened just above.
        ListView list = (ListView) shadowOf(shell.getApplication()).getLatestPopupWindow().getContentView();
        // row serves as position and id alike; getChildAt(row) is null if that row is not laid
        // out, and the click still reaches the item listener.
        list.performItemClick(list.getChildAt(row), row, row);
    }

    @Test
    public void documentSearchBySrNoAndPhoneThenNoMatchThenOpenProgress() throws Exception {
        // The first search goes through the shared enter_area; the result screen then brings its
        // own input field.
        search("SR0001");
        Host.await(() -> "1".equals(text(R.id.document_count)));

        EditText again = view(R.id.document_search_input_area);
        // Row 2 of the criteria popup, which this test uses for the phone-number search.
        pick(R.id.document_search_criteria_area, 2);
        again.setText("13900000001");
        again.onEditorAction(EditorInfo.IME_ACTION_SEND);
        Host.await(() -> "2".equals(text(R.id.document_count)));
        ListView rows = ((PullRefreshListView) view(R.id.document_search_list)).getRefreshableView();
        // Data rows are the adapter count minus headers and footers, since the pull list adds its
        // own rows to the adapter; with one header and one footer an adapter count of 4 gives the
        // 2 asserted.
        assertEquals(2, rows.getAdapter().getCount() - rows.getHeaderViewsCount() - rows.getFooterViewsCount());

        again.setText("13999999999");
        again.onEditorAction(EditorInfo.IME_ACTION_SEND);
        // A number no request has yields the count "0" and the empty view.
        Host.await(() -> "0".equals(text(R.id.document_count)));
        assertEquals(View.VISIBLE, view(R.id.empty_view).getVisibility());

        // J2: a found request opens on its progress nodes
        again.setText("SR0002");
        pick(R.id.document_search_criteria_area, 0);
        // The text is set again after the pick, so whatever the pick does to the field, the search
        // sends SR0002.
        again.setText("SR0002");
        again.onEditorAction(EditorInfo.IME_ACTION_SEND);
        Host.await(() -> "1".equals(text(R.id.document_count)));
        // Position 1 is the first data row, since the count above already allows for a header
        // ahead of it.
        rows.performItemClick(rows.getChildAt(1), 1, 1);
        Host.await(() -> "SR0002".equals(text(R.id.tv_close_number)) && "Battery drains fast".equals(text(R.id.service_order_title_describe)));
        // The progress container must hold child views and have height, which only happens after
        // its nodes are added and laid out.
        Host.await(() -> ((ViewGroup) view(R.id.close_order_info_container)).getChildCount() > 0
                && view(R.id.close_order_info_container).getHeight() > 0 && view(R.id.service_order_title_describe).isShown());
        // A request opened from the search result keeps its close controls hidden.
        assertEquals(View.GONE, view(R.id.order_close_layout).getVisibility());
    }

    /** J4: the rights check by SN shows the device, its material and its rights. */
    @Test
    public void rightsCheckBySn() throws Exception {
        // The rights option reuses the same enter_area, which now takes a serial number.
        view(R.id.inviolable_option).performClick();
        search("SN0000000001");
        Host.await(() -> "Phone One 64G Black".equals(text(R.id.product_info)));
        assertEquals("Phone One 64G", text(R.id.product_name));
        assertEquals("SN0000000001", text(R.id.sn_info));
        ListView rights = view(R.id.inviolable_search_list);
        Host.await(() -> rights.getChildCount() == 2);
        // Comparing with the dialog that was latest before the tap keeps a dialog left from
        // earlier from passing the check.
        Dialog before = ShadowDialog.getLatestDialog();
        view(R.id.product_info).performClick();
        assertTrue(ShadowDialog.getLatestDialog() != before && ShadowDialog.getLatestDialog().isShowing());
    }

    /** J5: a part search by series, model and keywords shows the part's stock, then its prices and product types. */
    @Test
    public void partSearchShowsStockAndPrice() throws Exception {
        view(R.id.attachment_option).performClick();
        // Reads the app's local model table through DBDao; waiting for two entries makes sure the
        // part option has stored its model data before the criteria are used.
        DBDao models = new DBDao(shell);
        models.openDataBase();
        Host.await(() -> models.queryDataList() != null && models.queryDataList().size() == 2);
        assertTrue(view(R.id.search_attachment_product_list_criteria).isShown());
        ((EditText) view(R.id.search_attachment_product_list_criteria)).setText("Phone");
        ListView series = view(R.id.product_lv);
        // getView builds a row for position 0 without relying on the list having laid out its
        // children.
        series.performItemClick(series.getAdapter().getView(0, null, series), 0, 0);
        assertEquals("Phone One", text(R.id.search_attachment_product_list_criteria));
        // Row 1 of the product type popup, which the next assertion ties to "Phone One 128G".
        pick(R.id.search_attachment_product_type_area, 1);
        assertEquals("Phone One 128G", text(R.id.search_attachment_product_type_criteria));
        search("one 128");  // both words reach the server
        // One matching part, with its item code in the first row's cell.
        Host.await(() -> "1".equals(text(R.id.attachment_count)) && "02351ABD".equals(cell(R.id.itme_code)));
        EditText again = view(R.id.attachment_search_input_area);
        again.setText("battery");
        // A second search from the result screen's own field, by keyword.
        again.onEditorAction(EditorInfo.IME_ACTION_SEND);

        // In-hand stock of 12 and usable stock of 10 come from the server's record for the part.
        Host.await(() -> "1".equals(text(R.id.attachment_count)) && "12".equals(cell(R.id.inhand_count)));
        assertEquals("10", cell(R.id.usable_count));

        row().findViewById(R.id.unit_price).performClick();
        // The dialog can appear before its list is inflated, so the wait is on the list view
        // itself.
        Host.await(() -> ShadowDialog.getLatestDialog().findViewById(R.id.attach_price_list) != null);
        ListView prices = ShadowDialog.getLatestDialog().findViewById(R.id.attach_price_list);
        assertEquals(2, prices.getAdapter().getCount());
        View normal = prices.getAdapter().getView(0, null, prices);
        // Position 0 of the price list holds the 199.00 price.
        assertEquals("199.00", ((TextView) normal.findViewById(R.id.price)).getText().toString());

        row().findViewById(R.id.product_type_info).performClick();
        // Also waits for the adapter, because the dialog and its list can exist before the product
        // types arrive.
        Host.await(() -> ShadowDialog.getLatestDialog().findViewById(R.id.attach_product_list) != null
                && ((ListView) ShadowDialog.getLatestDialog().findViewById(R.id.attach_product_list)).getAdapter() != null);
        ListView types = ShadowDialog.getLatestDialog().findViewById(R.id.attach_product_list);
        assertEquals("M0102", ((TextView) types.getAdapter().getView(1, null, types).findViewById(R.id.product_type_info)).getText().toString());
    }

    /** Plays the camera probe's surface coming up, then reads code with the host's scanner embedded in the sweep tab. */
    private void scan(String code) throws Exception {
        // The last child of carma_ll is taken as the newest camera probe.
        ViewGroup probes = view(R.id.carma_ll);
        SurfaceView probe = (SurfaceView) probes.getChildAt(probes.getChildCount() - 1);
        // Robolectric gives a SurfaceView no real surface, so each callback on the shadow's fake
        // holder is called by hand: created, then changed with format 0 and a 1x1 size.
        for (SurfaceHolder.Callback c : shadowOf(probe).getFakeSurfaceHolder().getCallbacks()) {
            c.surfaceCreated(probe.getHolder());
            c.surfaceChanged(probe.getHolder(), 0, 1, 1);
        }
        // The platform FragmentManager holds the scanner; the wait needs both the ScanFragment
        // type and its view, since the view comes later than the fragment.
        Host.await(() -> shell.getFragmentManager().findFragmentById(R.id.fragment_container) instanceof BarcodeBundleProvider.ScanFragment
                && shell.getFragmentManager().findFragmentById(R.id.fragment_container).getView() != null);
        ViewGroup scanner = (ViewGroup) shell.getFragmentManager().findFragmentById(R.id.fragment_container).getView();
        ((EditText) scanner.getChildAt(0)).setText(code);
        scanner.getChildAt(1).performClick();
    }

    /** J6 and J7: a scanned document number opens its request, a scanned device code its rights. */
    @Test
    public void scannedDocumentNumberAndDeviceCodeOpenTheirResults() throws Exception {
        // Switches to the sweep tab, which embeds the scanner.
        view(R.id.store_manage_sweep).performClick();
        scan("SR0003");
        Host.await(() -> "SR0003".equals(text(R.id.sweep_document_count)));
        scan("SR0002");  // the scanner reads on under a result: the next result opens a page of its own
        // Both result pages stay open; sorting gives "[SR0002, SR0003]" whichever page is on top.
        Host.await(() -> "[SR0002, SR0003]".equals(pages(SweepDocumentResultFragment.class, R.id.sweep_document_count)));
        // Back removes the top result page, leaving a list with one found request.
        shell.onBackPressed();
        ListView found = view(R.id.sweep_document_number);
        assertEquals(1, found.getAdapter().getCount());
        // J2 from the scan: the request in repair opens on its node
        found.performItemClick(found.getChildAt(0), 0, 0);
        Host.await(() -> view(R.id.close_order_info_container) != null
                && ((ViewGroup) view(R.id.close_order_info_container)).getChildCount() > 0);
        shell.onBackPressed();

        // Leaves the document result before choosing the rights option of the sweep tab.
        view(R.id.sweep_document_back).performClick();
        view(R.id.sweep_inviolable).performClick();
        scan("860000000000001");
        Host.await(() -> "Phone One 64G Black".equals(text(R.id.product_info)));
        // A scanned device code fills the IMEI/ESN/MEID field instead of the SN field of the typed
        // search.
        assertEquals("860000000000001", text(R.id.imei_esn_meid_info));
        assertEquals("Phone One 64G", text(R.id.product_name));
        scan("860000000000001");
        // Scanning the same code twice opens two pages, so duplicates are not merged into one.
        Host.await(() -> "[860000000000001, 860000000000001]".equals(pages(SweepInviolableResultFragment.class, R.id.imei_esn_meid_info)));
    }

    /** The sorted texts of view textId on each open result page of cls. */
    private String pages(Class<? extends Fragment> cls, int textId) {
        // Uses the FragmentManager of one found page to list every fragment beside it, keeps the
        // added ones of cls that have a view, and reads textId from each; sorting gives a fixed
        // order, and List.toString yields the bracketed, comma-separated form the tests compare.
        return Shells.find(shell, cls).getFragmentManager().getFragments().stream()
                .filter(f -> cls.isInstance(f) && f.isAdded() && f.getView() != null)
                .map(f -> ((TextView) f.getView().findViewById(textId)).getText().toString())
                .sorted().collect(Collectors.toList()).toString();
    }
}
