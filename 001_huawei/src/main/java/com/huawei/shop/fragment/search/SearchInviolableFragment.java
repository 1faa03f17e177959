/*
 * Looks up a device's warranty rights from the search text and shows them. onCreate reads the
 * initial text from the arguments, builds two presenters with this fragment as their view, and
 * starts both lookups (rights list and rights base, with fixed "1" and "CN" parameters). Results
 * return through the SearchInviolableView callbacks. The base result fills the product header and
 * may start a third request for a material description. The list result merges two lists and
 * resolves country names before binding them to the adapter. Pressing send or Enter in the search
 * box repeats both lookups with the current text.
 */
package com.huawei.shop.fragment.search;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import com.huawei.shop.adapter.SearchInviolableAdapter;
import com.huawei.shop.base.stack.BaseMainFragment;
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
import com.huawei.shop.utils.DialogUtils;
import com.huawei.shop.utils.IPreferences;
import com.huawei.shop.utils.IUtility;
import com.huawei.shop.widget.EmptyView;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * 功能描述：查询保内信息
 */

public class SearchInviolableFragment extends BaseMainFragment implements SearchInviolableView, View.OnClickListener {
    private LinearLayout back;
    private ListView list;
    /**
     * Argument key that newInstance writes the search text under and onCreate reads it back from.
     */
    private static final String INPUT_DATA = "input_data";
    private EditText inputArea;
    private TextView cancelInput;
    private GetRightsBasePresenter getRightsBasePresenter;
    private GetRightsListPresenter getRightsListPresenter;
    private String inputInfo;
    private TextView productName;
    private TextView snInfo;
    private TextView productInfo,product_signCustomerCode,product_signCustomerCode_title;
    private EmptyView emptyView;
    private View tabs;
    private String noDataTip;
    /**
     * Rebuilt as a new list on every rights-list result, holding converted base-equity rows
     * followed by value-balance rows.
     */
    private List<DeviceValueBalanBean> totalBalanBean = null;


    /**
     * 定义一个Fragment都必须要使用的静态工厂方法
     */
    public static SearchInviolableFragment newInstance(String input) {
        // The text travels in the arguments Bundle so that onCreate can read it from
        // getArguments().
        Bundle args = new Bundle();
        SearchInviolableFragment fragments = new SearchInviolableFragment();
        args.putString(INPUT_DATA, input);
        fragments.setArguments(args);
        return fragments;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // 数据获取
        Bundle bundle = getArguments();
        if (bundle != null) {
            inputInfo = bundle.getString(INPUT_DATA);
        }
        // The first lookups start here, before onCreateView inflates the layout. inputInfo is
        // still null if no arguments or no text were supplied.
        iniData(savedInstanceState);
    }


    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_search_inviolable, container, false);
        initView(view, savedInstanceState);
        return view;
    }

    private void initView(View view, Bundle savedInstanceState) {
        back = (LinearLayout) view.findViewById(R.id.inviolable_back);
        list = (ListView) view.findViewById(R.id.inviolable_search_list);
        inputArea = (EditText) view.findViewById(R.id.inviolable_enter_area);
        cancelInput = (TextView) view.findViewById(R.id.inviolable_cancel_input);
        productName = (TextView) view.findViewById(R.id.product_name);
        snInfo = (TextView) view.findViewById(R.id.sn_info);
        productInfo = (TextView) view.findViewById(R.id.product_info);
        product_signCustomerCode = (TextView) view.findViewById(R.id.product_signCustomerCode);
        product_signCustomerCode_title = (TextView) view.findViewById(R.id.product_signCustomerCode_title);
        emptyView = (EmptyView)view. findViewById(R.id.empty_view);
        tabs =  view.findViewById(R.id.tabs);
        View contentView = view.findViewById(R.id.content_view);
        emptyView.setTarget(contentView);
        // The clear button is shown by hand because intEvent has not yet attached the TextWatcher,
        // so this setText does not toggle it.
        if (!TextUtils.isEmpty(inputInfo)) {
            inputArea.setText(inputInfo);
            cancelInput.setVisibility(View.VISIBLE);
        }
        intEvent();
    }


    private void intEvent() {
        // Cached for addRightsBaseResult, which shows it in the empty view when the base lookup
        // returns nothing.
        noDataTip = getResources().getString(R.string.no_imei_sn);
        cancelInput.setOnClickListener(this);
        back.setOnClickListener(this);
        //搜索框点击监听
        inputArea.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                // Matches the soft keyboard's send action, which may pass a null event, or a
                // hardware Enter key event.
                if (actionId == EditorInfo.IME_ACTION_SEND
                        || (event != null && event.getKeyCode() == KeyEvent.KEYCODE_ENTER)) {
                    // A hardware Enter arrives as a down event and then an up event. Skipping
                    // ACTION_DOWN means one press searches once, on key-up. Returning true
                    // consumes both events.
                    if (event == null || event.getAction() != KeyEvent.ACTION_DOWN) {
                        // Searches use the live box text. inputInfo keeps only the text the
                        // fragment was opened with.
                        getRightsListPresenter.GetRightsListData(_mActivity, inputArea.getText().toString(), "1");
                        getRightsBasePresenter.GetRightsBaseData(_mActivity, inputArea.getText().toString(), "1", "CN");
                        IUtility.hideIMM(_mActivity, inputArea);//当return时，隐藏键盘
                    }
                    return true;
                }
                return false;
            }
        });
        //监听搜索框文字的变化
        inputArea.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // INVISIBLE rather than GONE, so the clear button keeps its space and the row
                // layout does not shift as text appears.
                if(s.length() > 0){
                    cancelInput.setVisibility(View.VISIBLE);
                } else {
                    cancelInput.setVisibility(View.INVISIBLE);
                }
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });
    }

    /**
     * 初始化数据
     */
    private void iniData(Bundle savedInstanceState) {
        // Both presenters hold this fragment as their view and report back through the callbacks
        // below.
        getRightsBasePresenter = new GetRightsBaseImpl(this);
        getRightsListPresenter = new GetRightsListImpl(this);
        getRightsListPresenter.GetRightsListData(_mActivity, inputInfo, "1");
        getRightsBasePresenter.GetRightsBaseData(_mActivity, inputInfo, "1", "CN");
    }

    @Override
    public void showProgress() {
        showPDialog();
    }

    @Override
    public void addRightsBaseResult(List<RightsBaseBean> data) {
        // Only the first bean is used. Any further entries in the list are ignored.
        dismissPDialog();
        if(data != null && data.size() > 0) {
            emptyView.setVisibility(View.GONE);
            emptyView.success();

            productName.setText(data.get(0).getProductType());
            snInfo.setText(data.get(0).getSnimei());
            // Clears any description left from an earlier search until GetMaterialDescResult
            // supplies the new one.
            productInfo.setText("");
            if (!TextUtils.isEmpty(data.get(0).getItemCode())) {
                // Issued only when the item code is non-empty, with the fixed value 2052 and the
                // stored token. Its reply arrives in GetMaterialDescResult.
                getRightsBasePresenter.GetMaterialDesc(getActivity(), 2052, IPreferences.getToken(), data.get(0).getItemCode());
            }

            // The click-to-expand listener is attached now; the description it shows arrives later.
            productInfo.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Blank text means no description has arrived yet, so the tap does nothing.
                    if (!TextUtils.isEmpty(productInfo.getText().toString().trim())) {
                        DialogUtils.showTextDialog(getActivity(), productInfo.getText().toString().trim());
                    }
                }
            });

                // A missing enterprise name still shows the title and field, just with empty text.
                String signCustomerCodeStr = data.get(0).getGovEnterpriseName();
                if(TextUtils.isEmpty(signCustomerCodeStr)){
                    signCustomerCodeStr = "";
                }
                product_signCustomerCode_title.setVisibility(View.VISIBLE);
                product_signCustomerCode.setVisibility(View.VISIBLE);
                product_signCustomerCode.setText(signCustomerCodeStr);
        }else{
            emptyView.setVisibility(View.VISIBLE);
            // An empty or null result shows the no-IMEI/SN tip instead of the product header.
            emptyView.noData(noDataTip);
        }
    }

    @Override
    public void addRightsListResult(HashMap<String, Object> rightsListData) {
        dismissPDialog();
        List<RightsListBean> deviceBaseEquity = (List<RightsListBean>) rightsListData.get("deviceBaseEquity");
        totalBalanBean = new ArrayList<>();
        if(deviceBaseEquity != null && deviceBaseEquity.size() > 0){
            for(int i = 0;i < deviceBaseEquity.size();i++){
                RightsListBean deviceValueBalanBean = deviceBaseEquity.get(i);
                DeviceValueBalanBean tempDeviceValueBalanBean = new DeviceValueBalanBean();
                tempDeviceValueBalanBean.setEndDate(deviceValueBalanBean.getEndDate());
                tempDeviceValueBalanBean.setStartDate(deviceValueBalanBean.getStartDate());
                // The rights bean's repScope is stored as the country code, which
                // setContryNameAndShow then passes to CountryUtils.
                tempDeviceValueBalanBean.setCountryCode(deviceValueBalanBean.getRepScope());
                tempDeviceValueBalanBean.setDeviceAppreServName(deviceValueBalanBean.getServiceName());
                totalBalanBean.add(tempDeviceValueBalanBean);
            }
        }
        List<DeviceValueBalanBean> deviceValueBalan = (List<DeviceValueBalanBean>) rightsListData.get("deviceValueBalan");
        if(deviceValueBalan != null && deviceValueBalan.size() > 0){
            totalBalanBean.addAll(deviceValueBalan);
        }

        // If both lists were empty or absent, only the tabs and list are hidden. The empty view is
        // left as the base lookup set it.
        if(totalBalanBean != null && totalBalanBean.size() > 0){
            setContryNameAndShow(totalBalanBean);
        }else{
            dismissPDialog();
            tabs.setVisibility(View.GONE);
            list.setVisibility(View.GONE);
        }
    }

    @Override
    public void GetMaterialDescResult(MaterialListBean materialListBean) {
        dismissPDialog();
        if(materialListBean != null){
            productInfo.setText(materialListBean.getMaterialDesc());
        }
    }

    /**
     * The list is shown only inside the callback, after CountryUtils.resetCountryName has handled
     * the rows. The callback's parameter shadows the field, and the adapter is built from the list
     * the callback passes in.
     */
    private void setContryNameAndShow(List<DeviceValueBalanBean> totalBalanBean){
        if(totalBalanBean != null && totalBalanBean.size() > 0){
            CountryUtils.resetCountryName(_mActivity, totalBalanBean, new CountryNameChangeInterface() {
                @Override
                public void callback(List<DeviceValueBalanBean> totalBalanBean) {
                    // Successful rights data hides the empty view even if the base lookup had
                    // shown its no-data tip.
                    emptyView.setVisibility(View.GONE);
                    tabs.setVisibility(View.VISIBLE);
                    emptyView.success();
                    list.setVisibility(View.VISIBLE);
                    list.setAdapter(new SearchInviolableAdapter(_mActivity, totalBalanBean));
                    dismissPDialog();
                }
            });
        }
    }

    @Override
    public void hideProgress() {
        dismissPDialog();
    }

    @Override
    public void showLoadFailMsg(String msg) {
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
        // Shared handler for the clear button and the back area, told apart by view id.
        int i = v.getId();
        if (i == R.id.inviolable_cancel_input) {
            // Emptying the text fires the TextWatcher, which hides the clear button again.
            inputArea.setText("");
        } else if (i == R.id.inviolable_back) {
            pop();
        }
    }
}
