/*
 * 取机节点点界面: shows pickup-machine reminders for an incident in a ListView. It wraps the inherited
 * incidentDetailBean's grabnotice list and its first repair record into one TakeMachineListBean. A
 * single-element list of that bean goes to a new MToTakeMachineAdapter, together with the listener
 * from the constructor and the code read from arguments. The item type is 1 when a repair record
 * exists and 2 otherwise. onDestroy forwards to the adapter's onDestorty, so the adapter field
 * must be kept for teardown.
 */
package com.huawei.shop.fragment.search.document;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;

import com.huawei.fragmentation.anim.DefaultNoAnimator;
import com.huawei.fragmentation.anim.FragmentAnimator;
import com.huawei.shop.adapter.MToTakeMachineAdapter;
import com.huawei.shop.bean.TakeMachineListBean;
import com.huawei.shop.common.bean.detail.GrabnoticeBean;
import com.huawei.shop.common.bean.detail.RepairBean;
import com.huawei.shop.fragment.assistant.takephone.ToListPageListener;
import com.huawei.shop.main.R;

import java.util.ArrayList;
import java.util.List;

/**
 * 取机节点点界面
 */

public class ToTakeMachineNodeFragment extends CloseSrBaseFragment {

    private static final String ARG_MENU = "arg_menu";
    /**
     * Both lists are copied from incidentDetailBean in getData and consumed by upDataUi.
     */
    private ArrayList<GrabnoticeBean> grabnotice;
    private ArrayList<RepairBean> repair;
    private ListView toTakeMachineReminderLv;
    /**
     * Held only in this field and never in the arguments Bundle, so an instance made through the
     * no-arg constructor has a null listener.
     */
    private ToListPageListener listPageListener;
    /**
     * Reused across calls. upDataUi clears it, so after each run it holds exactly one item.
     */
    private List<TakeMachineListBean> takeMachineList;
    private MToTakeMachineAdapter mToTakeMachineAdapter;
    /**
     * Read from the "toListPage" argument in onCreate and passed unchanged to the adapter through
     * setCode.
     */
    private int code;

    public ToTakeMachineNodeFragment() {
    }

    public ToTakeMachineNodeFragment(ToListPageListener toListPageListener) {
        listPageListener = toListPageListener;
    }

    /**
     * Stores 3 under "toListPage". onCreate reads it back into code.
     */
    public static ToTakeMachineNodeFragment newInstance(ToListPageListener
                                                                toListPageListener) {
        ToTakeMachineNodeFragment fragment = new ToTakeMachineNodeFragment(toListPageListener);
        Bundle args = new Bundle();
        args.putInt("toListPage", 3);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Bundle bundle = getArguments();
        if (bundle != null) {
            // getInt returns 0 if the key is missing, which is the case for instances not built
            // through newInstance.
            code = bundle.getInt("toListPage");
        }
    }

    @Override
    protected FragmentAnimator onCreateFragmentAnimator() {

        // No transition animation.
        return new DefaultNoAnimator();
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_to_take_machine_node, container, false);
        initView(view);
        return view;
    }

    private void initView(View view) {
        // The ListView must be found before getData, because upDataUi sets its adapter.
        toTakeMachineReminderLv = (ListView) view.findViewById(R.id.to_take_machine_online_reminder_record_list);
        getData();
    }

    private void getData() {
        // Created lazily so that upDataUi can always clear and add to it.
        if (takeMachineList == null) {
            takeMachineList = new ArrayList<>();
        }
        try {
            if (incidentDetailBean != null) {
                repair = incidentDetailBean.repair;
                grabnotice = incidentDetailBean.grabnotice;
                // Runs even when repair or grabnotice is null, because upDataUi handles both cases
                // itself.
                upDataUi();

            }
        } catch (Exception e) {
            // Exceptions are printed and swallowed, so onCreateView still returns its view.
            e.printStackTrace();
        }
    }

    private void upDataUi() {
        // A new bean is built on each call. The branch below works whether the bean's
        // grabnoticeList starts null or already set.
        TakeMachineListBean mTakeMachineListBean = new TakeMachineListBean();
        if (mTakeMachineListBean.grabnoticeList != null) {
            mTakeMachineListBean.grabnoticeList.clear();
        } else {
            mTakeMachineListBean.grabnoticeList = new ArrayList<>();
        }
        // A null grabnotice leaves the bean with an empty list rather than a null one.
        if (grabnotice != null) {
            mTakeMachineListBean.grabnoticeList.addAll(grabnotice);
        }
        // The item type selects the layout. For example, a repair list holding one record gives
        // itemType 1 with that record attached, and a null or empty list gives itemType 2 with no
        // repairBean.
        if (repair != null && !repair.isEmpty()) {
            mTakeMachineListBean.repairBean = repair.get(0);
            mTakeMachineListBean.itemType = 1;
        } else {
            mTakeMachineListBean.itemType = 2;
        }
        if (takeMachineList != null) {
            // Clearing first keeps the list at one item even if upDataUi runs again.
            takeMachineList.clear();
        }
        takeMachineList.add(mTakeMachineListBean);
        // A fresh adapter is built each time. getActivity must be non-null here, which holds
        // during onCreateView.
        mToTakeMachineAdapter = new MToTakeMachineAdapter(getActivity(), takeMachineList, listPageListener);
        mToTakeMachineAdapter.setCode(code);
        toTakeMachineReminderLv.setAdapter(mToTakeMachineAdapter);

    }

    @Override
    public boolean onBackPressedSupport() {
        return super.onBackPressedSupport();
    }


    @Override
    public void onDestroy() {
        super.onDestroy();
        if (mToTakeMachineAdapter != null) {
            // Guarded because the adapter is only created once incidentDetailBean was non-null in
            // getData.
            mToTakeMachineAdapter.onDestorty();
        }
    }
}
