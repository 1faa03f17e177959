/*
 * Runs the log upload and update check services directly through Robolectric against a stub server
 * that each test starts and stops. Each test then checks what reached the server and what was left
 * in preferences or on disk. The update test seeds a bundle record and opens a shell first,
 * because the prompt is a dialog shown there. The log tests prepare the log and crash folders
 * before starting the service, then wait for the uploads, which finish asynchronously.
 */
package com.huawei.shop.container.service;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;

import com.google.gson.JsonObject;
import com.huawei.shop.activity.Shells;
import com.huawei.shop.container.zip.FileUtil;
import com.huawei.shop.main.R;
import com.huawei.shop.stub.server.ShopServer;
import com.huawei.shop.testing.Host;
import com.huawei.shop.utils.IPreferences;
import com.huawei.shop.utils.SharedPreferencesUtil;
import com.huawei.shop.utils.ShopDateUtils;
import com.huawei.shop.utils.configuration.AppConfiguration;

import java.io.File;
import java.io.FileWriter;
import java.util.List;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

/** C5 daily log upload and C6 app update check (its prompt in the shell), started as the sign-in starts them. */
@RunWith(RobolectricTestRunner.class)
public class ContainerServicesTest {

    private ShopServer server;
    private Application app;
    private ActivityController<?> shell;

    @Before
    public void setUp() throws Exception {
        server = ShopServer.start();
        // The application returned here builds the service intents and the log and crash folder
        // paths below.
        app = Host.bindRouter();
    }

    @After
    public void tearDown() {
        // Only the update test opens a shell, so in the other tests this stays null.
        if (shell != null) {
            shell.pause().stop().destroy();
        }
        ShopServer.stop();
    }

    @Test
    public void updateCheckStoresTheServersAnswerAndTheShellPromptsIt() throws Exception {
        // The bundle record named ccpmobile is given build code 11, which the update check gets as
        // the server's answer.
        server.record("bundle", "bundleName", "ccpmobile").addProperty("buildCode", "11");
        // The shell is open before the service starts so that the prompt dialog has an activity to
        // appear in.
        shell = Host.openShell("manager", true);
        // Runs the service's create and onStartCommand with flags 0 and start id 1; the check
        // itself completes later, hence the wait below.
        Robolectric.buildService(UpdateService.class, new Intent(app, UpdateService.class)).create().startCommand(0, 1);
        Host.await(() -> Shells.dialog(R.id.alert_title) != null);
        assertTrue(Shells.text(Shells.dialog(R.id.alert_title).getWindow().getDecorView()).contains("1.2.0"));
        // The update keys end with the running version code, as in appVersion_ followed by that
        // code; the download URL key below has no code after its underscore.
        String code = AppConfiguration.getInstance().getVersionCode();
        assertTrue(SharedPreferencesUtil.read("appVersion_" + code, false));
        assertTrue(SharedPreferencesUtil.read("appUpdate_" + code, "").contains("\"status\":\"1\""));
        assertTrue(SharedPreferencesUtil.read("downLoadUrl_", "").endsWith("/bundleByName/ccpmobile/0"));
    }

    @Test
    public void logServiceUploadsLogAndCrashFoldersOnceADay() throws Exception {
        // One file in each folder gives each zip an entry that can be found in the uploaded bytes
        // later.
        for (String dir : new String[] {FileUtil.getLogPath(app), FileUtil.getCrashpath(app)}) {
            new File(dir).mkdirs();
            try (FileWriter w = new FileWriter(new File(dir, "today.txt"))) {
                w.write("line of " + dir);
            }
        }
        // This account comes back as the userId of the uploaded log.
        IPreferences.saveW3Account("clerk");
        Intent start = new Intent(app, LogService.class).putExtra("FROM", "LOGIN");
        Robolectric.buildService(LogService.class, start).create().startCommand(0, 1);
        String today = ShopDateUtils.formatCurrentDate();
        // Waits for both uploads and for the service to store today as its current day.
        Host.await(() -> server.records("fileLog").size() == 2 && today.equals(IPreferences.getCurrentDay()));
        List<JsonObject> logs = server.records("fileLog");
        // fileName and userId are joined with a slash to check both at once, for example
        // today-log.zip/clerk; the log folder's upload is the first record.
        assertEquals(today + "-log.zip/clerk", logs.get(0).get("fileName").getAsString() + "/" + logs.get(0).get("userId").getAsString());
        assertEquals(today + "-crash.zip", logs.get(1).get("fileName").getAsString());
        byte[] zip = server.document(logs.get(0).get("docId").getAsString());
        // ISO-8859-1 maps each byte to one char, so the zip signature PK and the stored entry name
        // can be searched as text.
        assertTrue(new String(zip, "ISO-8859-1").startsWith("PK") && new String(zip, "ISO-8859-1").contains("today.txt"));
        // The crash folder is deleted once it has been uploaded.
        assertFalse(new File(FileUtil.getCrashpath(app)).exists());
    }

    @Test
    public void missingLogFolderIsSkippedAndTheCrashFolderStillGoes() throws Exception {
        File crash = new File(FileUtil.getCrashpath(app));
        crash.mkdirs();
        new File(crash, "trace.txt").createNewFile();
        // With the log folder gone, the service has only the crash folder to send; this intent
        // also carries no FROM extra.
        FileUtil.deleteDirectory(FileUtil.getLogPath(app));
        LogService service = Robolectric.buildService(LogService.class, new Intent(app, LogService.class)).create().startCommand(0, 1).get();
        // isStoppedBySelf shows that the service called stopSelf after its work.
        Host.await(() -> shadowOf(service).isStoppedBySelf() && !crash.exists());
        assertEquals(1, server.records("fileLog").size());
        assertTrue(server.records("fileLog").get(0).get("fileName").getAsString().endsWith("-crash.zip"));
    }
}
