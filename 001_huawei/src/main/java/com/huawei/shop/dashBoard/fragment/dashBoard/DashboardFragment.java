/*
 * Top-level dashboard screen that switches between three child screens with a radio group. Each
 * check change builds a fresh business info, member business amount or whole-course TAT fragment.
 * It then pops every existing child fragment and loads the new one as root into the
 * store_manager_dashboard_fragment container, so switching tabs always rebuilds the content. The
 * first radio button is checked when the view is created, which fires the listener for that
 * button.
 */
package com.huawei.shop.dashBoard.fragment.dashBoard;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import com.huawei.fragmentation.SupportFragment;
import com.huawei.shop.base.stack.BaseMainFragment;
import com.huawei.shop.dashBoard.R;
import com.huawei.shop.dashBoard.fragment.dashBoard.business.DashBoardBusinessInfoFragment;
import com.huawei.shop.dashBoard.fragment.dashBoard.member.DashBoardMemberBusinessAmountFragment;
import com.huawei.shop.dashBoard.fragment.dashBoard.tat.DashBoardWholeCourseTatFragment;
import com.huawei.shop.utils.log.LogUtils;

import java.util.List;

/**
 * 仪表盘的fraagment
 */
public class DashboardFragment extends BaseMainFragment implements RadioGroup.OnCheckedChangeListener {
    private RadioGroup dashBoardMenuArea;
    private DashBoardBusinessInfoFragment dashBoardBusinessInfoFragment;
    private DashBoardMemberBusinessAmountFragment dashBoardMemberBusinessAmountFragment;
    private DashBoardWholeCourseTatFragment dashBoardTatInfoFragment;
    private SupportFragment[] mFragments = new SupportFragment[3];
    private int position = 0;
    public static DashboardFragment newInstance() {

        Bundle args = new Bundle();

        DashboardFragment fragment = new DashboardFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.store_manager_dashboard_fragment, container, false);
        initView(view);
        return view;
    }

    public void initView(View view) {
        dashBoardMenuArea = (RadioGroup) view.findViewById(R.id.manager_dash_board_menu_area);
        // The listener is attached before child 0 is checked, so that check runs onCheckedChanged
        // and fills the container. In the reverse order nothing would load at first.
        dashBoardMenuArea.setOnCheckedChangeListener(this);
        ((RadioButton) dashBoardMenuArea.getChildAt(0)).setChecked(true);
    }

    @Override
    public void onCheckedChanged(RadioGroup group, int checkedId) {
        // Any checked id other than the three handled here leaves the current content in place.
        if (checkedId == R.id.manager_business_info) {//运营信息
            dashBoardBusinessInfoFragment = new DashBoardBusinessInfoFragment();
            // Old children are popped before the new fragment is loaded, not after, so the new one
            // is not popped with them.
            clearFragment();
            replaceLoadRootFragment(R.id.store_manager_dashboard_fragment, dashBoardBusinessInfoFragment, true);
        } else if (checkedId == R.id.manager_member_business_amount) {//业务额
            dashBoardMemberBusinessAmountFragment = new DashBoardMemberBusinessAmountFragment();
            clearFragment();
            replaceLoadRootFragment(R.id.store_manager_dashboard_fragment, dashBoardMemberBusinessAmountFragment, true);
        } else if (checkedId == R.id.manager_tat) {//全程TAT
            dashBoardTatInfoFragment = new DashBoardWholeCourseTatFragment();
            clearFragment();
            replaceLoadRootFragment(R.id.store_manager_dashboard_fragment, dashBoardTatInfoFragment, true);
        }
    }

    private void showFragment(int showPosition) {
        if (showPosition != position) {
            showHideFragment(mFragments[showPosition], mFragments[position]);//只隐藏和显示，不会重新加载
            position = showPosition;
        }
    }

    @Override
    public void onDetach() {
        super.onDetach();
        LogUtils.i("dinghj", " daahboard onDetach");
        // Drops the references to the child fragments on detach; the next check change creates new
        // ones anyway.
        dashBoardBusinessInfoFragment = null;
        dashBoardMemberBusinessAmountFragment = null;
        dashBoardTatInfoFragment = null;
    }

    /**
     * Pops each non-null child of the child fragment manager, and every child must be a
     * SupportFragment or the cast throws. A null manager, or a null or empty list, does nothing.
     */
    private void clearFragment() {
        FragmentManager fm = getChildFragmentManager();
        if (fm != null) {
            List<Fragment> fragmentList = fm.getFragments();
            if (fragmentList != null && fragmentList.size() > 0) {
                for (Fragment fragment : fragmentList) {
                    if (fragment != null) {
                        ((SupportFragment) fragment).pop();// 将该Fragment出栈
                    }
                }
            }
        }

    }
}
