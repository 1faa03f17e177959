/*
 * Shows the device details and rights list for one scanned value. The caller sets the value with
 * setValue before the fragment is created, because onCreate starts the two presenter requests only
 * there. The presenters answer through the SearchInviolableView callbacks. addRightsBaseResult
 * fills the device header and, when the row has an item code, asks for a material description that
 * GetMaterialDescResult writes into the product info. addRightsListResult merges two rights lists
 * and shows them once country names are reset. Leaving by back press or by the back button posts a
 * SweepAccuracyMsg with start id 11 on EventBus.
 */
package com.huawei.shop.fragment.scan;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import com.huawei.shop.adapter.SearchInviolableAdapter;
import com.huawei.shop.base.stack.BaseMainFragment;
import com.huawei.shop.bean.SweepAccuracyMsg;
import com.huawei.shop.bean.assistant.MaterialListBean;
import com.huawei.shop.bean.search.DeviceValueBalanBean;
import com.huawei.shop.bean.search.RightsBaseBean;
import com.huawei.shop.bean.search.RightsListBean;
import com.huawei.shop.fragment.search.presenter.GetRightsBaseImpl;
import com.huawei.shop.fragment.search.presenter.GetRightsBasePresenter;
import com.huawei.shop.fragment.search.presenter.GetRightsListImpl;
import com.huawei.shop.fragment.search.presenter.GetRightsListPresenter;
import com.huawei.shop.fragment.search.view.SearchInviolableView;
import com.huawei.shop.interfac.CountryNameChangeInterface;
import com.huawei.shop.main.R;
import com.huawei.shop.utils.CountryUtils;
import com.huawei.shop.utils.IPreferences;
import com.huawei.shop.utils.IUtility;
import com.huawei.shop.widget.EmptyView;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

public class SweepInviolableResultFragment extends BaseMainFragment implements SearchInviolableView, View.OnClickListener {
    /**
     * Shared instance handed out by newInstance; because it is static, it outlives each page that
     * shows it.
     */
    private static SweepInviolableResultFragment sweepInviolableResultFragment;
    private LinearLayout back;
    private ListView list;
    private EmptyView emptyView;
    private String noDataTip;//无数据提示
    private TextView meidInfo;
    private TextView productName;
    private TextView snInfo;
    private TextView productInfo;
    private TextView product_signCustomerCode_title;
    private TextView product_signCustomerCode;
    /**
     * Scanned value sent with both requests; it is read only in onCreate, so setting it later
     * sends nothing.
     */
    private String value;
    private GetRightsBasePresenter getRightsBasePresenter;//设备信息
    private GetRightsListPresenter getRightsListPresenter;//权益信息
    /**
     * Merged rights rows, rebuilt from scratch on each addRightsListResult call.
     */
    private List<DeviceValueBalanBean> totalBalanBean = null;
    private final static String INPUT_DATA = "input_data";
    private final static String SWEEP_RIGHT_BASE_RESULT = "sweep_right_base_result";
    private View tabs;

    /**
     * Every call returns the same shared instance, so a later call gets the fragment with its
     * earlier value and views, unless it is still added: then a new page takes its place.
     */
    public static SweepInviolableResultFragment newInstance() {
        if(sweepInviolableResultFragment==null||sweepInviolableResultFragment.isAdded()){
            sweepInviolableResultFragment = new SweepInviolableResultFragment();
        }
        return sweepInviolableResultFragment;
    }

    public void setValue(String value){
        this.value = value;
    }
    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The presenters are built first because the requests just below call them.
        iniData(savedInstanceState);

        // A null or empty value sends no request and shows no dialog, so the page keeps its
        // inflated state.
        if (!TextUtils.isEmpty(value)) {
            // One dialog covers both requests and is closed by dismissPDialog in the list result,
            // the material result or a failure callback.
            showPDialog();
            getRightsBasePresenter.GetRightsBaseData(_mActivity, value, "1", "CN");
            getRightsListPresenter.GetRightsListData(_mActivity, value, "1");
        }
    }

    @Override
    public boolean onBackPressedSupport() {
        // Posts the same start id 11 message as the back button in onClick, so both ways of
        // leaving report the same event.
        SweepAccuracyMsg sweepAccuracyMsg=new SweepAccuracyMsg();
        sweepAccuracyMsg.setStartId(11);
        EventBus.getDefault().post(sweepAccuracyMsg);
        return super.onBackPressedSupport();
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_scan_inviolable, container, false);
        initView(view, savedInstanceState);
        return view;
    }

    private void initView(View view, Bundle savedInstanceState) {
        back = view.findViewById(R.id.inviolable_back);
        list = view.findViewById(R.id.inviolable_search_list);
        meidInfo = view.findViewById(R.id.imei_esn_meid_info);
        productName = view.findViewById(R.id.product_name);
        snInfo = view.findViewById(R.id.sn_info);
        productInfo = view.findViewById(R.id.product_info);
        product_signCustomerCode = view.findViewById(R.id.product_signCustomerCode);
        product_signCustomerCode_title = view.findViewById(R.id.product_signCustomerCode_title);
        emptyView = view.findViewById(R.id.empty_view);
        tabs = view.findViewById(R.id.tabs);
        View contentView = view.findViewById(R.id.content_view);
        // Hidden at first; addRightsBaseResult later either keeps it hidden or shows it with the
        // no-data tip.
        emptyView.setTarget(contentView);
        emptyView.setVisibility(View.GONE);
        intEvent();
    }

    private void intEvent() {
        // Tip shown by the empty view when the device result is empty.
        noDataTip = getResources().getString(R.string.no_imei_sn);
        back.setOnClickListener(this);
    }

    private void iniData(Bundle savedInstanceState) {
        getRightsBasePresenter = new GetRightsBaseImpl(this);
        getRightsListPresenter = new GetRightsListImpl(this);
    }

    @Override
    public void showProgress() {
        showPDialog();
    }

    @Override
    public void addRightsBaseResult(List<RightsBaseBean> data) {
        // Only the first device row is used; a null or empty list shows the no-data tip instead of
        // the header.
        if (data != null && data.size() > 0) {
            emptyView.setVisibility(View.GONE);
            emptyView.success();
            meidInfo.setText(data.get(0).getImei());
            productName.setText(data.get(0).getProductType());
            snInfo.setText(data.get(0).getSnimei());
            // The material description is requested only when the row has an item code; otherwise
            // the product info text is left as it was.
            if(!TextUtils.isEmpty(data.get(0).getItemCode())){
                getRightsBasePresenter.GetMaterialDesc(getActivity(), 0x804, IPreferences.getToken(), data.get(0).getItemCode());
            }
            String signCustomerCodeStr = data.get(0).getGovEnterpriseName();
            // A missing name becomes an empty string, so both customer code views are still shown,
            // just blank.
            if(TextUtils.isEmpty(signCustomerCodeStr)){
                signCustomerCodeStr = "";
            }
            product_signCustomerCode_title.setVisibility(View.VISIBLE);
            product_signCustomerCode.setVisibility(View.VISIBLE);
            product_signCustomerCode.setText(signCustomerCodeStr);
        } else {
            emptyView.setVisibility(View.VISIBLE);
            emptyView.noData(noDataTip);
        }
    }

    @Override
    public void addRightsListResult(HashMap<String, Object> rightsListData) {

        // Each deviceBaseEquity row is copied into a DeviceValueBalanBean, so both lists share the
        // one type the adapter takes: start and end dates, repScope as the country code, and the
        // service name.
        List<RightsListBean> deviceBaseEquity = (List<RightsListBean>) rightsListData.get("deviceBaseEquity");
        // A new list on each call replaces any earlier result instead of adding to it.
        totalBalanBean = new ArrayList<DeviceValueBalanBean>();
        if (deviceBaseEquity != null && deviceBaseEquity.size() > 0) {
            for (int i = 0; i < deviceBaseEquity.size(); i++) {
                RightsListBean deviceValueBalanBean = deviceBaseEquity.get(i);
                DeviceValueBalanBean tempDeviceValueBalanBean = new DeviceValueBalanBean();
                tempDeviceValueBalanBean.setEndDate(deviceValueBalanBean.getEndDate());
                tempDeviceValueBalanBean.setStartDate(deviceValueBalanBean.getStartDate());
                tempDeviceValueBalanBean.setCountryCode(deviceValueBalanBean.getRepScope());
                tempDeviceValueBalanBean.setDeviceAppreServName(deviceValueBalanBean.getServiceName());
                totalBalanBean.add(tempDeviceValueBalanBean);
            }
        }
        // These rows already have the target type and go after the converted ones; for example, 2
        // equity rows and 3 balance rows give 5 rows, equity first.
        List<DeviceValueBalanBean> deviceValueBalan = (List<DeviceValueBalanBean>) rightsListData.get("deviceValueBalan");
        if (deviceValueBalan != null && deviceValueBalan.size() > 0) {
            totalBalanBean.addAll(deviceValueBalan);
        }
        if (totalBalanBean != null && totalBalanBean.size() > 0) {
            setContryNameAndShow(totalBalanBean);
        } else {
            // With no rows under either key, the dialog is closed here, because
            // setContryNameAndShow, which would close it, is not called.
            dismissPDialog();
            tabs.setVisibility(View.GONE);
            list.setVisibility(View.GONE);
        }
    }

    @Override
    public void GetMaterialDescResult(MaterialListBean materialListBean) {
        // Closes the dialog even when the description is null; the product info then keeps its
        // earlier text.
        hideProgress();
        if(materialListBean!=null){
            productInfo.setText(materialListBean.getMaterialDesc());
        }
    }

    /**
     * Passes the merged rows to CountryUtils.resetCountryName and fills the list only inside its
     * callback, using the list that the callback receives.
     */
    private void setContryNameAndShow(final List<DeviceValueBalanBean> totalBalanBean) {
        if (totalBalanBean != null && totalBalanBean.size() > 0) {
            CountryUtils.resetCountryName(_mActivity, totalBalanBean, new CountryNameChangeInterface() {
                @Override
                public void callback(List<DeviceValueBalanBean> totalBalanBean) {
                    // The tabs and list become visible and the dialog closes only here, after
                    // country names are reset.
                    emptyView.setVisibility(View.GONE);
                    tabs.setVisibility(View.VISIBLE);
                    emptyView.success();
                    list.setVisibility(View.VISIBLE);
                    list.setAdapter(new SearchInviolableAdapter(_mActivity, totalBalanBean));
                    dismissPDialog();
                }
            });

        } else {
            tabs.setVisibility(View.GONE);
            list.setVisibility(View.GONE);
        }
    }


    @Override
    public void hideProgress() {
        dismissPDialog();
    }

    @Override
    public void showLoadFailMsg(String msg) {
        // Failure callbacks only toast the message and close the dialog; the views keep whatever
        // they showed before.
        IUtility.ToastUtils(_mActivity, msg);
        dismissPDialog();
    }

    @Override
    public void showErrorToast(String msg) {
        IUtility.ToastUtils(_mActivity, msg);
        dismissPDialog();
    }

    @Override
    public void onClick(View v) {
        // Posts the start id 11 message and then pops this fragment; a system back press reaches
        // onBackPressedSupport instead, which posts the same message.
        if (v.getId() == R.id.inviolable_back) {
            SweepAccuracyMsg sweepAccuracyMsg=new SweepAccuracyMsg();
            sweepAccuracyMsg.setStartId(11);
            EventBus.getDefault().post(sweepAccuracyMsg);
            pop();
        }
    }
}
