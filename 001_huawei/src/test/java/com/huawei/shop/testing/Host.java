package com.huawei.shop.testing;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.app.Service;
import android.content.ComponentName;
import android.content.Intent;
import android.os.Looper;
import android.widget.EditText;

import com.huawei.hae.mcloud.rt.mbus.access.MBusAccess;
import com.huawei.hae.mcloud.rt.mbus.mbusrouter.service.BusRouterService;
import com.huawei.shop.container.R;
import com.huawei.shop.container.activity.LoginActivity;
import com.huawei.shop.utils.SharedPreferencesUtil;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.Callable;
import java.util.concurrent.FutureTask;
import java.util.function.BooleanSupplier;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.android.controller.ServiceController;

/**
 * The host's part in tests (what Android itself would do): binding the bus router, running the main looper and the
 * services the app started; and the user's part of reaching a role's shell (signing in on LoginActivity).
 */
public final class Host {

    /** The services running in this test's app, by class, as Android keeps a started service until it stops. */
    private static final Map<Class<? extends Service>, ServiceController<? extends Service>> RUNNING = new HashMap<>();
    private static int startId;

    private Host() {
    }

    /**
     * Binds the project's BusRouterService for the app, as Android would when MBusAccess asks for it; returns the app.
     * MBusAccess binds its router and caches its bundles once per process, and Robolectric keeps static state from
     * test to test, so the bus client is made anew for this test's app, as in a fresh process.
     */
    public static Application bindRouter() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        BusRouterService router = Robolectric.buildService(BusRouterService.class).create().get();
        shadowOf(app).setComponentNameAndServiceForBindService(
                new ComponentName(app.getPackageName(), BusRouterService.class.getName()), router.onBind(null));
        Field instance = MBusAccess.class.getDeclaredField("sInstance");
        instance.setAccessible(true);
        instance.set(null, null);
        MBusAccess.getInstance().init(app);
        return app;
    }

    /** Runs the main looper until done holds (at most 10 s), then asserts it. */
    public static void await(BooleanSupplier done) throws InterruptedException {
        for (int i = 0; i < 1000 && !done.getAsBoolean(); i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(10);
        }
        assertTrue(done.getAsBoolean());
    }

    /** Runs call on a worker thread (sync bus calls refuse the main thread) while the main looper runs. */
    public static <T> T offMain(Callable<T> call) throws Exception {
        FutureTask<T> task = new FutureTask<>(call);
        new Thread(task).start();
        await(task::isDone);
        return task.get();
    }

    /**
     * Signs account in on the launcher LoginActivity as its user does (the seed's password, account + "123") and opens
     * the shell its role lands on, from the intent LoginActivity starts; LoginActivity, finished, is destroyed.
     * consented says whether the privacy notice was agreed on an earlier run (else the shell shows it). The services
     * the sign-in starts (update check, basic-data prefetch, log upload; their tests start them) are not run: a test
     * runs those it needs with runStartedServices. Call it with the server running.
     */
    @SuppressWarnings("unchecked")
    public static <T extends Activity> ActivityController<T> openShell(String account, boolean consented) throws Exception {
        Application app = bindRouter();
        SharedPreferencesUtil.save("KEY_FIRST_ISNTALL", !consented);
        ActivityController<LoginActivity> login = Robolectric.buildActivity(LoginActivity.class,
                new Intent(app, LoginActivity.class)).setup();
        ((EditText) login.get().findViewById(R.id.user_login_name_et)).setText(account);
        ((EditText) login.get().findViewById(R.id.user_login_password_et)).setText(account + "123");
        login.get().findViewById(R.id.certain_login_rl).performClick();
        Intent[] next = new Intent[1];
        await(() -> next[0] != null || (next[0] = shadowOf(login.get()).getNextStartedActivity()) != null);
        login.pause().stop().destroy();
        shadowOf(app).clearStartedServices();
        String name = app.getPackageManager().resolveActivity(next[0], 0).activityInfo.name;
        ActivityController<T> shell = Robolectric.buildActivity((Class<T>) Class.forName(name), next[0]);
        shell.setup();
        shadowOf(Looper.getMainLooper()).idle();
        return shell;
    }

    /**
     * The host's part: Android runs each service the app started, on the instance running already unless it stopped
     * itself; Robolectric only records them. Returns the names of the services run, in turn (the bus router left out).
     */
    public static List<String> runStartedServices() {
        Application app = RuntimeEnvironment.getApplication();
        List<String> run = new ArrayList<>();
        for (Intent intent; (intent = shadowOf(app).getNextStartedService()) != null; ) {
            String name = intent.getComponent() != null ? intent.getComponent().getClassName()
                    : app.getPackageManager().resolveService(intent, 0).serviceInfo.name;
            if (BusRouterService.class.getName().equals(name)) {
                continue; // bound (and so running) already: Robolectric records a bind as a start
            }
            Class<? extends Service> cls;
            try {
                cls = Class.forName(name).asSubclass(Service.class);
            } catch (ClassNotFoundException e) {
                throw new AssertionError(e);
            }
            ServiceController<? extends Service> service = RUNNING.get(cls);
            if (service == null || service.get().getApplication() != app || shadowOf(service.get()).isStoppedBySelf()) {
                RUNNING.put(cls, service = Robolectric.buildService(cls, intent).create());
            }
            service.withIntent(intent).startCommand(0, ++startId);
            run.add(name);
        }
        return run;
    }
}
