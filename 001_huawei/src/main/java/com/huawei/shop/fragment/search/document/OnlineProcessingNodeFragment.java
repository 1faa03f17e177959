/*
 * Shows one processing step of an incident detail. It reads the solution, free-gift, reservation
 * and send-info lists from the incidentDetailBean inherited from CloseSrBaseFragment, then binds
 * them to two scrolling lists and two groups of three text views. onCreate registers a
 * LocalReceiver for the download broadcast and onDestroy unregisters it. The solution adapter
 * calls back into downLoadPic with an attachment id, which starts an EDM download. When onSuccess
 * later reports an image path, that path goes to the listener given through setToListListener, so
 * that setter must be called before an image download completes.
 */
package com.huawei.shop.fragment.search.document;

import android.content.IntentFilter;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.content.LocalBroadcastManager;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import com.huawei.fragmentation.anim.DefaultNoAnimator;
import com.huawei.fragmentation.anim.FragmentAnimator;
import com.huawei.mcloud.edm.IEDMResult;
import com.huawei.mcloud.edm.LocalReceiver;
import com.huawei.shop.adapter.OnlineProcessingAdapter;
import com.huawei.shop.adapter.ShopownerHandlAdapter;
import com.huawei.shop.common.bean.detail.FreegiftBean;
import com.huawei.shop.common.bean.detail.IncidentreSolutionBean;
import com.huawei.shop.common.bean.detail.ReservationBean;
import com.huawei.shop.common.bean.detail.SendInfoBean;
import com.huawei.shop.fragment.assistant.takephone.ToListPageListener;
import com.huawei.shop.interfac.SolutionListener;
import com.huawei.shop.main.R;
import com.huawei.shop.utils.EdmUpDownloadUtils;
import com.huawei.shop.utils.IUtility;
import com.huawei.shop.utils.log.LogUtils;
import com.huawei.shop.widget.ListViewScroll;

import java.util.ArrayList;

public class OnlineProcessingNodeFragment extends CloseSrBaseFragment implements SolutionListener, IEDMResult {

    /**
     * Key read in onCreate; newInstance stores an empty Bundle, so with that factory getString
     * finds no entry and mMenu stays null.
     */
    private static final String ARG_MENU = "arg_menu";
    private String mMenu;

    private TextView mTvContent;
    private Button mBtnNext;
    private ListViewScroll onLineListViewLv;
    private ListViewScroll giftListV;
    private TextView orderFounderTv;
    private TextView orderTimeTv;
    private TextView orderOddDumbersTv;
    private TextView sendOrderFounderTv;
    private TextView sendOrderTimeTv;
    private TextView sendOrderOddDumbersTv;
    private LocalReceiver localReceiver;
    private ToListPageListener toListPageListener;
    /**
     * References to the lists held by incidentDetailBean, assigned in setData and read by
     * upDataUi; any of them may be null.
     */
    private ArrayList<FreegiftBean> freegift;
    private ArrayList<IncidentreSolutionBean> incidentSolution;
    private ArrayList<ReservationBean> reservation;
    private ArrayList<SendInfoBean> sendInfo;

    public static OnlineProcessingNodeFragment newInstance() {
        Bundle args = new Bundle();
        OnlineProcessingNodeFragment fragment = new OnlineProcessingNodeFragment();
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
        // Only the download action is filtered for; the LocalReceiver is built with this fragment,
        // which implements IEDMResult.
        IntentFilter intentFilter = new IntentFilter();
        intentFilter.addAction("com.huawie.action.mcloud.Broadcast.Download");
        localReceiver = new LocalReceiver(this);
        // Registered through LocalBroadcastManager, so only broadcasts sent inside this app reach
        // it; onDestroy undoes the registration.
        LocalBroadcastManager.getInstance(getActivity()).registerReceiver(localReceiver, intentFilter);
    }

    @Override
    protected FragmentAnimator onCreateFragmentAnimator() {
        return new DefaultNoAnimator();
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater,
                             @Nullable ViewGroup container,
                             @Nullable Bundle savedInstanceState) {
        // attachToRoot is false because the fragment manager adds the returned view to the
        // container itself.
        View view = inflater.inflate(R.layout.fragment_online_processing_node, container, false);
        initView(view);
        return view;
    }

    /**
     * Views must be looked up before setData runs, because upDataUi writes straight into these
     * fields.
     */
    private void initView(View view) {
        onLineListViewLv = (ListViewScroll) view.findViewById(R.id.on_line_list_view_id);
        giftListV = (ListViewScroll) view.findViewById(R.id.gift_list);
        orderFounderTv = (TextView) view.findViewById(R.id.online_order_founder);
        orderTimeTv = (TextView) view.findViewById(R.id.online_order_time);
        orderOddDumbersTv = (TextView) view.findViewById(R.id.online_order_odd_numbers);
        sendOrderFounderTv = (TextView) view.findViewById(R.id.send_online_order_founder);
        sendOrderTimeTv = (TextView) view.findViewById(R.id.send_online_order_time);
        sendOrderOddDumbersTv = (TextView) view.findViewById(R.id.send_online_order_odd_numbers);
        setData();
    }

    /**
     * Does nothing when incidentDetailBean is null; otherwise copies its four list references and
     * fills the UI. Any exception is printed and swallowed, so the screen keeps whatever was bound
     * before the failure.
     */
    protected void setData() {
        try {
            if (incidentDetailBean != null) {
                incidentSolution = incidentDetailBean.incidentSolution;
                freegift = incidentDetailBean.freegift;
                reservation = incidentDetailBean.reservation;
                sendInfo = incidentDetailBean.sendInfo;
                upDataUi();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Each section is filled on its own, and a null or empty list leaves its views as inflated.
     * Only element 0 of reservation and sendInfo is shown: with three reservations, the first
     * one's creator, creation time and hw_name appear and the other two are ignored; a null
     * element 0 skips that section.
     */
    private void upDataUi() {
        try {
            if (incidentSolution != null && incidentSolution.size() > 0) {
                // The adapter receives this fragment as its SolutionListener, which is how a row
                // can reach downLoadPic.
                onLineListViewLv.setAdapter(new OnlineProcessingAdapter(getActivity(), incidentSolution,
                        this));
            }
            if (freegift != null && freegift.size() > 0) {
                giftListV.setAdapter(new ShopownerHandlAdapter(getActivity(), freegift));
            }
            if (reservation != null && reservation.size() > 0) {
                if (reservation.get(0) != null) {
                    setTextData(orderFounderTv, reservation.get(0).createdby);
                    setTextData(orderTimeTv, reservation.get(0).createdon);
                    setTextData(orderOddDumbersTv, reservation.get(0).hw_name);
                }
            }
            if (sendInfo != null && sendInfo.size() > 0) {
                if (sendInfo.get(0) != null) {
                    setTextData(sendOrderFounderTv, sendInfo.get(0).createdby);
                    setTextData(sendOrderTimeTv, sendInfo.get(0).createdon);
                    setTextData(sendOrderOddDumbersTv, sendInfo.get(0).hw_name);
                }
            }

        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public boolean onBackPressedSupport() {
        return super.onBackPressedSupport();
    }

    @Override
    public void onDestroy() {
        // Clearing the field after unregistering means a later call skips the unregister step.
        if (localReceiver != null) {
            LocalBroadcastManager.getInstance(getActivity()).unregisterReceiver(localReceiver);
            localReceiver = null;
        }
        super.onDestroy();
    }

    @Override
    public void downLoadPic(String hw_attachedid) {
        if (!TextUtils.isEmpty(hw_attachedid)) {
            IUtility.ToastUtils(_mActivity, _mActivity.getResources().getString(R.string.edm_download_hint));
            EdmUpDownloadUtils.downlaodEdm(hw_attachedid);
        }
    }

    public void setToListListener(ToListPageListener toListPageListener) {
        this.toListPageListener = toListPageListener;
    }

    @Override
    public void onSuccess(String filepath, String docId, int Progress) {
        // Matches by substring anywhere in the path, so /x/a.jpg is forwarded with the value 3 and
        // /x/a.pdf is ignored.
        if (filepath.contains(".png") || filepath.contains(".jpg")) {
            toListPageListener.toListPage(3, filepath);
        }
    }

    @Override
    public void onFaild(String errorMsg, String filePathOrDocId) {
        // Only logs the error message joined to the path or doc id; nothing is shown to the user.
        LogUtils.e("下载失败", errorMsg + filePathOrDocId);
    }
}
