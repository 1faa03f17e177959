/*
 * Lists the service-request history for a phone number and lets a tap on an entry announce that
 * request's number over the default EventBus. setpNumber asks the presenter made in onCreate for
 * the history, passing the fixed code "2052", the number and the stored token. Results arrive in
 * addGetIncidentkResult, which keeps the list for the click handler and switches between the list
 * and an error layout. A single shared instance lives in a static field from newInstance until
 * destroy.
 */
package com.huawei.shop.fragment.assistant.appellate.point.user;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ListView;
import android.widget.RelativeLayout;

import com.huawei.shop.adapter.HistorySrAdapter;
import com.huawei.shop.bean.TurnDocumentMsg;
import com.huawei.shop.bean.assistant.IncidentHistoryBean;
import com.huawei.shop.fragment.assistant.appellate.AppellateOrderBaseFragment;
import com.huawei.shop.fragment.assistant.appellate.presenter.GetIncidentHistoryPresenter;
import com.huawei.shop.fragment.assistant.appellate.presenter.GetIncidentImpl;
import com.huawei.shop.fragment.assistant.appellate.view.HistoryInfoView;
import com.huawei.shop.main.R;
import com.huawei.shop.utils.IPreferences;
import com.huawei.shop.utils.IUtility;
import com.huawei.shop.utils.log.LogUtils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

/**
 * 服务请求订单历史-SR历史
 */
public class HistoryInfoFragment extends AppellateOrderBaseFragment implements HistoryInfoView {
    private static final String PHONE_NUMBER = "phoneNumber";

    /**
     * Shared instance; newInstance creates it once, and getInstance returns null before that or
     * after destroy.
     */
    private static HistoryInfoFragment fragment = null;

    private ListView list;
    private RelativeLayout errorLayout;
    private HistorySrAdapter historySrAdapter;
    private GetIncidentHistoryPresenter getIncidentHistoryPresenter;
    private List<IncidentHistoryBean> incidentHistoryBeanList;

    /**
     * A non-empty number sends a request, which needs onCreate to have run; an empty or null
     * number shows the error layout at once, which needs the views from onCreateView.
     */
    public void setpNumber(String pNumber) {
        if (!TextUtils.isEmpty(pNumber)) {
            LogUtils.e("robin", "pNumber == " + pNumber);
            getIncidentHistoryPresenter.GetIncidentHistory(getActivity(), "2052", pNumber, IPreferences.getToken());
        } else {
            errorLayout.setVisibility(View.VISIBLE);
            list.setVisibility(View.GONE);
        }
    }

    public static HistoryInfoFragment getInstance() {
        return fragment;
    }

    public void destroy() {
        fragment = null;
    }

    public boolean hasFragmentBack() {
        return false;
    }

    public HistoryInfoFragment() {
    }

    public static HistoryInfoFragment newInstance() {
        if (fragment == null) {
            fragment = new HistoryInfoFragment();
        }
        return fragment;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        iniData();
    }

    private void initView(View view) {
        list = (ListView) view.findViewById(R.id.history_sr_list);
        errorLayout = (RelativeLayout) view.findViewById(R.id.error_layout);
        intEvent();
    }

    private void intEvent() {
        // The click position is used directly as an index into incidentHistoryBeanList, which
        // lines up because the adapter is built from that same list.
        list.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // Before any result arrives, or when the last result was empty, a click posts
                // nothing.
                if (incidentHistoryBeanList != null && incidentHistoryBeanList.size() > 0) {
                    IncidentHistoryBean item = incidentHistoryBeanList.get(position);
                    TurnDocumentMsg turnDocumentMsg = new TurnDocumentMsg();
                    LogUtils.e("robin", "item.getSrNo===" + item.getSrNo());
                    turnDocumentMsg.setSrNo(item.getSrNo());
                    // The message carries the tapped entry's SR number and type 7 for subscribers
                    // to act on.
                    turnDocumentMsg.setType(7);
                    EventBus.getDefault().post(turnDocumentMsg);
                }
            }
        });
    }


    private void iniData() {
        getIncidentHistoryPresenter = new GetIncidentImpl(this);

    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = getActivity().getLayoutInflater().inflate(R.layout.fragment_history_info, null);
        initView(view);
        return view;
    }


    @Override
    public void showProgress() {
        showPDialog();
    }

    @Override
    public void addGetIncidentkResult(List<IncidentHistoryBean> data) {
        // The list is stored before the size check so the click handler reads the same entries the
        // adapter shows.
        incidentHistoryBeanList = data;
        List<HashMap<String, Object>> mapList = new ArrayList<>();
        // With entries, a fresh adapter replaces the old one; with none, the error layout is shown
        // and the list hidden.
        if (data.size() > 0) {
            LogUtils.e("robin", "IncidentHistoryBeanlist" + data.get(0).getSrNo());
            errorLayout.setVisibility(View.GONE);
            list.setVisibility(View.VISIBLE);
            historySrAdapter = new HistorySrAdapter(getActivity(), data);
            list.setAdapter(historySrAdapter);
        } else {
            errorLayout.setVisibility(View.VISIBLE);
            list.setVisibility(View.GONE);
        }
    }

    @Override
    public void hideProgress() {
        dismissPDialog();
    }

    @Override
    public void showLoadFailMsg(String msg) {
    }

    @Override
    public void showNoNetworkMsg(String msg) {
        IUtility.ToastUtils(getActivity(), msg);
    }


}
