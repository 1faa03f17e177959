/*
 * Sends a GET through NetRequestManager for a user-info path with an account the server does not
 * know, and checks that the listener's onFailed receives the server's message. The server starts
 * once for the class and stops after it. The listener stores each outcome in a concurrent map
 * keyed by URL, and the test polls that map with Host.await until the URL appears.
 */
package com.huawei.shop.net;

import static org.junit.Assert.assertEquals;

import android.app.Application;

import com.huawei.shop.stub.server.ShopServer;
import com.huawei.shop.testing.Host;
import com.huawei.shop.utils.proxy.ShopNetworkUtils;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** The shop's HTTP layer through the bus and the network bundle: a request the server refuses. */
@RunWith(RobolectricTestRunner.class)
public class ShopHttpTest {

    @BeforeClass
    public static void startServer() throws Exception {
        ShopServer.start();
    }

    @AfterClass
    public static void stopServer() {
        ShopServer.stop();
    }

    @Test
    public void failedRequestReportsTheServersMessage() throws Exception {
        // Host.bindRouter supplies the Application that the request manager is built on.
        Application app = Host.bindRouter();
        // A concurrent map, since the callbacks and the await poll may run on different threads.
        Map<String, Object> got = new ConcurrentHashMap<>();
        INetResultListener<Object> listener = new INetResultListener<Object>() {
            @Override
            public void onSuccess(String url, Object object) {
                got.put(url, object);
            }

            @Override
            public void onFailed(String url, String statusMsg) {
                // The "failed: " prefix lets the one map keep a failure apart from a success
                // value.
                got.put(url, "failed: " + statusMsg);
            }
        };
        // The path is built on the shop proxy base, with an account the server has no user for.
        String unknown = ShopNetworkUtils.getShopProxy() + "services/dispatch/secured/ccp/EN/base/getUserInfo/1?langId=2052&uniportAccount=nobody";
        new NetRequestManager(app).requestGet(listener, unknown);
        Host.await(() -> got.containsKey(unknown));
        assertEquals("failed: no such user: nobody", got.get(unknown));
    }
}
