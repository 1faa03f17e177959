/*
 * Runs the basic-data prefetch service, then checks that the complaint screen's address and series
 * pickers still fill once the server is stopped. The test waits until the cache date equals
 * today's formatted date and the cache holds the basic-data URL at index 12 of the list, clears
 * the server's series records and opens a pending complaint. After that it stops the server and
 * saves a Beijing location. Confirming the address picker must then give Beijing, and the series
 * picker must still list entries, which can only come from the day's cache.
 */
package com.huawei.shop.service;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.widget.ListView;
import android.widget.TextView;

import com.huawei.shop.activity.Shells;
import com.huawei.shop.activity.manager.StoreManagerActivity;
import com.huawei.shop.fragment.serviceRequest.ManagerShell;
import com.huawei.shop.main.R;
import com.huawei.shop.stub.server.ShopServer;
import com.huawei.shop.testing.Host;
import com.huawei.shop.utils.IPreferences;
import com.huawei.shop.utils.ShopDateUtils;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

/** The daily basic-data prefetch read back by a screen's pickers. */
@RunWith(RobolectricTestRunner.class)
public class BasicDataTest {

    private ActivityController<StoreManagerActivity> shell;

    @Before
    public void setUp() throws Exception {
        ShopServer.start();
        // Each test gets its own server and shell, and tearDown destroys the shell before stopping
        // the server.
        shell = Host.openShell("manager", true);
    }

    @After
    public void tearDown() {
        shell.pause().stop().destroy();
        ShopServer.stop();
    }

    @Test
    public void prefetchedProvincesAndModelsFillThePickersWithTheServerDown() throws Exception {
        // the prefetch the sign-in starts
        Robolectric.buildService(BasicDataService.class, new Intent("com.huawei.shop.service.basicDataService"))
                .create().startCommand(0, 1);
        // Both parts must hold: the cache stamped with today's date and an entry for the URL at
        // index 12.
        Host.await(() -> ShopDateUtils.formatCurrentDate().equals(IPreferences.getCacheDate())
                && new BasicDataCacheImpl(shell.get()).hasChacheData(BasicDataSupport.getInstance().getBasicUrlList().get(12)));
        ShopServer.start().records("series").clear(); // from here the product models come from the day's cache only
        StoreManagerActivity a = shell.get();
        a.findViewById(R.id.store_manage_service_request).performClick();
        ManagerShell.openPendingComplaint(a);
        // The server goes down only after the complaint has opened, so the pickers that follow
        // have nothing to fetch from.
        ShopServer.stop();
        // Saved location codes the address picker starts from, so confirming it gives Beijing.
        IPreferences.saveCountryInfo("{\"provinceCode\":\"BJ\",\"cityCode\":\"BJC\",\"districtCode\":\"CY\"}");
        a.findViewById(R.id.comlain_order_user_address_select_iv).performClick();
        Host.await(() -> Shells.dialog(R.id.city_sure) != null);
        Shells.dialog(R.id.city_sure).findViewById(R.id.city_sure).performClick();
        assertEquals("Beijing", text(a, R.id.cityName));
        a.findViewById(R.id.comlain_order_product_series_select_ll).performClick();
        Host.await(() -> Shells.dialog(R.id.model_select_lv) != null);
        // A non-empty series list with the server down and its series records cleared shows that
        // the picker read the cache.
        assertTrue(((ListView) Shells.dialog(R.id.model_select_lv).findViewById(R.id.model_select_lv)).getCount() > 0);
    }

    /**
     * Reads the text of a TextView on the shell; an id that is missing or not a TextView throws
     * here.
     */
    private static String text(StoreManagerActivity a, int id) {
        return ((TextView) a.findViewById(id)).getText().toString();
    }
}
