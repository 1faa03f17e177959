package com.huawei.shop.stub.bundle;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.IBinder;
import android.text.TextUtils;

import com.huawei.hae.mcloud.bundle.logbundle.utils.LogTools;
import com.huawei.hae.mcloud.rt.mbus.access.BaseServiceProvider;
import com.huawei.hae.mcloud.rt.mbus.access.CallbackResults;
import com.huawei.hae.mcloud.rt.mbus.access.IMBusAccessCallback;

import java.util.HashMap;
import java.util.Map;

/**
 * Stand-in for the host's sign-in bundle (bus alias "LoginBundle"), a plain one: any non-empty
 * name and password sign in, and the account is saved for autoLogin/login. Results go to the
 * caller's binder as results[0] = Map {"code": "200" or an error code, "msg"}. initEx keeps its
 * options as public values of the configuration bundle, where the log-upload bundle reads them.
 */
public class LoginBundleProvider extends BaseServiceProvider {

    private static final String TAG = "LoginBundle";
    private static final String ACCOUNT = "account";
    private static final String FAILED = "Login-10000001";

    private final Context mContext;
    private final SharedPreferences mPrefs;
    private final ConfigBundleProvider mConfig;
    private volatile boolean mLogined;
    /** The binder of startLoginActivity, told the result of the sign-in done on that screen. */
    private volatile IBinder mLoginScreenCallback;

    public LoginBundleProvider(Context context) {
        mContext = context.getApplicationContext();
        mPrefs = mContext.getSharedPreferences("mcloud_login_bundle", Context.MODE_PRIVATE);
        mConfig = new ConfigBundleProvider(mContext);
    }

    public void initEx(Map<String, Object> options, IBinder callback) {
        if (options != null) {
            for (Map.Entry<String, Object> option : options.entrySet()) {
                mConfig.setPublicValue(option.getKey(), option.getValue() == null ? null : String.valueOf(option.getValue()));
            }
        }
    }

    public void loginWithNamePwd(String userName, String password, IBinder callback) {
        if (TextUtils.isEmpty(userName) || TextUtils.isEmpty(password)) {
            answer(callback, FAILED, "user name and password are required");
            return;
        }
        mPrefs.edit().putString(ACCOUNT, userName).apply();
        signedIn(callback, userName);
    }

    public void autoLogin(Context context, IBinder callback) {
        login(callback);
    }

    public void login(IBinder callback) {
        String account = mPrefs.getString(ACCOUNT, "");
        if (account.isEmpty()) {
            answer(callback, FAILED, "no saved account");
        } else {
            signedIn(callback, account);
        }
    }

    public void logout(boolean clearAccount, IBinder callback) {
        mLogined = false;
        if (clearAccount) {
            mPrefs.edit().remove(ACCOUNT).apply();
        }
        answer(callback, "200", "logged out");
    }

    public Map<String, String> isLogined(IBinder callback) {
        return result(mLogined ? "200" : FAILED, mLogined ? "logined" : "not logined");
    }

    /**
     * Opens the project's sign-in screen (action com.huawei.shop.login).
     */
    public void startLoginActivity(IBinder callback) {
        mLoginScreenCallback = callback;
        Intent intent = new Intent("com.huawei.shop.login");
        intent.setPackage(mContext.getPackageName());
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        mContext.startActivity(intent);
    }

    private void signedIn(IBinder callback, String userName) {
        mLogined = true;
        mConfig.setPublicValue("user_name_", userName);
        answer(callback, "200", "success");
        IBinder screen = mLoginScreenCallback;
        if (screen != null && screen != callback) {
            mLoginScreenCallback = null;
            answer(screen, "200", "success");
        }
    }

    private static Map<String, String> result(String code, String msg) {
        Map<String, String> map = new HashMap<String, String>();
        map.put("code", code);
        map.put("msg", msg);
        return map;
    }

    private static void answer(IBinder callback, String code, String msg) {
        if (callback == null) {
            return;
        }
        try {
            IMBusAccessCallback.Stub.asInterface(callback).onResult(new CallbackResults(new Object[]{result(code, msg)}));
        } catch (Exception e) {
            LogTools.getInstance().e(TAG, "can't answer the caller", e);
        }
    }
}
