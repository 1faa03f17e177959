/*
 * Shows a device's repair history as a list, merging records from a presenter with records fetched
 * from a separate TCS service. The flow starts in setImelCode, which asks the presenter for
 * history. The presenter calls back into addGetRepairHistoryResult, which fills the shared list.
 * If a code is set, it then starts a background request whose result comes back through mHandler
 * to fillContent. fillContent appends the TCS records and rebuilds the adapter. The views and the
 * presenter are created in onCreateView, so setImelCode works only after that.
 */
package com.huawei.shop.fragment.assistant.appellate.point.fault;

import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ListView;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.huawei.shop.adapter.RepairHistoryAdapter;
import com.huawei.shop.bean.TurnDocumentMsg;
import com.huawei.shop.bean.assistant.RepairHislist;
import com.huawei.shop.bean.assistant.TCSRepairBean;
import com.huawei.shop.fragment.assistant.appellate.AppellateOrderBaseFragment;
import com.huawei.shop.fragment.assistant.appellate.presenter.GetRepairHistoryImpl;
import com.huawei.shop.fragment.assistant.appellate.presenter.GetRepairHistoryPresenter;
import com.huawei.shop.fragment.assistant.appellate.view.RepairHistoryView;
import com.huawei.shop.main.R;
import com.huawei.shop.net.SyncNetRequest;
import com.huawei.shop.utils.IPreferences;
import com.huawei.shop.utils.IUtility;
import com.huawei.shop.utils.ShopUrlUtil;
import com.huawei.shop.widget.EmptyView;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.json.JSONObject;

/**
 * 故障维修记录
 */
public class FaultHistoryServiceInfoFragment extends AppellateOrderBaseFragment implements RepairHistoryView {

    /**
     * 获取TCS的服务记录
     */
    private static final int STARU_GET_REPAIR_HISTORY = 0;
    /**
     * Message codes for mHandler: code 0 carries the parsed TCS records in msg.obj, and code 1
     * signals a failed request with no payload.
     */
    private static final int ERROR_SAVE_TES_HISTORY = 1;

    /**
     * Set in initView, so it stays null until onCreateView has run.
     */
    private GetRepairHistoryPresenter getRepairHistoryPresenter;

    private ListView list;
    /**
     * Holds the presenter's records first and then the appended TCS entries; the adapter built in
     * fillContent displays this same list.
     */
    private List<RepairHislist> repairHislists = new ArrayList<RepairHislist>();
    private RepairHistoryAdapter repairHistoryAdapter;
    private EmptyView empty_view;
    /**
     * Shared cached instance: newInstance fills it, getInstance reads it, and destroy clears it.
     */
    private static FaultHistoryServiceInfoFragment fragment = null;

    public static FaultHistoryServiceInfoFragment getInstance() {
        return fragment;
    }

    public void destroy() {
        fragment = null;
    }

    /**
     * Stores the code before sending the request, because the presenter callback reads it to
     * decide whether the TCS fetch follows. An empty code or the fixed zero string sends no
     * request and shows the empty view at once.
     */
    public void setImelCode(String imelCode) {
        this.imelCode = imelCode;
        if (!TextUtils.isEmpty(imelCode)&&!imelCode.equals("00000000")) {
            getRepairHistoryPresenter.GetRepairHistory(getActivity(), "2052", imelCode, IPreferences.getToken());
        } else {
            empty_view.setVisibility(View.VISIBLE);
            empty_view.noData();
            list.setVisibility(View.GONE);
        }
    }

    private String imelCode;
    public static FaultHistoryServiceInfoFragment newInstance() {

        // Creates and caches the instance only on the first call, so later calls return the same
        // fragment until destroy resets the field.
        if (fragment == null) {
            fragment = new FaultHistoryServiceInfoFragment();
            Bundle args = new Bundle();
            fragment.setArguments(args);
        }
        return fragment;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        iniData();
    }

    private void iniData() {

    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = getActivity().getLayoutInflater().inflate(R.layout.fragment_fault_history_service_info, null);
        initView(view);
        return view;
    }

    private void initView(View view) {
        getRepairHistoryPresenter = new GetRepairHistoryImpl(this);
        list = (ListView) view.findViewById(R.id.history_service_list);
        empty_view = (EmptyView) view.findViewById(R.id.empty_view);
        empty_view.setTarget(list);
        empty_view.setVisibility(View.GONE);

        intEvent();
    }

    private void intEvent() {
        /**
         * 功       能：单击单据关联跳转至单据详情Fragment
         */
        list.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> adapterView, View view, int i, long l) {
                // Items tagged "TCS" by fillContent are ignored on click; any other item posts its
                // service number on the EventBus with type 8.
                RepairHislist item = (RepairHislist) repairHistoryAdapter.getItem(i);
                if(TextUtils.isEmpty(item.getType())||!item.getType().equals("TCS")) {
                    TurnDocumentMsg turnDocumentMsg = new TurnDocumentMsg();
                    turnDocumentMsg.setSrNo(item.getSrNo());
                    turnDocumentMsg.setType(8);
                    EventBus.getDefault().post(turnDocumentMsg);
                }
            }
        });
    }

    @Override
    public void showProgress() {
        showPDialog();
    }

    @Override
    public void addGetRepairHistoryResult(ArrayList<RepairHislist> data) {
        if (repairHislists!=null){
            repairHislists.clear();
        }
        repairHislists.addAll(data);
        if(!TextUtils.isEmpty(imelCode)){
            getTCSHislists(imelCode);
        }else {
            if (data != null && data.size() > 0) {
                empty_view.setVisibility(View.GONE);
                empty_view.success();
                list.setVisibility(View.VISIBLE);
                repairHistoryAdapter = new RepairHistoryAdapter(getActivity(), data);
                list.setAdapter(repairHistoryAdapter);
            } else {
                empty_view.setVisibility(View.VISIBLE);
                empty_view.noData();
                list.setVisibility(View.GONE);
            }
        }
    }

    @Override
    public void hideProgress() {

        dismissPDialog();
    }

    @Override
    public void showLoadFailMsg(String msg) {
        empty_view.setVisibility(View.VISIBLE);
        empty_view.noData();
        list.setVisibility(View.GONE);
    }

    @Override
    public void showNoNetworkMsg(String msg) {
        IUtility.ToastUtils(getActivity(), msg);
    }

    /**
     * 获取TCS维修记录
     *
     * @param inputstr
     */
    private void getTCSHislists(final String inputstr) {
        // For example, with a code of "123" the query becomes "type=3&inputstr=123" appended to
        // the base URL.
        final String url = getUrl(ShopUrlUtil.GET_TCS_REPAIR_HISTORY, inputstr);
        // Runs the blocking request off the UI thread; every outcome ends in a message to
        // mHandler, so the view is only changed in handleMessage.
        new Thread() {
            public void run() {
                String resultString = SyncNetRequest.requestGet(getActivity(), url);
                try {
                    if (!TextUtils.isEmpty(resultString)) {
                        JSONObject jsonObject = new JSONObject(resultString);
                        if (jsonObject.has("returnCode")) {
                            int returnCode = jsonObject.getInt("returnCode");
                            // Only a returnCode of 0 is parsed. A missing "repair" array throws,
                            // and the catch turns that into an error message like the other
                            // failure branches.
                            if (returnCode == 0) {
                                Gson mGjson = new Gson();
                                // 故障维修信息--> jsonArray
                                ArrayList<TCSRepairBean> data = mGjson.fromJson(jsonObject.getJSONArray("repair")
                                        .toString(), new TypeToken<ArrayList<TCSRepairBean>>() {
                                }.getType());
                                Message msg = Message.obtain();
                                msg.what = STARU_GET_REPAIR_HISTORY;
                                msg.obj = data;
                                mHandler.sendMessage(msg);
                            } else {
                                sendErroMessage();
                            }
                        } else {
                            sendErroMessage();
                        }
                    } else {
                        sendErroMessage();
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                    sendErroMessage();
                }
            }
        }.start();
    }

    /**
     * Sends code 1 so the handler can still show the records already loaded from the presenter.
     */
    private void sendErroMessage() {
        Message msg = Message.obtain();
        msg.what = ERROR_SAVE_TES_HISTORY;
        msg.obj = null;
        mHandler.sendMessage(msg);
    }

    private String getUrl(String url, String inputstr) {
        // The parameters are appended with no separator, so the base URL must already end where a
        // query parameter can begin.
        StringBuffer sb = new StringBuffer(url);
        sb.append("type=3");
        sb.append("&inputstr=" + inputstr);
        return sb.toString();
    }

    /**
     * Converts each TCS record into a list item tagged "TCS" and appends it after the presenter's
     * records. A null or empty input adds nothing but still refreshes the display. For example,
     * two presenter records plus three TCS records show five rows.
     */
    private void fillContent(ArrayList<TCSRepairBean> data) {
        if (data != null) {
            if (data.size() > 0) {
                for (int i = 0; i < data.size(); i++) {
                    RepairHislist item = new RepairHislist();
                    item.setRepairNo(data.get(i).getSrno());// 维修单编号
                    item.setAcceptTime(data.get(i).getAccepttime());//受理时间
                    item.setFaultDescription(data.get(i).getFault());//故障描述
                    item.setFinalrepairsolution(data.get(i).getRepair());
                    item.setParnterName(data.get(i).getPartner());
                    item.setType("TCS");
                    repairHislists.add(item);
                }
            }
        }
        if (repairHislists != null && repairHislists.size() > 0) {
            empty_view.setVisibility(View.GONE);
            empty_view.success();
            list.setVisibility(View.VISIBLE);
            // If the fragment is no longer attached there is no context for the adapter, so the
            // empty view is shown instead.
            if(getActivity()==null){
                empty_view.setVisibility(View.VISIBLE);
                empty_view.noData();
                list.setVisibility(View.GONE);
            }else {
                repairHistoryAdapter = new RepairHistoryAdapter(getActivity(), repairHislists);
                list.setAdapter(repairHistoryAdapter);
            }
        } else {
            empty_view.setVisibility(View.VISIBLE);
            empty_view.noData();
            list.setVisibility(View.GONE);
        }
    }

    /**
     * 通知主线程更新ui
     */
    private Handler mHandler = new Handler() {
        public void handleMessage(android.os.Message msg) {
            // Hides the progress dialog for both message codes before the list is updated.
            hideProgress();
            switch (msg.what) {
                case STARU_GET_REPAIR_HISTORY:
                    // A success message with a null payload leaves the list untouched.
                    if (msg.obj != null) {
                        ArrayList<TCSRepairBean> data = (ArrayList<TCSRepairBean>) msg.obj;
                        fillContent(data);
                    }
                    break;
                case ERROR_SAVE_TES_HISTORY:
                    // On failure, fillContent still shows whatever the presenter already supplied,
                    // or the empty view if the list is empty.
                    fillContent(null);
                    break;
            }
        }
    };

}
