/*
 * Hosts a scan screen where a radio group chooses between scanning a document number and a body
 * code, and shows the barcode scanner in a child fragment. Each onStart (or startScan) places a
 * 1x1 CameraView that opens the camera to test it. When that view's surface changes, the camera is
 * released again, its state is saved as available, and ScanStart asks BarcodeService for the
 * scanner fragment. The scanner's result callback reads sweepId, which the radio group sets, to
 * open either the document or the body-code result page with the first scanned value. Result pages
 * post a SweepAccuracyMsg over EventBus when they close, which restarts scanning here while the
 * camera flag is set.
 */
package com.huawei.shop.fragment.scan;

import android.app.Fragment;
import android.app.FragmentManager;
import android.app.FragmentTransaction;
import android.content.Context;
import android.hardware.Camera;
import android.os.Bundle;
import android.os.RemoteException;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.SurfaceHolder;
import android.view.SurfaceView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import com.huawei.hae.mcloud.bundle.midl.BarcodeService;
import com.huawei.hae.mcloud.rt.mbus.access.Callback;
import com.huawei.hae.mcloud.rt.mbus.access.CallbackResults;
import com.huawei.hae.mcloud.rt.mbus.access.IMBusAccessCallback;
import com.huawei.shop.base.stack.BaseMainFragment;
import com.huawei.shop.bean.SweepAccuracyMsg;
import com.huawei.shop.main.R;
import com.huawei.shop.utils.IPreferences;
import com.huawei.shop.utils.IUtility;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 扫一扫  首页选择
 */
public class SweepAccuracyFragment extends BaseMainFragment implements RadioGroup.OnCheckedChangeListener {


    //开始扫一扫的类型 单据编号/机身码
    private int sweepId;
    /**
     * Values of sweepId: 1 makes the scanner callback open the document result page, 2 the
     * body-code result page.
     */
    private final static int  DOCUMENT_ID=1;
    private final static int INVIOLABLE_ID=2;

    public static final int SCAN_DOCUMENT = 10;// 发送给扫码页面消息的fragment类型   扫描单据编号
    public static final int SCAN_INVIOLABLE = 11;// 发送给扫码页面消息的fragment类型扫描机身码

    private RadioGroup sweepCheckGroup;
    private RadioButton document, inviolable;
    private LinearLayout cameraContainer;
    /**
     * Held only while the probe surface is alive: opened in surfaceCreated, then released in
     * surfaceChanged through handleCamare or in surfaceDestroyed.
     */
    private Camera camera = null;
    private CameraView cameraView = null;
    private TextView hintTv;//打开摄像头失败时的提示信息
    private TextView noNet;

    private static final String TAG = "SweepAccuracyFragment";



    public int getSweepId() {
        return sweepId;
    }

    public void setSweepId(int sweepId) {
        this.sweepId = sweepId;
    }

    public static SweepAccuracyFragment newInstance() {
        Bundle args = new Bundle();
        SweepAccuracyFragment fragment = new SweepAccuracyFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Registered for the whole fragment lifetime, not only while visible, so messages posted
        // by result pages opened on top of this page still arrive.
        EventBus.getDefault().register(this);

    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void StartScan(SweepAccuracyMsg sweepAccuracyMsg) {

        int startId = sweepAccuracyMsg.getStartId();
        // Both start ids lead to the same ScanStart call; which result page opens afterwards comes
        // from sweepId, not from the message.
        switch (startId) {
            case SCAN_DOCUMENT:
                // Scanning restarts only when IPreferences reports the camera as open; otherwise
                // nothing happens until the next probe.
                if (IPreferences.isOpenCamera()) {
                    ScanStart();
                }
                break;
            case SCAN_INVIOLABLE:
                if (IPreferences.isOpenCamera()) {
                    ScanStart();
                }
                break;
        }

    }


    @Override
    public  @Nullable
    View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container,
                      @Nullable Bundle savedInstanceState) {

        View view = inflater.inflate(R.layout.fragment_sweep_accuracy_store_manager, container, false);

        initView(view);
        return view;
    }


    private void initView(View view) {
        sweepCheckGroup = (RadioGroup) view.findViewById(R.id.sweep_check_group);
        document = (RadioButton)view.findViewById(R.id.sweep_document);
        inviolable = (RadioButton)view.findViewById(R.id.sweep_inviolable);
        hintTv=(TextView)view.findViewById(R.id.camera_hint_tv);
        noNet=(TextView)view.findViewById(R.id.no_net);
        // The hint stays hidden until a camera probe fails in surfaceCreated.
        hintTv.setVisibility(View.GONE);
        cameraContainer=(LinearLayout)view.findViewById(R.id.carma_ll);

        iniEvent();
    }

    @Override
    public void onStart() {
        super.onStart();
        // Runs on every start, so returning to this page rebuilds the probe view and, if the
        // camera opens, requests a fresh scanner fragment; it needs initView to have run, because
        // it uses cameraContainer.
        checkCameraPermission();
    }

    /**
     * Scanner fragments added by addFragment and not yet removed; stopScan removes all of them in
     * one transaction.
     */
    private List<Fragment> fragments = new ArrayList<>();

    /**
     * Cached result pages, reused by the scanner callback while they are not added and cleared by
     * stopScan.
     */
    private SweepDocumentResultFragment sweepDocumentResultFragment;
    private SweepInviolableResultFragment sweepInviolableResultFragment;



    private void iniEvent() {
        boolean networkAvailable = IUtility.isNetworkAvailable(getActivity());
        if(!networkAvailable){
            noNet.setVisibility(View.VISIBLE);

        }else{
            noNet.setVisibility(View.GONE);
        }

        // Checked before the listener is attached, so this default selection neither calls
        // onCheckedChanged nor starts a scan; that is why sweepId is set by hand on the next line.
        document.setChecked(true);
        setSweepId(DOCUMENT_ID);
        sweepCheckGroup.setOnCheckedChangeListener(this);
    }

    /**
     * 结束扫描  销毁Fragment
     */
    public void stopScan() {
        FragmentManager fm = getActivity().getFragmentManager();
        FragmentTransaction fragmentTransaction = fm.beginTransaction();
        if (fragments != null && fragments.size() > 0) {
            for (Fragment fragment : fragments) {
                fragmentTransaction.remove(fragment);
            }
        }
        // Commits even when nothing is tracked; clearing the list and both result-page references
        // makes the next scan build new instances.
        fragmentTransaction.commit();
        fragments.clear();
        sweepDocumentResultFragment = null;
        sweepInviolableResultFragment = null;
    }


    /**
     * 开始扫描  检测摄像头设备
     */
    public void startScan() {
        checkCameraPermission();
    }




    /**
     * The scanner fragment currently shown; each addFragment call replaces it.
     */
    private Fragment fragment;

    /**
     * 添加fragment
     *
     * @param targetFragment
     */
    private void addFragment(Fragment targetFragment) {
        FragmentManager fragmentManager;
        // Skipped when the fragment is detached from its activity, so a late scanner callback adds
        // nothing.
        if (getActivity() != null) {
            fragmentManager = getActivity().getFragmentManager();
            FragmentTransaction fragmentTransaction = fragmentManager.beginTransaction();
            // The previous scanner fragment is dropped from both the transaction and the tracked
            // list, so at most one comes from this path at a time.
            if (fragment != null) {
                fragmentTransaction.remove(fragment);
                fragments.remove(fragment);
            }
            fragment = targetFragment;
            fragments.add(targetFragment);
            fragmentTransaction.replace(R.id.fragment_container, targetFragment);
            fragmentTransaction.commit();
        }

    }

    @Override
    public void onCheckedChanged(RadioGroup group, int checkedId) {
        // Updates sweepId first so the scanner callback opens the matching result page, then
        // restarts scanning if the camera flag allows it.
        if (checkedId == R.id.sweep_document) {
            setSweepId(DOCUMENT_ID);
            if(IPreferences.isOpenCamera()){
                ScanStart();
            }
        } else if (checkedId == R.id.sweep_inviolable) {
            setSweepId(INVIOLABLE_ID);
            if(IPreferences.isOpenCamera()){
                ScanStart();
            }
        }
    }


    BarcodeService service;
    //扫码
    private void ScanStart() {
        // The service proxy is fetched once and reused for later scans.
        if (service == null) {
            service = BarcodeService.Proxy.asInterface();
        }
        // The first callback receives the scanner fragment to show, or else a toast is shown; the
        // second receives the scan results.
        service.getFragmentAsync(new Callback<Fragment>() {
            @Override
            public void callResult(boolean result, Fragment value) {
                if (result) {
                    addFragment(value);
                } else {
                    IUtility.ToastUtils(_mActivity, "xx");
                }
            }
        }, new IMBusAccessCallback.Stub() {
            @Override
            public void onResult(CallbackResults results) throws RemoteException {
                // Example: with the body-code button checked, sweepId is 2, so the first result's
                // text goes to SweepInviolableResultFragment.
                if(getSweepId()==DOCUMENT_ID){
                    // A cached page that is already added is replaced by one from newInstance,
                    // while a cached page that is not added is reused; the value is set before
                    // start because the result page reads it in onCreate.
                    if(sweepDocumentResultFragment==null||sweepDocumentResultFragment.isAdded()){
                        sweepDocumentResultFragment=SweepDocumentResultFragment.newInstance();
                        sweepDocumentResultFragment.setValue(results.getResults()[0].toString());
                    }else{
                        sweepDocumentResultFragment.setValue(results.getResults()[0].toString());
                    }
                    start(sweepDocumentResultFragment);
                }else if(getSweepId()==INVIOLABLE_ID){
                    if(sweepInviolableResultFragment==null||sweepInviolableResultFragment.isAdded()){
                        sweepInviolableResultFragment=SweepInviolableResultFragment.newInstance();
                        sweepInviolableResultFragment.setValue(results.getResults()[0].toString());
                    }else{
                        sweepInviolableResultFragment.setValue(results.getResults()[0].toString());
                    }
                    start(sweepInviolableResultFragment);
                }

                return;
            }
        });

    }
    //处理摄像头
    private void handleCamare(){
        // Expects camera to be non-null; its only caller, surfaceChanged, checks that first.
        camera.stopPreview();
        camera.release();
        camera = null;
        hintTv.setVisibility(View.GONE);
    }



    //检测摄像头  是否显示提示信息
    private void checkCameraPermission(){
        //检测前销毁之前的CameraView
        cameraContainer.removeAllViews();
        // The old view is removed first, so only one probe surface, and so one camera owner,
        // exists at a time.
        cameraView = new CameraView(getContext());
        // At 1x1 pixels the probe stays out of sight but still gets a surface that drives the
        // callbacks below.
        LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(1, 1);
        cameraContainer.addView(cameraView, params);
    }


    class CameraView extends SurfaceView {
        private SurfaceHolder holder = null;
        public CameraView(Context context) {
            super(context);
            holder = getHolder();
            holder.addCallback(new SurfaceHolder.Callback() {
                // SurfaceView已经准备好的时候
                @Override
                public void surfaceCreated(SurfaceHolder holder) {
                    try {
                        // Camera.open() with no id returns null on a device without a back-facing
                        // camera; the next call then throws and lands in the catch below.
                        camera = Camera.open();
                        // Rotates the preview 90 degrees clockwise for portrait display.
                        camera.setDisplayOrientation(90);
                        camera.setPreviewDisplay(holder);
                    } catch (Exception e) {
                        // A half-opened camera is released so it can be opened again, then the
                        // camera state is saved as false and the hint is shown.
                        try {
                            if (camera != null) {
                                camera.release();
                            }
                            camera = null;
                        } catch (Exception e1) {
                            e1.printStackTrace();
                        }
                            IPreferences.saveCameraState(false);
                            hintTv.setVisibility(View.VISIBLE);
                        e.printStackTrace();
                    }
                }
                // SurfaceView状态发生变化的时候
                @Override
                public void surfaceChanged(SurfaceHolder holder, int format, int width, int height) {
                    // A null here means surfaceCreated failed, so no scan starts; otherwise the
                    // preview starts and the camera is released at once, because the probe only
                    // proves the camera works and frees it before ScanStart runs.
                    if (camera != null) {
                        Camera.Parameters parameters = camera.getParameters();
                        camera.setParameters(parameters);
                        camera.startPreview();
                        handleCamare();
                        IPreferences.saveCameraState(true);
                        hintTv.setVisibility(View.GONE);
                        ScanStart();
                    }
                }

                // SurfaceView状态销毁的时候
                @Override
                public void surfaceDestroyed(SurfaceHolder holder) {
                    // Covers a surface that goes away before surfaceChanged has released the
                    // camera.
                    if (camera != null) {
                        try {
                            camera.stopPreview();
                            camera.release();
                            camera = null;
                        } catch (Exception e) {
                            e.printStackTrace();
                        }

                    }
                }
            });

        }
    }
}
