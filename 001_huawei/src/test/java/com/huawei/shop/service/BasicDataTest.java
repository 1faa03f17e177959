package com.huawei.shop.service;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;

import com.huawei.shop.activity.Shells;
import com.huawei.shop.activity.manager.StoreManagerActivity;
import com.huawei.shop.bean.AdressInfoBean;
import com.huawei.shop.fragment.serviceRequest.help.ComplaintDataHelp;
import com.huawei.shop.interfac.ComPlainOrderInfoView;
import com.huawei.shop.main.R;
import com.huawei.shop.stub.server.ShopServer;
import com.huawei.shop.testing.Host;
import com.huawei.shop.utils.IPreferences;
import com.huawei.shop.utils.ShopDateUtils;

import java.lang.reflect.Proxy;
import java.util.concurrent.atomic.AtomicReference;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

/** The daily basic-data prefetch read back by a screen's picker. */
@RunWith(RobolectricTestRunner.class)
public class BasicDataTest {

    private ActivityController<StoreManagerActivity> shell;

    @Before
    public void setUp() throws Exception {
        ShopServer.start();
        shell = Host.openShell("manager", true);
    }

    @After
    public void tearDown() {
        shell.pause().stop().destroy();
        ShopServer.stop();
    }

    @Test
    public void prefetchedProvincesFillThePickerWithTheServerDown() throws Exception {
        // the prefetch the sign-in starts
        Robolectric.buildService(BasicDataService.class, new Intent("com.huawei.shop.service.basicDataService"))
                .create().startCommand(0, 1);
        Host.await(() -> ShopDateUtils.formatCurrentDate().equals(IPreferences.getCacheDate())
                && new BasicDataCacheImpl(shell.get()).hasChacheData(BasicDataSupport.getInstance().getBasicUrlList().get(12)));
        ShopServer.stop();
        IPreferences.saveCountryInfo("{\"provinceCode\":\"BJ\",\"cityCode\":\"BJC\",\"districtCode\":\"CY\"}");
        AtomicReference<AdressInfoBean> chosen = new AtomicReference<>();
        ComPlainOrderInfoView view = (ComPlainOrderInfoView) Proxy.newProxyInstance(getClass().getClassLoader(),
                new Class<?>[] {ComPlainOrderInfoView.class}, (p, m, args) -> {
                    if (m.getName().equals("getCityInfoList")) {
                        chosen.set((AdressInfoBean) args[0]);
                    }
                    return null;
                });
        new ComplaintDataHelp(shell.get(), view).getCityInfo();
        Host.await(() -> Shells.dialog(R.id.city_sure) != null);
        Shells.dialog(R.id.city_sure).findViewById(R.id.city_sure).performClick();
        assertEquals("Beijing BJC", chosen.get().getProvinceName() + " " + chosen.get().getCityCode());
    }
}
