/*
 * Opens the manager shell, switches to the settings tab and keeps that fragment's view for each
 * test. Each test clicks a row and checks the dialog, started activity, preferences or service
 * that follows. Actions backed by the network go to the stub server and finish asynchronously, so
 * those tests wait with Host.await.
 */
package com.huawei.shop.fragment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.ListView;

import com.huawei.shop.activity.Shells;
import com.huawei.shop.activity.manager.StoreManagerActivity;
import com.huawei.shop.main.R;
import com.huawei.shop.service.BasicDataCacheImpl;
import com.huawei.shop.stub.server.ShopServer;
import com.huawei.shop.testing.Host;
import com.huawei.shop.utils.IPreferences;
import com.huawei.shop.utils.SharedPreferencesUtil;
import com.huawei.shop.utils.ShopDateUtils;
import com.huawei.shop.utils.proxy.ShopNetworkUtils;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

/** The settings tab: version, logout, a cache row refreshed, log upload. */
@RunWith(RobolectricTestRunner.class)
public class SettingsFragmentTest {

    private ActivityController<StoreManagerActivity> shell;
    private StoreManagerActivity a;
    private View settings;

    @Before
    public void setUp() throws Exception {
        ShopServer.start();
        shell = Host.openShell("manager", true);
        a = shell.get();
        a.findViewById(R.id.store_setting).performClick();
        // The tab click commits a fragment transaction that only runs once the main looper idles;
        // before that, the lookup below finds nothing.
        shadowOf(Looper.getMainLooper()).idle();
        // The fragment is registered with its class name as tag.
        settings = a.getSupportFragmentManager().findFragmentByTag(SettingsFragment.class.getName()).getView();
    }

    @After
    public void tearDown() {
        shell.pause().stop().destroy();
        ShopServer.stop();
    }

    @Test
    public void versionShowsTheRunningVersionWithoutUpdate() {
        settings.findViewById(R.id.setting_version_update).performClick();
        // The version text ends with a newline, so the expected string includes one.
        assertEquals("1.2.0\n", Shells.text(Shells.dialog(R.id.this_version_info).findViewById(R.id.this_version_info)));
    }

    @Test
    public void privacyNoticeOnlyCloses() {
        settings.findViewById(R.id.setting_privacy).performClick();
        Dialog d = Shells.dialog(R.id.web_preview);
        // The print button is hidden on this dialog.
        assertEquals(View.GONE, d.findViewById(R.id.print).getVisibility());
        d.findViewById(R.id.btn_close).performClick();
        // Closing hides the dialog and leaves the activity running.
        assertFalse(d.isShowing() || a.isFinishing());
    }

    @Test
    public void logoutReturnsToSignIn() throws Exception {
        settings.findViewById(R.id.setting_login_out).performClick();
        // This is the confirm button of the logout dialog.
        Shells.dialog(R.id.top_button).findViewById(R.id.top_button).performClick();
        Host.await(a::isFinishing);
        Intent next = shadowOf(a).getNextStartedActivity();
        // Sign-in is opened by its action rather than by class.
        assertEquals("com.huawei.shop.login", next.getAction());
        // Logout clears the stored country info to "".
        assertEquals("", IPreferences.getCountryInfo());
    }

    @Test
    public void cacheRowRefreshIsServedToTheCacheRead() throws Exception {
        settings.findViewById(R.id.setting_clear_cache).performClick();
        ListView rows = settings.findViewById(R.id.cache_lv);
        // A ListView creates its child rows only on layout, so without this getChildAt returns
        // null; 2000 px of height leaves room for the rows.
        rows.layout(0, 0, 600, 2000);
        // Child 1 is the second row, whose refresh fills the Countries key.
        rows.getChildAt(1).findViewById(R.id.btn_cache_update).performClick();
        Host.await(() -> !SharedPreferencesUtil.read("Countries", "").isEmpty());
        // The key holds the date of the last refresh, which must be today.
        assertEquals(ShopDateUtils.getCurrentDate(), SharedPreferencesUtil.read("Countries", ""));
        // This is the URL the country data is cached under, built on the proxy address; the cache
        // must hold a reply containing countryList.
        String url = ShopNetworkUtils.getShopProxy() + "services/dispatch/secured/ccp/EN/base/getCountry/1?&langId=2052&timespan=1";
        assertTrue(new BasicDataCacheImpl(a).getCacheData(url).contains("countryList"));
    }

    @Test
    public void updateAllRefreshesEveryRowDate() throws Exception {
        settings.findViewById(R.id.setting_clear_cache).performClick();
        settings.findViewById(R.id.tv_update_all).performClick();
        // Runs the services the click started, since Robolectric only records started services and
        // does not run them by itself.
        Host.runStartedServices();
        ListView rows = settings.findViewById(R.id.cache_lv);
        Host.await(() -> {
            // The list is laid out again on each poll so that the first row is rebuilt from the
            // adapter's latest data.
            rows.layout(0, 0, 600, 2000);
            return Shells.text(rows.getChildAt(0)).contains(ShopDateUtils.getCurrentDate());
        });
    }

    @Test
    public void logUploadStartsTheLogService() {
        settings.findViewById(R.id.setting_upload_log).performClick();
        Shells.dialog(R.id.positive).findViewById(R.id.positive).performClick();
        // The log service is started by its action name.
        assertTrue(Shells.started("com.huawei.ccp.log.Service"));
    }
}
