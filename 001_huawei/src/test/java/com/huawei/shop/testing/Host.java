package com.huawei.shop.testing;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.app.Service;
import android.content.ComponentName;
import android.content.Intent;
import android.os.Looper;

import com.google.gson.Gson;
import com.google.gson.JsonParser;
import com.huawei.hae.mcloud.rt.mbus.access.MBusAccess;
import com.huawei.hae.mcloud.rt.mbus.mbusrouter.service.BusRouterService;
import com.huawei.shop.container.login.UserInfoVo;
import com.huawei.shop.net.SyncNetRequest;
import com.huawei.shop.utils.IPreferences;
import com.huawei.shop.utils.IUtility;
import com.huawei.shop.utils.proxy.ShopNetworkUtils;

import java.lang.reflect.Field;
import java.util.concurrent.Callable;
import java.util.concurrent.FutureTask;
import java.util.function.BooleanSupplier;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

/** The host's part in tests (what Android itself would do): binding the bus router, running the main looper. */
public final class Host {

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
     * Leaves the app as a successful sign-in of account does (McloudLoginFactory/TokenPersenter): the server's
     * getUserInfo reply saved as the user's token, key, partner and country info. Call it with the server running
     * and the router bound; returns the reply.
     */
    public static UserInfoVo signIn(String account) throws Exception {
        String reply = offMain(() -> SyncNetRequest.requestGet(RuntimeEnvironment.getApplication(),
                ShopNetworkUtils.getShopProxy() + "services/dispatch/secured/ccp/EN/base/getUserInfo/1?langId=2052&uniportAccount=" + account));
        String userinfo = new JsonParser().parse(reply).getAsJsonObject().get("result").toString();
        UserInfoVo user = new Gson().fromJson(userinfo, UserInfoVo.class);
        IPreferences.saveW3Account(account);
        IPreferences.setPhoneNumberRegex(user.telre);
        IPreferences.saveUserToken(user.Token);
        IPreferences.saveUserSex(IUtility.deassign(user.sex + ""));
        IPreferences.saveCountryInfo(userinfo);
        IPreferences.savePartnerCode(user.partnerCode);
        IPreferences.saveFullName(user.fullName);
        IPreferences.savePartnerId(user.partnerId);
        IPreferences.saveKey(user.Key);
        IPreferences.saveUniportalAccount(user.uniportalAccount);
        return user;
    }

    /** The host's part: Android runs each service the app started; Robolectric only records them. */
    public static void runStartedServices() {
        Application app = RuntimeEnvironment.getApplication();
        for (Intent intent; (intent = shadowOf(app).getNextStartedService()) != null; ) {
            String name = app.getPackageManager().resolveService(intent, 0).serviceInfo.name;
            try {
                Robolectric.buildService(Class.forName(name).asSubclass(Service.class), intent).create().startCommand(0, 1);
            } catch (ClassNotFoundException e) {
                throw new AssertionError(e);
            }
        }
    }
}
