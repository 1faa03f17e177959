/*
 * Shows the incident and repair entries found for a scanned document number. The scanning page
 * calls setValue before starting this page, and onCreate sends that value through
 * GetIncidentAndRepairListImpl. The presenter answers through the SearchDocumentView methods with
 * a progress dialog, the result list, or a failure toast. Tapping an item opens
 * CloseOrderInfoFragment for its number. Leaving through the back view or the back button posts a
 * SCAN_DOCUMENT message so the scanning page restarts its scanner.
 */
package com.huawei.shop.fragment.scan;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.huawei.shop.adapter.DocumentAdapter;
import com.huawei.shop.base.stack.BaseMainFragment;
import com.huawei.shop.bean.SweepAccuracyMsg;
import com.huawei.shop.bean.search.GetIncidentAndRepairListBean;
import com.huawei.shop.fragment.search.presenter.GetIncidentAndRepairListImpl;
import com.huawei.shop.fragment.search.presenter.GetIncidentAndRepairListPresenter;
import com.huawei.shop.fragment.search.view.SearchDocumentView;
import com.huawei.shop.fragment.serviceRequest.children.CloseOrderInfoFragment;
import com.huawei.shop.fragment.serviceRequest.help.CloseTypeHelp;
import com.huawei.shop.main.R;
import com.huawei.shop.utils.IPreferences;
import com.huawei.shop.utils.IUtility;

import java.util.List;

import org.greenrobot.eventbus.EventBus;

/**
 * 扫一扫  单据编号结果
 */
public class SweepDocumentResultFragment extends BaseMainFragment implements SearchDocumentView {

    private static final String SWEEP_DOCUMENT_RESULT = "sweepResult";// 结果
    private LinearLayout back;
    private TextView count;
    private RelativeLayout errorLayout;
    private TextView tv_srnum;
    private ListView list;
    /**
     * The lookup is a single request for page 1 with up to 10000 rows, so no paging follows.
     */
    int pageSize = 10000;
    int curPage = 1;
    private GetIncidentAndRepairListPresenter getIncidentAndRepairListPresenter;


    /**
     * Process-wide shared instance: newInstance returns it unless it is still added, when a new
     * page takes its place.
     */
    private static SweepDocumentResultFragment sweepDocumentResultFragment;

    public static SweepDocumentResultFragment newInstance() {
        if (sweepDocumentResultFragment == null || sweepDocumentResultFragment.isAdded()) {
            sweepDocumentResultFragment = new SweepDocumentResultFragment();
        }
        return sweepDocumentResultFragment;
    }

    public void setValue(String value) {
        this.value = value;
    }

    /**
     * The scanned code to look up; it must be set before onCreate, because the query runs only
     * there.
     */
    private String value;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        iniData(savedInstanceState);
        // With no value set, no request is made, and the list and error views keep their layout
        // defaults.
        if (!TextUtils.isEmpty(value)) {
            // addGetIncidentAndRepairListResult uses views bound in onCreateView, so the
            // presenter's answer must arrive after that.
            getIncidentAndRepairListPresenter.GetIncidentAndRepairList(getActivity(), "2052", IPreferences.getToken(), pageSize, curPage, "0", value);
        }

    }

    private void iniData(Bundle savedInstanceState) {

        // Built here because the query in onCreate needs the presenter right after this call.
        getIncidentAndRepairListPresenter = new GetIncidentAndRepairListImpl(this);

    }

    @Override
    public @Nullable
    View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container,
                      @Nullable Bundle savedInstanceState) {

        View view = inflater.inflate(R.layout.fragment_sweep_document_result, container, false);

        initView(view, savedInstanceState);
        return view;
    }

    private void initView(View view, Bundle savedInstanceState) {

        back = (LinearLayout) view.findViewById(R.id.sweep_document_back);
        count = (TextView) view.findViewById(R.id.sweep_document_count);
        list = (ListView) view.findViewById(R.id.sweep_document_number);
        errorLayout = (RelativeLayout) view.findViewById(R.id.error_layout);
        tv_srnum = (TextView) view.findViewById(R.id.tv_srnum);
        intEvent();
    }

    private void intEvent() {
        back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Tells SweepAccuracyFragment to restart scanning, then pops this page.
                SweepAccuracyMsg sweepAccuracyMsg = new SweepAccuracyMsg();
                sweepAccuracyMsg.setStartId(SweepAccuracyFragment.SCAN_DOCUMENT);
                EventBus.getDefault().post(sweepAccuracyMsg);
                pop();
            }
        });

        list.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // documentAdapter is set only after a non-empty result, and only then does the
                // list hold rows to tap.
                GetIncidentAndRepairListBean item = (GetIncidentAndRepairListBean) documentAdapter.getItem(position);
                // Marks the order page as opened from a document scan before starting it.
                CloseTypeHelp.getInstance().setFromType("document");
                start(CloseOrderInfoFragment.newInstance(item.getSrNo(), null));
            }
        });
    }

    @Override
    public boolean onBackPressedSupport() {
        SweepAccuracyMsg sweepAccuracyMsg = new SweepAccuracyMsg();
        sweepAccuracyMsg.setStartId(SweepAccuracyFragment.SCAN_DOCUMENT);
        EventBus.getDefault().post(sweepAccuracyMsg);
        // Posts the same restart message as the back view, then leaves the rest of back handling
        // to the base class.
        return super.onBackPressedSupport();
    }

    @Override
    public void showProgress() {
        showPDialog();
    }

    private DocumentAdapter documentAdapter;

    @Override
    public void addGetIncidentAndRepairListResult(List<GetIncidentAndRepairListBean> data) {
        // Example: three entries put the first entry's number in count and all three in the list;
        // a null or empty result hides tv_srnum and the list and shows the error layout.
        if (data != null && data.size() > 0) {
            count.setText(data.get(0).getSrNo());
            documentAdapter = new DocumentAdapter(getActivity(), data);
            list.setAdapter(documentAdapter);
            errorLayout.setVisibility(View.GONE);
            list.setVisibility(View.VISIBLE);
        } else {
            tv_srnum.setVisibility(View.GONE);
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
        // Messages containing "errMsg" are replaced by a generic request-failed toast; any other
        // message is shown as given.
        if(!TextUtils.isEmpty(msg)&&msg.contains("errMsg")){
            IUtility.ToastUtils(_mActivity,  "请求失败");
        }else{
            IUtility.ToastUtils(getActivity(), msg);
        }
    }

    @Override
    public void showErrorToast(String msg) {
        IUtility.ToastUtils(getActivity(), msg);
    }
}
