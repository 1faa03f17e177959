/*
 * Main screen for a sales clerk, switching among six fragments held in mFragments, with position
 * tracking the visible one. A radio-group bar, a profile entry and a settings entry each hand a
 * view id to the presenter's switchChoseTab. The view-interface switch methods each end in
 * showFragment. On creation it shows a privacy dialog on first install or else checks for an
 * update, and registers a local receiver for upload broadcasts. A VersionUpdateReceiver may be
 * registered and is removed on settings, on its own receipt, or on destroy.
 */
package com.huawei.shop.activity.accept;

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
import com.huawei.mcloud.edm.IEDMResult;
import com.huawei.mcloud.edm.LocalReceiver;
import com.huawei.shop.activity.VersionUpdateReceiver;
import com.huawei.shop.activity.accept.presenter.AcceptManagerPresenter;
import com.huawei.shop.activity.accept.presenter.AcceptManagerPresenterImpl;
import com.huawei.shop.activity.accept.presenter.AcceptManagerView;
import com.huawei.shop.base.BaseActivity;
import com.huawei.shop.dashBoard.assistant.AssistantDashboardFragment;
import com.huawei.shop.fragment.SearchContainerFragment;
import com.huawei.shop.fragment.ServiceContainerFragment;
import com.huawei.shop.fragment.SettingsFragment;
import com.huawei.shop.fragment.SweepContainerFragment;
import com.huawei.shop.fragment.oneselfInfo.OneselfInfoFragment;
import com.huawei.shop.main.R;
import com.huawei.shop.utils.AssistantImageViewUtils;
import com.huawei.shop.utils.BroadcastUtils;
import com.huawei.shop.utils.DialogUtils;
import com.huawei.shop.utils.IPreferences;
import com.huawei.shop.utils.IUtility;
import com.huawei.shop.utils.PhotoUtils;
import com.huawei.shop.utils.SharedPreferencesUtil;
import com.huawei.shop.utils.ShowVersionUadateDialog;
import com.huawei.shop.utils.configuration.AppConfiguration;
import com.huawei.shop.utils.log.LogUtils;
import com.huawei.shop.utils.proxy.ShopNetworkUtils;

public class AcceptMemberActivity extends BaseActivity implements RadioGroup.OnCheckedChangeListener, AcceptManagerView ,IEDMResult {
    private AcceptManagerPresenter acceptManagerPresenter;
    private RadioGroup salesclerkMainRg;
    /**
     * Index 0 (transparent) is the background given to the profile and settings entries when they
     * are not selected.
     */
    private int[] backgroundColor = {R.color.transparent, R.color.main_table_bg};
    private LinearLayout salesclerkInfoLl, acceptSettingLl;
    /**
     * Each avatar pair holds the normal image at index 0 and the pressed image at index 1; the
     * pair is picked by the stored user sex.
     */
    private int[] userPicteres = {R.mipmap.user_picture_c_normal, R.mipmap.user_picture_c_pressed};
    private int[] userPicteres_man = {R.mipmap.user_picture_a_normal, R.mipmap.user_picture_a_pressed};
    private int[] userPicteres_woman = {R.mipmap.user_picture_b_normal, R.mipmap.user_picture_b_pressed};
    private ImageView salesclerkHeadPhoto;
    private ImageView acceptSettingPictuer;
    private TextView salesclerkName;
    /**
     * Slots follow tab order: 0 profile, 1 service requests, 2 dashboard, 3 search, 4 sweep, 5
     * settings; showFragment indexes this array.
     */
    private SupportFragment[] mFragments = new SupportFragment[6];
    /**
     * Index of the fragment now shown; starts at 1 to match the root fragment made visible in
     * onCreate.
     */
    private int position = 1;
    private RadioButton salesclerkPictuerRb;
    private LocalReceiver localReceiver;
    private ShowVersionUadateDialog versionUadateDialog;
    private VersionUpdateReceiver versionUpdateReceiver;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main_shop);

        // On a fresh start all six fragments are created; on recreation they are looked up by
        // class instead of created again.
        if (savedInstanceState == null) {
            mFragments[0] = OneselfInfoFragment.newInstance();
            mFragments[1] = ServiceContainerFragment.newInstance(2);
            mFragments[2] = AssistantDashboardFragment.newInstance();
            mFragments[3] = SearchContainerFragment.newInstance();
            mFragments[4] = SweepContainerFragment.newInstance();
            mFragments[5] = SettingsFragment.newInstance();
            // Show index 1 makes the service container the visible root, matching position = 1,
            // with the other five added hidden.
            loadMultipleRootFragment(R.id.content_fl, 1,
                    mFragments[0],
                    mFragments[1],
                    mFragments[2],
                    mFragments[3],
                    mFragments[4],
                    mFragments[5]);
        } else {
            // 这里我们需要拿到mFragments的引用
            mFragments[0] = findFragment(OneselfInfoFragment.class);
            mFragments[1] = findFragment(ServiceContainerFragment.class);
            mFragments[2] = findFragment(AssistantDashboardFragment.class);
            mFragments[3] = findFragment(SearchContainerFragment.class);
            mFragments[4] = findFragment(SweepContainerFragment.class);
            mFragments[5] = findFragment(SettingsFragment.class);
            // The restored fragments keep their hidden state, so the visible one is the current tab.
            for (int i = 0; i < mFragments.length; i++) {
                if (mFragments[i] != null && !mFragments[i].isHidden()) {
                    position = i;
                }
            }
        }

        initView();

        // The privacy dialog and the update check are alternatives; see showPrivacy.
        showPrivacy();
        IntentFilter mFilter = new IntentFilter();
        mFilter.addAction("com.huawie.action.mcloud.Broadcast.Upload");
        localReceiver = new LocalReceiver(this);
        // Registered with the local broadcast manager, so only in-process broadcasts with this
        // action reach it; onDestroy unregisters it.
        LocalBroadcastManager.getInstance(this).registerReceiver(localReceiver, mFilter);
    }

    private void showPrivacy(){
        StringBuffer privacyUrl = new StringBuffer(ShopNetworkUtils.getShopProxy() + "services/dispatch/secured/ccp/EN/print/getPrivacyHtml/1");
        // The first-install flag defaults to true when nothing is stored, so a fresh install shows
        // the privacy page; otherwise the update check runs at once.
        if(SharedPreferencesUtil.read("KEY_FIRST_ISNTALL",true)){
            DialogUtils.showPrivacyWebViewDailog(this,privacyUrl.toString(),true);
        }else{
            checkUpdate();
        }
    }

    protected void initView() {
        acceptManagerPresenter = new AcceptManagerPresenterImpl(this);
        salesclerkMainRg = findViewById(R.id.salesclerk_main_rg);
        salesclerkInfoLl = findViewById(R.id.salesclerk_info_ll);
        acceptSettingLl = findViewById(R.id.accept_setting);
        salesclerkHeadPhoto = findViewById(R.id.salesclerk_head_photo);
        acceptSettingPictuer = findViewById(R.id.accept_setting_pictuer);
        salesclerkName = findViewById(R.id.salesclerk_name_tv);
        salesclerkName.setText(IPreferences.getW3Account());
        ((RadioButton)salesclerkMainRg.getChildAt(0)).setChecked(true);
        iniEvent();
    }

    /*
    事件初始化
     */
    protected void iniEvent() {
        //信息提示初始化状态
        setDefaultUserPhoto();
        acceptSettingPictuer.setImageResource(R.mipmap.settings_pictuer_normal);
        acceptSettingLl.setBackground(getDrawable(backgroundColor[0]));
        //接单管理Fragment初始化
        salesclerkMainRg.setOnCheckedChangeListener(this);
        //添加触发事件
        salesclerkInfoLl.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // clearCheck notifies the listener with id -1, so onCheckedChanged runs first,
                // passing -1 to the presenter and resetting the highlights before this entry's id
                // is handed over.
                salesclerkMainRg.clearCheck();
                acceptManagerPresenter.switchChoseTab(v.getId());
            }
        });

        acceptSettingLl.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                salesclerkMainRg.clearCheck();
                acceptManagerPresenter.switchChoseTab(v.getId());
            }
        });
    }
    private void setDefaultUserPhoto(){
      salesclerkInfoLl.setBackground(getDrawable(backgroundColor[0]));
      salesclerkName.setTextColor(getResources().getColor(R.color.text_color03));
        // The stored sex is compared as a string: "1" picks the man avatars, "2" the woman
        // avatars, anything else the default pair.
        if(IPreferences.getUserSex().equals("1")){
            salesclerkHeadPhoto.setImageResource(userPicteres_man[0]);
        }else if(IPreferences.getUserSex().equals("2")){
            salesclerkHeadPhoto.setImageResource(userPicteres_woman[0]);
        }else{
            salesclerkHeadPhoto.setImageResource(userPicteres[0]);
        }
    }

    /*
    导航栏页面切换
     */
    @Override
    public void onCheckedChanged(RadioGroup group, int checkedId) {
        // Every bar change also resets the profile and settings entries to their unselected look.
        acceptManagerPresenter.switchChoseTab(checkedId);
        setDefaultUserPhoto();
        acceptSettingPictuer.setImageResource(R.mipmap.settings_pictuer_normal);
        acceptSettingLl.setBackground(getDrawable(backgroundColor[0]));
    }

    /*
    切换个人信息页面
     */
    @Override
    public void switchOneselfInfo() {
        acceptSettingPictuer.setImageResource(R.mipmap.settings_pictuer_normal);
        acceptSettingLl.setBackground(getDrawable(backgroundColor[0]));
        // White name text plus the pressed avatar marks the profile entry as selected.
        salesclerkName.setTextColor(getResources().getColor(R.color.white));
        if(IPreferences.getUserSex().equals("1")){
            salesclerkHeadPhoto.setImageResource(userPicteres_man[1]);
        }else if(IPreferences.getUserSex().equals("2")){
            salesclerkHeadPhoto.setImageResource(userPicteres_woman[1]);
        }else{
            salesclerkHeadPhoto.setImageResource(userPicteres[1]);
        }
        showFragment(0);
    }

    /*
    切换待认领服务工单
     */
    @Override
    public void switchServiceRequest() {
        showFragment(1);
    }

    /*
    切换数字坊主页
     */
    @Override
    public void switchDashboard() {
        showFragment(2);
    }

    /*
    切换搜索
     */
    @Override
    public void switchSearch() {
        showFragment(3);
    }

    /*
    切换精准售
     */
    @Override
    public void switchSweepAccuracy() {
        showFragment(4);
    }

    /*
    切换设置界面
     */
    @Override
    public void switchSettings() {
        setDefaultUserPhoto();
        acceptSettingPictuer.setImageResource(R.mipmap.settings_pictuer_pressed);
       // Opening settings removes any pending update receiver, so its dialog can no longer be
       // triggered from here, and then starts the update service.
       if(versionUpdateReceiver!=null){
           BroadcastUtils.unregisterLocalReceiver(getApplication(),versionUpdateReceiver);
           versionUpdateReceiver=null;
       }
       Intent mIntent=new Intent("com.huawei.shop.service.update_service");
        // Setting the package limits the service intent to this app; Android rejects implicit
        // service intents from Lollipop on.
        mIntent.setPackage(getApplicationContext().getPackageName());
        getApplicationContext().startService(mIntent);
        showFragment(5);
    }

    /*
    页面切换
     */
    private void showFragment(int showPosition) {
        LogUtils.i("dinghj","showFragment = "+showPosition);
        // The sweep scan is stopped whenever showFragment runs while tab 4 is current, and
        // restarted below if tab 4 is still shown. Re-selecting tab 4 therefore restarts the scan.
        if(position == 4){
            ((SweepContainerFragment)mFragments[position]).stopScan();
        }
        // Switching only when the index differs keeps showHideFragment from hiding the fragment it
        // is meant to show.
        if (showPosition != position) {
            showHideFragment(mFragments[showPosition], mFragments[position]);
            position = showPosition;
        }
        if (position==4){
            ((SweepContainerFragment)mFragments[position]).startScan();
        }

    }
    /**
     * 导航按钮默认选中接单管理
     */
    @Override
    public void CheckStyle(){
        ((RadioButton)salesclerkMainRg.getChildAt(0)).setChecked(true);
    }

    @Override
    public void onBackPressedSupport() {
        super.onBackPressedSupport();
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Any request code is handled. The picked path comes from the result extra, or from
        // PhotoUtils when no data is returned.
        if (resultCode == Activity.RESULT_OK) {
            String path = "";
            if (data != null) {
                path = data.getStringExtra("intent_selected_picture");
            } else {
                path = PhotoUtils.getInstance().getPath();
            }
            // onSuccess and onFaild below are this class's IEDMResult callbacks.
            AssistantImageViewUtils.getInstance().upload(this,path);
        }
    }

    @Override
    public void onSuccess(String filepath, String docId, int Progress) {
        LogUtils.i("EDMUpload", "filepath = " + filepath + ",docId = " + docId);
        // The document id and file path are stored. The PhotoUtils path is cleared so a later
        // result without data does not reuse it.
        IPreferences.setDocId(docId);
        PhotoUtils.getInstance().setPath("");
        IPreferences.setReviewPathId(filepath);
        AssistantImageViewUtils.getInstance().showImg(filepath);

    }

    @Override
    public void onFaild(String errorMsg, String fileSource) {
        LogUtils.e("EDMUpload", errorMsg);
        PhotoUtils.getInstance().setPath("");
        // On failure all three stored values are cleared, so no document id from an earlier upload
        // remains.
        IPreferences.setDocId("");
        IPreferences.setReviewPathId("");
        IUtility.ToastUtils(this, "上传附件失败");
    }

    private void checkUpdate() {
        // The flag is keyed by version code; for version code 12 this reads appVersion_12, and the
        // dialog text comes from appUpdate_12.
        boolean hasUpdate = SharedPreferencesUtil.read("appVersion_" + AppConfiguration.getInstance().getVersionCode(), false);
        // When the flag is unset, a receiver waits for the update_setting broadcast; when set, the
        // saved update text is shown at once.
        if (!hasUpdate) {
            IntentFilter mFilter = new IntentFilter("com.huawei.shop.update_setting");
            versionUpdateReceiver=new VersionUpdateReceiver(this);
            BroadcastUtils.registerLocalReceiver(getApplication(), versionUpdateReceiver, mFilter);
        }else{
            String updateInfo=SharedPreferencesUtil.read("appUpdate_" + AppConfiguration.getInstance().getVersionCode(),"");
            versionUadateDialog=new ShowVersionUadateDialog(this,updateInfo, null);
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        LocalBroadcastManager.getInstance(this).unregisterReceiver(localReceiver);
        // Removes the update receiver if it is still registered.
        unregisterReceiver();
        versionUadateDialog =null;
    }
    /**
     * VersionUpdateReceiver calls this to detach itself after showing its dialog; the null check
     * makes repeated calls harmless.
     */
    public void unregisterReceiver(){
        if(versionUpdateReceiver!=null){
            BroadcastUtils.unregisterLocalReceiver(getApplication(),versionUpdateReceiver);
            versionUpdateReceiver=null;
        }

    }
}
