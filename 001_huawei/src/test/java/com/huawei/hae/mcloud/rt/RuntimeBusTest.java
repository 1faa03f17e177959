package com.huawei.hae.mcloud.rt;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.os.IBinder;
import android.os.Looper;

import com.huawei.hae.mcloud.bundle.logbundle.utils.LogTools;
import com.huawei.hae.mcloud.rt.mbus.access.BaseServiceProvider;
import com.huawei.hae.mcloud.rt.mbus.access.BusAccessException;
import com.huawei.hae.mcloud.rt.mbus.access.CallbackEx;
import com.huawei.hae.mcloud.rt.mbus.access.CallbackResults;
import com.huawei.hae.mcloud.rt.mbus.access.IMBusAccessCallback;
import com.huawei.hae.mcloud.rt.mbus.access.MBusAccess;
import com.huawei.hae.mcloud.rt.mbus.access.MBusAccessProviderService;
import com.huawei.shop.container.ContainerApp;
import com.huawei.shop.testing.Host;

import java.io.File;
import java.nio.file.Files;
import java.util.Date;
import java.util.List;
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

    /** A bundle's provider: a plain object whose public methods the bus calls by name. */
    public static class EchoProvider extends BaseServiceProvider {
        public int counted;

        public String echo(String text) {
            return "echo:" + text;
        }

        public void answer(String text, IBinder callback) throws Exception {
            IMBusAccessCallback.Stub.asInterface(callback).onResult(new CallbackResults(new Object[]{"got " + text}));
        }

        public void count(CallbackEx<Integer> callback) {
            callback.callResult(0, ++counted);
        }
    }

    private static Object offMainThread(String alias, String method, Object... args) throws Exception {
        return Host.<Object>offMain(() -> {
            try {
                return MBusAccess.getInstance().callServiceSync(alias, method, args);
            } catch (BusAccessException e) {
                return e.getErrorCode();
            }
        });
    }

    @Test
    public void registeredProviderAnswersBusCalls() throws Exception {
        assertTrue(RuntimeEnvironment.getApplication() instanceof ContainerApp);
        Host.bindRouter();
        EchoProvider provider = new EchoProvider();
        MBusAccessProviderService.setServiceProvider("TestEchoBundle", provider);
        MBusAccess bus = MBusAccess.getInstance();

        List<Object> results = new CopyOnWriteArrayList<>();
        bus.callService("TestEchoBundle", "echo", (success, data) -> results.add(success + " " + data), "a");
        Host.await(() -> results.size() == 1);
        assertEquals("true echo:a", results.get(0));

        assertEquals("echo:b", offMainThread("TestEchoBundle", "echo", "b"));
        try {
            bus.callServiceSync("TestEchoBundle", "echo", "c");
            fail("a sync call on the main thread must fail");
        } catch (BusAccessException e) {
            assertEquals(-4, e.getErrorCode());
        }

        BlockingQueue<Object> answers = new LinkedBlockingQueue<>();
        IMBusAccessCallback.Stub binder = new IMBusAccessCallback.Stub() {
            @Override
            public void onResult(CallbackResults callbackResults) {
                answers.add(callbackResults.getResults()[0]);
            }
        };
        assertNull(offMainThread("TestEchoBundle", "answer", "d", binder));
        assertEquals("got d", answers.poll(5, TimeUnit.SECONDS));

        // a method that answers through its CallbackEx runs once and answers once
        results.clear();
        bus.callServiceEx("TestEchoBundle", "count", (code, data) -> results.add(code + " " + data));
        Host.await(() -> results.size() == 1);
        Thread.sleep(100);
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("[0 1]", results.toString());
        assertEquals(1, provider.counted);

        results.clear();
        bus.callServiceEx("TestEchoBundle", "noSuchMethod", (code, data) -> results.add(code));
        Host.await(() -> results.size() == 1);
        assertEquals(-201, results.get(0));
        assertEquals(-201, offMainThread("TestEchoBundle", "noSuchMethod"));

        results.clear();
        bus.sendMessage("NoSuchBundle", "hello", false, (bundle, result, message) -> results.add(bundle + " " + result));
        Host.await(() -> results.size() == 1);
        assertEquals("NoSuchBundle -100", results.get(0));
    }

    @Test
    public void containerAppRunsTheRuntimeInitTask() throws Exception {
        ContainerApp app = (ContainerApp) RuntimeEnvironment.getApplication();
        File log = LogTools.getInstance().seekDaySystemLogFile(new Date());
        Host.await(() -> log.exists() && new String(readAll(log)).contains("init task end!"));
        assertTrue(app.getGlobalDataManager().isRuntimeInitFinished());
        assertTrue(app.getGlobalDataManager().isSynchronizedBundleCompleted());
        assertEquals(10, app.getSharedPreferences("mcloud_share_preferences", Context.MODE_PRIVATE).getLong("app_versioncode", -1));
    }

    private static byte[] readAll(File file) {
        try {
            return Files.readAllBytes(file.toPath());
        } catch (Exception e) {
            return new byte[0];
        }
    }
}
