/*
 * Container fragment that chooses its child from an integer "type" stored in its arguments.
 * newInstance puts type into the bundle. initFragment reads it back and returns a
 * ServiceRequestFragment when type is 1, or a ShopServiceRequestFragment for any other value.
 */
package com.huawei.shop.fragment;

import android.os.Bundle;

import com.huawei.fragmentation.SupportFragment;
import com.huawei.shop.fragment.assistant.ShopServiceRequestFragment;
import com.huawei.shop.fragment.serviceRequest.ServiceRequestFragment;

/**
 * 服务相关
 */
public class ServiceContainerFragment extends ContainerBaseFragment {

    private SupportFragment fragment;
    private int type;


    /**
     * 新建实例
     */
    public static ServiceContainerFragment newInstance(int type) {
        Bundle args = new Bundle();
        args.putInt("type", type);
        ServiceContainerFragment fragment = new ServiceContainerFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public SupportFragment initFragment() {
        Bundle bundle = getArguments();
        if (bundle != null) {
            type = bundle.getInt("type");
        }
        // A missing bundle leaves type at 0, which takes the ShopServiceRequestFragment branch.
        // newInstance(2) takes the same branch.
        if (type == 1) {
            fragment = ServiceRequestFragment.newInstance();
        } else {
            fragment = ShopServiceRequestFragment.newInstance();
        }
        return fragment;
    }

}
