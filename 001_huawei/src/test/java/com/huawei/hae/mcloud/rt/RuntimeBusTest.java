/*
 * Exercises the container app's service bus under Robolectric. It covers calls to bundles declared
 * in the manifest in synchronous, callback, extended and message forms, together with their error
 * codes, and the runtime init task the app runs at start. Synchronous calls go through a helper
 * that runs them off the main thread and returns a bus failure as its error code, so answers and
 * codes are compared alike.
 */
package com.huawei.hae.mcloud.rt;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import android.content.Context;

import com.huawei.hae.mcloud.bundle.logbundle.utils.LogTools;
import com.huawei.hae.mcloud.rt.mbus.access.BusAccessException;
import com.huawei.hae.mcloud.rt.mbus.access.CallbackResults;
import com.huawei.hae.mcloud.rt.mbus.access.IMBusAccessCallback;
import com.huawei.hae.mcloud.rt.mbus.access.MBusAccess;
import com.huawei.shop.container.ContainerApp;
import com.huawei.shop.testing.Host;

import java.io.File;
import java.nio.file.Files;
import java.util.Date;
import java.util.List;
import java.util.Map;
import java.util.concurrent.BlockingQueue;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.TimeUnit;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class RuntimeBusTest {

    /**
     * Yields the call's result or, on a BusAccessException, its error code as the value.
     */
    private static Object offMainThread(String alias, String method, Object... args) throws Exception {
        return Host.<Object>offMain(() -> {
            try {
                return MBusAccess.getInstance().callServiceSync(alias, method, args);
            } catch (BusAccessException e) {
                return e.getErrorCode();
            }
        });
    }

    /** ConfigBundle and LoginBundle, static bundles of the app's manifest meta-data, answer through the bus. */
    @Test
    public void manifestBundlesAnswerBusCalls() throws Exception {
        assertTrue(RuntimeEnvironment.getApplication() instanceof ContainerApp);
        Host.bindRouter();
        MBusAccess bus = MBusAccess.getInstance();

        assertEquals(true, offMainThread("ConfigBundle", "setPublicValue", "k", "a"));
        List<Object> results = new CopyOnWriteArrayList<>();
        bus.callService("ConfigBundle", "getPublicValue", (success, data) -> results.add(success + " " + data), "k");
        // The callback can come after callService returns, so the test waits for its single result
        // before reading it.
        Host.await(() -> results.size() == 1);
        assertEquals("true a", results.get(0));
        try {
            // The same call made on the test's main thread must throw, with the code -4.
            bus.callServiceSync("ConfigBundle", "getPublicValue", "k");
            fail("a sync call on the main thread must fail");
        } catch (BusAccessException e) {
            assertEquals(-4, e.getErrorCode());
        }

        // a provider answers through the caller's binder
        BlockingQueue<Object> answers = new LinkedBlockingQueue<>();
        // The provider answers through this binder, passed as the last argument, while the
        // synchronous call itself returns null.
        IMBusAccessCallback.Stub binder = new IMBusAccessCallback.Stub() {
            @Override
            public void onResult(CallbackResults callbackResults) {
                answers.add(callbackResults.getResults()[0]);
            }
        };
        assertNull(offMainThread("LoginBundle", "loginWithNamePwd", "b", "secret", binder));
        // Waits at most five seconds for the answer; the code entry of its result map must be
        // "200".
        assertEquals("200", ((Map<?, ?>) answers.poll(5, TimeUnit.SECONDS)).get("code"));

        results.clear();
        // An unknown method reports -201 both through the extended callback and as the synchronous
        // error code.
        bus.callServiceEx("ConfigBundle", "noSuchMethod", (code, data) -> results.add(code));
        Host.await(() -> results.size() == 1);
        assertEquals(-201, results.get(0));
        assertEquals(-201, offMainThread("ConfigBundle", "noSuchMethod"));

        results.clear();
        // A message to a bundle that does not exist comes back through the callback with result
        // -100.
        bus.sendMessage("NoSuchBundle", "hello", false, (bundle, result, message) -> results.add(bundle + " " + result));
        Host.await(() -> results.size() == 1);
        assertEquals("NoSuchBundle -100", results.get(0));
    }

    @Test
    public void containerAppRunsTheRuntimeInitTask() throws Exception {
        ContainerApp app = (ContainerApp) RuntimeEnvironment.getApplication();
        File log = LogTools.getInstance().seekDaySystemLogFile(new Date());
        // Polls the day's system log until the init task has written its end line, then checks the
        // flags and the stored version code.
        Host.await(() -> log.exists() && new String(readAll(log)).contains("init task end!"));
        assertTrue(app.getGlobalDataManager().isRuntimeInitFinished());
        assertTrue(app.getGlobalDataManager().isSynchronizedBundleCompleted());
        assertEquals(10, app.getSharedPreferences("mcloud_share_preferences", Context.MODE_PRIVATE).getLong("app_versioncode", -1));
    }

    private static byte[] readAll(File file) {
        try {
            return Files.readAllBytes(file.toPath());
        } catch (Exception e) {
            // A missing or unreadable file reads as empty, so the poll keeps waiting instead of
            // failing.
            return new byte[0];
        }
    }
}
