/*
 * Shows the store-manager handling step of an incident. It takes the first incident info record,
 * the free-gift list and the solution list from the inherited incidentDetailBean. From these it
 * fills the customer, repair-person and product text views, a gift list and a solution list. The
 * handler name and time come from solution entries whose role name matches the store-manager
 * label. onCreate initialises EdmUpDownloadUtils and registers a LocalReceiver for the download
 * broadcast, downLoadPic starts EDM downloads when the solution adapter asks, and onSuccess
 * forwards downloaded image paths to the listener given through setToListListener.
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
import android.widget.TextView;

import com.huawei.fragmentation.anim.DefaultNoAnimator;
import com.huawei.fragmentation.anim.FragmentAnimator;
import com.huawei.mcloud.edm.IEDMResult;
import com.huawei.mcloud.edm.LocalReceiver;
import com.huawei.shop.adapter.OnlineProcessingAdapter;
import com.huawei.shop.adapter.ShopownerHandlAdapter;
import com.huawei.shop.common.bean.detail.FreegiftBean;
import com.huawei.shop.common.bean.detail.IncidentInfoBean;
import com.huawei.shop.common.bean.detail.IncidentreSolutionBean;
import com.huawei.shop.fragment.assistant.takephone.ToListPageListener;
import com.huawei.shop.interfac.SolutionListener;
import com.huawei.shop.main.R;
import com.huawei.shop.utils.EdmUpDownloadUtils;
import com.huawei.shop.utils.IUtility;
import com.huawei.shop.utils.log.LogUtils;
import com.huawei.shop.widget.ListViewScroll;

import java.util.ArrayList;

public class ShopownerHandleNodeFragment extends CloseSrBaseFragment implements IEDMResult, SolutionListener {

    /**
     * Read in onCreate; the empty Bundle from newInstance leaves mMenu null.
     */
    private static final String ARG_MENU = "arg_menu";
    private String mMenu;

    /**
     * First element of incidentInfo, set in upDataUi; null when that list is null or empty.
     */
    private IncidentInfoBean incidentInfoBean;
    private ArrayList<FreegiftBean> freegift;
    private ArrayList<IncidentreSolutionBean> incidentSolution;
    private ArrayList<IncidentInfoBean> incidentInfo;
    private ToListPageListener toListPageListener;

    private ListViewScroll listView;
    private ListViewScroll onLineListViewLv;
    private TextView acceptTakeTicketNumber;
    private TextView acceptPhone;
    private TextView acceptName;
    private TextView acceptGender;
    private TextView acceptCity;
    private TextView acceptRepairManName;
    private TextView acceptRepairManPhone;
    private TextView acceptProducSn;
    private TextView acceptProducFamilyName;
    private TextView acceptProducModel;
    private TextView acceptProducDescription;
    private TextView acceptAuthenticationWarrantyStatus;
    private TextView handlerName;
    private TextView handlerTime;
    private LocalReceiver localReceiver;

    public static ShopownerHandleNodeFragment newInstance() {
        Bundle args = new Bundle();
        ShopownerHandleNodeFragment fragment = new ShopownerHandleNodeFragment();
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
        // Initialised in onCreate, which runs before onCreateView builds the solution list whose
        // adapter can call downLoadPic.
        EdmUpDownloadUtils.init(getContext());
        IntentFilter intentFilter = new IntentFilter();
        intentFilter.addAction("com.huawie.action.mcloud.Broadcast.Download");
        // Built with this fragment, which implements IEDMResult; only the download action is
        // filtered for.
        localReceiver = new LocalReceiver(this);
        // Paired with unregisterReceiver in onDestroy.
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
        View view = inflater.inflate(R.layout.fragment_shopowner_handle_node, container, false);
        initView(view);
        return view;
    }

    /**
     * Looks up every view first and only then reads incidentDetailBean, since upDataUi writes into
     * these fields; when incidentDetailBean is null every view keeps its inflated content.
     */
    private void initView(View view) {
        acceptTakeTicketNumber = (TextView) view.findViewById(R.id.accept_in_take_ticket_number);
        acceptPhone = (TextView) view.findViewById(R.id.accept_in_phone);
        acceptName = (TextView) view.findViewById(R.id.accept_in_name);
        acceptGender = (TextView) view.findViewById(R.id.accept_in_gender);
        acceptCity = (TextView) view.findViewById(R.id.accept_in_city);
        acceptRepairManName = (TextView) view.findViewById(R.id.accept_in_repair_man_name);
        acceptRepairManPhone = (TextView) view.findViewById(R.id.accept_in_repair_man_phone);
        acceptProducSn = (TextView) view.findViewById(R.id.accept_in_product_sn);
        acceptProducFamilyName = (TextView) view.findViewById(R.id.accept_in_product_family_name);
        acceptProducModel = (TextView) view.findViewById(R.id.accept_in_product_model);
        acceptProducDescription = (TextView) view.findViewById(R.id.accept_in_product_description);
        acceptAuthenticationWarrantyStatus = (TextView) view.findViewById(R.id.accept_in_authentication_warranty_status);
        handlerName = (TextView) view.findViewById(R.id.handle_handler_name);
        handlerTime = (TextView) view.findViewById(R.id.handle_time);
        onLineListViewLv = (ListViewScroll) view.findViewById(R.id.on_line_list_view_id);
        listView = (ListViewScroll) view.findViewById(R.id.handle_gift_list);
        if (incidentDetailBean != null) {
            freegift = incidentDetailBean.freegift;
            incidentInfo = incidentDetailBean.incidentInfo;
            incidentSolution = incidentDetailBean.incidentSolution;
            upDataUi();
        }
    }

    /**
     * The three sections share one try block, so an exception while binding the incident info
     * stops the gift and solution lists from being bound; the exception is printed and swallowed.
     */
    private void upDataUi() {
        try {
            // If incidentInfo is null or empty, only the incident info bindings are skipped.
            incidentInfoBean = (incidentInfo != null && !incidentInfo.isEmpty()) ? incidentInfo.get(0) : null;
            if (incidentInfoBean != null) {
                setTextData(acceptPhone, incidentInfoBean.hw_contactphonenum);
                setTextData(acceptName, incidentInfoBean.hw_contactname);
                setTextData(acceptCity, incidentInfoBean.cityName);
                setTextData(acceptRepairManName, incidentInfoBean.hw_sendername);
                setTextData(acceptRepairManPhone, incidentInfoBean.hw_sendernum);
                setTextData(acceptProducSn, incidentInfoBean.productserialnumber);
                setTextData(acceptProducFamilyName, incidentInfoBean.hw_productseries);
                setTextData(acceptProducModel, incidentInfoBean.hw_producttype);
                setTextData(acceptProducDescription, incidentInfoBean.hw_productdesc);
                setTextData(acceptAuthenticationWarrantyStatus, incidentInfoBean.hw_warrantystat);
                // Gender code 1 shows the male label, 2 the female label, and any other value,
                // such as 0, the undisclosed label.
                if (1 == incidentInfoBean.hw_genderCode) {
                    setTextData(acceptGender, "男");
                } else if (2 == incidentInfoBean.hw_genderCode) {
                    setTextData(acceptGender, "女");
                } else {
                    setTextData(acceptGender, "保密");
                }
            }
            // The gift adapter is set only when there is at least one gift; otherwise the list
            // stays as inflated.
            if (freegift != null && freegift.size() > 0) {
                listView.setAdapter(new ShopownerHandlAdapter(getActivity(), freegift));
            }

            if (incidentSolution != null && incidentSolution.size() > 0) {
                // Passing this as SolutionListener lets rows in the solution list call back into
                // downLoadPic.
                onLineListViewLv.setAdapter(new OnlineProcessingAdapter(getActivity(), incidentSolution,
                        this));
                // Scans every solution entry for the store-manager role, compared ignoring case
                // and skipping null entries or null role names. Each match overwrites the handler
                // fields, so for entries [store manager A, other B, store manager C] the name and
                // time of C are shown; with no match they stay unset.
                for (int i = 0; i < incidentSolution.size(); i++) {
                    IncidentreSolutionBean incidentreSolutionBean = incidentSolution.get(i);
                    if (incidentreSolutionBean != null && incidentreSolutionBean.rolename != null) {
                        if ("店长".equalsIgnoreCase(incidentreSolutionBean.rolename)) {
                            setTextData(handlerName, incidentreSolutionBean.createdby);
                            setTextData(handlerTime, incidentreSolutionBean.createdon);
                        }
                    }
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
    public void onSuccess(String filepath, String docId, int Progress) {
        // A path containing .png or .jpg anywhere is handed on with the value 3, and other files
        // are ignored; toListPageListener must already be set through setToListListener.
        if (filepath.contains(".png") || filepath.contains(".jpg")) {
            toListPageListener.toListPage(3, filepath);
        }
    }

    @Override
    public void onFaild(String errorMsg, String filePathOrDocId) {
        // Logs the message joined to the path or doc id; the user sees nothing.
        LogUtils.e("下载失败", errorMsg + filePathOrDocId);
    }

    /**
     * Needed before onSuccess can forward an image path.
     */
    public void setToListListener(ToListPageListener toListPageListener) {
        this.toListPageListener = toListPageListener;
    }

    @Override
    public void onDestroy() {
        // Undoes the receiver registration made in onCreate.
        super.onDestroy();
        LocalBroadcastManager.getInstance(getActivity()).unregisterReceiver(localReceiver);
    }

    @Override
    public void downLoadPic(String hw_attachedid) {
        // A null or empty attachment id is ignored; otherwise a hint toast is shown and the
        // download is started through EdmUpDownloadUtils.
        if (!TextUtils.isEmpty(hw_attachedid)) {
            IUtility.ToastUtils(_mActivity, _mActivity.getResources().getString(R.string.edm_download_hint));
            EdmUpDownloadUtils.downlaodEdm(hw_attachedid);
        }
    }
}
