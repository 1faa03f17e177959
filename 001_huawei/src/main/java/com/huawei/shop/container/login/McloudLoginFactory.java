/*
 * Runs a two-stage login: first a name/password or automatic login through LoginBundleService,
 * then a user-info request through TokenPersenter, with progress and error feedback shown on the
 * activity. login stores the credentials and, until initialization has succeeded, goes through
 * initLogin, which initializes the bundle and then sends the login; autoLogin skips
 * initialization. Login results arrive at loginCallbackBinder and go to handleResult, which queues
 * Handler messages so the next steps run on the handler's Looper. GET_TOKEN makes TokenPersenter
 * fetch user info, and TokenPersenter then calls the ILoginView methods here to save preferences
 * and open the screen for the user's role.
 */
package com.huawei.shop.container.login;

import android.annotation.TargetApi;
import android.app.Activity;
import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.os.Handler;
import android.os.IBinder;
import android.os.Message;
import android.os.RemoteException;
import android.util.Log;
import android.view.Display;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.view.WindowManager.LayoutParams;
import android.view.inputmethod.InputMethodManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.huawei.hae.mcloud.bundle.midl.LoginBundleService;
import com.huawei.hae.mcloud.rt.mbus.access.Callback;
import com.huawei.hae.mcloud.rt.mbus.access.CallbackResults;
import com.huawei.hae.mcloud.rt.mbus.access.IMBusAccessCallback;
import com.huawei.shop.container.R;
import com.huawei.shop.container.service.UpdateService;
import com.huawei.shop.container.utils.IActivityUtils;
import com.huawei.shop.net.DataCacheAgent;
import com.huawei.shop.service.BasicDataCacheImpl;
import com.huawei.shop.utils.IPreferences;
import com.huawei.shop.utils.IUtility;
import com.huawei.shop.utils.ShopHwaTools;
import com.huawei.shop.utils.configuration.AppConfiguration;
import com.huawei.shop.utils.log.LogUtils;

import java.util.HashMap;
import java.util.Map;

/**
 * Serves as both the login backend that LoginUtils wraps and the view that TokenPersenter reports
 * to, so both stages share one progress dialog.
 */
public class McloudLoginFactory implements ILoginAble, ILoginView {

    private static final String TAG = McloudLoginFactory.class.getSimpleName();
    /**
     * Created in the constructor with this object as its view; getToken passes it the stored
     * userName.
     */
    private TokenPersenter persenter;
    /**
     * Handler message codes: GET_TOKEN continues with the user-info request, while ERROR and
     * OVERRUN carry a failure string in obj.
     */
    private static final int GET_TOKEN = 3;
    private static final int ERROR = 4;
    private Activity mActivity;
    /**
     * login sets both fields and autoLogin sets only userName; the asynchronous callbacks read
     * them later, so they reflect the most recent call.
     */
    private String userName, password;
    /**
     * Set from the initExAsync outcome, so it becomes false again after a failed init and the next
     * login retries initialization.
     */
    private boolean isInit = false;
    /**
     * Evaluates to 20480, which differs from GET_TOKEN and ERROR; handleResult uses it for the
     * result code "Login-10090006".
     */
    private static final int OVERRUN = 1024*20;

    public McloudLoginFactory(Activity activity) {
        mActivity = activity;
        persenter = new TokenPersenter(activity, this);
        // The bus calls this stub with login results; it must exist before login or autoLogin pass
        // it across.
        loginCallbackBinder = new IMBusAccessCallback.Stub() {

            @Override
            public void onResult(CallbackResults mresult) throws RemoteException {
                // Only the first entry of getResults is read, and it is cast to a map holding
                // "code" and "msg"; an entry that is not a Map throws ClassCastException here.
                Map<String, String> map = (Map<String, String>) mresult.getResults()[0];
                handleResult(map);
            }
        };
    }


    /**
     * Does nothing when no view has focus, because the window token is taken from the focused
     * view.
     */
    public void hideIMM() {
        if (mActivity.getCurrentFocus() != null) {
            InputMethodManager imm = (InputMethodManager) mActivity.getSystemService(Context.INPUT_METHOD_SERVICE);
            imm.hideSoftInputFromWindow(mActivity.getCurrentFocus().getWindowToken(), 0);
        }
    }

    /**
     * Any code other than exactly "200", including a missing code, counts as a failure. A failure
     * records an event, closes the dialog, stores an empty account and queues a message. A success
     * saves userName as the account, starts UpdateService and queues GET_TOKEN.
     */
    private void  handleResult(Map<String, String> map){
        String code = map.get("code");
        String msg = map.get("msg");

        if (!"200".equals(code)) {
            // The event value joins the user name and the server message with no separator, so
            // "user1" and "timeout" give "user1timeout".
            ShopHwaTools.onEvent(mActivity.getApplicationContext(), "login#mcloud#fail", "login_mcloud_fail", userName+msg);
            dismissPDialog();
            LogUtils.e(TAG, "login==" + msg);
            Message message = handler.obtainMessage();
            // The case-insensitive match selects OVERRUN; the handler reacts to it the same way as
            // to ERROR, by closing the dialog and showing a toast.
            if("Login-10090006".equalsIgnoreCase(code)){
                message.what = OVERRUN;
            }
            else{
                message.what = ERROR;
            }
            // The failure hint is prefixed to the server message; a null msg appears as the text
            // "null".
            message.obj = mActivity.getString(R.string.loging_failed_hint) + msg;
            handler.sendMessage(message);
            IPreferences.saveW3Account("");
        } else {
            hideIMM();
            Log.e("submit", "submit结束时间2 = "+ System.currentTimeMillis());
            // Saved before the token step so that TokenPersenter.onSuccess can read it back for
            // sendUserId.
            IPreferences.saveW3Account(userName);
            Intent intent = new Intent(mActivity,UpdateService.class);
            intent.setPackage(mActivity.getPackageName());
            mActivity.startService(intent);
            // The user-info request is posted rather than called directly, so it runs on the
            // handler's Looper after this callback returns.
            handler.sendEmptyMessage(GET_TOKEN);
        }
    }
    /**
     * Assigned once in the constructor and passed to every login call on the bus.
     */
    private IBinder loginCallbackBinder;
    @Override
    public void login(String user, String pwd) {
        showPDialog();
        userName = user;
        password = pwd;
        loginMCloud();
    }

    /**
     * Before a successful init, initLogin runs instead and sends the name/password login from its
     * own callback once init succeeds.
     */
    private void loginMCloud() {
        if (isInit) {
            LoginBundleService.Proxy.asInterface().loginWithNamePwdAsync(null, userName, password, loginCallbackBinder);
        } else {
            initLogin();
        }

    }

    @Override
    public void autoLogin() {
        showPDialog();
        userName = IPreferences.getW3Account();
        LoginBundleService.Proxy.asInterface().autoLoginAsync(null, null, loginCallbackBinder);
    }

    @Override
    public void removeHandler() {
        if(handler != null) {
            handler.removeCallbacksAndMessages(null);
        }
    }

    /**
     * Sends the app name, version name, build code and uniportal flag as init options; the
     * callback stores the outcome in isInit and, on success, sends the pending name/password login
     * right away.
     */
    private void initLogin() {

        Map<String, Object> options = new HashMap<String, Object>();
        options.put("appName", "ccpmobile");
        options.put("appVersion", AppConfiguration.getInstance().getVersionName());
        options.put("buildCode", AppConfiguration.getInstance().getVersionCode());
        options.put("uniportal", AppConfiguration.getInstance().isUniportal());

        LoginBundleService.Proxy.asInterface().initExAsync(new Callback<Void>() {
            @Override
            public void callResult(boolean success, Void message) {

                isInit = success;
                if (success) {
                    LoginBundleService.Proxy.asInterface().loginWithNamePwdAsync(null, userName, password, loginCallbackBinder);
                }
                else
                {
                    // On init failure the dialog closes and the not_version string is shown;
                    // isInit stays false, so the next login tries init again.
                    dismissPDialog();
                    IUtility.ToastUtils(mActivity, mActivity.getResources().getString(R.string.not_version));
                }
            }

        }, options, null);

    }


    /**
     * Created during field initialization, so it is bound to the Looper of the thread that
     * constructs this object; message codes it does not know are ignored.
     */
    private Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {

            if (GET_TOKEN == msg.what) {
                getToken();
            } else if (ERROR == msg.what) {
                // The cast matches the String that handleResult puts into obj.
                String error = (String) msg.obj;
                dismissPDialog();
                //登录失败
                IUtility.ToastUtils(mActivity, error);
            }
            else  if(OVERRUN == msg.what){
                String error = (String) msg.obj;
                dismissPDialog();
                //登录失败
                IUtility.ToastUtils(mActivity, error);
            }
        }
    };

    private void getToken() {
        persenter.getToken(userName);
    }

    /**
     * Shows a MyDialog sized to 36% of the display width and 40% of its height, with the overtime
     * icon hidden and a confirm button that dismisses it; on a 1080x1920 display that is 388 by
     * 768 pixels.
     */
    @TargetApi(21)
    public void showMyStyleDailog(Context context, String msg) {
        final Dialog dialog = new Dialog(context, R.style.MyDialog);
        dialog.show();
        setDialogWindow(dialog, R.layout.lack_competence_page,
                (float) 0.36, (float) 0.4, true, true);
        TextView error = (TextView) dialog.getWindow().getDecorView().findViewById(R.id.login_error);
        ImageView lottime = (ImageView) dialog.getWindow().getDecorView().findViewById(R.id.login_overtime_icon);
        LinearLayout certainLayout = (LinearLayout) dialog.getWindow().getDecorView().findViewById(R.id.certain_button_layout);
        TextView certainText = (TextView) dialog.getWindow().getDecorView().findViewById(R.id.certain_button);
        error.setText(msg);
        lottime.setVisibility(View.GONE);
        certainLayout.setVisibility(View.VISIBLE);
        certainText.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View view) {
                dialog.dismiss();
            }
        });
    }

    /**
     * Same dialog as showMyStyleDailog, except that the overtime icon stays visible.
     */
    public void showOvertimeStyleDailog(Context context, String msg) {
        final Dialog dialog = new Dialog(context, R.style.MyDialog);
        dialog.show();
        setDialogWindow(dialog, R.layout.lack_competence_page,
                (float) 0.36, (float) 0.4, true, true);
        TextView error = (TextView) dialog.getWindow().getDecorView().findViewById(R.id.login_error);
        ImageView lottime = (ImageView) dialog.getWindow().getDecorView().findViewById(R.id.login_overtime_icon);
        LinearLayout certainLayout = (LinearLayout) dialog.getWindow().getDecorView().findViewById(R.id.certain_button_layout);
        TextView certainText = (TextView) dialog.getWindow().getDecorView().findViewById(R.id.certain_button);
        error.setText(msg);
        lottime.setVisibility(View.VISIBLE);
        certainLayout.setVisibility(View.VISIBLE);
        certainText.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View view) {
                dialog.dismiss();
            }
        });
    }

    /**
     * Replaces the window content with the layout, sizes the window as fractions of the default
     * display and applies the back-key and outside-touch flags. The attributes are read, changed
     * and written back with setAttributes, which is what applies the new size.
     */
    private static void setDialogWindow(Dialog dialog, int layoutResID,
                                        float widthPercent, float heightPercent, boolean isAllowBack,
                                        boolean isOutsideTouch) {
        Window win = dialog.getWindow();
        win.setContentView(layoutResID);
        LayoutParams params = dialog.getWindow().getAttributes();
        WindowManager m = (WindowManager) dialog.getContext().getSystemService(
                Context.WINDOW_SERVICE);
        Display display = m.getDefaultDisplay();
        params.width = (int) (display.getWidth() * widthPercent);
        params.height = (int) (display.getHeight() * heightPercent);
        dialog.getWindow().setAttributes(params);
        dialog.setCancelable(isAllowBack);
        dialog.setCanceledOnTouchOutside(isOutsideTouch);
    }

    /**
     * 创建自定义Loading框
     */
    public ProgressDialog showProgress(Context context,
                                       boolean indeterminate, boolean cancelable) {

        final ProgressDialog pd;
        // Any exception while creating or styling the dialog makes the method return null, so
        // callers must accept a null result.
        try {
            // Uses an empty title and a null message; the custom layout set next replaces the
            // default content.
            pd = ProgressDialog.show(context, "", null, indeterminate,
                    cancelable);
            pd.setContentView(R.layout.base_default_loading_dialog);
            pd.setCanceledOnTouchOutside(false); // 点击界面不会dismiss, 仅返回键响应

            Window wd = pd.getWindow();
            LayoutParams lp = wd.getAttributes();
            // The window is 80% opaque and fixed at 250 by 250 pixels, centred, whatever the
            // screen size.
            lp.alpha = 0.8f;
            wd.setAttributes(lp);
            wd.setLayout(250, 250);
            wd.setGravity(Gravity.CENTER);
        } catch (Exception e) {
            return null;
        }
        return pd;
    }

    @Override
    public void showProgress() {
        // The ILoginView progress hooks use the same single dialog that login and autoLogin show.
        showPDialog();
    }

    @Override
    public void hideProgress() {
        dismissPDialog();
    }

    /**
     * Does nothing when the dialog was never created or is not showing; the instance is kept so
     * showPDialog can reuse it.
     */
    public void dismissPDialog() {

        if(mPD != null){
            if(mPD.isShowing()){
                mPD.dismiss();
            }
        }
    }

    /**进度条**/
    private ProgressDialog mPD;

    /**
     * Creates the dialog once and shows the same instance again later; when creation returned
     * null, the next call tries again. Nothing happens without an activity.
     */
    public void showPDialog() {

        if(mActivity != null){

            if(mPD == null){
                mPD = showProgress(mActivity, false, true);
            }else{
                mPD.show();
            }
        }
    }

    @Override
    public void showLoadFailMsg(String msg) {
        LogUtils.e(TAG, "token == " + msg);
        IUtility.ToastUtils(mActivity, msg);
    }

    @Override
    public void gotoRoleActivity(String roleName) {

        if (mActivity.getString(R.string.supervisor_role).equals(roleName) || mActivity.getString(R.string.supervisor_role_en).equals(roleName)) {

            IActivityUtils.goMain(mActivity);
        } else if (mActivity.getString(R.string.accept_role).equals(roleName)) {
            Log.e("submit", "开始跳转 = "+ System.currentTimeMillis());
            IActivityUtils.goSalesclerkMain(mActivity);
        } else {
            IUtility.ToastUtils(mActivity, mActivity.getString(R.string.role_not_app));
            return;
        }

        long beginBasic = System.currentTimeMillis();
        //启动BasicDataService
        BasicDataCacheImpl basicDataCache = new BasicDataCacheImpl(mActivity.getApplicationContext());
        DataCacheAgent.getInstance().init(basicDataCache);
        Intent basicServiceIntent = new Intent("com.huawei.shop.service.basicDataService");
        basicServiceIntent.setPackage(mActivity.getPackageName());
        mActivity.startService(basicServiceIntent);
        // The logged duration covers only registering the cache and calling startService, not the
        // service's own work.
        long endBasic = System.currentTimeMillis();
        LogUtils.e("Login", "time::...." + (endBasic - beginBasic));
    }


    @Override
    public void saveUserInfo(UserInfoVo userInfoVo, String userinfo) {
        IPreferences.saveUserToken(userInfoVo.Token);
        IPreferences.saveUserSex(IUtility.deassign(userInfoVo.sex + ""));
        IPreferences.saveCountryInfo(userinfo);
        IPreferences.savePartnerCode(userInfoVo.partnerCode);
        IPreferences.saveFullName(userInfoVo.fullName);
        IPreferences.savePartnerId(userInfoVo.partnerId);
        IPreferences.saveKey(userInfoVo.Key);
        IPreferences.saveUniportalAccount(userInfoVo.uniportalAccount);
    }

}
