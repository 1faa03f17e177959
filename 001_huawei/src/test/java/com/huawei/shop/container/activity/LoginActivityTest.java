/*
 * Drives the sign-in screen against the stub server and checks where each account ends up. Manager
 * and clerk accounts open their shell's action, and the manager's sign-in starts the update, basic
 * data and log services. An empty name, an unknown role, a missing token or an unknown user shows
 * its message and no shell opens. A saved account signs in by itself on the next launch, and a
 * refused auto-login clears the saved account. Failure events are checked by decoding the
 * statistics posts the server captured. open and next are package-visible so MainActivityTest can
 * reuse them.
 */
package com.huawei.shop.container.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.widget.CheckBox;
import android.widget.EditText;

import com.huawei.it.hwa.model.Annotation;
import com.huawei.it.hwa.model.Batch;
import com.huawei.it.hwa.model.Envelope;
import com.huawei.shop.container.R;
import com.huawei.shop.container.service.LogService;
import com.huawei.shop.container.service.UpdateService;
import com.huawei.shop.stub.server.ShopServer;
import com.huawei.shop.testing.Host;
import com.huawei.shop.utils.IPreferences;

import java.util.ArrayList;
import java.util.List;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

/** C1-C4: the sign-in screen, the mCloud sign-in, the user's role from the server, the role's shell. */
@RunWith(RobolectricTestRunner.class)
public class LoginActivityTest {

    /**
     * Kept so statSent can read the statistics posts this server captured.
     */
    private ShopServer server;
    private Application app;

    @Before
    public void setUp() throws Exception {
        server = ShopServer.start();
        // Its shadow queues the service starts that startedServices drains.
        app = Host.bindRouter();
    }

    @After
    public void tearDown() {
        ShopServer.stop();
    }

    private static LoginActivity open(String name, String password, boolean auto) {
        return open(new Intent(RuntimeEnvironment.getApplication(), LoginActivity.class), name, password, auto);
    }

    /** Opens the sign-in screen with intent, fills in the form and submits it. */
    static LoginActivity open(Intent intent, String name, String password, boolean auto) {
        // setup() runs the lifecycle first, so the views exist before the form is filled.
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class, intent).setup().get();
        ((CheckBox) login.findViewById(R.id.svae_auto_login_cb)).setChecked(auto);
        ((EditText) login.findViewById(R.id.user_login_name_et)).setText(name);
        ((EditText) login.findViewById(R.id.user_login_password_et)).setText(password);
        // The click only starts the sign-in; results arrive later, hence next and Host.await.
        login.findViewById(R.id.certain_login_rl).performClick();
        return login;
    }

    /** The action of the next activity the screen opens (waits for it). */
    static String next(Activity activity) throws Exception {
        // A one-element array lets the lambda store the intent; once it is set, the short circuit
        // stops polling so no later start is consumed.
        Intent[] next = new Intent[1];
        Host.await(() -> next[0] != null || (next[0] = shadowOf(activity).getNextStartedActivity()) != null);
        return next[0].getAction();
    }

    private List<String> startedServices() {
        List<String> started = new ArrayList<>();
        // Draining empties the queue; explicit starts are named by class and implicit ones by
        // action, which is how basicDataService appears.
        for (Intent i; (i = shadowOf(app).getNextStartedService()) != null; ) {
            started.add(i.getComponent() != null ? i.getComponent().getClassName() : i.getAction());
        }
        return started;
    }

    /**
     * Parses each captured post as a Batch and walks its envelopes and annotations for one label
     * and note pair; posts that fail to parse are skipped.
     */
    private boolean statSent(String label, String note) {
        for (byte[] post : server.statPosts()) {
            try {
                Batch batch = new Batch();
                batch.mergeFrom(post);
                for (Object e : batch.getItems()) {
                    for (Object a : ((Envelope) e).getItems()) {
                        if (label.equals(((Annotation) a).getLabel()) && note.equals(((Annotation) a).getNote())) {
                            return true;
                        }
                    }
                }
            } catch (Exception ignored) {
            }
        }
        return false;
    }

    @Test
    public void eachRoleLandsOnItsShell() throws Exception {
        LoginActivity manager = open("manager", "manager123", false);
        // next waits for the shell start, so the screen has finished by the time isFinishing is
        // checked.
        assertEquals("com.huawei.shop.manager.activity", next(manager));
        assertTrue(manager.isFinishing());
        // Read after the shell opened, so the services requested during sign-in are already
        // queued.
        List<String> started = startedServices();
        assertTrue(started.toString(), started.contains(UpdateService.class.getName())
                && started.contains("com.huawei.shop.service.basicDataService") && started.contains(LogService.class.getName()));

        assertEquals("com.huawei.shop.accept.activity", next(open("clerk", "clerk123", false)));
    }

    @Test
    public void emptyNameUnknownRoleAndNoTokenShowTheirMessageAndStay() throws Exception {
        LoginActivity login = open("", "x", false);
        // Checked without waiting: this message is already shown when the click returns.
        assertEquals(app.getString(R.string.username_not), ShadowToast.getTextOfLatestToast());

        login = open("engineer", "engineer123", false);
        Host.await(() -> app.getString(R.string.role_not_app).equals(ShadowToast.getTextOfLatestToast()));
        // No activity was requested and the screen keeps running.
        assertNull(shadowOf(login).getNextStartedActivity());
        assertFalse(login.isFinishing());
        open("notoken", "notoken123", false);
        Host.await(() -> app.getString(R.string.role_not_token).equals(ShadowToast.getTextOfLatestToast()));

        // An account the server doesn't know: its message, and the failure event sent with the user id recorded before.
        open("nobody", "x", false);
        Host.await(() -> "no such user: nobody".equals(ShadowToast.getTextOfLatestToast()));
        // Each statSent call searches all posts independently, so the two pairs may come from
        // different posts.
        Host.await(() -> statSent("id", "login#crm#fail") && statSent("user_id", "engineer"));
    }

    @Test
    public void savedAccountSignsInByItself() throws Exception {
        // next is called only to wait until the first sign-in completes with auto-login saved,
        // before a second screen is built.
        next(open("clerk", "clerk123", true));
        // Built with no intent and no click: the saved name is prefilled and sign-in starts by
        // itself.
        LoginActivity again = Robolectric.buildActivity(LoginActivity.class).setup().get();
        assertEquals("clerk", ((EditText) again.findViewById(R.id.user_login_name_et)).getText().toString());
        assertEquals("com.huawei.shop.accept.activity", next(again));
    }

    @Test
    public void refusedAutoLoginShowsWhyAndForgetsTheAccount() throws Exception {
        // Writes the state a previous auto-login would have left, without signing in.
        IPreferences.saveW3Account("clerk");
        IPreferences.saveUserToken("TKCLERK01");
        IPreferences.setAutoLogin(true);
        // The login bundle has no saved account (its data was cleared): it refuses, and the event reaches the server.
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
        // The toast is the hint string followed directly by the refusal reason.
        Host.await(() -> (app.getString(R.string.loging_failed_hint) + "no saved account").equals(ShadowToast.getTextOfLatestToast()));
        // The saved account is reset to an empty string.
        assertEquals("", IPreferences.getW3Account());
        assertFalse(login.isFinishing());
        Host.await(() -> statSent("id", "login#mcloud#fail"));
    }
}
