package com.huawei.shop.container.activity;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.os.IBinder;
import android.os.RemoteException;
import android.widget.Button;

import com.huawei.hae.mcloud.bundle.midl.LoginBundleService;
import com.huawei.hae.mcloud.rt.businesscradle.CradleActivity;
import com.huawei.hae.mcloud.rt.mbus.access.Callback;
import com.huawei.hae.mcloud.rt.mbus.access.CallbackResults;
import com.huawei.hae.mcloud.rt.mbus.access.IMBusAccessCallback;
import com.huawei.hae.mcloud.rt.mbus.access.MBusAccess;
import com.huawei.shop.utils.IUtility;

import java.util.Map;

/**
 * Hosts a bare button and, on creation, asks the login bundle service to open its login screen,
 * with results reported through processCallbackBinder. It registers NetworkBroadCastReceiver for a
 * network action, accepting only senders that hold the custom permission, and unregisters it in
 * onDestroy. processCallbackBinder reads code and msg from the first result map: code "200"
 * triggers a synchronous test call over MBusAccess and a "success" toast, while another code shows
 * msg. The logout, autoLogin and loginNet helpers use the same binder.
 */
public class MainActivity extends CradleActivity {
    /**
     * Ignores its result, so the feedback shown here comes from processCallbackBinder.
     */
    Callback<Void> callback = new Callback<Void>() {
        @Override
        public void callResult(boolean result, Void data) {
 
        }
    };

    //内部广播监听
    NetworkBroadCastReceiver broadCastReceiver;
    private String permission;
    /**
      * 广播接收者
      *
     */
    class NetworkBroadCastReceiver extends BroadcastReceiver{

        public void onReceive(Context context, Intent intent) {
            try {
                // time falls back to 0 when the extra is absent; any exception while reading or
                // toasting is caught and ignored.
                String action = intent.getStringExtra("action");
                long time = intent.getLongExtra("time",0);
                IUtility.ToastUtils(MainActivity.this, "动作:"+action+":"+time);
            }catch (Exception e){
            }
        }
       
    }

    @Override
    public void onCreate(Bundle saveIntance){
        super.onCreate(saveIntance);
        Button view = new Button(this);

        setContentView(view);

        toLoginView();

        // Same string as Manifest.permission.MYBROCAST.
        permission = "com.huawei.shop.container.MYBROCAST";
        //注册广播
        IntentFilter filter = new IntentFilter();
        filter.addAction("com.huawei.ihwaplugin.network");
        broadCastReceiver = new NetworkBroadCastReceiver();
        // With a null scheduler handler, onReceive runs on the main thread.
        this.registerReceiver(broadCastReceiver, filter, permission, null);
    }

    @Override
    protected void onDestroy() {
        this.unregisterReceiver(broadCastReceiver);

        super.onDestroy();
    }

    private void testBegin(){
        try {
            // Any failure of this synchronous call is caught and ignored.
            MBusAccess.getInstance().callServiceSync("iShopPlugin","testNetwork","");
        }catch (Exception e){

        }
    }


    //退出登录
    private void logout(){
        LoginBundleService.Proxy.asInterface().logoutAsync(null, true, processCallbackBinder);
    }

    //自动登录
    private void autoLogin(){
        LoginBundleService.Proxy.asInterface().loginAsync(callback,processCallbackBinder);

    }

    //网络登录
    private void loginNet(){
        LoginBundleService.Proxy.asInterface().loginWithNamePwdAsync(callback,"USERNAME_PLACEHOLDER","PASSWORD_PLACEHOLDER",processCallbackBinder);
    }

    //跳转登录页面
    private void toLoginView(){
        LoginBundleService.Proxy.asInterface().startLoginActivityAsync(callback,processCallbackBinder);
    }

    IBinder processCallbackBinder = new IMBusAccessCallback.Stub() {
        public void onResult (CallbackResults resultList) throws RemoteException{
                // Expects the first result to be a map holding "code" and "msg".
                Map<String, String> map = (Map<String, String> ) resultList.getResults()[0];
                final String code = map.get("code");
                final String msg = map.get("msg");
                if (code.equals("200")) {
                    // Runs on the thread that delivers onResult, before the toast is posted to the
                    // UI thread.
                    testBegin();
                }
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {

                        // Example: code "200" shows "success"; code "500" with msg "timeout" shows
                        // "timeout".
                        String result = code.equals("200") ? "success" : "" + msg;
                        IUtility.ToastUtils(MainActivity.this, result);
                    }
                });
       }
    };

    long loginBegin;
    long platormBegin;
    long edmBegin;
    long magBegin;
}
