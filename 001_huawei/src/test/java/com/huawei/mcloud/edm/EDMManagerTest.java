/*
 * Tests document upload and download through the EDM helpers against the test shop server. Each
 * test queues several jobs, drives the started services, and waits for three reports. The
 * receiver, registered for the upload and download broadcasts, turns each report into
 * "ok|path1|path2|progress" or "failed|message|docId" in one shared list, which result searches by
 * a fragment because reports can arrive in any order.
 */
package com.huawei.mcloud.edm;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Application;
import android.content.IntentFilter;
import android.support.v4.content.LocalBroadcastManager;

import com.huawei.shop.stub.server.ShopServer;
import com.huawei.shop.testing.Host;
import com.huawei.shop.utils.EdmUpDownloadUtils;
import com.huawei.shop.utils.configuration.AppConfiguration;
import com.huawei.shop.utils.proxy.ShopNetworkUtils;

import java.io.File;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

import org.json.JSONObject;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class EDMManagerTest {

    private final Application app = RuntimeEnvironment.getApplication();
    /**
     * Written by the receiver and read by the waiting test, hence a thread-safe list.
     */
    private final List<String> results = new CopyOnWriteArrayList<>();
    private final LocalReceiver receiver = new LocalReceiver(new IEDMResult() {
        @Override
        public void onSuccess(String path1, String path2, int progress) {
            results.add("ok|" + path1 + "|" + path2 + "|" + progress);
        }

        @Override
        public void onFaild(String message, String docId) {
            results.add("failed|" + message + "|" + docId);
        }
    });
    private ShopServer server;

    @Before
    public void setUp() throws Exception {
        server = ShopServer.start();
        AppConfiguration.getInstance().loadSystemConfig(app);
        Host.bindRouter();
        IntentFilter filter = new IntentFilter(ConstantUtil.BROADCAST_UPLOAD_ACTION);
        filter.addAction(ConstantUtil.BROADCAST_DOWNLOAD_ACTION);
        // Registered before the helpers are initialised and any job is queued, so no report is
        // missed.
        LocalBroadcastManager.getInstance(app).registerReceiver(receiver, filter);
        EdmUpDownloadUtils.init(app);
    }

    @After
    public void tearDown() {
        // Unregisters so reports from a later test do not land in this instance's list.
        LocalBroadcastManager.getInstance(app).unregisterReceiver(receiver);
        ShopServer.stop();
    }

    @Test
    public void uploadsEachFileInTurnAndReportsAMissingOne() throws Exception {
        File a = write("a.jpg", "first photo");
        File b = write("b.jpg", "second photo");
        // A path in the same folder that is never written.
        String missing = new File(a.getParent(), "gone.jpg").getPath();
        EdmUpDownloadUtils.uploadEdm(a.getPath(), missing);
        EdmUpDownloadUtils.uploadEdm(b.getPath());  // a second batch joins the queue of the first
        // The queued jobs run only once the started services are driven here.
        Host.runStartedServices();
        Host.await(() -> results.size() == 3);
        assertTrue(results.toString(), results.contains("failed|EDM-0011:file not found|" + missing));
        for (File file : new File[]{a, b}) {
            // Splits an ok report into status, local path, returned document id and progress; the
            // id then fetches the stored bytes from the server for comparison.
            String[] r = result("ok|" + file.getPath() + "|").split("\\|");
            assertEquals("100", r[3]);
            assertArrayEquals(Files.readAllBytes(file.toPath()), server.document(r[2]));
        }
    }

    @Test
    public void downloadsByIdToTheDefaultAndAGivenPathAndReportsAnUnknownId() throws Exception {
        byte[] doc = "a stored document".getBytes(StandardCharsets.UTF_8);
        String docId = store(doc);
        File dir = new File(app.getFilesDir(), "docs");
        EdmUpDownloadUtils.downlaodEdm(docId);
        EdmUpDownloadUtils.downlaodEdm(dir.getPath() + File.separator, "pdf", docId);
        EdmUpDownloadUtils.downlaodEdm("NO-SUCH-DOC");
        Host.runStartedServices();
        Host.await(() -> results.size() == 3);
        // The download without a folder lands under an EDMFile/img path as docId.png, and its
        // report is found by that ending.
        String[] first = result("/EDMFile/img/" + docId + ".png|").split("\\|");
        assertEquals("ok", first[0]);
        assertArrayEquals(doc, Files.readAllBytes(new File(first[1]).toPath()));
        // With a folder and a type given, the file is the doc id plus the type, and the report's
        // second path is the document id.
        assertTrue(results.toString(), results.contains("ok|" + new File(dir, docId + ".pdf") + "|" + docId + "|100"));
        assertArrayEquals(doc, Files.readAllBytes(new File(dir, docId + ".pdf").toPath()));
        assertTrue(results.toString(), results.contains("failed|EDM-0011:no document NO-SUCH-DOC|NO-SUCH-DOC"));
    }

    /**
     * The one report that holds part. The services work through their queue in turn, but each report is broadcast
     * after the next item has started, so reports may arrive in another order.
     */
    private String result(String part) {
        // Returns the first match, so each fragment passed in must be unique among the three
        // reports.
        for (String r : results) {
            if (r.contains(part)) {
                return r;
            }
        }
        throw new AssertionError(part + " not in " + results);
    }

    private File write(String name, String text) throws Exception {
        File file = new File(app.getFilesDir(), name);
        Files.write(file.toPath(), text.getBytes(StandardCharsets.UTF_8));
        return file;
    }

    /** Puts a document into the server's store as another client would; returns its id. */
    private static String store(byte[] bytes) throws Exception {
        // Gets a token from the base service, then posts the raw bytes with that token to the
        // upload endpoint on the same server.
        String tokenUrl = ShopNetworkUtils.getBusinessUrl("/base/getSoaToken/1");
        String token = new JSONObject(read(new URL(tokenUrl).openStream())).getJSONObject("result").getString("token");
        // Resolving an absolute path against the token URL keeps its scheme, host and port and
        // replaces the path and query.
        HttpURLConnection c = (HttpURLConnection) new URL(new URL(tokenUrl), "/edm/upload?token=" + token).openConnection();
        c.setDoOutput(true);
        try (OutputStream out = c.getOutputStream()) {
            out.write(bytes);
        }
        return new JSONObject(read(c.getInputStream())).getString("docId");
    }

    private static String read(InputStream in) throws Exception {
        // Closes the stream in every case and decodes its bytes as UTF-8.
        try (InputStream stream = in) {
            return new String(stream.readAllBytes(), StandardCharsets.UTF_8);
        }
    }
}
