/*
 * Shows two member dashboard pages, accept member and maintenance engineer, in a ViewPager with a
 * tab strip and an underline indicator. onCreate builds the two child fragments and reads the tab
 * titles. onCreateView then inflates the layout once and wires the pager, adapter and both
 * indicators in initEvent. The inner adapter reads the shared fragments and mTitle arrays, so
 * iniData has to run before the view is built; onDetach clears the fragment array.
 */
package com.huawei.shop.dashBoard.fragment.dashBoard.member;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentStatePagerAdapter;
import android.support.v4.view.ViewPager;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.huawei.shop.dashBoard.R;
import com.huawei.shop.dashBoard.fragment.dashBoard.base.WebViewBaseFragment;
import com.huawei.shop.ext.widget.tabpage.TabPageIndicator;
import com.huawei.shop.ext.widget.tabpage.UnderlinePageIndicator;

public class DashBoardMemberBusinessAmountFragment extends WebViewBaseFragment implements ViewPager.OnPageChangeListener {
    private static final String ARG_NUMBER = "arg_number";
    private View view;
    private ViewPager vPager;
    private TabPageIndicator mIndicator;
    private UnderlinePageIndicator mIndicatorLine;
    /**
     * Replaced with a fresh array in iniData; index 0 holds the accept-member page and index 1 the
     * maintenance engineer page.
     */
    private Fragment[] fragments = new Fragment[2];
    private String[] mTitle;


    public static DashBoardMemberBusinessAmountFragment newInstance() {
        Bundle args = new Bundle();
        DashBoardMemberBusinessAmountFragment fragment = new DashBoardMemberBusinessAmountFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {

		// The inflated view is cached in a field, so a later onCreateView returns the same view
		// and the already wired pager instead of building a second adapter.
		if (view == null){
	        view = inflater.inflate(R.layout.fragment_dashboard_member_bussiness_amount, container, false);
	        initView(view);
		}
        
        return view;
    }


    private void initView(View view) {
        vPager = (ViewPager) view.findViewById(R.id.member_business_amount_pager);
        mIndicator = (TabPageIndicator) view.findViewById(R.id.member_business_amount_table_indicator);
        mIndicatorLine = (UnderlinePageIndicator) view.findViewById(R.id.member_business_amount_indicator_line);
        initEvent();
    }

    private void initEvent() {
        MemberFragmentAdapter adapter = new MemberFragmentAdapter(getChildFragmentManager());
        // With only two pages, a limit of 2 keeps both child fragments alive while the user
        // swipes.
        vPager.setOffscreenPageLimit(2);
        vPager.setAdapter(adapter);
        mIndicator.setViewPager(vPager);
        mIndicator.setOnPageChangeListener(this);
        mIndicator.setCurrentItem(0);
		vPager.setPageMargin(20);
        mIndicatorLine.setFades(false);
        mIndicatorLine.setSelectedColor(getResources().getColor(R.color.text_color07));
        mIndicatorLine.setViewPager(vPager);
        // Making the tab indicator the line indicator's listener lets the tabs keep following page
        // changes once the line indicator is attached to the pager.
        mIndicatorLine.setOnPageChangeListener(mIndicator);
        mIndicatorLine.setCurrentItem(0);
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        iniData();
    }

    /**
     * Runs from onCreate, before onCreateView, so the adapter built in initEvent finds both arrays
     * already filled.
     */
    private void iniData() {
        mTitle = _mActivity.getResources().getStringArray(R.array.member_business_amount_list);
        fragments = new Fragment[2];
        fragments[0] = new DashBoardAcceptMemberFragment();
        fragments[1] = new DashBoardMaintenanceEngineerFragment();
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
	 * Serves the prebuilt fragments by position instead of creating them in getItem. The count
	 * comes from the array, so mTitle must hold at least two entries.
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
    
    @Override
    public void onDetach() {
    	 Log.i("sss", "\u5458\u5de5\u4e1a\u52a1\u91cfonDetach");
    	super.onDetach();
    	fragments = null;
    }
}
