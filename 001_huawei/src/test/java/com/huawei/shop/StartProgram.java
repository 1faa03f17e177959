/*
 * Starts the stub shop server, launches the sign-in screen the way a home-screen launcher would
 * and, when -Duser is set, fills in and submits the form. It then plays the host in a polling
 * loop: it idles the main looper, prints new toasts, runs requested services and builds each
 * activity the app asks for, until the screen settles. Last, it prints the visible texts of the
 * top screen and any showing dialog and tries to write a PNG of it. The toasts list is shared by
 * the loop and the final print.
 */
package com.huawei.shop;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.app.Dialog;
import android.content.Intent;
import android.content.pm.ResolveInfo;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.text.InputType;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import com.huawei.shop.container.R;
import com.huawei.shop.container.activity.LoginActivity;
import com.huawei.shop.stub.server.ShopServer;
import com.huawei.shop.testing.Host;

import java.io.File;
import java.io.FileOutputStream;
import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/**
 * The README's start command (not a test: surefire's default run leaves it out). Starts ShopServer, opens the
 * launcher LoginActivity in ContainerApp, signs in with -Duser/-Dpassword when given, plays the host (runs the
 * services and opens the activities the app starts) and prints the screen it reaches, with a PNG of it.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class StartProgram {

    /**
     * Toast texts already printed; comparing its size with ShadowToast's shown count tells whether
     * a toast has appeared since the last check.
     */
    private final List<String> toasts = new ArrayList<>();

    @Test
    public void start() throws Exception {
        // The server is stopped in the finally block, so it stops even when a later step throws.
        ShopServer server = ShopServer.start();
        try {
            // The returned application is the context of the launch intent, and its shadow is
            // where playHost reads the activity starts the app requests.
            Application app = Host.bindRouter();
            System.out.println("== ShopServer on 127.0.0.1:" + server.port() + "; ContainerApp: " + app.getClass().getName());
            // MAIN plus LAUNCHER mimics a launcher start; setup() drives the activity through
            // create, start and resume before the form is touched.
            Activity screen = Robolectric.buildActivity(LoginActivity.class,
                    new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER).setClass(app, LoginActivity.class)).setup().get();
            // An absent property yields the empty default, which skips sign-in and prints only the
            // first sign-in screen.
            String user = System.getProperty("user", "");
            if (!user.isEmpty()) {
                System.out.println("== Signing in as " + user);
                ((EditText) screen.findViewById(R.id.user_login_name_et)).setText(user);
                ((EditText) screen.findViewById(R.id.user_login_password_et)).setText(System.getProperty("password", ""));
                // The click only begins the sign-in; its replies and the activities it starts are
                // processed inside playHost.
                screen.findViewById(R.id.certain_login_rl).performClick();
                screen = playHost(app, screen);
            }
            print(screen);
        } finally {
            ShopServer.stop();
        }
    }

    /** Runs what the app starts for up to 20 s (until 3 s after a new screen opens); returns the screen on top. */
    private Activity playHost(Application app, Activity screen) throws InterruptedException {
        // Hard deadline of 20 s from now; it can only move earlier, never later.
        long end = System.currentTimeMillis() + 20000;
        while (System.currentTimeMillis() < end) {
            // Runs pending main-thread work so callbacks posted by the click or by network replies
            // can request activities and services before they are polled below.
            shadowOf(Looper.getMainLooper()).idle();
            noteToast();
            runServices();
            // Drains every queued start in one pass; each one built becomes the current screen, so
            // the last one opened is returned.
            for (Intent i; (i = shadowOf(app).getNextStartedActivity()) != null; ) {
                ResolveInfo r = app.getPackageManager().resolveActivity(i, 0);
                // Explicit intents give the class directly, and implicit ones are resolved through
                // the package manager. When neither works, name is null and Class.forName throws,
                // which the catch prints.
                String name = i.getComponent() != null ? i.getComponent().getClassName() : r == null ? null : r.activityInfo.name;
                System.out.println("-- opens activity " + name + (i.getAction() == null ? "" : " (" + i.getAction() + ")"));
                try {
                    screen = Robolectric.buildActivity(Class.forName(name).asSubclass(Activity.class), i).setup().get();
                    // With min, only the first opening shortens the wait: one opened at 2 s moves
                    // the end to 5 s, and a second opened at 4 s leaves it at 5 s.
                    end = Math.min(end, System.currentTimeMillis() + 3000);
                } catch (Throwable e) {
                    System.out.println("   failed to open: " + e);
                }
            }
            // Short pause between polls so background threads can progress without a busy spin.
            Thread.sleep(20);
        }
        return screen;
    }

    /**
     * Every failure from Host.runStartedServices is printed and swallowed, so the polling loop
     * goes on.
     */
    private static void runServices() {
        try {
            for (String name : Host.runStartedServices()) {
                System.out.println("-- ran service " + name);
            }
        } catch (Throwable e) {
            System.out.println("   a service failed: " + e);
        }
    }

    private void noteToast() {
        // Only the newest toast text is read, so of several toasts shown between two checks just
        // the latest is recorded.
        String toast = ShadowToast.shownToastCount() > toasts.size() ? ShadowToast.getTextOfLatestToast() : null;
        if (toast != null) {
            toasts.add(toast);
            System.out.println("-- toast: " + toast);
        }
    }

    private void print(Activity screen) throws Exception {
        // Settles pending main-thread work before reading the view tree and the last toast.
        shadowOf(Looper.getMainLooper()).idle();
        noteToast();
        View root = screen.getWindow().getDecorView();
        System.out.println("== Screen: " + screen.getClass().getName() + " (" + screen.getTitle() + ")");
        texts(root, "   ");
        // Only the most recently created dialog is considered, and only while it is still showing.
        Dialog dialog = ShadowDialog.getLatestDialog();
        if (dialog != null && dialog.isShowing()) {
            System.out.println("== Dialog over it:");
            texts(dialog.getWindow().getDecorView(), "   ");
        }
        try {
            // The bitmap takes the decor view's laid-out size; a zero width or height makes
            // createBitmap throw, which ends in the catch below after the texts are already
            // printed.
            Bitmap bitmap = Bitmap.createBitmap(root.getWidth(), root.getHeight(), Bitmap.Config.ARGB_8888);
            root.draw(new Canvas(bitmap));
            // Relative to the working directory and replaced on each run.
            File png = new File("target/start-screen.png");
            try (FileOutputStream out = new FileOutputStream(png)) {
                bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
            }
            System.out.println("== PNG: " + png.getAbsolutePath() + " (" + root.getWidth() + "x" + root.getHeight() + ")");
        } catch (Throwable e) {
            System.out.println("== no PNG (native graphics failed here): " + e);
        }
    }

    /** The visible texts, one a line, indented by depth; fields show their hint when empty, passwords masked. */
    private static void texts(View v, String indent) {
        // isShown is false when this view or any ancestor isn't visible, so a hidden subtree is
        // skipped whole.
        if (!v.isShown()) {
            return;
        }
        if (v instanceof TextView) {
            TextView t = (TextView) v;
            boolean field = v instanceof EditText;
            // A bit test: any input type that carries the password variation bit is masked.
            boolean secret = (t.getInputType() & InputType.TYPE_TEXT_VARIATION_PASSWORD) != 0;
            String text = t.getText().toString();
            // The hint check comes first, so an empty password field shows its hint rather than
            // asterisks.
            if (field && text.isEmpty() && t.getHint() != null) {
                text = "(" + t.getHint() + ")";
            } else if (secret && !text.isEmpty()) {
                text = "******";
            }
            // Fields print even when blank, as "[]", so every input appears; blank labels are
            // dropped, and field text is bracketed but not trimmed.
            if (!text.trim().isEmpty() || field) {
                System.out.println(indent + (field ? "[" + text + "]" : text.trim()));
            }
        }
        if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
                // Children are visited in order with the same indent string.
                texts(((ViewGroup) v).getChildAt(i), indent);
            }
        }
    }
}
