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
        // The child is kept so that stopScan and startScan can forward to it.
        sweepAccuracyFragment = SweepAccuracyFragment.newInstance();
        return sweepAccuracyFragment;
    }



    public void stopScan(){
        findRestoredChild();
        sweepAccuracyFragment.stopScan();
    }
    public void startScan(){
        findRestoredChild();
        sweepAccuracyFragment.startScan();
    }

    // A restored tab has not run initFragment: its child is the one the fragment manager restored.
    private void findRestoredChild() {
        if (sweepAccuracyFragment == null) {
            sweepAccuracyFragment = (SweepAccuracyFragment) getChildFragmentManager()
                    .findFragmentByTag(SweepAccuracyFragment.class.getName());
        }
    }
}
