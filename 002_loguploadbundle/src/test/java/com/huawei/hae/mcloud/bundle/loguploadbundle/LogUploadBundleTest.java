/*
 * Tests the log-upload bundle through its bus proxy and through MBusAccess.callService, with the
 * set-up standing in for the host: it binds a BusRouterService under the runtime's package name,
 * registers the host bundles' stub providers once, and starts a ShopServer whose upload lists the
 * tests read. Each call runs on a worker thread while the test spins the main looper until the
 * callback has added one more answer map, whose "code" the tests compare. The tests then check
 * what reached the server: file names, headers and the zipped log text.
 */
package com.huawei.hae.mcloud.bundle.loguploadbundle;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.ComponentName;
import android.os.Looper;

import com.huawei.hae.mcloud.bundle.logbundle.utils.LogTools;
import com.huawei.hae.mcloud.rt.mbus.access.CallbackResults;
import com.huawei.hae.mcloud.rt.mbus.access.IMBusAccessCallback;
import com.huawei.hae.mcloud.rt.mbus.access.MBusAccess;
import com.huawei.hae.mcloud.rt.mbus.access.MBusAccessProviderService;
import com.huawei.hae.mcloud.rt.mbus.access.ParcelableContext;
import com.huawei.hae.mcloud.rt.mbus.mbusrouter.service.BusRouterService;
import com.huawei.shop.stub.bundle.ConfigBundleProvider;
import com.huawei.shop.stub.bundle.LoginBundleProvider;
import com.huawei.shop.stub.bundle.NetworkBundleProvider;
import com.huawei.shop.stub.bundle.ToolBundleProvider;
import com.huawei.shop.stub.server.ShopServer;

import java.io.ByteArrayInputStream;
import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.text.SimpleDateFormat;
import java.time.Duration;
import java.util.Arrays;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.function.BooleanSupplier;
import java.util.zip.ZipInputStream;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** U1-U4 through 001's LogUploadBundle proxy; the set-up plays the host (router, host bundles, server). */
@RunWith(RobolectricTestRunner.class)
public class LogUploadBundleTest {

    /** The host's bundles, registered once: the bus keeps the providers it has found. */
    private static LoginBundleProvider sLogin;
    private static ConfigBundleProvider sConfig;

    private final LogUploadBundle upload = LogUploadBundle.Proxy.asInterface();
    /**
     * Callbacks append from the bus's threads while the test's polling loop reads the size, hence
     * a thread-safe list.
     */
    private final List<Map<?, ?>> answers = new CopyOnWriteArrayList<>();
    private final IMBusAccessCallback.Stub callback = new IMBusAccessCallback.Stub() {
        @Override
        public void onResult(CallbackResults results) {
            System.out.println("LogUploadBundle answered " + results.getResults()[0]);
            // The first result is taken to be a map with a "code" entry, which codes() and the
            // asserts read.
            answers.add((Map<?, ?>) results.getResults()[0]);
        }
    };
    private Application app;
    private ShopServer server;

    @Before
    public void host() throws Exception {
        app = RuntimeEnvironment.getApplication();
        assertTrue(app instanceof LogUploadApp);
        BusRouterService router = Robolectric.buildService(BusRouterService.class).create().get();
        shadowOf(app).setComponentNameAndServiceForBindService(
                new ComponentName("com.huawei.hae.mcloud.rt", BusRouterService.class.getName()), router.onBind(null));
        // The null check keeps registration to one time while these static fields last from test
        // to test; later tests reuse sLogin and sConfig.
        if (sLogin == null) {
            sLogin = new LoginBundleProvider(app);
            sConfig = new ConfigBundleProvider(app);
            MBusAccessProviderService.setServiceProvider("LoginBundle", sLogin);
            MBusAccessProviderService.setServiceProvider("ConfigBundle", sConfig);
            MBusAccessProviderService.setServiceProvider("ToolBundle", new ToolBundleProvider(app));
            MBusAccessProviderService.setServiceProvider("NetworkBundle", new NetworkBundleProvider());
        }
        server = ShopServer.start();
    }

    @After
    public void stopServer() {
        ShopServer.stop();
    }

    @Test
    public void newestCrashLogWhileSignedInRefusedWhenSignedOut() throws Exception {
        File dir = LogTools.getInstance().getCrashLogDir();
        Files.write(new File(dir, "a.log").toPath(), "old crash".getBytes());
        // a.log is dated 60 s back so that b.log, written after it, is the newest crash log; the
        // upload's name below carries "b".
        new File(dir, "a.log").setLastModified(System.currentTimeMillis() - 60000);
        Files.write(new File(dir, "b.log").toPath(), "java.lang.IllegalStateException: boom".getBytes());
        Map<String, Object> options = new HashMap<>();
        options.put("appName", "ccpmobile");
        options.put("appVersion", "1.2.0");
        options.put("uniportal", false);
        // The appName and appVersion given here come back as the appname and appversion headers
        // checked below.
        sLogin.initEx(options, null);
        sLogin.loginWithNamePwd("zhangsan", "secret", null);

        call(() -> upload.sendLatelyCrashLog(app, callback));
        assertEquals("0", answers.get(0).get("code"));
        ShopServer.Upload sent = server.logUploads().get(0);
        assertEquals("ccpmobile_b_Crash_mcloud_log.zip", sent.fileName);
        assertEquals("Crash zhangsan ccpmobile 1.2.0 true", String.join(" ", sent.headers.get("errortype"),
                sent.headers.get("userid"), sent.headers.get("appname"), sent.headers.get("appversion"), sent.headers.get("islogupload")));
        assertEquals("java.lang.IllegalStateException: boom", unzip(sent.bytes));

        // signed out: the second check also ends when its 10 minutes are over
        sLogin.logout(false, null);
        answers.clear();
        Thread caller = new Thread(() -> upload.sendLatelyCrashLog(app, callback));
        caller.start();
        // Waits until the caller sleeps inside LoginCheck.executeTask, that is, until the sign-in
        // check is polling, before time is moved on.
        await(() -> caller.getState() == Thread.State.TIMED_WAITING
                && Arrays.toString(caller.getStackTrace()).contains("LoginCheck.executeTask"));
        // Moves the main looper's clock 10 minutes ahead so the check's time limit has run out
        // when it next wakes.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMinutes(10));
        caller.interrupt(); // ends the 30 s pause between two polls
        await(() -> answers.size() == 1);
        assertEquals("MLD03", answers.get(0).get("code"));
        // Still one upload: the signed-out call sent nothing.
        assertEquals(1, server.logUploads().size());
    }

    @Test
    public void systemLogOfADate() throws Exception {
        LogTools.getInstance().i("Shop", "order list opened");
        // Today's date in each of three formats is accepted; the date with no log (2001-01-01)
        // answers MLD02.
        for (String format : new String[]{"yyyy-MM-dd", "yyyy/MM/dd", "yyyyMMdd"}) {
            String date = new SimpleDateFormat(format).format(new Date());
            call(() -> upload.sendDateSystemLog(app, date, callback));
        }
        call(() -> upload.sendDateSystemLog(app, "2001-01-01", callback));
        // The codes keep the call order, as call waits for each answer before the next call
        // starts.
        assertEquals("[0, 0, 0, MLD02]", codes());
        assertEquals(3, server.logUploads().size());
        // Index 2 is the upload of the third, "yyyyMMdd", call; its name ends in "_" + package +
        // today + "_System_mcloud_log.zip".
        ShopServer.Upload sent = server.logUploads().get(2);
        String today = app.getPackageName() + new SimpleDateFormat("yyyyMMdd").format(new Date());
        assertTrue(sent.fileName, sent.fileName.endsWith("_" + today + "_System_mcloud_log.zip"));
        assertTrue(unzip(sent.bytes).contains("order list opened"));
    }

    @Test
    public void errorContextOfATraceId() throws Exception {
        LogTools.getInstance().i("Order", "order list opened traceId=T-0001");  // the log's first line
        LogTools.getInstance().i("Order", "submit pressed");
        LogTools.getInstance().e("Order", "submit failed traceId=T-4711", new IllegalStateException("stock locked"));
        LogTools.getInstance().i("Order", "list refreshed");
        // the proxy has no method for it: a caller names the alias's method on the bus
        call(() -> MBusAccess.getInstance().callService("LogUploadBundle", "sendSingleErrorLog", null, app, "T-4711", callback));
        call(() -> MBusAccess.getInstance().callService("LogUploadBundle", "sendSingleErrorLog", null, app, "T-0000", callback));
        call(() -> MBusAccess.getInstance().callService("LogUploadBundle", "sendSingleErrorLog", null, app, "T-0001", callback));
        // T-0000 appears in no line, so MLD02; T-0001, on the log's first line, still succeeds
        // with no earlier lines to send.
        assertEquals("[0, MLD02, 0]", codes());
        // The T-4711 upload holds the line before the error and the error with its exception, but
        // not the line logged after it.
        String sent = unzip(server.logUploads().get(0).bytes);
        assertTrue(sent, sent.contains("submit pressed") && sent.contains("traceId=T-4711")
                && sent.contains("IllegalStateException: stock locked"));
        assertFalse(sent, sent.contains("list refreshed"));
    }

    @Test
    public void bigDataLogsOnlyWhenTheUserTakesPart() throws Exception {
        String pkg = app.getPackageName();
        SimpleDateFormat day = new SimpleDateFormat("yyyyMMdd");
        File dir = LogTools.getInstance().getBigDataLogDir();
        // Yesterday is now minus 86400000 ms (24 h), so its file is the package name, that day as
        // yyyyMMdd and ".log".
        File yesterday = new File(dir, pkg + day.format(new Date(System.currentTimeMillis() - 86400000L)) + ".log");
        File today = new File(dir, pkg + day.format(new Date()) + ".log");
        Files.write(yesterday.toPath(), "page=orders".getBytes());
        Files.write(today.toPath(), "page=home".getBytes());
        // the big-data upload answers nothing: a date with no log, queued after it, tells it is done
        call(() -> {
            upload.sendBigDataLog(app);
            upload.sendDateSystemLog(app, "2001-01-01", callback);
        });
        // Participation is not set yet, so nothing was uploaded.
        assertTrue(server.bigDataUploads().isEmpty());

        // Setting this config value for the package turns participation on.
        sConfig.setValue(pkg, "mcloud_participate_user_experience", "true");
        call(() -> {
            upload.sendBigDataLogForJS(null, new ParcelableContext(app));
            upload.sendDateSystemLog(app, "2001-01-01", callback);
        });
        assertEquals(1, server.bigDataUploads().size());
        assertEquals(yesterday.getName(), server.bigDataUploads().get(0).fileName);
        // Only yesterday's log was sent; it now also exists as a ".bak" file, and today's log
        // stays in place.
        assertTrue(new File(yesterday + ".bak").exists() && today.exists());
    }

    /** Calls on a worker thread (the bus refuses sync calls on the main thread) and waits for one more answer. */
    private void call(Runnable call) throws InterruptedException {
        // Counts answers before starting, so the wait ends on the first answer after this call; a
        // call that never answers fails the await after about 10 s.
        int before = answers.size();
        new Thread(call).start();
        await(() -> answers.size() > before);
    }

    private static void await(BooleanSupplier done) throws InterruptedException {
        // At most 1000 rounds of idling the main looper and sleeping 10 ms, about 10 s, before the
        // assert.
        for (int i = 0; i < 1000 && !done.getAsBoolean(); i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(10);
        }
        assertTrue(done.getAsBoolean());
    }

    private String codes() {
        return answers.stream().map(a -> a.get("code")).toList().toString();
    }

    private static String unzip(byte[] zip) throws Exception {
        ZipInputStream in = new ZipInputStream(new ByteArrayInputStream(zip));
        // Only the first zip entry is read.
        in.getNextEntry();
        return new String(in.readAllBytes(), StandardCharsets.UTF_8);
    }
}
