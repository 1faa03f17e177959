/*
 * Opens each role's shell through Host.openShell against the stub server and checks the fragments
 * it shows. Checking a tab's radio button shows its container fragment with the expected root
 * child and hides the dashboard. The shell still switches tabs after recreate(), and the head area
 * and settings entries open their fragments. The two consent tests pass false to openShell, find
 * the dialog holding the web preview, and check that accepting stores the first-install flag as
 * false while declining finishes the activity, kills the process and calls System.exit. Each test
 * stores its controller in shell so that tearDown can end its lifecycle before stopping the
 * server.
 */
package com.huawei.shop.activity;

import static com.huawei.shop.activity.Shells.child;
import static com.huawei.shop.activity.Shells.shown;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.os.Looper;
import android.os.Process;
import android.view.View;
import android.webkit.WebView;
import android.widget.RadioButton;

import com.huawei.shop.activity.accept.AcceptMemberActivity;
import com.huawei.shop.activity.manager.StoreManagerActivity;
import com.huawei.shop.dashBoard.assistant.AssistantDashboardFragment;
import com.huawei.shop.dashBoard.fragment.dashBoard.DashboardFragment;
import com.huawei.shop.fragment.DashboardContainerFragment;
import com.huawei.shop.fragment.SearchContainerFragment;
import com.huawei.shop.fragment.ServiceContainerFragment;
import com.huawei.shop.fragment.SettingsFragment;
import com.huawei.shop.fragment.SweepContainerFragment;
import com.huawei.shop.fragment.assistant.ShopServiceRequestFragment;
import com.huawei.shop.fragment.oneselfInfo.OneselfInfoFragment;
import com.huawei.shop.fragment.search.SearchFragment;
import com.huawei.shop.fragment.serviceRequest.ServiceRequestFragment;
import com.huawei.shop.fragment.scan.SweepAccuracyFragment;
import com.huawei.shop.main.R;
import com.huawei.shop.stub.server.ShopServer;
import com.huawei.shop.utils.SharedPreferencesUtil;
import com.huawei.shop.testing.Host;

import java.security.Permission;

import org.json.JSONObject;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowProcess;

/** The two shells a signed-in user lands on: their tabs, first-run consent. */
@RunWith(RobolectricTestRunner.class)
public class ShellTest {

    /**
     * Assigned by each test; it stays null if openShell throws first, which tearDown checks.
     */
    private ActivityController<?> shell;

    @Before
    public void setUp() throws Exception {
        // A fresh server for every test, stopped in tearDown.
        ShopServer.start();
    }

    @After
    public void tearDown() {
        if (shell != null) {
            // Runs the rest of the lifecycle so the shell's stop and destroy callbacks happen
            // while the server is still up.
            shell.pause().stop().destroy();
        }
        ShopServer.stop();
    }

    @Test
    public void managerTabsShowTheirRootFragments() throws Exception {
        ActivityController<StoreManagerActivity> c = Host.openShell("manager", true);
        shell = c;
        StoreManagerActivity a = c.get();
        assertTrue(shown(a, DashboardContainerFragment.class));
        assertTrue(child(a, DashboardContainerFragment.class) instanceof DashboardFragment);
        // The three arrays are parallel: index i pairs a radio button id with the container tag it
        // shows and that container's expected root child.
        int[] ids = {R.id.store_manage_service_request, R.id.store_manage_store_search, R.id.store_manage_sweep};
        Class<?>[] tabs = {ServiceContainerFragment.class, SearchContainerFragment.class, SweepContainerFragment.class};
        Class<?>[] roots = {ServiceRequestFragment.class, SearchFragment.class, SweepAccuracyFragment.class};
        for (int i = 0; i < ids.length; i++) {
            ((RadioButton) a.findViewById(ids[i])).setChecked(true);
            // Fragment transactions commit on the main looper, so idling applies the tab switch
            // before the checks.
            shadowOf(Looper.getMainLooper()).idle();
            // The raw Class casts let the Class<?> array entries pass as Class<? extends
            // Fragment>.
            assertTrue(shown(a, (Class) tabs[i]));
            assertTrue(roots[i].isInstance(child(a, (Class) tabs[i])));
            assertTrue(!shown(a, DashboardContainerFragment.class));
        }
        // After recreate() the controller holds a new activity, so b is used from here on, not a.
        c.recreate(); // on the scan tab: the next tab replaces the restored one
        StoreManagerActivity b = c.get();
        shadowOf(Looper.getMainLooper()).idle();
        ((RadioButton) b.findViewById(R.id.store_manage_service_request)).setChecked(true);
        shadowOf(Looper.getMainLooper()).idle();
        // Both halves matter: the new tab is shown and the restored scan container is no longer
        // shown.
        assertTrue(shown(b, ServiceContainerFragment.class) && !shown(b, SweepContainerFragment.class));
        b.findViewById(R.id.store_manager_head_area).performClick();
        // Waits rather than asserting at once, because the fragment may appear only after posted
        // work has run.
        Host.await(() -> shown(b, OneselfInfoFragment.class));
        b.findViewById(R.id.store_setting).performClick();
        Host.await(() -> shown(b, SettingsFragment.class) && !shown(b, OneselfInfoFragment.class));
        // Shells.started scans every service start recorded on the application for this action
        // string.
        assertTrue(Shells.started("com.huawei.shop.service.update_service"));
    }

    @Test
    public void clerkTabsShowTheirRootFragments() throws Exception {
        ActivityController<AcceptMemberActivity> c = Host.openShell("clerk", true);
        shell = c;
        assertTrue(shown(c.get(), ServiceContainerFragment.class));
        c.recreate(); // e.g. after a configuration change: the shell finds its restored tabs
        AcceptMemberActivity a = c.get();
        shadowOf(Looper.getMainLooper()).idle();
        // The restored container must still hold its root child after recreation.
        assertTrue(child(a, ServiceContainerFragment.class) instanceof ShopServiceRequestFragment);
        ((RadioButton) a.findViewById(R.id.salesclerk_dashboard_rb)).setChecked(true);
        Host.await(() -> shown(a, AssistantDashboardFragment.class) && !shown(a, ServiceContainerFragment.class));
        // Invokes the dashboard page's bridge for getReservationCount with callback "cb" and
        // parses the JSON the fragment loads back into the WebView as a javascript: call.
        JSONObject reply = Shells.call(Shells.find(a, AssistantDashboardFragment.class), "getReservationCount", "cb", "{}");
        // resultState is compared as the string "0"; resultdata is a JSON string nested in the
        // reply, so it is parsed a second time to look for count.
        assertEquals("0", reply.getString("resultState"));
        assertTrue(new JSONObject(reply.getString("resultdata")).has("count"));
        a.findViewById(R.id.salesclerk_info_ll).performClick();
        Host.await(() -> shown(a, OneselfInfoFragment.class));
        a.findViewById(R.id.accept_setting).performClick();
        Host.await(() -> shown(a, SettingsFragment.class));
    }

    @Test
    public void agreedConsentIsKept() throws Exception {
        shell = Host.openShell("manager", false);
        Dialog d = Shells.dialog(R.id.web_preview);
        // Only the path end is compared, so the stub server's host and port don't matter.
        assertTrue(shadowOf((WebView) d.findViewById(R.id.web_preview)).getLastLoadedUrl().endsWith("/print/getPrivacyHtml/1"));
        d.findViewById(R.id.print).performClick();
        assertFalse(d.isShowing());
        // The default is true, so this passes only if false was actually stored under the key.
        assertFalse(SharedPreferencesUtil.read("KEY_FIRST_ISNTALL", true));
        // Accepting keeps the shell running.
        assertFalse(shell.get().isFinishing());
    }

    @Test
    public void declinedConsentEndsTheApp() throws Exception {
        shell = Host.openShell("clerk", false);
        View decline = Shells.dialog(R.id.web_preview).findViewById(R.id.btn_cancel);
        // Saved so the previous manager is put back in finally, even when the assertion fails.
        SecurityManager before = System.getSecurityManager();
        // stops the app's System.exit here, so the test run itself goes on
        System.setSecurityManager(new SecurityManager() {
            // An empty checkPermission lets the later setSecurityManager(before) succeed; only
            // exits are refused.
            @Override
            public void checkPermission(Permission perm) {
            }

            @Override
            public void checkExit(int status) {
                throw new SecurityException("exit " + status);
            }
        });
        try {
            // The click reaches System.exit, and checkExit throws; the exception coming out of
            // performClick proves that exit was called.
            assertThrows(SecurityException.class, decline::performClick);
        } finally {
            System.setSecurityManager(before);
        }
        // Finishing and the process kill are checked after exit was attempted, so both calls ran
        // before it.
        assertTrue(shell.get().isFinishing());
        assertTrue(ShadowProcess.wasKilled(Process.myPid()));
        // Read with a false default, so the flag must be stored as true: declining doesn't record
        // consent.
        assertTrue(SharedPreferencesUtil.read("KEY_FIRST_ISNTALL", false));
    }
}
