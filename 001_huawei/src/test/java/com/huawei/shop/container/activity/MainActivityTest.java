/*
 * Opens MainActivity against the stub server, catches the sign-in activity it requests and
 * completes the sign-in with LoginActivityTest.open. It then collects the next two distinct
 * activity starts, expecting the clerk's shell and the runtime's download prompt. Accepting the
 * prompt must lead to a "success" toast and a package file in the bundle temp folder whose text
 * begins with the server's marker.
 */
package com.huawei.shop.container.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.app.AlertDialog;
import android.content.Intent;

import com.huawei.hae.mcloud.rt.activity.DialogActivity;
import com.huawei.hae.mcloud.rt.utils.MCloudRunTimeFeature;

import com.huawei.shop.stub.server.ShopServer;
import com.huawei.shop.testing.Host;

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.HashMap;
import java.util.Map;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/** C7: the bus test screen asks the login bundle for its sign-in screen, then tries "iShopPlugin" and shows the sign-in result. */
@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {

    @Before
    public void setUp() throws Exception {
        ShopServer.start();
    }

    @After
    public void tearDown() {
        ShopServer.stop();
    }

    @Test
    public void signInOnTheBundlesScreenIsToldBack() throws Exception {
        Application app = Host.bindRouter();
        Robolectric.buildActivity(MainActivity.class).setup();
        Intent[] asked = new Intent[1];
        // A one-element array lets the lambda keep the intent; the short circuit stops polling
        // once one is found.
        Host.await(() -> asked[0] != null || (asked[0] = shadowOf(app).getNextStartedActivity()) != null);
        assertEquals("com.huawei.shop.login", asked[0].getAction());
        LoginActivityTest.open(asked[0], "clerk", "clerk123", false);

        // The clerk's shell opens, and MainActivity calls "iShopPlugin", which no bundle provides: the runtime
        // offers to download it, downloads the server's package and hands it to the install, which can't load it.
        Map<String, Intent> opened = new HashMap<>();
        // Starts are keyed by class name or by action, and a repeated key overwrites its entry, so
        // the wait ends at two distinct activities.
        Host.await(() -> {
            Intent i = shadowOf(app).getNextStartedActivity();
            if (i != null) {
                opened.put(i.getComponent() != null ? i.getComponent().getClassName() : i.getAction(), i);
            }
            return opened.size() == 2;
        });
        assertTrue(opened.containsKey("com.huawei.shop.accept.activity"));
        Intent offer = opened.get(DialogActivity.class.getName());
        // Robolectric only records activity starts, so the prompt is built here from the recorded
        // intent.
        Robolectric.buildActivity(DialogActivity.class, offer).setup();
        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        assertEquals("Download iShopPlugin without Wi-Fi?", shadowOf(dialog).getMessage().toString());
        dialog.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        Host.await(() -> "success".equals(ShadowToast.getTextOfLatestToast()));
        File apk = new File(MCloudRunTimeFeature.getBundleTempFolder(app), "iShopPlugin.apk");
        // Only the file's leading text is compared with the server's marker.
        assertTrue(new String(Files.readAllBytes(apk.toPath()), StandardCharsets.UTF_8).startsWith("iShopPlugin bundle package"));
    }
}
