/*
 * Shows the status history of one complaint order, given by the order number and phone passed in,
 * and lets the user close that order. onCreate fixes the list of status codes to display, shows a
 * progress dialog and requests the order detail. updateUi then fills the title area, chooses which
 * print options to offer and builds a menu from the listed statuses, selecting the last one.
 * Choosing a menu item goes through showContent to switchContentFragment, which maps the item's
 * status code to a node fragment that is created once, kept in a field and placed in the content
 * container. The close button asks for confirmation, sends the close request and, on success,
 * broadcasts a refresh and opens a success page.
 */
package com.huawei.shop.fragment.serviceRequest.children;

import android.app.Activity;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.Layout;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.huawei.shop.adapter.DocumentMenuAdapter;
import com.huawei.shop.base.stack.BaseMainFragment;
import com.huawei.shop.bean.ItemBean;
import com.huawei.shop.common.bean.detail.IncidentDetailBean;
import com.huawei.shop.common.bean.detail.IncidentInfoBean;
import com.huawei.shop.common.bean.detail.IncidentStatusBean;
import com.huawei.shop.common.bean.detail.RepairBean;
import com.huawei.shop.common.help.IncidentDetailUtils;
import com.huawei.shop.fragment.assistant.takephone.PreviewFragment;
import com.huawei.shop.fragment.assistant.takephone.ToListPageListener;
import com.huawei.shop.fragment.assistant.takephone.persenter.PrintPersenter;
import com.huawei.shop.fragment.search.OnItemClickListener;
import com.huawei.shop.fragment.search.document.AcceptInNodeFragment;
import com.huawei.shop.fragment.search.document.CloseNodeFragment;
import com.huawei.shop.fragment.search.document.DetectionNodeFragment;
import com.huawei.shop.fragment.search.document.LogisticsAnomalyNodeFragment;
import com.huawei.shop.fragment.search.document.MaintenanceNodeFragment;
import com.huawei.shop.fragment.search.document.OnlineProcessingNodeFragment;
import com.huawei.shop.fragment.search.document.ShopownerHandleNodeFragment;
import com.huawei.shop.fragment.search.document.ToCommunicatedNodeFragment;
import com.huawei.shop.fragment.search.document.ToServiceCenterReceivingNodeFragment;
import com.huawei.shop.fragment.search.document.ToStoreDeliveryNodeFragment;
import com.huawei.shop.fragment.search.document.ToStoreNodeFragment;
import com.huawei.shop.fragment.search.document.ToTakeMachineNodeFragment;
import com.huawei.shop.fragment.search.document.ToVisitPickupNodeFragment;
import com.huawei.shop.fragment.search.document.UserReceivingNodeFragment;
import com.huawei.shop.fragment.serviceRequest.help.CloseSrNumberHelp;
import com.huawei.shop.fragment.serviceRequest.help.CloseTypeHelp;
import com.huawei.shop.fragment.serviceRequest.help.IncidentDetailHelp;
import com.huawei.shop.fragment.serviceRequest.help.SubmitSuccessFragment;
import com.huawei.shop.interfac.HintViewListener;
import com.huawei.shop.main.R;
import com.huawei.shop.net.ResponseListener;
import com.huawei.shop.net.ShopHttpClient;
import com.huawei.shop.utils.DialogUtils;
import com.huawei.shop.utils.IPreferences;
import com.huawei.shop.utils.IUtility;
import com.huawei.shop.utils.ShopUrlUtil;
import com.huawei.shop.utils.log.LogUtils;
import com.huawei.shop.widget.PrintPopView;

import java.util.ArrayList;
import java.util.Date;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 投诉单全部关闭对应的单据流程
 */
public class CloseOrderInfoFragment extends BaseMainFragment implements HintViewListener, ToListPageListener {
    /**
     * Passed to ToTakeMachineNodeFragment under the "toListPage" key and checked again in
     * toListPage, so only callbacks carrying 3 open a preview or pop this page.
     */
    public static final int CLOSE_CODE = 3;
    /**
     * Argument keys written by newInstance and read back in onCreate; both sides must use the same
     * constants.
     */
    private static final String COMPLAINT_ORDER_INFO_NUM = "_complaintOrderInfoNum";
    private static final String PHONENUMBER = "mobilePhone";
    /**
     * View references are assigned in initView and are null until onCreateView runs.
     */
    private RecyclerView serviceCloseOrdersLv;
    private RepairBean repairVo;
    private DocumentMenuAdapter mAdapter;
    private RelativeLayout serviceCloseOrdersBack;
    private RadioButton serviceCloseOrdersBut;
    private LinearLayout serviceCloseOrdersLayout;
    private TextView tv_close_number;
    private IncidentDetailBean incidentDetailBean;
    private PrintPersenter persenter;
    private PrintPopView ppv;
    /**
     * Only statuses whose code is in this list get a menu entry in updateUi. It is created at
     * declaration, so the null check in onCreate only matters once onDestroy has cleared it.
     */
    private ArrayList<String> mMenusCodeList = new ArrayList<>();
    /**
     * Built fresh by each updateUi call in the order the server returns the statuses, so a list
     * index equals the adapter position and the position given to switchContentFragment.
     */
    private ArrayList<ItemBean> mMenus;
    private String orderNumber;
    private String mobilePhone;
    /**
     * Index of the node currently shown, or -1 before any menu exists; showContent compares
     * against it so tapping the selected item does not replace the fragment again.
     */
    private int mCurrentPosition = -1;
    /**
     * Print flags derived from the status codes while updateUi loops over them; together they
     * decide whether the print view is shown and which of its options are enabled.
     */
    private boolean isPrintServiceEnabled;
    private boolean isPrintDetectionEnabled;
    private boolean istPrintRepairEnabled;
    /**
     * Description text views in the title area, filled from the first incident info entry in
     * updateUi.
     */
    private IncidentDetailHelp incidentDetailHelp;
    private LinearLayout service_order_close_title;
    private TextView service_order_title;
    private TextView serviceOrderTitleType;
    private TextView serviceOrderTitleDescribe;

    /**
     * Node fragments are created on first use in switchContentFragment and kept here, so returning
     * to a menu item reuses the same instance.
     */
    private UserReceivingNodeFragment userReceivingNodeFragment;// 用户已收货节点
    /**
     * Two CloseNodeFragment instances: this one serves code "5" and closeNodeFragment1 serves
     * "100000040", so each keeps its own state.
     */
    private CloseNodeFragment closeNodeFragment;// 投诉单关闭节点
    private CloseNodeFragment closeNodeFragment1;// 投诉单关闭节点
    private ToVisitPickupNodeFragment toVisitPickupNodeFragment;
    private ToStoreNodeFragment toStoreNodeFragment;
    private ToStoreDeliveryNodeFragment toStoreDeliveryNodeFragment;
    private ToTakeMachineNodeFragment toTakeMachineNodeFragment;
    private ToCommunicatedNodeFragment toCommunicatedNodeFragment;// 待沟通
    private LogisticsAnomalyNodeFragment logisticsAnomalyNodeFragment;// 物流异常
    private ToServiceCenterReceivingNodeFragment toServiceCenterReceivingNodeFragment;//商户自送中心
    private AcceptInNodeFragment acceptInNodeFragment;//已接修
    private DetectionNodeFragment detectionNodeFragment;//已检测
    private MaintenanceNodeFragment maintenanceNodeFragment;
    private ShopownerHandleNodeFragment shopownerHandleNodeFragment;
    private OnlineProcessingNodeFragment onlineProcessingNodeFragment;

    /**
     * 关闭type
     */
    public static final int VIEW_VISIBILITY = 1;

    /**
     * Puts the number and phone into the argument bundle, which Android keeps when the fragment is
     * recreated; onCreate reads them back with the same keys.
     */
    public static CloseOrderInfoFragment newInstance(String number, String mobilePhone) {
        CloseOrderInfoFragment fragment = new CloseOrderInfoFragment();
        Bundle args = new Bundle();
        args.putString(COMPLAINT_ORDER_INFO_NUM, number);
        args.putString(PHONENUMBER, mobilePhone);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Without arguments, orderNumber and mobilePhone stay null, and the detail request and the
        // close request then carry a null number.
        Bundle bundle = getArguments();
        if (bundle != null) {
            orderNumber = (String) bundle.get(COMPLAINT_ORDER_INFO_NUM);
            mobilePhone = bundle.getString(PHONENUMBER);
        }
        if (mMenusCodeList == null) {
            mMenusCodeList = new ArrayList<>();
        }

        // The order of these codes does not set the menu order; updateUi only checks membership
        // with contains, and the menu follows the server's status order.
        mMenusCodeList.add("100000000");
        mMenusCodeList.add("100000013");
        mMenusCodeList.add("100000014");
        mMenusCodeList.add("100000012");
        mMenusCodeList.add("100000002");
        mMenusCodeList.add("100000007");
        mMenusCodeList.add("100000008");
        mMenusCodeList.add("100000009");
        mMenusCodeList.add("100000010");
        mMenusCodeList.add("100000011");
        mMenusCodeList.add("100000041");
        mMenusCodeList.add("100000042");
        mMenusCodeList.add("100000035");
        mMenusCodeList.add("100000040");
        mMenusCodeList.add("5");

        // Dismissed later either by updateUi, including its finally block, or by the null-detail
        // branch in iniData.
        showPDialog();

        // The request starts before onCreateView, so the result can arrive before or after the
        // views exist; the detail is cached for that reason.
        iniData();
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_complaint_close_order, container, false);
        initView(view);
        return view;
    }

    /**
     * Binds the views, sets the close controls' visibility, wires the listeners and, if the detail
     * has already arrived, renders it.
     */
    private void initView(View view) {
        ppv = (PrintPopView) view.findViewById(R.id.iv_PrintPopView);
        serviceCloseOrdersLv = (RecyclerView) view.findViewById(R.id.service_close_orders_lv);
        serviceCloseOrdersBack = (RelativeLayout) view.findViewById(R.id.close_order_back_rl);

        service_order_close_title = (LinearLayout) view.findViewById(R.id.service_order_close_title);

        serviceCloseOrdersBut = (RadioButton) view.findViewById(R.id.order_close_rbut);
        serviceCloseOrdersLayout = (LinearLayout) view.findViewById(R.id.order_close_layout);

        service_order_title = (TextView) view.findViewById(R.id.service_order_title);
        serviceOrderTitleType = (TextView) view.findViewById(R.id.service_order_close_title_type);
        serviceOrderTitleDescribe = (TextView) view.findViewById(R.id.service_order_title_describe);

        // When CloseTypeHelp reports the source type "document", the close controls are hidden;
        // for any other value they are shown, and setViewVisibility can still hide them later.
        if(CloseTypeHelp.getInstance().getFromType().equals("document")){
            serviceCloseOrdersLayout.setVisibility(View.GONE);

        }else {
            serviceCloseOrdersLayout.setVisibility(View.VISIBLE);
        }

        tv_close_number = (TextView) view.findViewById(R.id.tv_close_number);
        tv_close_number.setText(orderNumber);
        initEvent();

        // Covers the case where the detail loaded before this view was built or where the view is
        // rebuilt, for example when this fragment is shown again from the back stack; otherwise
        // the iniData callback renders it.
        if (incidentDetailBean != null) {
            updateUi(incidentDetailBean);
        }
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
    }

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        // The presenter is built from the attaching activity, handed to the print view through
        // setSrNo in updateUi and released in onDestroy.
        persenter = new PrintPersenter(activity);
    }

    /**
     * Ignores a tap on the item already shown; otherwise marks it checked in the adapter, swaps
     * the content fragment, and only then records the new position.
     */
    private void showContent(int position) {
        if (position != mCurrentPosition) {
            mAdapter.setItemChecked(position);
            switchContentFragment(position);
            mCurrentPosition = position;
        }
    }

    private void initEvent() {
        //关闭事件
        serviceCloseOrdersBut.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Only the confirm button proceeds to submitCloseOrder; the cancel listener is
                // empty, so cancelling does nothing further here.
                DialogUtils.showMyStyleDailog(getActivity(), "", "确定关闭投诉单吗？", "确定", new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        submitCloseOrder();
                    }
                }, "取消", new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {

                    }
                });
            }
        });

        serviceCloseOrdersBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Leaves this page by popping it off the fragment stack.
                pop();
            }
        });
    }

    private void iniData() {
        // IncidentDetailUtils loads the detail for orderNumber and answers through the callback
        // with the bean, or null when nothing was returned.
        IncidentDetailUtils.getInstance().getIncidentDetailListBean(_mActivity, orderNumber, new IncidentDetailUtils.SrDetailCallback() {
            @Override
            public void getIncidentDetailBean(IncidentDetailBean incidentDetailBean) {
                if (incidentDetailBean != null) {
                    // Stored so that initView can render it if the view is built after this
                    // callback.
                    CloseOrderInfoFragment.this.incidentDetailBean = incidentDetailBean;
                    updateUi(incidentDetailBean);
                } else {
                    // The progress dialog must be dismissed here because updateUi, whose finally
                    // block normally dismisses it, is not called in this branch.
                    dismissPDialog();
                    IUtility.ToastUtils(_mActivity, orderNumber + "单据详情数据为空");
                }
            }

        });
    }

    /**
     * 更新UI
     */
    private void updateUi(IncidentDetailBean incidentDetailBean) {
        // The whole update runs in try/finally so the progress dialog is closed even when building
        // the UI throws; exceptions are only printed.
        try {

            if (incidentDetailBean != null) {
                // Only the first repair entry is kept, and only when the list is non-empty and
                // that entry is not null.
                if (incidentDetailBean.repair != null && incidentDetailBean.repair.size() > 0 && incidentDetailBean.repair.get(0) != null) {
                    repairVo = incidentDetailBean.repair.get(0);
                }


                ArrayList<IncidentInfoBean> incidentInfoBeans = incidentDetailBean.incidentInfo;
                if (incidentInfoBeans != null && incidentInfoBeans.size() > 0) {
                    IncidentInfoBean ibb = incidentInfoBeans.get(0);
                    if (ibb != null) {
                        // Title type rules: with both type and category present it shows
                        // "category/type", for example category "A" and type "B" give "A/B"; with
                        // a type but no category the text is left unchanged; with no type it shows
                        // the category or an empty string.
                        if (!TextUtils.isEmpty(ibb.hw_srtype)) {
                            if (!TextUtils.isEmpty(ibb.hw_srcategory)) {
                                serviceOrderTitleType.setText(ibb.hw_srcategory + "/" + ibb.hw_srtype);
                            }
                        } else {
                            serviceOrderTitleType.setText(!TextUtils.isEmpty(ibb.hw_srcategory) ? ibb.hw_srcategory : "");
                        }

                        // The description takes priority over the feedback text; when both are
                        // empty, neither the title label nor the description view is changed.
                        if (!TextUtils.isEmpty(ibb.description)) {
                            service_order_title.setText(getString(R.string.service_order_title_a_text));
                            serviceOrderTitleDescribe.setText(ibb.description == null ? "" : ibb.description.trim());
                            serviceOrderTitleDescribe.setOnClickListener(new MyOnClickListener(ibb.description == null ? "" : ibb.description.trim()));
                        } else if (!TextUtils.isEmpty(ibb.hw_feedbackdes)) {
                            // Newlines become full-width semicolons so multi-line feedback reads
                            // as one line, for example "x\ny" becomes "x；y"; the click listener
                            // gets the same trimmed text that is displayed.
                            String replaceFeedbackdes = ibb.hw_feedbackdes.replaceAll("\n", "；");
                            service_order_title.setText(getString(R.string.service_order_title_b_text));
                            serviceOrderTitleDescribe.setText(replaceFeedbackdes == null ? "" : replaceFeedbackdes.trim());
                            serviceOrderTitleDescribe.setOnClickListener(new MyOnClickListener(replaceFeedbackdes == null ? "" : replaceFeedbackdes.trim()));
                        }
                    }
                }
            }

            mMenus = new ArrayList<>();
            ArrayList<IncidentStatusBean> incidentStatus = incidentDetailBean.getIncidentStatus();
            // The flags follow the status sequence in order, and code "5" only clears what earlier
            // statuses set. For example, statuses 100000002, 5, 100000010 end with service print
            // off and detection and repair print on.
            for (IncidentStatusBean incidentStatusBean : incidentStatus) {
                if ("100000002".equals(incidentStatusBean.statuscode)) {
                    isPrintServiceEnabled = true;
                }
                if ("100000008".equals(incidentStatusBean.statuscode) ||
                        "100000009".equals(incidentStatusBean.statuscode)) {
                    isPrintDetectionEnabled = true;
                }

                if ("100000010".equals(incidentStatusBean.statuscode)) {
                    isPrintDetectionEnabled = true;
                    istPrintRepairEnabled = true;
                }

                //已取消则全部隐藏
                if ("5".equals(incidentStatusBean.statuscode)) {
                    isPrintServiceEnabled = false;
                    isPrintDetectionEnabled = false;
                    istPrintRepairEnabled = false;
                }

                if (mMenusCodeList.contains(incidentStatusBean.statuscode)) {
                    // Each menu entry carries the status code, status text, creator and creation
                    // time; switchContentFragment later reads the code back through getNumber.
                    ItemBean itemMenu = new ItemBean(incidentStatusBean.statuscode, incidentStatusBean.hw_status, incidentStatusBean.createdby, incidentStatusBean.createdon);
                    mMenus.add(itemMenu);
                }
            }

            // The print view is shown only when at least one flag is set; otherwise its visibility
            // stays as the layout defines it.
            if (isPrintDetectionEnabled || isPrintServiceEnabled || istPrintRepairEnabled) {
                ppv.setVisibility(View.VISIBLE);
                ppv.setPrintServiceEnabled(isPrintServiceEnabled);
                ppv.setPrintDetectionEnabled(isPrintDetectionEnabled);
                ppv.setPrintRepairEnabled(istPrintRepairEnabled);
                ppv.setSrNo(orderNumber, persenter);
            }

            LinearLayoutManager manager = new LinearLayoutManager(_mActivity);
            serviceCloseOrdersLv.setLayoutManager(manager);
            // With a non-empty menu the last status is selected by default, for example index 3
            // for four entries. mCurrentPosition is set first so that a tap on that item is
            // ignored by showContent.
            if (mMenus.size() > 0) {
                mAdapter = new DocumentMenuAdapter(_mActivity);
                serviceCloseOrdersLv.setAdapter(mAdapter);
                mAdapter.setDatas(mMenus);
                mAdapter.setOnItemClickListener(new OnItemClickListener() {

                    @Override
                    public void onItemClick(int position, View view) {
                        LogUtils.i("trace", "mMenus = " + mMenus.size());
                        LogUtils.i("trace", "position = " + position);
                        showContent(position);
                    }
                });
                mCurrentPosition = mMenus.size() - 1;
                mAdapter.setItemChecked(mMenus.size() - 1);
                switchContentFragment(mMenus.size() - 1);

            } else {
                // With no listed statuses the title block is hidden, no adapter is attached and no
                // node fragment is shown.
                service_order_close_title.setVisibility(View.GONE);
                IUtility.ToastUtils(_mActivity, "没有数据...");
            }

            // The isShowing check makes the second dismissal in the finally block harmless once
            // the dialog has been closed here.
            if (pd != null && pd.isShowing()) {
                dismissPDialog();
            }
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            if (pd != null && pd.isShowing()) {
                dismissPDialog();
            }
        }
    }

    /**
     * Public exit that pops this fragment, the same as the back control.
     */
    public void exitPager(View view) {
        pop();
    }

    /**
     * 显示内容
     */
    private void switchContentFragment(int position) {
        // Maps the status code at the given menu position to its node fragment, creates that
        // fragment on first use and replaces the container content with it. A code without a
        // branch only shows an "unknown status" toast, and exceptions such as a position outside
        // the menu are printed and ignored.
        try {
            LogUtils.i("trace", "position = " + position);
            LogUtils.i("trace", "mMenus = " + mMenus.size());
            ItemBean itemBean = mMenus.get(position);
            String statuscode = itemBean.getNumber();

            LogUtils.i("trace", "statuscode = " + statuscode);

            // The order number is stored in CloseSrNumberHelp before any node fragment is placed,
            // on every switch.
            CloseSrNumberHelp.getInstance().setOrderNumber(orderNumber);

            if ("100000002".equals(statuscode)) {
                if (acceptInNodeFragment == null) {
                    LogUtils.i("trace", "acceptInNodeFragment == null");
                    // The accept node gets this fragment in its constructor and the phone number
                    // in its arguments; both are set only when it is first created.
                    acceptInNodeFragment = new AcceptInNodeFragment(this);
                    Bundle bundle = new Bundle();
                    bundle.putString("mobilePhone", mobilePhone);
                    acceptInNodeFragment.setArguments(bundle);

                }
                replaceLoadRootFragment(R.id.close_order_info_container, acceptInNodeFragment, true);
            } else {
                if ("100000009".equals(statuscode)) {
                    if (maintenanceNodeFragment == null) {
                        LogUtils.i("trace", "maintenanceNodeFragment == null");
                        maintenanceNodeFragment = MaintenanceNodeFragment.newInstance();
                    }
                    replaceLoadRootFragment(R.id.close_order_info_container, maintenanceNodeFragment, true);
                } else {
                    if ("100000035".equals(statuscode)) {
                        if (shopownerHandleNodeFragment == null) {
                            LogUtils.i("trace", "shopownerHandleNodeFragment == null");
                            shopownerHandleNodeFragment = ShopownerHandleNodeFragment.newInstance();
                            // The shopowner and online-processing nodes register this fragment as
                            // their ToListPageListener, so their calls arrive in toListPage.
                            shopownerHandleNodeFragment.setToListListener(this);
                        }
                        replaceLoadRootFragment(R.id.close_order_info_container, shopownerHandleNodeFragment, true);
                    } else {
                        if ("100000000".equals(statuscode)) {
                            if (onlineProcessingNodeFragment == null) {
                                LogUtils.i("trace", "onlineProcessingNodeFragment == null");
                                onlineProcessingNodeFragment = OnlineProcessingNodeFragment.newInstance();
                                onlineProcessingNodeFragment.setToListListener(this);
                            }
                            replaceLoadRootFragment(R.id.close_order_info_container, onlineProcessingNodeFragment, true);
                        } else {
                            if ("100000007".equals(statuscode)) {
                                if (detectionNodeFragment == null) {
                                    LogUtils.i("trace", "detectionNodeFragment == null");
                                    detectionNodeFragment = new DetectionNodeFragment(this);
                                }
                                replaceLoadRootFragment(R.id.close_order_info_container, detectionNodeFragment, true);
                            } else {
                                if ("100000010".equals(statuscode)) {
                                    if (toTakeMachineNodeFragment == null) {
                                        LogUtils.i("trace", "toTakeMachineNodeFragment == null");
                                        // The take-machine node gets this fragment and CLOSE_CODE
                                        // under "toListPage"; toListPage acts only on that type.
                                        toTakeMachineNodeFragment = ToTakeMachineNodeFragment.newInstance(this);
                                        Bundle bundle = new Bundle();
                                        bundle.putInt("toListPage", CLOSE_CODE);
                                        toTakeMachineNodeFragment.setArguments(bundle);

                                    }
                                    replaceLoadRootFragment(R.id.close_order_info_container, toTakeMachineNodeFragment, true);
                                } else {
                                    if ("100000011".equals(statuscode)) {
                                        if (toStoreDeliveryNodeFragment == null) {
                                            toStoreDeliveryNodeFragment = ToStoreDeliveryNodeFragment.newInstance();
                                        }
                                        replaceLoadRootFragment(R.id.close_order_info_container, toStoreDeliveryNodeFragment, true);

                                    } else {
                                        if ("100000012".equals(statuscode)) {
                                            if (toStoreNodeFragment == null) {
                                                LogUtils.i("trace", "toStoreNodeFragment == null");
                                                toStoreNodeFragment = ToStoreNodeFragment.newInstance();

                                            }
                                            replaceLoadRootFragment(R.id.close_order_info_container, toStoreNodeFragment, true);
                                        } else {
                                            if ("100000013".equals(statuscode)) {
                                                if (toVisitPickupNodeFragment == null) {
                                                    toVisitPickupNodeFragment = ToVisitPickupNodeFragment.newInstance();
                                                }
                                                replaceLoadRootFragment(R.id.close_order_info_container, toVisitPickupNodeFragment, true);
                                            } else {
                                                if ("5".equals(statuscode)) {
                                                    if (closeNodeFragment == null) {
                                                        LogUtils.i("trace", "closeNodeFragment == null");
                                                        closeNodeFragment = CloseNodeFragment.newInstance();
                                                    }
                                                    replaceLoadRootFragment(R.id.close_order_info_container, closeNodeFragment, true);
                                                } else {
                                                    if ("100000008".equals(statuscode)) {
                                                        if (toCommunicatedNodeFragment == null) {
                                                            LogUtils.i("trace", "toCommunicatedNodeFragment == null");
                                                            toCommunicatedNodeFragment = ToCommunicatedNodeFragment.newInstance();
                                                        }
                                                        replaceLoadRootFragment(R.id.close_order_info_container, toCommunicatedNodeFragment, true);
                                                    } else {
                                                        if ("100000041".equals(statuscode)) {
                                                            if (logisticsAnomalyNodeFragment == null) {
                                                                logisticsAnomalyNodeFragment = LogisticsAnomalyNodeFragment.newInstance();
                                                            }
                                                            replaceLoadRootFragment(R.id.close_order_info_container, logisticsAnomalyNodeFragment, true);
                                                        } else {
                                                            if ("100000042".equals(statuscode)) {
                                                                if (userReceivingNodeFragment == null) {
                                                                    LogUtils.i("trace", "userReceivingNodeFragment == null");
                                                                    userReceivingNodeFragment = UserReceivingNodeFragment.newInstance();
                                                                }
                                                                replaceLoadRootFragment(R.id.close_order_info_container, userReceivingNodeFragment, true);
                                                            } else {
                                                                if ("100000040".equals(statuscode)) {
                                                                    if (closeNodeFragment1 == null) {
                                                                        LogUtils.i("trace", "closeNodeFragment1 == null");
                                                                        closeNodeFragment1 = CloseNodeFragment.newInstance();
                                                                    }
                                                                    replaceLoadRootFragment(R.id.close_order_info_container, closeNodeFragment1, true);
                                                                } else {
                                                                    if ("100000014".equals(statuscode)) {
                                                                        if (toServiceCenterReceivingNodeFragment == null) {
                                                                            LogUtils.i("trace", "toServiceCenterReceivingNodeFragment == null");
                                                                            toServiceCenterReceivingNodeFragment = ToServiceCenterReceivingNodeFragment.newInstance();
                                                                        }
                                                                        replaceLoadRootFragment(R.id.close_order_info_container, toServiceCenterReceivingNodeFragment, true);

                                                                    } else {
                                                                        // Also reached for a code that passed the list check
                                                                        // but has no branch above.
                                                                        IUtility.ToastUtils(_mActivity, "未知状态:" + statuscode);
                                                                    }
                                                                }

                                                            }
                                                        }

                                                    }
                                                }
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * 关闭投诉单
     */
    private void submitCloseOrder() {
        // Builds the close URL from the base address with langId=2052, the current time in
        // milliseconds as timespan, and a validate token computed from that same timestamp string,
        // then sends srNo and handleBy as a JSON body.
        showPDialog();

        StringBuffer sb = new StringBuffer(ShopUrlUtil.CLOSE);
        sb.append("langId=2052");
        // One timestamp string feeds both timespan and validate, so the token is always derived
        // from the exact value sent in the query.
        String nowTime = new Date().getTime() + "";
        sb.append("&timespan=" + nowTime);
        sb.append("&validate=" + IPreferences.getUserToken(nowTime));

        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("srNo", orderNumber);
            jsonObject.put("handleBy", IPreferences.getW3Account());
            LogUtils.i("trace", "body = " + jsonObject.toString());

        } catch (JSONException e) {
            // If a put fails, the request is still sent with whatever fields were already added.
            e.printStackTrace();
        }

        ShopHttpClient shopHttpClient = new ShopHttpClient(_mActivity, sb.toString());
        shopHttpClient.setRequestMethod(1);
        shopHttpClient.setPostBody(jsonObject.toString());
        shopHttpClient.setListener(new ResponseListener<String>() {
            @Override
            public void onResponse(String data, String type, String msg) {
                // The dialog is closed before handling the result. Type "-1" shows a server-error
                // toast, "1" means success, and any other type shows the server's message.
                if (pd != null && pd.isShowing()) {
                    dismissPDialog();
                }
                if (type.equalsIgnoreCase("-1")) {
                    IUtility.ToastUtils(_mActivity, "服务器异常，单据处理失败");
                } else {
                    if (type.equals("1")) {
                        IUtility.ToastUtils(_mActivity, "服务单已关闭");
                        // The refresh broadcast is sent with a receiver permission, so only
                        // receivers holding that permission get it; then the success page opens
                        // with "close".
                        _mActivity.sendBroadcast(new android.content.Intent("com.huawei.shop.refresh.close.pending"), "com.huawei.shop.container.MYBROCAST");
                        LogUtils.i("trace", "submitCloseOrder  = " + data);
                        start(SubmitSuccessFragment.newInstance("close"));
                    } else {
                        IUtility.ToastUtils(_mActivity, msg);
                    }

                }
            }
        });
        shopHttpClient.request();
    }

    /**
     * Called back by node fragments through HintViewListener: type 1 hides the close controls,
     * other types are ignored, and nothing here shows them again.
     */
    @Override
    public void setViewVisibility(int type) {
        if (VIEW_VISIBILITY == type) {
            serviceCloseOrdersLayout.setVisibility(View.GONE);
        }

    }

    /**
     * For CLOSE_CODE, the first URL opens PreviewFragment under the "preview" key, and no URL pops
     * this page; other types do nothing.
     */
    @Override
    public void toListPage(int type, String... contentUrl) {
        if (type == CLOSE_CODE) {
            if (contentUrl != null && contentUrl.length > 0) {
                PreviewFragment previewFragment = new PreviewFragment();
                Bundle bundle = new Bundle();
                bundle.putString("preview", contentUrl[0]);
                previewFragment.setArguments(bundle);
                start(previewFragment);
            } else {
                pop();
            }
        }
    }

    @Override
    public void onDestroy() {
        // Drops references to the detail, the code list, the menu and the presenter; because
        // mMenusCodeList is cleared here, onCreate recreates it if it is null.
        super.onDestroy();
        incidentDetailBean = null;
        mMenusCodeList = null;
        mMenus = null;
        ppv.ondestroy();
        persenter = null;
        ppv = null;
        System.gc();
    }

    /**
     * Opens a dialog with the full description only when the description view's last line is
     * ellipsized, that is when the text is cut off; otherwise a tap does nothing.
     */
    class MyOnClickListener implements View.OnClickListener {
        String description;

        public MyOnClickListener(String description1) {
            this.description = description1;
        }

        @Override
        public void onClick(View view) {
            // getLayout is null before the view has been laid out, and in that case the tap is
            // ignored.
            Layout l = serviceOrderTitleDescribe.getLayout();
            if (l != null) {
                int lines = l.getLineCount();
                if (lines > 0) {
                    if (l.getEllipsisCount(lines - 1) > 0) {
                        DialogUtils.showTextDialog(getActivity(), description == null ? "" : description.trim());
                    }
                }
            }
        }
    }
}
