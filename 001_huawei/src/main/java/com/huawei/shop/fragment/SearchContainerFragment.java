/*
 * Container fragment with a single SearchFragment child. newInstance builds it with an empty
 * argument bundle, and initFragment creates the child and keeps a reference in searchFragment.
 */
package com.huawei.shop.fragment;

import android.os.Bundle;

import com.huawei.fragmentation.SupportFragment;
import com.huawei.shop.fragment.search.SearchFragment;

public class SearchContainerFragment extends ContainerBaseFragment {

    private SearchFragment searchFragment;


    /**
     * 新建实例
     */
    public static SearchContainerFragment newInstance() {
        Bundle args = new Bundle();
        SearchContainerFragment fragment = new SearchContainerFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public SupportFragment initFragment() {
        searchFragment = SearchFragment.newInstance();
        return searchFragment;
    }

}
