package com.huawei.shop.testing;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.ComponentName;
import android.os.Looper;

import com.huawei.hae.mcloud.rt.mbus.mbusrouter.service.BusRouterService;

import java.util.concurrent.Callable;
import java.util.concurrent.FutureTask;
import java.util.function.BooleanSupplier;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

/** The host's part in tests (what Android itself would do): binding the bus router, running the main looper. */
public final class Host {

    private Host() {
    }

    /** Binds the project's BusRouterService for the app, as Android would when MBusAccess asks for it; returns the app. */
    public static Application bindRouter() {
        Application app = RuntimeEnvironment.getApplication();
        BusRouterService router = Robolectric.buildService(BusRouterService.class).create().get();
        shadowOf(app).setComponentNameAndServiceForBindService(
                new ComponentName(app.getPackageName(), BusRouterService.class.getName()), router.onBind(null));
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
}
