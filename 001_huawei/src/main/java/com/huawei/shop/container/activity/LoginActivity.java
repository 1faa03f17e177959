/*
 * Login screen that fills in stored credentials, can log in automatically, and passes user input
 * to LoginUtils. onCreate runs initView, which binds views, restores both checkboxes from
 * IPreferences, calls initLogin and only then attaches the text watchers. initLogin shows the
 * saved account and, when a token exists, a masked password, and calls submit when auto-login is
 * on. submit checks network, name and password, then calls loginUtils.autoLogin when the stored
 * credentials were left untouched (isAutoLoginState true and isChangePassword false), or login
 * with the typed values otherwise.
 */
package com.huawei.shop.container.activity;

import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.Display;
import android.view.View;
import android.view.WindowManager;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import com.huawei.shop.base.BaseActivity;
import com.huawei.shop.container.R;
import com.huawei.shop.container.login.LoginUtils;
import com.huawei.shop.utils.DialogUtils;
import com.huawei.shop.utils.IPreferences;
import com.huawei.shop.utils.IUtility;
import com.huawei.shop.utils.SharedPreferencesUtil;
import com.huawei.shop.utils.log.LogUtils;
import com.huawei.shop.utils.proxy.ShopNetworkUtils;

/**
 * <p>
 * Description:登录界面 
 * </p>
 */
public class LoginActivity extends BaseActivity implements View.OnClickListener,CompoundButton.OnCheckedChangeListener
{
    
    /**
     * Preference key for the first-install flag that showPrivacy reads.
     */
    private static final String KEY_FIRST_ISNTALL = "KEY_FIRST_ISNTALL";
    
	private RelativeLayout loginRl;
	
	private EditText usernameEt;
	
	private EditText passwrodEd;
	
	private CheckBox saveBox;
	
	private CheckBox autoBox;
	
	private ImageView img_clear_name,img_clear_psw;

	private RelativeLayout rl_big_layout;
	
	private LinearLayout ll_bg;
	//登录工具类
	private LoginUtils loginUtils;
	
	//是否修改密码标识
	private boolean  isChangePassword = false;
	
	//是否是自动登录
	private boolean  isAutoLoginState = false;
	protected void onCreate(Bundle savedInstanceState)
	{
		super.onCreate(savedInstanceState);
		// When the launching intent only brought an existing task to the front, this instance
		// finishes without a layout; loginUtils then stays null, which onDestroy checks.
		if ((getIntent().getFlags() & Intent.FLAG_ACTIVITY_BROUGHT_TO_FRONT) != 0) {
		    finish(); 
		    return;
		}
		setContentView(R.layout.shop_login_layout);
		WindowManager manager = this.getWindowManager();
		Display display = manager.getDefaultDisplay();
		// Screen size and density are only logged.
		int screenWidth = display.getWidth();
		int screenHeight = display.getHeight();
		LogUtils.e("LOGIN", "screenWidth:" + screenWidth +"   screenHeight:"+screenHeight+":"+getResources().getDisplayMetrics().density);
		initView();
	}
	
	private void initView()
	{
	    if(loginUtils == null){
	        loginUtils = new LoginUtils(this);
	    }
		rl_big_layout =(RelativeLayout) findViewById(R.id.rl_big_layout);
		ll_bg = (LinearLayout) findViewById(R.id.ll_bg);
		img_clear_name =(ImageView) findViewById(R.id.img_clear_name);
		img_clear_psw = (ImageView) findViewById(R.id.img_clear_psw);
		usernameEt = (EditText) findViewById(R.id.user_login_name_et);
		passwrodEd = (EditText) findViewById(R.id.user_login_password_et);
		saveBox = (CheckBox) findViewById(R.id.save_num_and_pwd_cb);
		autoBox = (CheckBox) findViewById(R.id.svae_auto_login_cb);
		loginRl = (RelativeLayout) findViewById(R.id.certain_login_rl);
		loginRl.setOnClickListener(this);		
		// Listeners are attached before the setChecked calls below, so restoring a state that
		// changes a box also runs onCheckedChanged and writes it back to IPreferences.
		saveBox.setOnCheckedChangeListener(this);
		autoBox.setOnCheckedChangeListener(this);
		// Set before saveBox: if this checks autoBox, onCheckedChanged also checks saveBox and
		// stores save as true before the next line reads isSave.
		autoBox.setChecked(IPreferences.isAutoLogin());
		saveBox.setChecked(IPreferences.isSave());
		//加载登录信息
		initLogin();
		// Runs after initLogin so that filling in the stored account does not fire the watchers,
		// which would clear the password and set isChangePassword.
		addListener();
	}

	private void showPrivacy()
    {
       // The URL is the shop proxy base plus a fixed privacy page path; the dialog opens only
       // while the first-install flag reads true, with true passed as the default.
       StringBuffer sb = new StringBuffer(ShopNetworkUtils.getShopProxy()+"services/dispatch/secured/ccp/EN/print/getPrivacyHtml/1");
                                        
       if(SharedPreferencesUtil.read(KEY_FIRST_ISNTALL, true)){
           DialogUtils.showPrivacyWebViewDailog(this, sb.toString(),true);
       }
    }
	
	@Override
	public void onBackPressedSupport()
	{
		super.onBackPressedSupport();
	}
	
	//从文件读取登录信息
	private void initLogin(){
	    // No stored account: both fields start empty and the name field gets focus.
	    if(TextUtils.isEmpty(IPreferences.getW3Account())){
	        usernameEt.setText("");
            passwrodEd.setText("");
            usernameEt.requestFocus();
            return;
	    }
		if(IPreferences.isSave() || IPreferences.isAutoLogin()){
		    isAutoLoginState = true;
		    
			usernameEt.setText(IPreferences.getW3Account());
			if(TextUtils.isEmpty(IPreferences.getToken())){
			    passwrodEd.setText("");
			}else{
			    // The mask is non-empty, so submit's password check passes, and since
			    // isChangePassword is still false submit calls autoLogin instead of sending this
			    // text.
			    passwrodEd.setText("******************");
			}
			if(usernameEt.getText().length() > 0){
				img_clear_name.setVisibility(View.VISIBLE);
			}
			if(passwrodEd.getText().length() > 0){
				img_clear_psw.setVisibility(View.VISIBLE);
			}
			
			// Hides the soft keyboard after 100 ms.
			passwrodEd.postDelayed(new Runnable(){
				@Override
				public void run()
				{
					IUtility.hideIMM(usernameEt.getContext(),usernameEt);
				}
			}, 100L);
			
			if(IPreferences.isAutoLogin()){
			    // The watchers are not attached yet, so isChangePassword is false here and submit
			    // takes the autoLogin branch.
			    submit();
			}
		}else{
		    isAutoLoginState = false;
		    usernameEt.setText("");
            passwrodEd.setText("");
            usernameEt.requestFocus();
		}
		
	}
	//add listener for views
	private void addListener(){
		rl_big_layout.setOnClickListener(new View.OnClickListener()
		{
			
			@Override
			public void onClick(View v)
			{
				IUtility.hideIMM(LoginActivity.this, rl_big_layout);
			}
		});
		
		ll_bg .setOnClickListener(new View.OnClickListener()
		{
			
			@Override
			public void onClick(View v)
			{
				IUtility.hideIMM(LoginActivity.this, ll_bg);
			}
		});
		usernameEt.addTextChangedListener(new TextWatcher(){

			@Override
			public void beforeTextChanged(CharSequence s, int start, int count,
					int after)
			{
				
			}

			@Override
			public void onTextChanged(CharSequence s, int start, int before,
					int count)
			{
				
			}

			@Override
			public void afterTextChanged(Editable s)
			{
				if(usernameEt.getText().length() > 0){
					img_clear_name.setVisibility(View.VISIBLE);
				}else{
					img_clear_name.setVisibility(View.GONE);
				}
				// Any name edit clears the password, and that fires the password watcher, which
				// sets isChangePassword, so the next submit does a full login with a newly typed
				// password.
				passwrodEd.setText("");
			}
		});
		
		passwrodEd.addTextChangedListener(new TextWatcher(){

			@Override
			public void beforeTextChanged(CharSequence s, int start, int count,
					int after)
			{
				
				
			}

			@Override
			public void onTextChanged(CharSequence s, int start, int before,
					int count)
			{
			}

			@Override
			public void afterTextChanged(Editable s)
			{
				if(passwrodEd.getText().length() > 0){
					img_clear_psw.setVisibility(View.VISIBLE);
				}else{
					img_clear_psw.setVisibility(View.GONE);
				}
				// Set on every change, clearing included; once set it stays true for the life of
				// this activity.
				isChangePassword = true;
			}
		});
		img_clear_name.setOnClickListener(new View.OnClickListener()
		{
			@Override
			public void onClick(View v)
			{
				usernameEt.setText("");
				passwrodEd.setText("");
			}
		});
		img_clear_psw.setOnClickListener(new View.OnClickListener()
		{
			
			@Override
			public void onClick(View v)
			{
				passwrodEd.setText("");
			}
		});
	}
	
	@Override
	public void onClick(View v)
	{
		// Only loginRl uses this activity as its click listener, so any click here means login.
		submit();
	}
	
	private void submit(){
	    if(!IUtility.isNetworkAvailable(LoginActivity.this))
	    {
	        IUtility.ToastUtils(this, getResources().getString(R.string.not_network));
	        return;
	    }
	    String userName= usernameEt.getText().toString().trim();
	    
        if (TextUtils.isEmpty(userName))
        {
        	IUtility.ToastUtils(this, getResources().getString(R.string.username_not));
            return;
        }
        String password = passwrodEd.getText().toString().trim();
        if (TextUtils.isEmpty(password))
        {
        	IUtility.ToastUtils(this, getResources().getString(R.string.password_not));
            return;
        }
        
        // Example: saved account, masked password shown, nothing edited, so autoLogin runs; after
        // typing a new password, login(userName, password) runs.
        if(isAutoLoginState && !isChangePassword){
            loginUtils.autoLogin();
            return;
        }
        loginUtils.login(userName, password);
	}

    @Override
	public void onCheckedChanged(CompoundButton view, boolean check)
	{
		int id = view.getId();
		if (id == R.id.save_num_and_pwd_cb)
		{
			IPreferences.setSave(check);
		}
		else if (id == R.id.svae_auto_login_cb)
		{
			IPreferences.setAutoLogin(check);
			// Auto-login forces save on and locks the save box; unchecking auto-login unlocks it
			// but leaves save checked.
			if (check)
			{
				saveBox.setChecked(true);
				saveBox.setClickable(false);
				
			}
			else
			{
				saveBox.setClickable(true);
			}
		}
	}
	
	@Override
	protected void onDestroy()
	{
		super.onDestroy();
		// loginUtils is null when onCreate finished early for a brought-to-front launch.
		if(loginUtils != null){
		    loginUtils.removeHandler();
		}
	}
}
