/*
 * Opens the manager shell against the stub server and drives the dashboard pages as their web
 * content would, calling the JS bridge directly through Shells. Expected values come from the
 * server's incident records filtered by the signed-in partner code, so the assertions follow
 * whatever data the stub seeds. Tab switches and page jumps are posted to the main looper, so some
 * waits advance it in 50 ms steps while polling. List checks wait until the adapter's data rows
 * match the expected count.
 */
package com.huawei.shop.dashBoard;

import static com.huawei.shop.activity.Shells.find;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.widget.ListView;
import android.widget.RadioButton;

import com.google.gson.JsonObject;
import com.huawei.shop.activity.Shells;
import com.huawei.shop.activity.manager.StoreManagerActivity;
import com.huawei.shop.dashBoard.fragment.dashBoard.DashBoardOrderListFragment;
import com.huawei.shop.dashBoard.fragment.dashBoard.DashboardFragment;
import com.huawei.shop.dashBoard.fragment.dashBoard.base.WebViewBaseFragment;
import com.huawei.shop.dashBoard.fragment.dashBoard.business.DashBoardBusinessInfoFragment;
import com.huawei.shop.dashBoard.fragment.dashBoard.business.DashBoardRepairedFragment;
import com.huawei.shop.dashBoard.fragment.dashBoard.member.DashBoardAcceptMemberFragment;
import com.huawei.shop.dashBoard.fragment.dashBoard.member.DashBoardMaintenanceEngineerFragment;
import com.huawei.shop.dashBoard.fragment.dashBoard.tat.DashBoardWholeCourseTatFragment;
import com.huawei.shop.ext.widget.PullRefreshListView;
import com.huawei.shop.fragment.serviceRequest.children.CloseOrderInfoFragment;
import com.huawei.shop.stub.server.ShopServer;
import com.huawei.shop.testing.Host;
import com.huawei.shop.utils.IPreferences;

import java.time.Duration;

import org.json.JSONObject;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

/** The store dashboard: pages get the server's data through the JS bridge and open the SR order lists. */
@RunWith(RobolectricTestRunner.class)
public class DashboardTest {

    /**
     * Spans every date from 2000 through 2099, so no seeded incident drops out of a list by its
     * date; pages receive it as their JSON parameter string.
     */
    private static final String WHOLE_RANGE = "{\"startDate\":\"2000/01/01\",\"endDate\":\"2099/12/31\"}";
    private ShopServer server;
    private ActivityController<StoreManagerActivity> shell;
    private StoreManagerActivity a;
    private String partner;

    @Before
    public void setUp() throws Exception {
        server = ShopServer.start();
        shell = Host.openShell("manager", true);
        a = shell.get();
        // Read after the shell opens, from the preferences that opening left behind.
        partner = IPreferences.getPartnerCode();
    }

    @After
    public void tearDown() {
        shell.pause().stop().destroy();
        ShopServer.stop();
    }

    @Test
    public void storePageGetsItsCountFromTheServer() throws Exception {
        // Shells.call invokes the bridge method with a request id and parameter JSON. The reply
        // echoes that id and nests the payload as a JSON string in resultdata, which is parsed a
        // second time below.
        JSONObject reply = Shells.call(find(a, DashBoardBusinessInfoFragment.class), "getPartnerWaitingCount", "getPartnerWaitingCount", "{}");
        assertEquals("0", reply.getString("resultState"));
        assertEquals("getPartnerWaitingCount", reply.getString("requestID"));
        // The expected count is the incidents of this partner with status code 100000008.
        long waiting = server.records("incident").stream().filter(sr -> partner.equals(str(sr, "partnerCode"))
                && "100000008".equals(str(sr, "statusCode"))).count();
        assertEquals(waiting, new JSONObject(reply.getString("resultdata")).getInt("count"));
    }

    @Test
    public void repairedOrderListOpensAndARowOpensItsSr() throws Exception {
        WebViewBaseFragment info = find(a, DashBoardBusinessInfoFragment.class);
        // Calls the bridge's getData with the gotoSrFargment action and a noop callback, as the
        // page does to open the repaired list.
        Shells.js(info).getData("0", "0", "gotoSrFargment", "noop", "{}");
        Host.await(() -> {
            // Each poll advances the main looper by 50 ms so that the posted fragment switch can
            // run.
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
            return find(a, DashBoardRepairedFragment.class) != null;
        });
        Shells.js(find(a, DashBoardRepairedFragment.class)).getData("", "", "gotoListFragment", "noop", WHOLE_RANGE);
        ListView list = orderRows();
        long repaired = server.records("incident").stream().filter(sr -> partner.equals(str(sr, "partnerCode"))
                && "1".equals(str(sr, "bussType"))).count();
        // rows returns -1 while there is no adapter, so this wait only ends once the list is
        // filled with exactly the repaired count.
        Host.await(() -> rows(list) == repaired);
        // Guards against a seed with no repaired orders, which would leave the row click below
        // with nothing to open.
        assertTrue(repaired > 0);
        // Position getHeaderViewsCount() is the first data row, just past the pull-refresh header.
        list.performItemClick(null, list.getHeaderViewsCount(), 0);
        Host.await(() -> find(a, CloseOrderInfoFragment.class) != null);
    }

    @Test
    public void wholeCourseTatOpensTheOrdersOfAGroup() throws Exception {
        ((RadioButton) find(a, DashboardFragment.class).getView().findViewById(R.id.manager_tat)).setChecked(true);
        Host.await(() -> find(a, DashBoardWholeCourseTatFragment.class) != null);
        // WHOLE_RANGE has a single closing brace, so the replace appends the fields, giving
        // {"startDate":"2000/01/01","endDate":"2099/12/31","tatGroupCode":2,"isEqual":false}.
        Shells.js(find(a, DashBoardWholeCourseTatFragment.class)).getData("", "", "gotoListFragment", "noop",
                WHOLE_RANGE.replace("}", ",\"tatGroupCode\":2,\"isEqual\":false}"));
        ListView list = orderRows();
        // not isEqual: group 2 and those above
        long inGroup = server.records("incident").stream().filter(sr -> partner.equals(str(sr, "partnerCode"))
                && str(sr, "tatGroupCode").compareTo("G2") >= 0).count();
        // The expected count uses string compareTo against G2, so G3 counts, while a missing code
        // (read as "") does not.
        Host.await(() -> rows(list) == inGroup);
        assertTrue(inGroup > 0);
    }

    @Test
    public void workloadPagesAskForClerksAndEngineers() throws Exception {
        ((RadioButton) find(a, DashboardFragment.class).getView().findViewById(R.id.manager_member_business_amount)).setChecked(true);
        Host.await(() -> {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
            return find(a, DashBoardMaintenanceEngineerFragment.class) != null;
        });
        // The engineer is added only once the pages are shown; the chart call below must still
        // return it.
        server.record("engineer", "engineerId", "EN01").addProperty("engineerName", "Zhao O'Lei");
        // Both workload pages answer the same bridge method; the clerk page's reply must hold the
        // seeded clerk Li Ming.
        JSONObject clerks = Shells.call(find(a, DashBoardAcceptMemberFragment.class), "getAcceptorChart", "cb", WHOLE_RANGE);
        JSONObject engineers = Shells.call(find(a, DashBoardMaintenanceEngineerFragment.class), "getAcceptorChart", "cb", WHOLE_RANGE);
        assertTrue(clerks.getString("resultdata").contains("Li Ming"));
        assertTrue(engineers.getString("resultdata").contains("Zhao O'Lei"));  // an apostrophe reaches the page as it is
    }

    /** The rows list of the order list screen, once it shows. */
    private ListView orderRows() throws Exception {
        // Both the fragment and its view must exist, because the list is looked up inside that
        // view.
        Host.await(() -> find(a, DashBoardOrderListFragment.class) != null
                && find(a, DashBoardOrderListFragment.class).getView() != null);
        // The list sits inside the pull-refresh wrapper, which hands out the inner ListView.
        return ((PullRefreshListView) find(a, DashBoardOrderListFragment.class).getView()
                .findViewById(R.id.lv_dashboard_order_tat)).getRefreshableView();
    }

    private static int rows(ListView list) {
        // Header and footer views count in the adapter, so they are subtracted. Returning -1
        // without an adapter keeps a wait for 0 rows from passing before the list is set up.
        return list.getAdapter() == null ? -1 : list.getAdapter().getCount() - list.getHeaderViewsCount() - list.getFooterViewsCount();
    }

    private static String str(JsonObject o, String f) {
        // A missing field reads as "", so a filter on it fails to match instead of throwing.
        return o.has(f) ? o.get(f).getAsString() : "";
    }
}
