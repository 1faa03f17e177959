package com.huawei.shop.fragment;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;

import com.huawei.fragmentation.SupportFragment;
import com.huawei.shop.common.bean.detail.msgBean.EventDashboardMsg;
import com.huawei.shop.dashBoard.fragment.dashBoard.DashboardFragment;
import com.huawei.shop.fragment.serviceRequest.children.CloseOrderInfoFragment;
import com.huawei.shop.fragment.serviceRequest.help.CloseTypeHelp;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import java.util.List;

/**
 * The store manager's dashboard tab: DashboardFragment at the root; the dashboard pages' order
 * lists (EventDashboardMsg type 1) and the SR details of tapped orders (type 2) open above it.
 */
public class DashboardContainerFragment extends ContainerBaseFragment {

    public static DashboardContainerFragment newInstance() {
        DashboardContainerFragment fragment = new DashboardContainerFragment();
        fragment.setArguments(new Bundle());
        return fragment;
    }

    @Override
    public SupportFragment initFragment() {
        return DashboardFragment.newInstance();
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        EventBus.getDefault().register(this);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onDashboardEvent(EventDashboardMsg msg) {
        SupportFragment top = topChild();
        if (top == null) {
            return;
        }
        if (msg.getType() == 1 && msg.getFragment() != null) {
            top.start(msg.getFragment());
        } else if (msg.getType() == 2) {
            // opened for viewing, as the other SR lists that are not the pending-close list open it
            CloseTypeHelp.getInstance().setFromType("document");
            top.start(CloseOrderInfoFragment.newInstance(msg.getSrNo(), null));
        }
    }

    /** The fragment of this tab's stack that is shown. */
    private SupportFragment topChild() {
        List<Fragment> children = getChildFragmentManager().getFragments();
        for (int i = children.size() - 1; i >= 0; i--) {
            Fragment f = children.get(i);
            if (f instanceof SupportFragment && !f.isHidden()) {
                return (SupportFragment) f;
            }
        }
        return null;
    }
}
