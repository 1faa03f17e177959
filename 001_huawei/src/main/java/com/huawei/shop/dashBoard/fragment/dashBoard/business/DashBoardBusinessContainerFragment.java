/*
 * Shows a back bar over a two-page swipeable pager holding a DashBoardRepairedFragment and a
 * DashBoardRepairingFragment, with page titles from a string array resource. newInstance stores a
 * type string in the arguments. onCreate reads it and builds the page fragments and titles.
 * onCreateView then inflates the layout, finds the views and wires the pager to a tab indicator
 * and an underline indicator. The type picks the opening page: "0" opens the first page and any
 * other value the second.
 */
package com.huawei.shop.dashBoard.fragment.dashBoard.business;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentStatePagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.huawei.shop.dashBoard.R;
import com.huawei.shop.dashBoard.fragment.dashBoard.base.WebViewBaseFragment;
import com.huawei.shop.ext.widget.tabpage.TabPageIndicator;
import com.huawei.shop.ext.widget.tabpage.UnderlinePageIndicator;

/**
 * 店铺运营情况
 */

public class DashBoardBusinessContainerFragment extends WebViewBaseFragment implements ViewPager.OnPageChangeListener {

    private TabPageIndicator mIndicator;
    private ViewPager vPager;
    private String[] mTitle;
    /**
     * Page fragments, created once in iniData and handed out by the adapter by index. The array
     * length, 2, is also the page count.
     */
    private Fragment[] fragments = new Fragment[2];

    private static final String ARG_TYPE="type";
    /**
     * The type argument: "0" selects the first page, anything else the second.
     */
    private String getArgType;

    public static DashBoardBusinessContainerFragment newInstance(String type) {
        Bundle args = new Bundle();
        DashBoardBusinessContainerFragment fragment = new DashBoardBusinessContainerFragment();
        args.putString(ARG_TYPE, type);
        fragment.setArguments(args);
        return fragment;

    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Read in onCreate, ahead of onCreateView, so initEvent can rely on it when choosing the
        // opening page.
        getArgType=getArguments().getString(ARG_TYPE);

        // Titles and fragments are filled here, in onCreate, because the adapter built in
        // onCreateView reads both arrays.
        iniData();
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {

        View view = inflater.inflate(R.layout.fragment_dashboard_member_bussiness_amount, container, false);
        initView(view);

        return view;
    }

    private UnderlinePageIndicator mIndicatorLine;
    private RelativeLayout rl_back_layout;
    private ImageView tv_business_back;
    private TextView tv_business_title;

    private void initView(View view) {

        rl_back_layout = (RelativeLayout) view.findViewById(R.id.rl_back_layout);
        tv_business_title = (TextView) view.findViewById(R.id.tv_business_title);
        tv_business_back = (ImageView) view.findViewById(R.id.tv_business_back);
        tv_business_back.setVisibility(View.VISIBLE);
        tv_business_title.setText("门店运营情况");

        vPager = (ViewPager) view.findViewById(R.id.member_business_amount_pager);
        mIndicator = (TabPageIndicator) view.findViewById(R.id.member_business_amount_table_indicator);
        mIndicatorLine=(UnderlinePageIndicator) view.findViewById(R.id.member_business_amount_indicator_line);

        initEvent();

    }

    private void initEvent() {

        MemberFragmentAdapter adapter = new MemberFragmentAdapter(getChildFragmentManager());
        // A limit of 2 covers every page of this two-page pager, so both page fragments stay alive
        // while swiping.
        vPager.setOffscreenPageLimit(2);
        vPager.setAdapter(adapter);

        mIndicator.setViewPager(vPager);
        mIndicator.setOnPageChangeListener(this);

        // Both indicators are set to the same index from the type. For example, type "1", or any
        // value other than "0", selects index 1 on each.
        if(getArgType.equals("0")){
            mIndicator.setCurrentItem(0);
        }else{
            mIndicator.setCurrentItem(1);
        }

        vPager.setPageMargin(20);

        mIndicatorLine.setFades(false);
        mIndicatorLine.setSelectedColor(getResources().getColor(R.color.text_color07));
        mIndicatorLine.setViewPager(vPager);
        // The underline is attached to the pager after the tab bar, and it gets the tab indicator
        // as its page-change listener.
        mIndicatorLine.setOnPageChangeListener(mIndicator);

        if(getArgType.equals("0")){
            mIndicatorLine.setCurrentItem(0);
        }else {
            mIndicatorLine.setCurrentItem(1);
        }

        rl_back_layout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Back navigation is left to the inherited pop().
                pop();
            }
        });
    }

    private void iniData() {
        // getPageTitle indexes this array by page position, so it needs at least two entries.
        mTitle = _mActivity.getResources().getStringArray(R.array.dashboard_business_amount_list);
        fragments[0] = new DashBoardRepairedFragment();
        fragments[1] = new DashBoardRepairingFragment();

    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

    }

    /**
     * This fragment is registered as the tab indicator's page listener, but none of the three
     * callbacks act on page changes.
     */
    @Override
    public void onPageSelected(int position) {

    }

    @Override
    public void onPageScrollStateChanged(int state) {

    }

    /**
     * It is an inner class so it can read the outer fragments and mTitle arrays. getItem returns
     * the same prebuilt instances rather than creating new ones.
     */
    public class MemberFragmentAdapter extends FragmentStatePagerAdapter {

        public MemberFragmentAdapter(FragmentManager fragmentManager) {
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
}
