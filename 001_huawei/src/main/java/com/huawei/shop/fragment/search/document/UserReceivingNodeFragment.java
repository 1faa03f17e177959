/*
 * Shows when the return was received: it takes the first return record from the incident details
 * held by its base class and puts that record's receive time in one TextView. initView runs from
 * onCreateView and ends by calling updateUi. Callers can call updateUi again later, once the view
 * exists.
 */
package com.huawei.shop.fragment.search.document;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import com.huawei.fragmentation.anim.DefaultNoAnimator;
import com.huawei.fragmentation.anim.FragmentAnimator;
import com.huawei.shop.common.bean.detail.ReturninfoBean;
import com.huawei.shop.main.R;

import java.util.ArrayList;

public class UserReceivingNodeFragment extends CloseSrBaseFragment {

    /**
     * onCreate reads mMenu from the arguments under this key. newInstance puts no entries in the
     * Bundle, so mMenu stays null unless a caller adds the key.
     */
    private static final String ARG_MENU = "arg_menu";
    private String mMenu;

    private Button mBtnNext;
    private TextView mTvContent;
    private TextView user_sign_time;

    /**
     * Attaches an empty arguments Bundle, so getArguments() returns non-null in onCreate.
     */
    public static UserReceivingNodeFragment newInstance() {
        Bundle args = new Bundle();
        UserReceivingNodeFragment fragment = new UserReceivingNodeFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Bundle args = getArguments();
        if (args != null) {
            mMenu = args.getString(ARG_MENU);
        }
    }

    @Override
    protected FragmentAnimator onCreateFragmentAnimator() {
        return new DefaultNoAnimator();
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_user_receiving_node, container, false);
        initView(view);
        return view;
    }

    private void initView(View view) {
        user_sign_time = (TextView) view.findViewById(R.id.user_sign_time);
        updateUi();
    }

    /**
     * Public so callers can call it again when incidentDetailBean changes. It writes to
     * user_sign_time, so it needs onCreateView to have run first. When the bean is null or
     * returninfo is empty, the text is left unchanged. Otherwise only hw_receivetime of the first
     * ReturninfoBean is shown, even when there are several.
     */
    public void updateUi() {
        if (incidentDetailBean != null) {
            ArrayList<ReturninfoBean> returninfoList = incidentDetailBean.returninfo;
            if (returninfoList.size() > 0) {
                ReturninfoBean returninfoBean = returninfoList.get(0);
                user_sign_time.setText(returninfoBean.hw_receivetime);
            }
        }
    }


    @Override
    public boolean onBackPressedSupport() {
        return super.onBackPressedSupport();
    }
}
