package com.huawei.shop.fragment;

import android.os.Bundle;

import com.huawei.fragmentation.SupportFragment;
import com.huawei.shop.fragment.scan.SweepAccuracyFragment;

public class SweepContainerFragment extends ContainerBaseFragment {
    private SweepAccuracyFragment sweepAccuracyFragment;

    /**
     * Create Fragment 便捷构造器
     */
    public static SweepContainerFragment newInstance() {

        Bundle args = new Bundle();

        SweepContainerFragment fragment = new SweepContainerFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public SupportFragment initFragment() {
        // The child is kept so that stopScan and startScan can forward to it. Both need
        // initFragment to have run first.
        sweepAccuracyFragment = SweepAccuracyFragment.newInstance();
        return sweepAccuracyFragment;
    }



    public void stopScan(){
        sweepAccuracyFragment.stopScan();
    }
    public void startScan(){
        sweepAccuracyFragment.startScan();
    }
}
