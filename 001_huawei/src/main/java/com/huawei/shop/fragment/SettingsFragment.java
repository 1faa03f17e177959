/*
 * Runs the settings screen, a column of tab-like rows that switch the right-hand area between an
 * info panel and a list of cache entries. The panel can hold version info, logout, privacy, log
 * upload or a per-entry cache refresh. One selection state, tabPosition plus the selected flags
 * that resetTabs clears, is shared by all row handlers and by the dialog dismiss callbacks, which
 * put the selection back on About. A cache refresh makes a blocking GET on a worker thread, writes
 * the response to a cache file and hands the outcome to mHandler, which updates the list. Log
 * upload and full basic-data refresh are handed to services by intent, and their results come back
 * as UploadLogEvent posts through EventBus. onCreateView must run first, since it registers the
 * subscribers and builds the views every handler uses.
 */
package com.huawei.shop.fragment;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.os.RemoteException;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.google.gson.Gson;
import com.huawei.hae.mcloud.bundle.midl.LoginBundleService;
import com.huawei.hae.mcloud.rt.mbus.access.CallbackResults;
import com.huawei.hae.mcloud.rt.mbus.access.IMBusAccessCallback;
import com.huawei.shop.adapter.SettingUpdateCacheAdapter;
import com.huawei.shop.base.stack.BaseMainFragment;
import com.huawei.shop.bean.CacheData;
import com.huawei.shop.bean.CacheDataBean;
import com.huawei.shop.bean.UploadLogEvent;
import com.huawei.shop.main.R;
import com.huawei.shop.net.SyncNetRequest;
import com.huawei.shop.utils.BasicDataUtils;
import com.huawei.shop.utils.BroadcastUtils;
import com.huawei.shop.utils.DialogUtils;
import com.huawei.shop.utils.IPreferences;
import com.huawei.shop.utils.IUtility;
import com.huawei.shop.utils.SharedPreferencesUtil;
import com.huawei.shop.utils.ShopDateUtils;
import com.huawei.shop.utils.ShowVersionUadateDialog;
import com.huawei.shop.utils.configuration.AppConfiguration;
import com.huawei.shop.utils.proxy.ShopNetworkUtils;

import java.io.File;
import java.util.ArrayList;
import java.util.Date;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Handles the About and Privacy rows itself through onClick; the other rows get their own
 * anonymous listeners in setListener.
 */
public class SettingsFragment extends BaseMainFragment implements View.OnClickListener {
	/**
	 * These are the values tabPosition can hold. Each row's handler does nothing when tabPosition
	 * already equals that row's value, so tapping the selected row again shows no second dialog.
	 */
	private final int ABOUT_TAB = 0;
	private final int UPDATE_TAB = 1;
	private final int LOGOUT_TAB = 2;
	private final int CLEAR_CACHE = 3;
	private final int UPLOAD_LOG = 4;

	private final int PRIVACY_TAB = 5;
	private LinearLayout update_cache_ll;
	private RelativeLayout setting_about_ccp_info;
	private RelativeLayout settingAbout;
	private RelativeLayout settingUpdate;
	private RelativeLayout setting_clear_cache;
	private RelativeLayout setting_upload_log;
	private RelativeLayout settingLogout;
	private RelativeLayout settingPrivacy;
	private TextView tvTail;
	private TextView tvNew;
	private TextView tvUpdate;
	private TextView tvAbout;
	private TextView tvPrivacy;
	private TextView tvLogout;
	private TextView tv_clear;
	private TextView tv_log;
	/**
	 * Filled by checkUpdate from a stored flag. It picks the tail badge and decides whether the
	 * Update row shows the no-update dialog or the update dialog.
	 */
	private boolean hasUpdate;
	private TextView update_all;
	private ListView cache_lv;
	private SettingUpdateCacheAdapter adapter;
	private ArrayList<CacheData> cacheDatas;
	private String[] cachetags;
	/**
	 * Holds the tag of the cache row last tapped. mHandler saves the refresh date under this tag,
	 * so the date goes to whichever row was tapped most recently before the result arrives.
	 */
	private String tag;
	/**
	 * These are the upload states carried by UploadLogEvent and matched in the EventBus
	 * subscriber; CACHE_SUCCESS only refreshes the cache list.
	 */
	public static final int UPLOAD_SUCCESS = 100;
	public static final int UPLOAD_FAILED = 200;
	public static final int UPLOAD_FAILED_300 = 300;
	public static final int CACHE_SUCCESS = 400;
	private int tabPosition = ABOUT_TAB;
	private View root;
	private Context context;
	private VersionReceiver versionReceiver;
	private ShowVersionUadateDialog showVersionUadateDialog;

	/**
	 * Create Fragment 便捷构造器
	 *
	 */
	public static SettingsFragment newInstance( ) {

		Bundle args = new Bundle();

		SettingsFragment fragment = new SettingsFragment();
		fragment.setArguments(args);
		return fragment;
	}

	@Nullable
	@Override
	public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
		// The views must exist before setListener and initData, because both dereference the
		// fields that initView fills.
		root = inflater.inflate(R.layout.fragment_settings_store_manager, container, false);
		context = getActivity();
		// The guard keeps a recreated view from registering the same instance twice; onDestroy is
		// where it is unregistered.
		if (!EventBus.getDefault().isRegistered(this)) {
			EventBus.getDefault().register(this);
		}
		initView(root);
		setListener();
		initData();
		return root;
	}

	private void initView(View view) {
		update_cache_ll = (LinearLayout)view.findViewById(R.id.update_cache_ll);
		setting_about_ccp_info = (RelativeLayout)view.findViewById(R.id.setting_about_ccp_info);
		update_all = (TextView) view.findViewById(R.id.tv_update_all);
		cache_lv = (ListView) view.findViewById(R.id.cache_lv);
		settingAbout = (RelativeLayout) view.findViewById(R.id.setting_about);
		settingUpdate = (RelativeLayout) view.findViewById(R.id.setting_version_update);
		settingLogout = (RelativeLayout) view.findViewById(R.id.setting_login_out);
		setting_clear_cache = (RelativeLayout) view.findViewById(R.id.setting_clear_cache);
		setting_upload_log = (RelativeLayout) view.findViewById(R.id.setting_upload_log);
		settingPrivacy = (RelativeLayout) view.findViewById(R.id.setting_privacy);
		tvPrivacy = (TextView) view.findViewById(R.id.tv_privacy);
		tvLogout = (TextView) view.findViewById(R.id.tv_logout);
		tvAbout = (TextView) view.findViewById(R.id.tv_about);
		tv_clear = (TextView) view.findViewById(R.id.tv_clear);
		tv_log = (TextView) view.findViewById(R.id.tv_log);
		tvUpdate = (TextView) view.findViewById(R.id.tv_update);
		tvTail = (TextView) view.findViewById(R.id.tv_tail);
		tvNew = (TextView) view.findViewById(R.id.tv_new);

		// About is the starting selection, and it matches the initial value of tabPosition.
		settingAbout.setSelected(true);
		tvAbout.setSelected(true);
		tabPosition = ABOUT_TAB;
		cacheDatas = new ArrayList<>();
		checkUpdate();
		// Any earlier receiver is unregistered before a new one is made, so when the view is
		// recreated only one receiver is left on the application context to rerun checkUpdate.
		IntentFilter intentFilter = new IntentFilter("com.huawei.shop.update_setting");
		if (versionReceiver != null) {
			BroadcastUtils.unregisterLocalReceiver(_mActivity.getApplication(), versionReceiver);
		}
		versionReceiver = new VersionReceiver();
		BroadcastUtils.registerLocalReceiver(_mActivity.getApplication(), versionReceiver, intentFilter);

	}
	private void showPrivacy(){
		// The privacy page address is the shop proxy base followed by a fixed path.
		StringBuffer sb = new StringBuffer(ShopNetworkUtils.getShopProxy()
				+ "services/dispatch/secured/ccp/EN/print/getPrivacyHtml/1");
		DialogUtils.showPrivacyWebViewDailog(getActivity(),sb.toString(),false);
	}

	/**
	 * 设置监听
	 */
	private void setListener() {
		settingAbout.setOnClickListener(this);
		settingPrivacy.setOnClickListener(this);
		// A new dialog is built on every switch to this tab. Its dismissal goes through listener,
		// which sends the selection back to About.
		settingUpdate.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				if (tabPosition != UPDATE_TAB) {
					resetTabs();
					tabPosition = UPDATE_TAB;
					settingUpdate.setSelected(true);
					tvUpdate.setSelected(true);
					settingUpdate.invalidate();
					setting_about_ccp_info.setVisibility(View.VISIBLE);
					update_cache_ll.setVisibility(View.GONE);
					if(!hasUpdate) {
						showVersionInfo();
					} else {//有版本更新
						// The update text is read under a key tied to the running version; for
						// version code 12 the key is "appUpdate_12", and a missing value gives the
						// empty string.
						String updateInfo = SharedPreferencesUtil.read("appUpdate_" + AppConfiguration.getInstance().getVersionCode(),"");
						showVersionUadateDialog = new ShowVersionUadateDialog(_mActivity, updateInfo, listener);
					}
				}
			}
		});
		settingLogout.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				if (tabPosition != LOGOUT_TAB) {
					resetTabs();
					tabPosition = LOGOUT_TAB;
					settingLogout.setSelected(true);
					tvLogout.setSelected(true);
					settingLogout.invalidate();
					showLoginOut();
					setting_about_ccp_info.setVisibility(View.VISIBLE);
					update_cache_ll.setVisibility(View.GONE);
				}
			}
		});
		setting_clear_cache.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				if (tabPosition != CLEAR_CACHE) {
					resetTabs();
					tabPosition = CLEAR_CACHE;
					setting_clear_cache.setSelected(true);
					tv_clear.setSelected(true);
					setting_about_ccp_info.setVisibility(View.GONE);
					update_cache_ll.setVisibility(View.VISIBLE);
				}
			}
		});

		setting_upload_log.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				if (tabPosition != UPLOAD_LOG) {
					resetTabs();
					tabPosition = UPLOAD_LOG;
					setting_upload_log.setSelected(true);
					tv_log.setSelected(true);
					setting_about_ccp_info.setVisibility(View.VISIBLE);
					update_cache_ll.setVisibility(View.GONE);
					// Despite its name, clearCache asks whether to upload the log files.
					clearCache();
				}
			}
		});
		tv_log.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				// Tapping the label behaves like tapping its row, so the row's tab guard and
				// dialog also apply to it.
				setting_upload_log.performClick();
			}
		});
		// Type 0 starts the full basic-data refresh service, and type 3 is used for the log upload
		// confirmation.
		update_all.setOnClickListener(new MyClickListener(0));
	}

	@Override
	public void onClick(View v) {
		int id = v.getId();
		if (id == R.id.setting_about) {
			if (tabPosition != ABOUT_TAB) {
				resetTabs();
				tabPosition = ABOUT_TAB;
				settingAbout.setSelected(true);
				tvAbout.setSelected(true);
				setting_about_ccp_info.setVisibility(View.VISIBLE);
				update_cache_ll.setVisibility(View.GONE);
			}
		} else if (id == R.id.setting_privacy) {
			if (tabPosition != PRIVACY_TAB) {
				resetTabs();
				tabPosition = PRIVACY_TAB;
				settingPrivacy.setSelected(true);
				tvPrivacy.setSelected(true);
				showPrivacy();
				setting_about_ccp_info.setVisibility(View.VISIBLE);
				update_cache_ll.setVisibility(View.GONE);

			}
		}
	}

	/**
	 * This listener is shared by the update and upload dialogs, and onDestroy sets it to null.
	 */
	private DialogUtils.DismissListener listener = new DialogUtils.DismissListener() {
		@Override
		public void onDismiss() {
			dialogDismissResetTabs();
		}
	};

	private void checkUpdate(){
		// The flag key uses the running version code, so "appVersion_12" is read for version 12;
		// it defaults to false, which shows tvTail and hides tvNew.
		hasUpdate = SharedPreferencesUtil.read("appVersion_"+AppConfiguration.getInstance().getVersionCode(), false);

		if(hasUpdate){
			tvTail.setVisibility(View.GONE);
			tvNew.setVisibility(View.VISIBLE);
		} else {
			tvTail.setVisibility(View.VISIBLE);
			tvNew.setVisibility(View.GONE);
		}
	}

	/***
	 * 加载缓存数据列表
	 */
	private void initData() {
		cacheDatas = getSeachTypeData();

		if(cacheDatas!=null){
			// The list is built only when the asset parse gives a list. Each row's refresh button
			// passes its position, which is used to take the tag and relative URL from cacheDatas.
			adapter = new SettingUpdateCacheAdapter(getActivity(), cacheDatas, new SettingUpdateCacheAdapter.UpdateCacheListener() {
				@Override
				public void onClick(View v, int position) {
					tag = cacheDatas.get(position).getTag();//需要进行本地存储
					updateCache(cacheDatas.get(position).getUrl());
				}
			});
			cache_lv.setAdapter(adapter);
		}
	}

	/**
	 * 显示当前版本无更新对话框
	 */
	private void showVersionInfo() {

		DialogUtils.showVersionNoUpDataAlertDailog(getActivity(), R.string.version_notice_info,
				R.string.this_version_info, R.string.ok, null, new DialogUtils.DismissListener() {
					@Override
					public void onDismiss() {
						dialogDismissResetTabs();
					}
				});
	}
	/**
	 * 显示注销对话框
	 */
	private void showLoginOut() {
		// Three outcomes are possible: sign out, close the whole app, or dismiss, which only puts
		// the selection back on About.
		DialogUtils.showAlertLoginOutDailog(getActivity(),
				"注销", R.mipmap.sign_out, new View.OnClickListener() {
					@Override
					public void onClick(View v) {
						logout();
					}
				}, "关闭", R.mipmap.close, new View.OnClickListener() {
					@Override
					public void onClick(View v) {
						// Closing finishes the activity and then ends the process outright, so no
						// later lifecycle code in this process runs.
						getActivity().finish();
						android.os.Process.killProcess(android.os.Process.myPid());
						System.exit(0);
					}
				}, new DialogUtils.DismissListener() {
					@Override
					public void onDismiss() {
						dialogDismissResetTabs();
					}
				});
	}

	/**
	 * Every dialog dismissal comes here, so after any dialog tab the selection shows About again,
	 * although the visible panel is left as it was.
	 */
	private void dialogDismissResetTabs() {
		resetTabs();
		tabPosition = ABOUT_TAB;
		settingAbout.setSelected(true);
		tvAbout.setSelected(true);
	}

	/**
	 * 注销
	 */
	private void logout() {
		// The session is cleared only inside the async callback. Stored login data is wiped there,
		// the login screen is opened by its intent action, and this activity is finished.
		LoginBundleService.Proxy.asInterface().logoutAsync(null, false,
				new IMBusAccessCallback.Stub() {
					@Override
					public void onResult(CallbackResults callbackResults) throws RemoteException {
						IPreferences.setAutoLogin(false);
						IPreferences.saveUserToken("");
						IPreferences.saveCountryInfo("");
						IPreferences.saveUserSex("");
						Intent mIntent = new Intent("com.huawei.shop.login");
						startActivity(mIntent);
						getActivity().finish();
					}
				});
	}

	/**
	 * Every row and label is deselected. Callers then select one row and label and set
	 * tabPosition, which keeps exactly one row marked.
	 */
	private void resetTabs() {
		settingAbout.setSelected(false);
		settingUpdate.setSelected(false);
		settingLogout.setSelected(false);
		settingPrivacy.setSelected(false);
		setting_clear_cache.setSelected(false);
		setting_upload_log.setSelected(false);

		tvUpdate.setSelected(false);
		tvAbout.setSelected(false);
		tvLogout.setSelected(false);
		tv_clear.setSelected(false);
		tv_log.setSelected(false);
		tvPrivacy.setSelected(false);
	}

	@Override
	public void onDestroy() {
		super.onDestroy();
		// The receiver and the EventBus subscription are undone on the same application context
		// and bus on which onCreateView and initView registered them.
		if (versionReceiver != null) {
			BroadcastUtils.unregisterLocalReceiver(_mActivity.getApplication(), versionReceiver);
		}
		EventBus.getDefault().unregister(this);
		listener = null;
		showVersionUadateDialog= null;
	}

	/**
	 * 上传ccp日志
	 */
	private void clearCache() {
		// Confirming starts the log upload service through MyClickListener type 3. Dismissing goes
		// back to About through the shared listener.
		DialogUtils.showAlertdailog(getActivity(), "提示", "是否要上传日志文件", R.string.sure, new MyClickListener(3), R.string.cancel, null, listener);
	}
	@Subscribe(threadMode = ThreadMode.MAIN)

	public void EventBus(UploadLogEvent eventMsg) {

		// This runs on the main thread, as its annotation asks, so it can show toasts and notify
		// the adapter directly. Unknown states are ignored.
		switch (eventMsg.getUploadState()) {
			case UPLOAD_SUCCESS://上传成功
				IUtility.ToastUtils(getActivity(), "上传成功");
				break;
			case UPLOAD_FAILED://上传失败
				IUtility.ToastUtils(getActivity(), "上传失败");
				break;
			case UPLOAD_FAILED_300://上传失败
				IUtility.ToastUtils(getActivity(), "上传失败300");
				break;
			case CACHE_SUCCESS:
				if(adapter!=null) {
					adapter.notifyDataSetChanged();
				}
				break;
			default:
				break;
		}
	}


	/**
	 * 点击更新img的监听
	 *
	 */
	class MyClickListener implements View.OnClickListener {
		int type;
		public MyClickListener(int type) {
			this.type = type;
		}
		@Override
		public void onClick(View v) {
			// Both branches blank a stored value, then start a service in this app's own package,
			// tagging the start with FROM=SETTING.
			if(type==0){
				IUtility.ToastUtils(getActivity(), "开始更新...");
				IPreferences.saveCacheDate("");
				Intent intent = new Intent("com.huawei.shop.service.basicDataService");
				intent.setPackage(getActivity().getPackageName());
				intent.putExtra("FROM", "SETTING");
				getActivity().startService(intent);
			} else if(type==3){
				IUtility.ToastUtils(getActivity(), "开始上传...");
				IPreferences.saveCurretnDay("");
				Intent intent = new Intent("com.huawei.ccp.log.Service");
				intent.setPackage(getActivity().getPackageName());
				intent.putExtra("FROM", "SETTING");
				getActivity().startService(intent);
			}


		}
	}

	private void updateCache(final String url) {
		showPDialog();
		// The request URL is the proxy base plus the row's relative URL, a millisecond timespan,
		// and a validate token derived from that same time. For example, "list?a=1" at time 12345
		// becomes "<proxy>list?a=1&timespan=12345&validate=<token for 12345>".
		String cacheUrl = ShopNetworkUtils.getShopProxy()+url;
		String time = "" + new Date().getTime();
		final String realUrl = cacheUrl + "&timespan=" + time + "&validate="
				+ IPreferences.getUserToken(time);
		new Thread() {
			@Override
			public void run() {
				// The blocking request runs off the UI thread. Every path below ends by posting
				// what 0 or 1 to mHandler, which also dismisses the progress dialog shown above.
				String resultString = SyncNetRequest.requestGet(getActivity(), realUrl);
				JSONObject jsonObject = null;
				try {
					// Success needs a non-empty body, a returnCode field, and that field equal to
					// 1. Anything else, for example returnCode 0, posts what=1.
					Message msg = Message.obtain();
					if (!TextUtils.isEmpty(resultString)) {
						jsonObject = new JSONObject(resultString);
						if (jsonObject.has("returnCode")) {
							int returnCode = jsonObject.getInt("returnCode");
							if (1 == returnCode) { //更新成功
								msg.what = 0;
								// The cache file name comes from an MD5-based name of the full URL
								// without the timespan and validate parts, so each row always maps
								// to the same file.
								File cachefile = BasicDataUtils.getBasicCacheFile(getActivity()
										.getCacheDir(), BasicDataUtils.getBasicMD5Name(cacheUrl));
								saveCacheFile(cachefile.getAbsolutePath(), resultString);
							} else {
								msg.what = 1;
							}
						} else {
							msg.what = 1;
						}
					} else {
						msg.what = 1;
					}
					mHandler.sendMessage(msg);
				} catch (JSONException e) {
					e.printStackTrace();
					// 响应无法解析时也要关闭进度框并提示失败
					mHandler.sendEmptyMessage(1);
				}
			}
		}.start();
	}

	/**
	 * The plain Handler constructor binds to the looper of the thread that creates the fragment,
	 * so the worker thread's results are handled there.
	 */
	private Handler mHandler = new Handler() {
		@Override
		public void handleMessage(Message msg) {
			dismissPDialog();
			if (msg.what == 0) {
				IUtility.ToastUtils(getActivity(), "更新成功");
				// The refresh date is saved under the tapped row's tag before the list is redrawn,
				// so the adapter can show the new date.
				savePreferences(tag,ShopDateUtils.getCurrentDate());
				if(adapter!=null) {
					adapter.notifyDataSetChanged();
				}
			} else if (msg.what == 1) {
				IUtility.ToastUtils(getActivity(), "更新失败");
			}
		}

	};

	public ArrayList<CacheData> getSeachTypeData() {
		// The cache entries come from a bundled asset, not from the server. Each entry supplies
		// the tag and the relative URL used by updateCache.
		String cacheData = IUtility.getAssetsFile(_mActivity, "cache_data.json");
		Gson gson = new Gson();
		CacheDataBean cacheDataBean = gson.fromJson(cacheData,CacheDataBean.class);
		ArrayList<CacheData> cacheDatas = cacheDataBean.getCacheData();

		return cacheDatas;
	}

	private void saveCacheFile(String cacheFile, String resultString) {
		// The response is first written to a sibling file, for example "/cache/abc" becomes
		// "/cache/abcback". The old file is then deleted and the sibling renamed into its place.
		String backFile = cacheFile + "back";
		BasicDataUtils.saveBasicData(backFile, resultString);
		try {
			File backfile = new File(cacheFile + "back");  //从服务器返回的备份文件
			File file = new File(cacheFile);
			if (file.exists()) {
				file.delete();
			}
			backfile.renameTo(file);
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	/**
	 *  保存文件更新时间
	 * @param tag
	 * @param date
     */
	private void savePreferences(String tag, String date) {
		SharedPreferencesUtil.save(tag, date);
	}
	/**
	 * This answers the local update broadcast registered in initView by rerunning checkUpdate, so
	 * the badge follows the stored flag.
	 */
	class VersionReceiver extends BroadcastReceiver{

		@Override
		public void onReceive(Context context, Intent intent) {
			// Any exception from checkUpdate is swallowed here, so a broadcast that arrives after
			// the views are gone ends quietly.
			try {
				checkUpdate();
			}catch (Exception e){

			}
		}
	}
}
