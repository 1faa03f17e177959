/*
 * Subclasses supply the root fragment through initFragment(). onCreateView builds a frame with a
 * fixed id and loads that root only on a fresh creation.
 */
package com.huawei.shop.fragment;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import com.huawei.fragmentation.SupportFragment;
import com.huawei.shop.base.R;
import com.huawei.shop.base.stack.BaseMainFragment;

/**
 * A tab of the main screens: an empty frame whose own fragment stack starts with initFragment().
 */
public abstract class ContainerBaseFragment extends BaseMainFragment {

    public abstract SupportFragment initFragment();

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        FrameLayout frame = new FrameLayout(inflater.getContext());
        // A fixed id lets restored child fragments find their container again.
        frame.setId(R.id.base_container_frame);
        // On restore, the fragment manager brings the stack back itself; loading again would add a
        // second root.
        if (savedInstanceState == null) {
            loadRootFragment(frame.getId(), initFragment());
        }
        return frame;
    }
}
