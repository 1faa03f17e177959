package com.huawei.shop.net;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Application;

import com.huawei.shop.stub.server.ShopServer;
import com.huawei.shop.testing.Host;
import com.huawei.shop.utils.proxy.ShopNetworkUtils;

import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** The shop's HTTP layer through the bus and the network bundle, against the shop server. */
@RunWith(RobolectricTestRunner.class)
public class ShopHttpTest {

    private static ShopServer server;

    @BeforeClass
    public static void startServer() throws Exception {
        server = ShopServer.start();
    }

    @AfterClass
    public static void stopServer() {
        ShopServer.stop();
    }

    @Test
    public void listSubmitDetailAndFailure() throws Exception {
        Application app = Host.bindRouter();
        String ccp = ShopNetworkUtils.getShopProxy() + "services/dispatch/secured/ccp/EN/";
        assertTrue(ccp, ccp.startsWith("http://127.0.0.1:" + server.port() + "/"));
        Map<String, Object> got = new ConcurrentHashMap<>();
        INetResultListener<Object> listener = new INetResultListener<Object>() {
            @Override
            public void onSuccess(String url, Object object) {
                got.put(url, object);
            }

            @Override
            public void onFailed(String url, String statusMsg) {
                got.put(url, "failed: " + statusMsg);
            }
        };
        NetRequestManager net = new NetRequestManager(app);

        HashMap<String, String> params = new HashMap<>();
        params.put("langId", "2052");
        net.requestGet(listener, ccp + "base/getCountry/1?", params, "countryList");
        Host.await(() -> got.containsKey("countryList"));
        List<?> countries = (List<?>) got.get("countryList");
        assertEquals(server.records("country").size(), countries.size());
        assertEquals("China", ((Map<?, ?>) countries.get(0)).get("countryName"));

        String create = ccp + "incident/createIncident/1?langId=2052&timespan=1&validate=TKMANAGER01x";
        net.requestPost(listener, create, "{\"contactPhone\":\"13900000009\",\"description\":\"Screen flickers\"}");
        Host.await(() -> got.containsKey(create));
        String srNo = (String) ((Map<?, ?>) got.get(create)).get("srNo");
        String detail = Host.offMain(() -> SyncNetRequest.requestGet(app, ccp + "incident/getIncidentDetail/1?langId=2052&srNo=" + srNo));
        assertTrue(detail, detail.contains("\"title\":\"" + srNo + "\"") && detail.contains("Screen flickers"));

        String unknown = ccp + "base/getUserInfo/1?langId=2052&uniportAccount=nobody";
        net.requestGet(listener, unknown);
        Host.await(() -> got.containsKey(unknown));
        assertEquals("failed: no such user: nobody", got.get(unknown));
    }
}
