package com.huawei.hae.mcloud.rt.helper;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;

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
        ShopServer.start();
        try {
            ContainerApp app = (ContainerApp) Host.bindRouter();
            String[] upgrades = Host.offMain(() -> BundleVersionCheckHelper.checkBundleVersion(
                    app, new String[] {"ccpmobile", "NoSuchBundle"}, new String[] {"1.1.9", "1"}));
            assertArrayEquals(new String[] {"ccpmobile"}, upgrades);
            assertEquals("Faster search", BundleVersionCheckHelper.VersionInfo.mUpdateVersionInfoEn);
            // the stored version itself is no upgrade
            assertArrayEquals(new String[0], Host.offMain(() -> BundleVersionCheckHelper.checkBundleVersion(
                    app, new String[] {"ccpmobile"}, new String[] {"1.2.0"})));
        } finally {
            ShopServer.stop();
        }
    }
}
