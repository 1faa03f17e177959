/*
 * Runs the bundle version check against the test shop server with a second bundle record added. It
 * checks which bundles are reported for upgrade and that each bundle keeps its own English update
 * notes.
 */
package com.huawei.hae.mcloud.rt.helper;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;

import com.google.gson.JsonObject;
import com.huawei.shop.container.ContainerApp;
import com.huawei.shop.stub.server.ShopServer;
import com.huawei.shop.testing.Host;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class BundleVersionCheckHelperTest {

    @Test
    public void serverReplyBecomesUpgradeNotice() throws Exception {
        ShopServer server = ShopServer.start();
        try {
            // Copies the existing ccpmobile record, so the new ccpsearch entry differs only in
            // name and notes.
            JsonObject other = server.record("bundle", "bundleName", "ccpmobile").deepCopy();
            other.addProperty("bundleName", "ccpsearch");
            other.addProperty("updateInfoEn", "Longer battery");
            server.records("bundle").add(other);
            ContainerApp app = (ContainerApp) Host.bindRouter();
            // Only bundles the server has a record for and reports an upgrade for come back, in
            // request order; NoSuchBundle is left out.
            String[] upgrades = Host.offMain(() -> BundleVersionCheckHelper.checkBundleVersion(
                    app, new String[] {"ccpmobile", "NoSuchBundle", "ccpsearch"}, new String[] {"1.1.9", "1", "1.1.9"}));
            assertArrayEquals(new String[] {"ccpmobile", "ccpsearch"}, upgrades);
            // each bundle keeps its own notes
            assertEquals("Faster search", app.getBundleDataManager().getVersionInfo("ccpmobile").mUpdateVersionInfoEn);
            assertEquals("Longer battery", app.getBundleDataManager().getVersionInfo("ccpsearch").mUpdateVersionInfoEn);
            // the stored version itself is no upgrade
            assertArrayEquals(new String[0], Host.offMain(() -> BundleVersionCheckHelper.checkBundleVersion(
                    app, new String[] {"ccpmobile"}, new String[] {"1.2.0"})));
        } finally {
            // Stops the server even when an assertion fails, so the next test can start its own.
            ShopServer.stop();
        }
    }
}
