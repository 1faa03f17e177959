/*
 * Hosts six fragments in one container and shows one at a time, driven by a radio menu, a head
 * area and a settings area. Clicked or checked ids go to the presenter, which is given this
 * activity as its view, and the switch methods each call showFragment, which keeps position as the
 * visible index and stops and starts the sweep scan. On start it shows a first-install privacy
 * dialog or checks for a version update. It also receives upload results for a picked photo
 * through a local broadcast receiver.
 */
package com.huawei.shop.activity.manager;

import android.app.Activity;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.content.LocalBroadcastManager;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import com.huawei.fragmentation.SupportFragment;
import com.huawei.fragmentation.anim.FragmentAnimator;
import com.huawei.mcloud.edm.IEDMResult;
import com.huawei.mcloud.edm.LocalReceiver;
import com.huawei.shop.activity.VersionUpdateReceiver;
import com.huawei.shop.activity.manager.presenter.StoreManagerPresenter;
import com.huawei.shop.activity.manager.presenter.StoreManagerPresenterImpl;
import com.huawei.shop.activity.manager.view.StoreManagerView;
import com.huawei.shop.base.BaseActivity;
import com.huawei.shop.fragment.DashboardContainerFragment;
import com.huawei.shop.fragment.SearchContainerFragment;
import com.huawei.shop.fragment.ServiceContainerFragment;
import com.huawei.shop.fragment.SettingsFragment;
import com.huawei.shop.fragment.SweepContainerFragment;
import com.huawei.shop.fragment.oneselfInfo.OneselfInfoFragment;
import com.huawei.shop.main.R;
import com.huawei.shop.utils.BroadcastUtils;
import com.huawei.shop.utils.DialogUtils;
import com.huawei.shop.utils.IPreferences;
import com.huawei.shop.utils.IUtility;
import com.huawei.shop.utils.ManagerImageViewUtils;
import com.huawei.shop.utils.PhotoUtils;
import com.huawei.shop.utils.SharedPreferencesUtil;
import com.huawei.shop.utils.ShowVersionUadateDialog;
import com.huawei.shop.utils.configuration.AppConfiguration;
import com.huawei.shop.utils.log.LogUtils;
import com.huawei.shop.utils.proxy.ShopNetworkUtils;

public class StoreManagerActivity extends BaseActivity implements View.OnClickListener,
        RadioGroup.OnCheckedChangeListener, StoreManagerView, IEDMResult {

    private static final long WAIT_TIME = 2000L;

    private long TOUCH_TIME = 0L;

    private RadioGroup storeManageMenu;

    private LinearLayout storeManagerHeadArea, storeSetting;

    private ImageView manageHeadPhoto, settingPictuer;

    private TextView storeManagName;

    // 店长头像数组
    private int[] userPicteres = {R.mipmap.user_picture_c_normal, R.mipmap.user_picture_c_pressed};
    // 男店员头像数组
    private int[] userPicteres_man = {R.mipmap.user_picture_a_normal, R.mipmap.user_picture_a_pressed};
    // 女店员头像数组
    private int[] userPicteres_woman = {R.mipmap.user_picture_b_normal, R.mipmap.user_picture_b_pressed};
    // 背景色数组
    private int[] backgroundColor = {R.color.transparent, R.color.main_table_bg};

    private String userSex;

    private StoreManagerPresenter storeManagerPresenter;

    private VersionUpdateReceiver versionUpdateReceiver;
    private ShowVersionUadateDialog versionUadateDialog;

    /**
     * Indexed 0 to 5 as own info, service, dashboard, search, sweep and settings; showFragment and
     * the restore loop rely on this order, and index 4 is cast to SweepContainerFragment.
     */
    private SupportFragment[] mFragments = new SupportFragment[6];

    /**
     * Starts at 2 to match the root fragment loaded first on a fresh start, and is derived again
     * from the hidden state after a restore.
     */
    private int position = 2;// 默认显示数据看板

    /**
     * Built with this activity as its IEDMResult, registered in onCreate and unregistered in
     * onDestroy.
     */
    private LocalReceiver localReceiver;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.store_manage_layout);

        // On a fresh start the six fragments are created and loaded with index 2 visible; after a
        // restore they are looked up by class, so no second copy is added.
        if (savedInstanceState == null) {
            mFragments[0] = OneselfInfoFragment.newInstance();
            mFragments[1] = ServiceContainerFragment.newInstance(1);
            mFragments[2] = DashboardContainerFragment.newInstance();
            mFragments[3] = SearchContainerFragment.newInstance();
            mFragments[4] = SweepContainerFragment.newInstance();
            mFragments[5] = SettingsFragment.newInstance();

            loadMultipleRootFragment(R.id.fl_container, 2, mFragments[0],
                    mFragments[1], mFragments[2], mFragments[3], mFragments[4],
                    mFragments[5]);
        } else {
            mFragments[0] = findFragment(OneselfInfoFragment.class);
            mFragments[1] = findFragment(ServiceContainerFragment.class);
            mFragments[2] = findFragment(DashboardContainerFragment.class);
            mFragments[3] = findFragment(SearchContainerFragment.class);
            mFragments[4] = findFragment(SweepContainerFragment.class);
            mFragments[5] = findFragment(SettingsFragment.class);
            // Takes the first fragment that is not hidden as the visible one; if every one is
            // hidden, position keeps its default of 2.
            for (int i = 0; i < mFragments.length; i++) {
                if (!mFragments[i].isHidden()) {
                    position = i;
                    break;
                }
            }
        }
        initView();
        showPrivacy();

        // Listens only on the local broadcast bus for the upload action, which is delivered to the
        // LocalReceiver built with this activity.
        IntentFilter filter = new IntentFilter();
        filter.addAction("com.huawie.action.mcloud.Broadcast.Upload");
        localReceiver = new LocalReceiver(this);
        LocalBroadcastManager.getInstance(getApplication()).registerReceiver(localReceiver, filter);
    }

    private void showPrivacy() {
        StringBuffer sb = new StringBuffer(ShopNetworkUtils.getShopProxy()
                + "services/dispatch/secured/ccp/EN/print/getPrivacyHtml/1");
        // The flag defaults to true when it has never been written, so a fresh install gets the
        // privacy dialog and skips checkUpdate in this call.
        if(SharedPreferencesUtil.read("KEY_FIRST_ISNTALL", true)) {
            DialogUtils.showPrivacyWebViewDailog(StoreManagerActivity.this, sb.toString(), true);
        } else {
            checkUpdate();
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();

        // Both receivers are released here; unregisterReceiver returns early when checkUpdate
        // never registered one.
        LocalBroadcastManager.getInstance(getApplication()).unregisterReceiver(localReceiver);
        unregisterReceiver();

        versionUadateDialog = null;
    }

    /**
     * Unregisters the version update receiver and clears the field, so a second call does nothing.
     */
    public void unregisterReceiver() {
        if (versionUpdateReceiver != null) {
            BroadcastUtils.unregisterLocalReceiver(getApplication(), versionUpdateReceiver);
            versionUpdateReceiver = null;
        }
    }

    protected void initView() {
        userSex = IPreferences.getUserSex();
        storeManagerPresenter = new StoreManagerPresenterImpl(this);
        storeManageMenu = (RadioGroup) findViewById(R.id.store_manage_menu);
        storeManagerHeadArea = (LinearLayout) findViewById(R.id.store_manager_head_area);
        storeSetting = (LinearLayout) findViewById(R.id.store_setting);

        manageHeadPhoto = (ImageView) findViewById(R.id.store_manage_head_photo);
        settingPictuer = (ImageView) findViewById(R.id.store_setting_pictuer);

        storeManagName = (TextView) findViewById(R.id.store_manage_name);
        storeManagName.setText(IPreferences.getW3Account());

        ((RadioButton) storeManageMenu.getChildAt(1)).setChecked(true);
        // Listeners are attached only after the menu child at index 1 is checked above, so that
        // first check reaches neither onCheckedChanged nor the presenter.
        iniEvent();
    }

    @Override
    public FragmentAnimator onCreateFragmentAnimator() {
        return super.onCreateFragmentAnimator();
    }

    /**
     * Puts the head and settings areas in their normal look and routes menu changes and clicks on
     * both areas to this activity.
     */
    private void iniEvent() {
        setDefaultUserPhoto();
        settingPictuer.setImageResource(R.mipmap.settings_pictuer_normal);
        storeSetting.setBackground(getDrawable(backgroundColor[0]));
        storeManageMenu.setOnCheckedChangeListener(this);
        storeManagerHeadArea.setOnClickListener(this);
        storeSetting.setOnClickListener(this);
    }

    /**
     * 设置默认的用户图片
     */
    private void setDefaultUserPhoto() {
        // Index 0 of each picture array is the normal image: sex "1" picks the male clerk picture,
        // "2" the female one, and any other value the store manager picture.
        if (IPreferences.getUserSex().equals("1")) {
            manageHeadPhoto.setImageResource(userPicteres_man[0]);
        } else if (IPreferences.getUserSex().equals("2")) {
            manageHeadPhoto.setImageResource(userPicteres_woman[0]);
        } else {
            manageHeadPhoto.setImageResource(userPicteres[0]);
        }
        storeManagerHeadArea.setBackground(getDrawable(backgroundColor[0]));
        storeManagName.setTextColor(getResources().getColor(R.color.text_color03));
    }

    /**
     * Checks the menu child at index 1 again; since the listener is attached by now, this goes
     * through onCheckedChanged and the presenter, unless that button is already checked.
     */
    @Override
    public void CheckStyle() {
        ((RadioButton) storeManageMenu.getChildAt(1)).setChecked(true);
    }

    @Override
    public void onBackPressedSupport() {
        super.onBackPressedSupport();
    }

    /**
     * Every menu change first resets the head and settings areas to normal, then passes the
     * checked id to the presenter.
     */
    @Override
    public void onCheckedChanged(RadioGroup group, int checkedId) {
        setDefaultUserPhoto();
        settingPictuer.setImageResource(R.mipmap.settings_pictuer_normal);
        storeSetting.setBackground(getDrawable(backgroundColor[0]));
        storeManagerPresenter.switchChosePager(checkedId);
    }

    /**
     * clearCheck fires onCheckedChanged with -1 when a button was checked, resetting the head and
     * settings look before the clicked area's id reaches the presenter. This order lets the
     * pressed look set by switchOneselfInfo or switchSettings remain.
     */
    @Override
    public void onClick(View v) {
        storeManageMenu.clearCheck();
        storeManagerPresenter.switchChosePager(v.getId());
    }

    /**
     * Index 1 of the matching picture array is the pressed image; together with white name text,
     * it marks the head area as selected.
     */
    @Override
    public void switchOneselfInfo() {
        settingPictuer.setImageResource(R.mipmap.settings_pictuer_normal);
        storeSetting.setBackground(getDrawable(backgroundColor[0]));
        storeManagName.setTextColor(getResources().getColor(R.color.white));
        if (IPreferences.getUserSex().equals("1")) {
            manageHeadPhoto.setImageResource(userPicteres_man[1]);
        } else if (IPreferences.getUserSex().equals("2")) {
            manageHeadPhoto.setImageResource(userPicteres_woman[1]);
        } else {
            manageHeadPhoto.setImageResource(userPicteres[1]);
        }
        showFragment(0);
    }

    @Override
    public void switchServiceRequest() {
        showFragment(1);
    }

    @Override
    public void switchDashboard() {
        showFragment(2);
    }

    @Override
    public void switchEmployeeInfo() {
    }

    @Override
    public void switchSearch() {
        showFragment(3);
    }

    @Override
    public void switchSweepAccuracy() {
        showFragment(4);
    }

    /**
     * Marks settings as pressed and the head area as normal, drops any receiver left by
     * checkUpdate, then starts the update service with the intent limited to this app's own
     * package.
     */
    @Override
    public void switchSettings() {
        settingPictuer.setImageResource(R.mipmap.settings_pictuer_pressed);
        setDefaultUserPhoto();
        showFragment(5);

        if (versionUpdateReceiver != null) {
            BroadcastUtils.unregisterLocalReceiver(getApplication(), versionUpdateReceiver);
            versionUpdateReceiver = null;
        }

        Intent intent = new Intent("com.huawei.shop.service.update_service");
        intent.setPackage(getApplicationContext().getPackageName());
        getApplicationContext().startService(intent);
    }

    /**
     * The sweep scan at index 4 is stopped before any switch and started again whenever index 4 is
     * the target, so choosing sweep again restarts it. Example: position 4 and showPosition 2 give
     * stopScan, then fragment 2 shown and 4 hidden, position 2, and no startScan.
     */
    private void showFragment(int showPosition) {
        LogUtils.i("debuglog", "showFragment = " + showPosition);
        if (position == 4) {
            ((SweepContainerFragment) mFragments[position]).stopScan();
        }

        // Choosing the fragment that is already visible skips showHideFragment.
        if (showPosition != position) {
            showHideFragment(mFragments[showPosition], mFragments[position]);
            position = showPosition;
        }

        if (position == 4) {
            ((SweepContainerFragment) mFragments[position]).startScan();
        }

    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Any OK result is treated as a picked picture. The path comes from the intent extra,
        // which is also stored in PhotoUtils, or, when there is no intent, from the path
        // PhotoUtils already held; that path is then uploaded.
        if (resultCode == Activity.RESULT_OK) {
            String path;
            if (data != null) {
                path = data.getStringExtra("intent_selected_picture");
                PhotoUtils.getInstance().setPath(path);
            } else {
                path = PhotoUtils.getInstance().getPath();
            }
            ManagerImageViewUtils.getInstance().upload(StoreManagerActivity.this, path);
        }
    }

    @Override
    public void onSuccess(String filepath, String docId, int Progress) {
        LogUtils.i("EDMUpload", "filepath = " + filepath + ",docId = " + docId);
        PhotoUtils.getInstance().setPath("");
        IPreferences.setDocId(docId);
        IPreferences.setReviewPathId(filepath);
        ManagerImageViewUtils.getInstance().showImg(filepath);
    }

    @Override
    public void onFaild(String errorMsg, String filePathOrDocId) {
        LogUtils.e("EDMUpload", errorMsg);
        PhotoUtils.getInstance().setPath("");
        IUtility.ToastUtils(StoreManagerActivity.this,"上传附件失败");
    }


    private void checkUpdate() {
        // Both preference keys include the current version code, so each app version has its own
        // flags.
        boolean hasUpdate = SharedPreferencesUtil.read("appVersion_" + AppConfiguration.getInstance().getVersionCode(),false);
        // Without the stored flag for this version, it waits for the update-setting broadcast;
        // with the flag, it builds the dialog from the update info stored for this version, read
        // with an empty default.
        if (!hasUpdate) {
            IntentFilter intentFilter = new IntentFilter("com.huawei.shop.update_setting");
            versionUpdateReceiver = new VersionUpdateReceiver(this);
            BroadcastUtils.registerLocalReceiver(getApplication(), versionUpdateReceiver, intentFilter);
        }else {
            String updateInfo = SharedPreferencesUtil.read("appUpdate_" + AppConfiguration.getInstance().getVersionCode(),"");
            versionUadateDialog = new ShowVersionUadateDialog(this,updateInfo,null);
        }
    }

}
