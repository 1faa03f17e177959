/*
 * Shows a three-tab screen for pending, pending-close and document lists. It swaps the matching
 * child fragment into R.id.container_service_ft and shows a count on each tab. The counts start
 * from the shared ListSizeHelp instance when the view is built. The broadcast receiver registered
 * in onCreate updates the counts and can also re-highlight a tab. setBackDrawables is the one
 * place that styles the tabs (0 pending, 1 close, 2 documents), and the selected tab is disabled.
 * EventBus messages whose code is MANAGER_PHOTO_SHOW push a PreviewFragment. Both registrations
 * are undone in onDestroy.
 */
package com.huawei.shop.fragment.serviceRequest;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.huawei.fragmentation.SupportFragment;
import com.huawei.shop.base.stack.BaseMainFragment;
import com.huawei.shop.bean.ManagerEventMsg;
import com.huawei.shop.fragment.assistant.takephone.PreviewFragment;
import com.huawei.shop.fragment.serviceRequest.help.ListSizeHelp;
import com.huawei.shop.main.R;
import com.huawei.shop.utils.log.LogUtils;

import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * Acts as the click listener for all three tab layouts, telling them apart by view id in onClick.
 */
public class ServiceRequestFragment extends BaseMainFragment implements View.OnClickListener{
    private static final String LOG_TAG = ServiceRequestFragment.class.getSimpleName();
    /**
     * Only a ManagerEventMsg whose getToShowPhoto() equals this value opens a preview; the
     * EventBus handler ignores every other value.
     */
    public static final int MANAGER_PHOTO_SHOW = 20;
    /**
     * The same instance must be passed to unregisterReceiver in onDestroy, so it is kept in a
     * field rather than a local.
     */
    private ListSizeBroadReceiver mReceiver;
    private MePendingFragment mePendingFragment;
    private MeDocumentFragment meDocumentFragment;
    private RelativeLayout pendingRl;
    private RelativeLayout pendingCloseRl;
    private RelativeLayout documentsRl;
    private TextView pendingOrderNumberTv;
    private TextView pendingASTOrderTv;
    private TextView pendingCloseASTOrderNumberTv;
    private TextView documentOrdersNumberTv;
    private TextView pendingCloseASTOrderTv;
    private TextView documentOrdersTv;
    private PreviewFragment previewFragment;

    /**
     * Used as pairs of unselected and selected backgrounds: pending uses index 1 when selected and
     * 0 otherwise, close uses 3 or 2, and documents uses 5 or 4.
     */
    private int[] backgroundDraw = new int[]{
            R.mipmap.me_pending_nomal, R.mipmap.me_pending_pressed,
            R.mipmap.me_pending_close_nomal, R.mipmap.me_pending_close_pressed,
            R.color.white, R.color.menu_press_bg};
    /**
     * Index 0 colours the selected tab's texts. Unselected pending uses 1 and unselected close
     * uses 2. An unselected documents tab uses 3 for its label and 4 for its number.
     */
    private int[] textColor = new int[]{
            R.color.white, R.color.text_color04,
            R.color.text_color01, R.color.text_color12, R.color.text_color07};
    /**
     * Last counts shown on the tabs, also written back to ListSizeHelp so a rebuilt view can show
     * them again.
     */
    private int pendingSize;
    private int closeSize;
    private int documentSize;
    private ImageView iv_store_arrow;
    private ListSizeHelp listSizeHelp;

    /**
     * Passes an empty arguments bundle; the fragment reads no arguments itself.
     */
    public static ServiceRequestFragment newInstance() {
        Bundle args = new Bundle();
        ServiceRequestFragment fragment = new ServiceRequestFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        EventBus.getDefault().register(this);
        mReceiver = new ListSizeBroadReceiver();
        IntentFilter intentFilter = new IntentFilter();
        intentFilter.addAction("com.huawei.shop.pengding.list.size");
        intentFilter.addAction("com.huawei.shop.pengding.close.list.size");
        intentFilter.addAction("com.huawei.shop.documnet.list.size");
        intentFilter.addAction("com.huawei.shop.fragment.pengding");
        intentFilter.addAction("com.huawei.shop.fragment.complain.close");
        intentFilter.addAction("com.huawei.shop.fragment.complain.document");
        // The permission argument limits delivery to senders that hold that permission. The null
        // scheduler runs onReceive on the main thread, so the receiver can touch views directly.
        _mActivity.registerReceiver(mReceiver, intentFilter, "com.huawei.shop.container.MYBROCAST", null);
        listSizeHelp = ListSizeHelp.getInstance();
    }

    /**
     * Delivered on the main thread, so preView can start a fragment transaction and touch views.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void EventBus(ManagerEventMsg ms) {
        switch (ms.getToShowPhoto()) {
            case MANAGER_PHOTO_SHOW:
                preView(ms.getPath());
                break;
        }
    }

    /**
     * The path goes under the "preview" key, and start pushes the preview onto the fragment stack
     * above this screen. The field reference is cleared in onDestroy.
     */
    private void preView(String path) {
        previewFragment = new PreviewFragment();
        Bundle bundle = new Bundle();
        bundle.putString("preview",path);
        previewFragment.setArguments(bundle);
        start(previewFragment);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        LogUtils.i("devuser", "ServiceRequestFragment onDestroyView ");
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        LogUtils.i("devuser", "ServiceRequestFragment onDestroy ");
        EventBus.getDefault().unregister(this);
        // This undoes the registration from onCreate. Android throws IllegalArgumentException for
        // a receiver that is not registered, so both calls must stay paired.
        _mActivity.unregisterReceiver(mReceiver);
        meDocumentFragment = null;
        mePendingFragment = null;
        previewFragment = null;
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View mView = inflater.inflate(R.layout.fragment_service_request_store_manager, container, false);
        // The views must be looked up before anything styles them or sets text on them.
        initView(mView);
        uiDefaultShow(savedInstanceState);
        return mView;
    }

    /**
     * Runs only on a fresh start. On restore the child fragment manager brings back its own
     * children, so loading another root would duplicate them. An existing mePendingFragment is
     * reused.
     */
    private void uiDefaultShow(Bundle savedInstanceState) {
        if (savedInstanceState == null) {
            if (mePendingFragment == null){
                mePendingFragment = new MePendingFragment();
            }
            replaceLoadRootFragment(R.id.container_service_ft, mePendingFragment, true);
        }
    }

    private void initView(View view) {
        pendingRl = (RelativeLayout) view.findViewById(R.id.my_pending_AST);
        pendingCloseRl = (RelativeLayout) view.findViewById(R.id.my_pending_close_AST);
        documentsRl = (RelativeLayout) view.findViewById(R.id.my_documents_rl);

        pendingOrderNumberTv = (TextView) view.findViewById(R.id.pending_order_number_tv);
        pendingASTOrderTv = (TextView) view.findViewById(R.id.pending_AST_order_tv);
        pendingCloseASTOrderNumberTv = (TextView) view.findViewById(R.id.pending_close_AST_order_number_tv);
        documentOrdersNumberTv = (TextView) view.findViewById(R.id.document_orders_num_tv);
        pendingCloseASTOrderTv = (TextView) view.findViewById(R.id.pending_close_AST_order_tv);
        documentOrdersTv = (TextView) view.findViewById(R.id.document_orders_tv);
        iv_store_arrow = (ImageView) view.findViewById(R.id.iv_store_arrow);

        // Starts with the pending tab selected, matching the child that uiDefaultShow loads.
        setBackDrawables(0);

        pendingRl.setOnClickListener(this);
        pendingCloseRl.setOnClickListener(this);
        documentsRl.setOnClickListener(this);

        // After recreation the tabs show the stored values at once. For example, a stored pending
        // count of 5 shows "5" before any new broadcast arrives.
        pendingSize = listSizeHelp.getPendingSize();
        closeSize = listSizeHelp.getCloseSize();
        documentSize = listSizeHelp.getDocumentSize();
        // Concatenating with "" turns the int into text. setText(int) would instead treat the
        // number as a string resource id.
        pendingOrderNumberTv.setText("" + pendingSize);
        pendingCloseASTOrderNumberTv.setText("" + closeSize);
        documentOrdersNumberTv.setText("" + documentSize);
    }

    /**
     * Disables the selected tab so clicking it again does not reload its child. A status other
     * than 0, 1 or 2 still restyles the close tab as unselected but leaves the other tabs as they
     * were.
     */
    private void setBackDrawables(int status){
        // The close tab is handled for every status before branching. For example, status 1 gives
        // it backgroundDraw[3] and disables it, while status 0 or 2 gives it backgroundDraw[2] and
        // enables it.
        pendingCloseRl.setEnabled(status != 1);
        pendingCloseRl.setBackground(getActivity().getDrawable(backgroundDraw[status == 1 ? 3 : 2]));
        if (status == 0){
            pendingRl.setEnabled(false);
            documentsRl.setEnabled(true);

            pendingRl.setBackground(getActivity().getDrawable(backgroundDraw[1]));
            documentsRl.setBackground(getActivity().getDrawable(backgroundDraw[4]));

            pendingOrderNumberTv.setTextColor(getActivity().getResources().getColor(textColor[0]));
            pendingASTOrderTv.setTextColor(getActivity().getResources().getColor(textColor[0]));
            pendingCloseASTOrderNumberTv.setTextColor(getActivity().getResources().getColor(textColor[2]));
            pendingCloseASTOrderTv.setTextColor(getActivity().getResources().getColor(textColor[2]));
            documentOrdersTv.setTextColor(getActivity().getResources().getColor(textColor[3]));
            documentOrdersNumberTv.setTextColor(getActivity().getResources().getColor(textColor[4]));
            iv_store_arrow.setBackground(_mActivity.getDrawable(R.mipmap.store_arrow_normal));
        }else if (status == 1){
            pendingRl.setEnabled(true);
            documentsRl.setEnabled(true);

            pendingRl.setBackground(getActivity().getDrawable(backgroundDraw[0]));
            documentsRl.setBackground(getActivity().getDrawable(backgroundDraw[4]));

            pendingOrderNumberTv.setTextColor(getActivity().getResources().getColor(textColor[1]));
            pendingASTOrderTv.setTextColor(getActivity().getResources().getColor(textColor[1]));
            pendingCloseASTOrderNumberTv.setTextColor(getActivity().getResources().getColor(textColor[0]));
            pendingCloseASTOrderTv.setTextColor(getActivity().getResources().getColor(textColor[0]));
            documentOrdersTv.setTextColor(getActivity().getResources().getColor(textColor[3]));
            documentOrdersNumberTv.setTextColor(getActivity().getResources().getColor(textColor[4]));
            iv_store_arrow.setBackground(_mActivity.getDrawable(R.mipmap.store_arrow_normal));
        }else if (status == 2){
            pendingRl.setEnabled(true);
            documentsRl.setEnabled(false);

            pendingRl.setBackground(getActivity().getDrawable(backgroundDraw[0]));
            documentsRl.setBackground(getActivity().getDrawable(backgroundDraw[5]));

            pendingOrderNumberTv.setTextColor(getActivity().getResources().getColor(textColor[1]));
            pendingASTOrderTv.setTextColor(getActivity().getResources().getColor(textColor[1]));
            pendingCloseASTOrderNumberTv.setTextColor(getActivity().getResources().getColor(textColor[2]));
            pendingCloseASTOrderTv.setTextColor(getActivity().getResources().getColor(textColor[2]));
            documentOrdersTv.setTextColor(getActivity().getResources().getColor(textColor[0]));
            documentOrdersNumberTv.setTextColor(getActivity().getResources().getColor(textColor[0]));
            // The arrow image uses its pressed drawable only while the documents tab is selected.
            iv_store_arrow.setBackground(_mActivity.getDrawable(R.mipmap.store_arrow_pressed));
        }
    }


    @Override
    public boolean onBackPressedSupport() {
        // Returning false reports the back press as not consumed here.
        return false;
    }


    /**
     * Each branch restyles the tabs, pops the current children, then loads a new root child.
     * Pending and documents get fresh instances kept in fields, while the close child is created
     * through newInstance and not kept.
     */
    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.my_pending_AST){
            setBackDrawables(0);
            mePendingFragment = new MePendingFragment();
            // Popping first leaves only the new child in the container after the replace.
            clearFragment();
            replaceLoadRootFragment(R.id.container_service_ft, mePendingFragment, true);
        }
        else if (v.getId() == R.id.my_pending_close_AST){
            setBackDrawables(1);
            clearFragment();
            replaceLoadRootFragment(R.id.container_service_ft, MePendingCloseFragment.newInstance(), true);
        }
        else if (v.getId() == R.id.my_documents_rl){
            setBackDrawables(2);
            meDocumentFragment = new MeDocumentFragment();
            clearFragment();
            replaceLoadRootFragment(R.id.container_service_ft, meDocumentFragment, true);
        }
    }

    /**
     * Pops every non-null child in the child fragment manager. Each child must be a
     * SupportFragment, or the cast throws ClassCastException. The null checks skip a missing
     * manager, list or entry.
     */
    private void clearFragment() {
        FragmentManager fm = getChildFragmentManager();
        if (fm != null) {
            List<Fragment> fragmentList = fm.getFragments();
            if (fragmentList != null && fragmentList.size() > 0) {
                for (Fragment fragment : fragmentList) {
                    if (fragment != null) {
                        ((SupportFragment) fragment).pop();
                    }
                }
            }
        }
    }

    // Updates the list counters and the selected tab from broadcasts
    private class ListSizeBroadReceiver extends BroadcastReceiver {

        @Override
        public void onReceive(Context context, Intent intent){
            try {
                // Any exception in this chain, for example a null action, is caught below and
                // ignored, so that broadcast changes nothing.
                if (intent.getAction().equals("com.huawei.shop.pengding.list.size")){
                    // For an intent carrying list=7, pendingSize becomes 7, the tab shows "7" and
                    // ListSizeHelp stores 7.
                    pendingSize = intent.getIntExtra("list", 0);
                    pendingOrderNumberTv.setText("" + pendingSize);
                    listSizeHelp.setPendingSize(pendingSize);
                }else if (intent.getAction().equals("com.huawei.shop.pengding.close.list.size")){
                    closeSize = intent.getIntExtra("list", 0);
                    pendingCloseASTOrderNumberTv.setText("" + closeSize);
                    listSizeHelp.setCloseSize(closeSize);
                }else if (intent.getAction().equals("com.huawei.shop.documnet.list.size")){
                    documentSize = intent.getIntExtra("list", 0);
                    documentOrdersNumberTv.setText("" + documentSize);
                    listSizeHelp.setDocumentSize(documentSize);
                }else if (intent.getAction().equals("com.huawei.shop.fragment.pengding")){
                    setBackDrawables(0);
                }else if (intent.getAction().equals("com.huawei.shop.fragment.complain.close")){
                    setBackDrawables(1);
                }else if (intent.getAction().equals("com.huawei.shop.fragment.complain.document")){
                    setBackDrawables(2);
                }
            }catch (Exception e){

            }

        }
    }
}
