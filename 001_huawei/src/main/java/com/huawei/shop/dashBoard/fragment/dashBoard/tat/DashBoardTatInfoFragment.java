/*
 * Shows two TAT pages, maintenance completion and whole course, in a ViewPager with tab and
 * underline indicators, and listens for a broadcast that opens the order list. onCreate fills the
 * fragment and title arrays. onCreateView registers the receiver once and builds the pager, and
 * onDestroy unregisters the receiver. The broadcast comes from the startFragment request in
 * DashBoardMaintenanceCompletionTatFragment, and the receiver pushes a new
 * DashBoardOrderListFragment through the parent DashboardFragment.
 */
package com.huawei.shop.dashBoard.fragment.dashBoard.tat;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentStatePagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.huawei.shop.dashBoard.R;
import com.huawei.shop.dashBoard.fragment.dashBoard.DashBoardOrderListFragment;
import com.huawei.shop.dashBoard.fragment.dashBoard.DashboardFragment;
import com.huawei.shop.dashBoard.fragment.dashBoard.base.WebViewBaseFragment;
import com.huawei.shop.ext.widget.tabpage.TabPageIndicator;
import com.huawei.shop.ext.widget.tabpage.UnderlinePageIndicator;

public class DashBoardTatInfoFragment extends WebViewBaseFragment implements ViewPager.OnPageChangeListener {
    private static final String ARG_NUMBER = "arg_number";
    private ViewPager vPager;
    private TabPageIndicator mIndicator;
    private UnderlinePageIndicator mIndicatorLine;
    private Fragment[] fragments = new Fragment[2];
    private String[] mTitle;
    /**
     * Created and registered at the first onCreateView only, and kept registered across view
     * recreation until onDestroy.
     */
    private DashboradBoradCater boradCater;


    public static DashBoardTatInfoFragment newInstance() {
        Bundle args = new Bundle();
        DashBoardTatInfoFragment fragment = new DashBoardTatInfoFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        if (boradCater == null) {
            boradCater = new DashboradBoradCater();
            IntentFilter intentFilter = new IntentFilter();
            intentFilter.addAction("com.huawei.shop.dashboard.start.fragment");
            // Registering with this permission means only senders that hold it reach the receiver;
            // the sender in DashBoardMaintenanceCompletionTatFragment names the same permission
            // string.
            _mActivity.registerReceiver(boradCater,intentFilter,"com.huawei.shop.container.MYBROCAST",null);
        }
        // Unlike the member pager fragment, this one inflates the view and rewires the pager on
        // every onCreateView.
        View view = inflater.inflate(R.layout.fragment_dashboard_tat_info, container, false);
        initView(view);
        return view;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Matches the single registration guarded by the null check in onCreateView.
        _mActivity.unregisterReceiver(boradCater);
    }

    private void initView(View view) {
        vPager = (ViewPager) view.findViewById(R.id.tat_pager);
        mIndicator = (TabPageIndicator) view.findViewById(R.id.tat_table_indicator);
        mIndicatorLine = (UnderlinePageIndicator) view.findViewById(R.id.tat_indicator_line);
        initEvent();
    }

    private void initEvent() {
        TatFragmentAdapter adapter = new TatFragmentAdapter(getChildFragmentManager());
        // With two pages, a limit of 2 keeps both TAT fragments in memory.
        vPager.setOffscreenPageLimit(2);
        vPager.setAdapter(adapter);
        mIndicator.setViewPager(vPager);
        mIndicator.setOnPageChangeListener(this);
        mIndicator.setCurrentItem(0);
        vPager.setPageMargin(20);
        mIndicatorLine.setFades(false);
        mIndicatorLine.setSelectedColor(getResources().getColor(R.color.text_color07));
        mIndicatorLine.setViewPager(vPager);
        // Chains page events from the line indicator to the tab indicator, which passes them on to
        // this fragment.
        mIndicatorLine.setOnPageChangeListener(mIndicator);
        mIndicatorLine.setCurrentItem(0);
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        iniData();
    }

    /**
     * Fills the array created at the field declaration. It runs from onCreate, before the adapter
     * in initEvent reads the array.
     */
    private void iniData() {
        mTitle = _mActivity.getResources().getStringArray(R.array.tat_list);
        fragments[0] = new DashBoardMaintenanceCompletionTatFragment();
        fragments[1] = new DashBoardWholeCourseTatFragment();
    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

    }

    @Override
    public void onPageSelected(int position) {

    }

    @Override
    public void onPageScrollStateChanged(int state) {

    }


    /**
     * Returns the prebuilt fragments by index. getPageTitle indexes the tat_list titles, which
     * need an entry for each of the two pages.
     */
    public class TatFragmentAdapter extends FragmentStatePagerAdapter {


        public TatFragmentAdapter(FragmentManager fragmentManager) {
            super(fragmentManager);
        }

        @Override
        public Fragment getItem(int position) {
            return fragments[position];
        }

        @Override
        public int getCount() {
            return fragments.length;
        }


        @Override
        public CharSequence getPageTitle(int position) {
            return mTitle[position];
        }
    }

    private class DashboradBoradCater extends BroadcastReceiver {

        @Override
        public void onReceive(Context context, Intent intent) {
            try {
                if(intent != null){
                    // Only the dashboard start action is handled: the parent is cast to
                    // DashboardFragment and a new order list fragment is started on it.
                    if(intent.getAction().equals("com.huawei.shop.dashboard.start.fragment")){
                        DashboardFragment DashboardFragment = (DashboardFragment) getParentFragment();
                        DashboardFragment.start(new DashBoardOrderListFragment());

                    }
                }
            } catch (Exception e) {

            }
        }
    }

}
