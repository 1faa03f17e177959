/*
 * Client side of the sign-in service: each method forwards its arguments through MBusAccess to the
 * service registered under SERVICES_ALISA, naming the remote method by a string. The Async methods
 * use the bus's asynchronous callService and return at once. isLogined blocks on callServiceSync
 * and converts any exception into a log line and a null result. One shared Proxy instance serves
 * all callers, and it holds no state besides the alias.
 */
package com.huawei.hae.mcloud.bundle.midl;

import android.content.Context;
import android.os.IBinder;

import com.huawei.hae.mcloud.bundle.logbundle.utils.LogTools;
import com.huawei.hae.mcloud.rt.mbus.access.Callback;
import com.huawei.hae.mcloud.rt.mbus.access.MBusAccess;

import java.util.Map;

/**
 * Client of the sign-in bundle. Results of sign-in, auto sign-in and logout come back through the
 * IBinder (an IMBusAccessCallback): results[0] is a Map with "code" ("200" when signed in) and
 * "msg". The Async forms reach the remote method without the suffix.
 */
public interface LoginBundleService {

    /**
     * The bus routes these calls by this alias, so it must match the alias the sign-in provider is
     * registered under.
     */
    String SERVICES_ALISA = "LoginBundle";

    /**
     * Sets the sign-in up with options (appName, appVersion, buildCode, uniportal).
     */
    void initExAsync(Callback<Void> callback, Map<String, Object> options, IBinder processCallbackBinder);

    /**
     * The name and password are passed on over the bus exactly as given.
     */
    void loginWithNamePwdAsync(Callback<Void> callback, String userName, String password, IBinder processCallbackBinder);

    /**
     * Signs in again with the saved account.
     */
    void autoLoginAsync(Callback<Void> callback, Context context, IBinder processCallbackBinder);

    /**
     * Takes no account data; only the callbacks are sent.
     */
    void loginAsync(Callback<Void> callback, IBinder processCallbackBinder);

    /**
     * clearAccount is forwarded as a boxed boolean.
     */
    void logoutAsync(Callback<Void> callback, boolean clearAccount, IBinder processCallbackBinder);

    /**
     * Only the callbacks are passed; any screen is opened by the remote side.
     */
    void startLoginActivityAsync(Callback<Void> callback, IBinder processCallbackBinder);

    /**
     * Map with "code" "200" when signed in; null when the call failed.
     */
    Map<String, String> isLogined(IBinder processCallbackBinder);

    /**
     * Holds no per-call state, so the single shared instance can be used from any thread.
     */
    class Proxy implements LoginBundleService {

        /**
         * Created eagerly; the private constructor leaves asInterface as the only way to get it.
         */
        private static final LoginBundleService.Proxy sProxy = new LoginBundleService.Proxy();

        /**
         * Copied from the interface constant, so every method routes to the same service.
         */
        private final String mServicesAlias = SERVICES_ALISA;

        private Proxy() {
        }

        public static LoginBundleService.Proxy asInterface() {
            return sProxy;
        }

        @Override
        public void initExAsync(Callback<Void> callback, Map<String, Object> options, IBinder processCallbackBinder) {
            // The method string must match the remote method name, and the arguments follow the
            // callback in the order the remote method declares them.
            MBusAccess.getInstance().callService(mServicesAlias, "initEx", callback, options, processCallbackBinder);
        }

        @Override
        public void loginWithNamePwdAsync(Callback<Void> callback, String userName, String password, IBinder processCallbackBinder) {
            MBusAccess.getInstance().callService(mServicesAlias, "loginWithNamePwd", callback, userName, password, processCallbackBinder);
        }

        @Override
        public void autoLoginAsync(Callback<Void> callback, Context context, IBinder processCallbackBinder) {
            MBusAccess.getInstance().callService(mServicesAlias, "autoLogin", callback, context, processCallbackBinder);
        }

        @Override
        public void loginAsync(Callback<Void> callback, IBinder processCallbackBinder) {
            MBusAccess.getInstance().callService(mServicesAlias, "login", callback, processCallbackBinder);
        }

        @Override
        public void logoutAsync(Callback<Void> callback, boolean clearAccount, IBinder processCallbackBinder) {
            MBusAccess.getInstance().callService(mServicesAlias, "logout", callback, clearAccount, processCallbackBinder);
        }

        @Override
        public void startLoginActivityAsync(Callback<Void> callback, IBinder processCallbackBinder) {
            MBusAccess.getInstance().callService(mServicesAlias, "startLoginActivity", callback, processCallbackBinder);
        }

        @Override
        public Map<String, String> isLogined(IBinder processCallbackBinder) {
            Map<String, String> _result = null;
            try {
                // The result is taken as Map<String, String>; the catch turns any exception thrown
                // by the bus call into a null return.
                _result = MBusAccess.getInstance().callServiceSync(mServicesAlias, "isLogined", processCallbackBinder);
            } catch (Exception e) {
                // Logs through LogTools, so the failure also lands in the day's system log file.
                LogTools.getInstance().e(getClass().getSimpleName(), e.getMessage(), e);
            }
            return _result;
        }
    }
}
