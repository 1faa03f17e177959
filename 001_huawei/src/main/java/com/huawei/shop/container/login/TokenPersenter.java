/*
 * Fetches the logged-in user's info from the network and reports the outcome to an ILoginView.
 * getToken shows progress and sends a GET through NetRequestManager with this object as listener.
 * onSuccess reports the user id, turns the response into a UserInfoVo, checks role and token, then
 * lets the view save data and navigate, and starts LogService. onFailed records an event, hides
 * progress and shows the error.
 */
package com.huawei.shop.container.login;

import android.app.Activity;
import android.content.Intent;
import android.text.TextUtils;

import com.google.gson.Gson;
import com.huawei.shop.container.ContainerApp;
import com.huawei.shop.container.R;
import com.huawei.shop.container.service.LogService;
import com.huawei.shop.net.INetResultListener;
import com.huawei.shop.net.NetRequestManager;
import com.huawei.shop.utils.IPreferences;
import com.huawei.shop.utils.IUtility;
import com.huawei.shop.utils.ShopHwaTools;
import com.huawei.shop.utils.log.LogUtils;
import com.huawei.shop.utils.proxy.ShopNetworkUtils;

public class TokenPersenter implements INetResultListener {

    private static final String TAG = TokenPersenter.class.getSimpleName();

    private NetRequestManager manager;

    private Activity mContext;
    private ILoginView view;

    public TokenPersenter(Activity context, ILoginView view) {
        this.mContext = context;
        this.view = view;
        manager = new NetRequestManager(context);
    }

    /**
     * 获取token  Token登录参数
     *
     */
    public void getToken(String userid){

        view.showProgress();
        // The URL is the proxy base plus a fixed path ending in "?", and getUrl appends the query;
        // for userid "u1" it ends with "getUserInfo/1?langId=2052&uniportAccount=u1".
        manager.requestGet(this, getUrl(ShopNetworkUtils.getShopProxy() + "services/dispatch/secured/ccp/EN/base/getUserInfo/1?", userid));
    }

    private String getUrl(String url, String userid) {
        StringBuffer sb = new StringBuffer(url);
        sb.append("langId=2052");
        sb.append("&uniportAccount="+userid);
        return sb.toString();
    }

    @Override
    public void onSuccess(String s, Object o) {

        // Uses the saved account as the analytics user id, or the device build model when no
        // account is saved.
        if(!TextUtils.isEmpty(IPreferences.getW3Account())) {
            ShopHwaTools.sendUserId(mContext, IPreferences.getW3Account());
        }else{
            ShopHwaTools.sendUserId(mContext, ContainerApp.getBuildModel());
        }
        // Serializing o and parsing it back turns whatever object the network layer returned into
        // a UserInfoVo, and keeps the JSON text for saveUserInfo.
        Gson mGjson = new Gson();
        String userinfo = mGjson.toJson(o);
        UserInfoVo userInfoVo = mGjson.fromJson(userinfo, UserInfoVo.class);
        save(userInfoVo, userinfo);
        LogUtils.e(TAG, userInfoVo.toString());
        view.hideProgress();

        //启动service 上报log
        Intent intent = new Intent(mContext,LogService.class);
        intent.putExtra("FROM","LOGIN");
        mContext.startService(intent);
    }

    private void save(UserInfoVo response, String userinfo) {
        String role = response.roleName;
        String telre = response.telre;

        // The phone number regex is saved even when the checks below reject the login.
        IPreferences.setPhoneNumberRegex(telre);

        String token = response.Token;



        // Role is checked before token, so a response missing both reports only the missing role;
        // saving and navigation happen only when both are present.
        if (IUtility.isEmpty(role)) {
            view.showLoadFailMsg(mContext.getString(R.string.role_not_app));
        } else if (IUtility.isEmpty(token)) {
            view.showLoadFailMsg(mContext.getString(R.string.role_not_token));
        } else {
            view.saveUserInfo(response, userinfo);

            view.gotoRoleActivity(role);
        }
    }

    @Override
    public void onFailed(String s, String error) {
        // The failure event carries the saved account name, not the userid passed to getToken.
        ShopHwaTools.onEvent(mContext.getApplicationContext(), "login#crm#fail", "login_crm_fail", IPreferences.getW3Account());
        view.hideProgress();
        view.showLoadFailMsg(error);
        LogUtils.e(TAG, error);
    }


}
