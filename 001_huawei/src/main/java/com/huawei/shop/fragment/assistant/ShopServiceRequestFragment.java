/*
 * Hosts a side menu of five entries and, when an entry is tapped, swaps the matching content
 * fragment into R.id.container_fragment. Each tap restyles the menu through setBackgroundDraw,
 * resets the shared document id in IPreferences, pops the current child fragments with
 * clearFragment and loads a fresh fragment. A broadcast receiver registered in onCreate writes
 * list counts into the menu and can move the highlight. Two EventBus handlers either open a photo
 * preview or jump back to the documents entry. onCreate registers both listeners before the view
 * exists, and onDestroy unregisters them.
 */
package com.huawei.shop.fragment.assistant;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.util.DisplayMetrics;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.huawei.fragmentation.SupportFragment;
import com.huawei.shop.base.stack.BaseMainFragment;
import com.huawei.shop.bean.BackDocumentEventMsg;
import com.huawei.shop.bean.EventMsg;
import com.huawei.shop.fragment.assistant.appellate.AppellateOrderBaseFragment;
import com.huawei.shop.fragment.assistant.appellate.AppellateOrderFragment;
import com.huawei.shop.fragment.assistant.complain.ComplainOrderFragment;
import com.huawei.shop.fragment.assistant.connect.PendingConnectFragment;
import com.huawei.shop.fragment.assistant.document.DocumentFragment;
import com.huawei.shop.fragment.assistant.takephone.PreviewFragment;
import com.huawei.shop.fragment.assistant.takephone.TakePhoneListFragment;
import com.huawei.shop.main.R;
import com.huawei.shop.utils.IPreferences;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class ShopServiceRequestFragment extends BaseMainFragment implements View.OnClickListener{

    private static final String TAG = ShopServiceRequestFragment.class.getSimpleName();

    /**
     * Value of EventMsg.getToShowPhoto that makes the EventMsg handler open a preview of the
     * message's path; other values are ignored.
     */
    public static final int ASSISTANT_PHOTO_SHOW = 25;
    /**
     * Value of BackDocumentEventMsg.getBackId that makes the handler reset cached document state
     * and switch to the documents entry; other ids are ignored.
     */
    public static final int CHANGE_MENU_STYPE = 15;

    private PendingConnectFragment mePendingCloseFragment;
    private TakePhoneListFragment obtainFragment;
    private ComplainOrderFragment complainOrderFragment;
    private AppellateOrderFragment appellateOrderFragment;
    private DocumentFragment shopDocumentFragment;
    List<SupportFragment> fragments = new ArrayList<>();
    private ListSizeBroadReceiver mReceiver;

    /**
     * Backgrounds indexed by setBackgroundDraw: 0/1 for the pending-connect entry, 2/3 for
     * pending-obtain, 4/5 for both order entries and 6/7 for documents, where the odd index of
     * each pair is the selected look.
     */
    private int[] backgroundDraw = new int[]{R.mipmap.me_pending_nomal, R.mipmap.me_pending_pressed, R.mipmap.me_pending_close_nomal,R.mipmap.me_pending_close_pressed,R.drawable.rectangle_normal_bg,R.drawable.rectangle_pressed_bg, R.color.white, R.color.setting_menu_press};
    /**
     * Icon pairs for the complain and appellate entries: indices 0 and 2 are unselected, 1 and 3
     * selected.
     */
    private int[] drawables = new int[]{R.mipmap.creat_complain_order_normal,R.mipmap.creat_complain_order_pressed, R.mipmap.creat_appellate_order_normal,R.mipmap.creat_appellate_order_pressed};

    /**
     * Index 0 is the text color of whichever entry is selected; indices 1 to 5 are the unselected
     * colors that setBackgroundDraw assigns per entry.
     */
    private int[] textColor = new int[]{R.color.white,R.color.text_color04,R.color.text_color01,R.color.text_color04,R.color.text_color12,R.color.text_color07};

    private RelativeLayout pendingConnectRl,pendingObtainRl,complainOrderRl,appellateOrderRl,documentsRl;

    private ImageView creatComplainOrderIv,creatAppellateOrderIv;

    private TextView connectOrderNumberTv,connectOrderTv,takeOrderNumberTv,takeOrderTv,creatComplainOrderTv,creatAppellateOrderTv,documentOrdersTv,shop_document_orders_num_tv;

    private ImageView iv_assistant_arrow;


    /**
     * Attaches an empty argument Bundle; nothing is passed in.
     */
    public static ShopServiceRequestFragment newInstance() {
        Bundle args = new Bundle();
        ShopServiceRequestFragment fragment = new ShopServiceRequestFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Receiver and EventBus registration happen once per fragment instance and are undone in
        // onDestroy, so the two methods must stay paired.
        mReceiver = new ListSizeBroadReceiver();
        String permission="com.huawei.shop.container.MYBROCAST";
        EventBus.getDefault().register(this);

        IntentFilter intentFilter = new IntentFilter();
        intentFilter.addAction("com.huawei.shop.connect.list.size");
        intentFilter.addAction("com.huawei.shop.take.phone.list.size");
        intentFilter.addAction("com.huawei.shop.documnet.list.size");
        intentFilter.addAction("com.huawei.shop.fragment.assistant.ShopServiceRequestFragment");
        intentFilter.addAction("com.huawei.shop.fragment.assistant.complain.ComplainOrderFragment");
        // Only senders holding the permission named above can deliver these actions; the null
        // scheduler runs onReceive on the main thread, where the receiver updates views.
        _mActivity.registerReceiver(mReceiver, intentFilter,permission,null);

        // Runs before onCreateView, so the initial fragments are loaded before initView sets the
        // menu's starting highlight.
        initData(savedInstanceState);
    }

    /**
     * ThreadMode.MAIN delivers the event on the main thread, where preView can start a fragment.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void EventBus(EventMsg eventMsg) {
        switch (eventMsg.getToShowPhoto()){
            case ASSISTANT_PHOTO_SHOW:
                preView(eventMsg.getPath());
                break;
        }
    }

    /**
     * Sets the doc id and review path to null, not to the empty string the menu taps use. It then
     * clears the shared appellate cache and accept-check state, moves the highlight to the
     * documents entry and loads a new DocumentFragment.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void EventBus(BackDocumentEventMsg backDocumentEventMsg) {
        switch (backDocumentEventMsg.getBackId()){
            case CHANGE_MENU_STYPE:
                IPreferences.setDocId(null);
                IPreferences.setReviewPathId(null);
                AppellateOrderBaseFragment.appellateOrderCacheBean.cleanData();
                AppellateOrderBaseFragment.acceptCheck.setCleanAcceptCheck();
                // (0,2,4,4,7) selects and disables only the documents entry, the same state a
                // documents tap produces.
                setBackgroundDraw(0,2,4,4,7);
                iv_assistant_arrow.setBackground(_mActivity.getDrawable(R.mipmap.store_arrow_pressed));
                // This local shadows the shopDocumentFragment field, so the field keeps whatever a
                // previous documents tap stored; unlike onClick, no clearFragment call precedes
                // the load.
                DocumentFragment shopDocumentFragment = new DocumentFragment();
                replaceLoadRootFragment(R.id.container_fragment, shopDocumentFragment, false);
                break;
        }
    }

    /**
     * Passes the image path under the "preview" key and pushes PreviewFragment with start.
     */
    private void preView(String path) {
        PreviewFragment previewFragment = new PreviewFragment();
        Bundle bundle = new Bundle();
        bundle.putString("preview", path);
        previewFragment.setArguments(bundle);
        start(previewFragment);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Undoes both registrations from onCreate; without them EventBus and the activity would
        // keep delivering to a destroyed fragment.
        EventBus.getDefault().unregister(this);

        //用于退出界面的时候解绑广播接收器
        _mActivity.unregisterReceiver(mReceiver);

        // Drops the references to the child fragments created by the menu taps.
        mePendingCloseFragment = null;
        obtainFragment = null;
        complainOrderFragment = null;
        appellateOrderFragment = null;
        shopDocumentFragment = null;

    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_service_request_shop, container, false);

        DisplayMetrics dm = new DisplayMetrics();
        getActivity().getWindowManager().getDefaultDisplay().getMetrics(dm);

        // initView must follow inflation because it looks up every menu view in the inflated
        // layout.
        initView(view);
        return view;
    }

    public void initView(View view){

        pendingConnectRl = view.findViewById(R.id.shop_pending_connect);
        pendingObtainRl = view.findViewById(R.id.shop_pending_obtain);
        complainOrderRl = view.findViewById(R.id.shop_creat_complain_order_rl);
        appellateOrderRl = view.findViewById(R.id.shop_creat_appellate_order_rl);
        documentsRl = view.findViewById(R.id.shop_documents_rl);

        creatComplainOrderIv = view.findViewById(R.id.creat_complain_order_iv);
        creatAppellateOrderIv = view.findViewById(R.id.creat_appellate_order_iv);

        connectOrderNumberTv = view.findViewById(R.id.shop_pending_connect_order_number_tv);
        connectOrderTv = view.findViewById(R.id.shop_pending_connect_order_tv);
        takeOrderNumberTv = view.findViewById(R.id.shop_pending_take_number_tv);
        takeOrderTv = view.findViewById(R.id.shop_pending_take_order_tv);

        creatComplainOrderTv = view.findViewById(R.id.creat_complain_order_tv);
        creatAppellateOrderTv = view.findViewById(R.id.creat_appellate_order_tv);

        documentOrdersTv = view.findViewById(R.id.shop_document_orders_tv);

        shop_document_orders_num_tv = view.findViewById(R.id.shop_document_orders_num_tv);
        iv_assistant_arrow = view.findViewById(R.id.iv_assistant_arrow);
        // The arrow starts unselected; only the documents tap and the back-document event switch
        // it to the pressed image.
        iv_assistant_arrow.setBackground(_mActivity.getDrawable(R.mipmap.store_arrow_normal));

        initEvent();

    }

    private void initEvent(){
        // Starting highlight (0,2,4,5,6) selects the appellate entry, matching the
        // AppellateOrderFragment that initData loads last.
        setBackgroundDraw(0,2,4,5,6);
        pendingConnectRl.setOnClickListener(this);
        pendingObtainRl.setOnClickListener(this);
        complainOrderRl.setOnClickListener(this);
        appellateOrderRl.setOnClickListener(this);
        documentsRl.setOnClickListener(this);
    }

    public void initData(Bundle savedInstanceState){
        // Runs only on a fresh creation; when the fragment is restored from saved state, the
        // content fragments are not reloaded and the doc id is left as stored.
        if (savedInstanceState == null) {
            IPreferences.setDocId("");
            // Two root loads in a row into the same container; the appellate fragment goes in
            // second, and that is the entry initEvent highlights.
            replaceLoadRootFragment(R.id.container_fragment, PendingConnectFragment.newInstance(),false);
            replaceLoadRootFragment(R.id.container_fragment, AppellateOrderFragment.newInstance(),false);
        }
    }

    // Each index picks the entry's background from backgroundDraw; the "pressed" index marks the selected, disabled entry
    private void setBackgroundDraw(int indexA,int indexB,int indexC,int indexD,int indexE){
        // A matching selected index disables the entry and turns its text white; a disabled view
        // gets no clicks, so tapping the current entry again does nothing. Any other index
        // re-enables the entry with its own unselected color. Example: the pending-obtain tap
        // passes (0,3,4,4,6), so only indexB matches and only pendingObtainRl is disabled.
        if(indexA == 1){
            pendingConnectRl.setEnabled(false);
            connectOrderNumberTv.setTextColor(getActivity().getResources().getColor(textColor[0]));
            connectOrderTv.setTextColor(getActivity().getResources().getColor(textColor[0]));
        }else{
            pendingConnectRl.setEnabled(true);
            connectOrderNumberTv.setTextColor(getActivity().getResources().getColor(textColor[1]));
            connectOrderTv.setTextColor(getActivity().getResources().getColor(textColor[1]));
        }
        if(indexB == 3){
            pendingObtainRl.setEnabled(false);
            takeOrderNumberTv.setTextColor(getActivity().getResources().getColor(textColor[0]));
            takeOrderTv.setTextColor(getActivity().getResources().getColor(textColor[0]));
        }else{
            pendingObtainRl.setEnabled(true);
            takeOrderNumberTv.setTextColor(getActivity().getResources().getColor(textColor[2]));
            takeOrderTv.setTextColor(getActivity().getResources().getColor(textColor[2]));
        }
        if(indexC == 5){
            complainOrderRl.setEnabled(false);
            creatComplainOrderTv.setTextColor(getActivity().getResources().getColor(textColor[0]));
            creatComplainOrderIv.setImageResource(drawables[1]);

        }else{
            complainOrderRl.setEnabled(true);
            creatComplainOrderTv.setTextColor(getActivity().getResources().getColor(textColor[3]));
            creatComplainOrderIv.setImageResource(drawables[0]);
        }
        // The appellate entry shares the 4/5 pair with the complain entry; every caller passes 5
        // in at most one of indexC and indexD.
        if(indexD == 5){
            appellateOrderRl.setEnabled(false);
            creatAppellateOrderIv.setImageResource(drawables[3]);
            creatAppellateOrderTv.setTextColor(getActivity().getResources().getColor(textColor[0]));
        }else{
            appellateOrderRl.setEnabled(true);
            creatAppellateOrderIv.setImageResource(drawables[2]);
            creatAppellateOrderTv.setTextColor(getActivity().getResources().getColor(textColor[3]));
        }
        if(indexE == 7){
            documentsRl.setEnabled(false);
            documentOrdersTv.setTextColor(getActivity().getResources().getColor(textColor[0]));
            shop_document_orders_num_tv.setTextColor(getActivity().getResources().getColor(textColor[0]));
        }else{
            documentsRl.setEnabled(true);
            documentOrdersTv.setTextColor(getActivity().getResources().getColor(textColor[4]));
            shop_document_orders_num_tv.setTextColor(getActivity().getResources().getColor(textColor[5]));
        }
        // The indices are used directly as array positions, so each must lie within 0 to 7;
        // backgrounds are applied after the enabled states and colors.
        pendingConnectRl.setBackground(getActivity().getDrawable(backgroundDraw[indexA]));
        pendingObtainRl.setBackground(getActivity().getDrawable(backgroundDraw[indexB]));
        complainOrderRl.setBackground(getActivity().getDrawable(backgroundDraw[indexC]));
        appellateOrderRl.setBackground(getActivity().getDrawable(backgroundDraw[indexD]));
        documentsRl.setBackground(getActivity().getDrawable(backgroundDraw[indexE]));
    }

    @Override
    public void onClick(View v) {

        // Each branch resets the doc id to "", restyles the menu and the arrow and creates a new
        // content fragment. Only then does it pop the old children with clearFragment and load the
        // new fragment as root of R.id.container_fragment.
        if (v.getId() == R.id.shop_pending_connect) {
            IPreferences.setDocId("");
            setBackgroundDraw(1,2,4,4,6);
            iv_assistant_arrow.setBackground(_mActivity.getDrawable(R.mipmap.store_arrow_normal));
            mePendingCloseFragment = new PendingConnectFragment();
            // clearFragment runs before the load so that the fragments left from the previous
            // entry are popped first.
            clearFragment();
            replaceLoadRootFragment(R.id.container_fragment, mePendingCloseFragment, false);

        }
        else if(v.getId() == R.id.shop_pending_obtain){
            IPreferences.setDocId("");
            setBackgroundDraw(0,3,4,4,6);
            iv_assistant_arrow.setBackground(_mActivity.getDrawable(R.mipmap.store_arrow_normal));
            obtainFragment = new TakePhoneListFragment();
            clearFragment();
            replaceLoadRootFragment(R.id.container_fragment, obtainFragment,false);

        }
        else if(v.getId() == R.id.shop_creat_complain_order_rl){
            setBackgroundDraw(0,2,5,4,6);
            IPreferences.setDocId("");
            iv_assistant_arrow.setBackground(_mActivity.getDrawable(R.mipmap.store_arrow_normal));
            complainOrderFragment = ComplainOrderFragment.newInstance();
            clearFragment();
            replaceLoadRootFragment(R.id.container_fragment, complainOrderFragment,false);

        }
        else if(v.getId() == R.id.shop_creat_appellate_order_rl){
            IPreferences.setDocId("");
            setBackgroundDraw(0,2,4,5,6);
            iv_assistant_arrow.setBackground(_mActivity.getDrawable(R.mipmap.store_arrow_normal));
            appellateOrderFragment = AppellateOrderFragment.newInstance();
            clearFragment();
            replaceLoadRootFragment(R.id.container_fragment, appellateOrderFragment,false);

        }
        else if(v.getId() == R.id.shop_documents_rl){
            setBackgroundDraw(0,2,4,4,7);
            IPreferences.setDocId("");
            // The documents entry is the only tap that shows the pressed arrow; the other four
            // taps reset it to the normal image.
            iv_assistant_arrow.setBackground(_mActivity.getDrawable(R.mipmap.store_arrow_pressed));
            shopDocumentFragment = new DocumentFragment();
            clearFragment();
            replaceLoadRootFragment(R.id.container_fragment, shopDocumentFragment, false);

        }

    }

    /**
     * Pops each non-null fragment in the child FragmentManager. Each one is cast to
     * SupportFragment, so only SupportFragment children may live here. A null or empty list leaves
     * nothing to pop.
     */
    private void clearFragment(){
        FragmentManager fm = getChildFragmentManager();
        if(fm != null){
            List<Fragment> fragmentList = fm.getFragments();
            if(fragmentList != null && fragmentList.size() > 0){
                for (Fragment fragment : fragmentList) {
                    if (fragment != null) {
                        ((SupportFragment)fragment).pop();
                    }
                }
            }
        }
    }


    /**
     * Handles five broadcast actions: three carry a count in the int extra "list" that is shown in
     * a menu label, and two only move the menu highlight without loading a fragment.
     */
    private class ListSizeBroadReceiver extends BroadcastReceiver {

        @Override
        public void onReceive(Context context, Intent intent) {
            try{
                if(intent.getAction().equals("com.huawei.shop.connect.list.size")){
                    // A missing "list" extra reads as 0; an extra of 12, for example, sets the
                    // label text to "12".
                    int pengdingSize = intent.getIntExtra("list",0);
                    connectOrderNumberTv.setText(pengdingSize + "");
                }else if(intent.getAction().equals("com.huawei.shop.take.phone.list.size")){
                    int pengdingSize = intent.getIntExtra("list",0);
                    takeOrderNumberTv.setText(pengdingSize + "");
                }else if(intent.getAction().equals("com.huawei.shop.documnet.list.size")){
                    int pengdingSize = intent.getIntExtra("list",0);
                    shop_document_orders_num_tv.setText(pengdingSize + "");
                }else if(intent.getAction().equals("com.huawei.shop.fragment.assistant.ShopServiceRequestFragment")){
                    // Highlights the pending-obtain entry (indexB 3) and leaves the current
                    // content fragment in place.
                    setBackgroundDraw(0,3,4,4,6);
                }else if(intent.getAction().equals("com.huawei.shop.fragment.assistant.complain.ComplainOrderFragment")){
                    // Highlights the documents entry (indexE 7), as the documents tap does, but
                    // loads no DocumentFragment.
                    setBackgroundDraw(0,2,4,4,7);
                }

            }catch(Exception e){
                // Any exception during handling, such as one from a null action, is caught and the
                // broadcast is dropped.
                return;
            }
        }
    }

}
