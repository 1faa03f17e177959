/*
 * Shows a list of material search results and lets the user narrow a new search by product series
 * and product model. The series dropdown is filled from a local database and filtered as the user
 * types; the model comes from a popup built from the model lists passed in. A send or enter action
 * runs the material search. Results are shown and counted, then their material codes are sent to a
 * point stock lookup whose reply is merged back into the same rows by item number. Arguments are
 * read in onCreate, before onCreateView builds the views, so the views can be prefilled from the
 * previous request.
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
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.huawei.shop.adapter.AttachMentAdapter;
import com.huawei.shop.adapter.SelectProducListAdapter;
import com.huawei.shop.base.stack.BaseMainFragment;
import com.huawei.shop.bean.assistant.ModelListBean;
import com.huawei.shop.bean.assistant.ProductModelListBean;
import com.huawei.shop.bean.search.MaterialDataBean;
import com.huawei.shop.bean.search.PointStockBean;
import com.huawei.shop.bean.search.SearchAttachMentBean;
import com.huawei.shop.bean.search.SearchRequestBean;
import com.huawei.shop.dao.DBDao;
import com.huawei.shop.fragment.search.presenter.FindPointStockWebServiceImpl;
import com.huawei.shop.fragment.search.presenter.FindPointStockWebServicePresenter;
import com.huawei.shop.fragment.search.presenter.GetMaterialImpl;
import com.huawei.shop.fragment.search.presenter.GetMaterialPresenter;
import com.huawei.shop.fragment.search.view.SearchAttachmentView;
import com.huawei.shop.main.R;
import com.huawei.shop.service.ProductTypeService;
import com.huawei.shop.utils.IPreferences;
import com.huawei.shop.utils.IUtility;
import com.huawei.shop.utils.log.LogUtils;
import com.huawei.shop.widget.EmptyView;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

/**
 * 搜索附件页面
 */
public class SearchAttachmentFragment extends BaseMainFragment implements SearchAttachmentView, View.OnClickListener {
    /**
     * Bundle keys written by newInstance and read back in onCreate; both sides must use the same
     * constant.
     */
    private static final String SEARCH_REQUEST_BEAN = "search_Request_Bean";
    private static final String ATTACHMENT = "attachment";
    private static final String MODE_LIST = "mode_list";
    private static final String CONTENT = "content";
    private static final String LIST_POSITION = "list_position";
    /**
     * Initial results from the arguments; the adapter starts with this list and its size fills the
     * count.
     */
    private ArrayList<MaterialDataBean> data;
    /**
     * List that stock replies are merged into. It is set by getPointsData or reset to empty by an
     * empty search, and addFindPointStockResult iterates it, so it must be assigned before a stock
     * reply arrives.
     */
    private List<MaterialDataBean> attachmentDatas;
    /**
     * Model lists per product series; onClick indexes it with listPosition to fill the model
     * popup.
     */
    private List<ProductModelListBean> modelData;
    private RelativeLayout rl_search_att, productTypeArea, search_attachment_product_list_layout, rl_search_att_title;//整个界面的布局 、产品型号
    private ListView list;// 列表
    private LinearLayout productListArea;//产品列表区域
    private EditText productList;//产品列表

    private LinearLayout back, ll_count, center_area,search_area;//返回按钮
    private TextView productType, tv_product, cancelInput, count;//产品类型、搜索的tv、x号、计数
    private RelativeLayout rl_result_list;
    private EditText input; // 输入框
    private AttachMentAdapter attachMentAdapter;// 适配器
    private EmptyView emptyView;// 空白图
    private GetMaterialPresenter getMaterialPresenter;// 搜索附件
    private FindPointStockWebServicePresenter findPointStockWebServicePresenter;//查找网点库存
    private ImageView img_product_list;
    private SearchRequestBean searchRequestBean;
    private SearchAttachMentBean searchAttachMentBean;
    private ListView product_lv;//产品系列list
    /**
     * Query text from the earlier search, put back into the input box by initView.
     */
    private String preSearchContent;
    private DBDao dbDao;

    /**
     * Rows currently shown in the series dropdown; the item click reads by position, so this must
     * be the same list the adapter holds.
     */
    private List<ProductModelListBean> listBean;
    private SelectProducListAdapter selectMenuAdapter;

    /**
     * Index into modelData. It starts from the argument and is replaced by the key code of the
     * series picked in the dropdown.
     */
    private int listPosition;

    /**
     * Both lists are cast to Serializable before being stored. onCreate reads the attachment list
     * back as an ArrayList, so callers should pass an ArrayList there.
     */
    public static SearchAttachmentFragment newInstance(List<MaterialDataBean> data,
                                                       List<ProductModelListBean> response,
                                                       SearchRequestBean searchRequestBean,
                                                       String content, int listPosition) {
        Bundle args = new Bundle();
        SearchAttachmentFragment fragment = new SearchAttachmentFragment();
        args.putSerializable(ATTACHMENT, (Serializable) data);
        args.putSerializable(MODE_LIST, (Serializable) response);
        args.putSerializable(SEARCH_REQUEST_BEAN, searchRequestBean);
        args.putString(CONTENT, content);
        args.putInt(LIST_POSITION, listPosition);
        fragment.setArguments(args);
        return fragment;
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // attachToRoot is false because the fragment's container attaches the returned view
        // itself.
        View view = inflater.inflate(R.layout.fragment_search_attachment, container, false);
        initView(view, savedInstanceState);
        return view;
    }

    private void initView(View view, Bundle savedInstanceState) {
        rl_search_att = (RelativeLayout) view.findViewById(R.id.rl_search_att);
        back = (LinearLayout) view.findViewById(R.id.document_back);// 返回按钮
        list = (ListView) view.findViewById(R.id.attachment_search_list);// 列表
        input = (EditText) view.findViewById(R.id.attachment_search_input_area);// 输入框
        cancelInput = (TextView) view.findViewById(R.id.cancel_input);
        search_attachment_product_list_layout = (RelativeLayout) view.findViewById(R.id.search_attachment_product_list_layout);
        rl_search_att_title = (RelativeLayout) view.findViewById(R.id.rl_search_att_title);
        rl_result_list = (RelativeLayout) view.findViewById(R.id.rl_result_list);
        center_area = (LinearLayout) view.findViewById(R.id.center_area);
        search_area = (LinearLayout) view.findViewById(R.id.search_area);
        ll_count= (LinearLayout) view.findViewById(R.id.ll_count);
        productListArea = (LinearLayout) view.findViewById(R.id.search_attachment_product_list_area);//产品列表区域
        productList = (EditText) view.findViewById(R.id.search_attachment_product_list_criteria);
        product_lv = (ListView) view.findViewById(R.id.product_lv);
        // Raises the series dropdown layout, and the list inside it, in drawing order so the open
        // dropdown appears over the views beside it.
        search_attachment_product_list_layout.bringToFront();
        search_attachment_product_list_layout.bringChildToFront(product_lv);
        tv_product = (TextView) view.findViewById(R.id.tv_product);// 搜索的tv
        img_product_list = (ImageView) view.findViewById(R.id.img_product_list);
        productTypeArea = (RelativeLayout) view.findViewById(R.id.search_attachment_product_type_area);// 产品型号
        productType = (TextView) view.findViewById(R.id.search_attachment_product_type_criteria);// 产品型号
        count = (TextView) view.findViewById(R.id.attachment_count);// 计数
        emptyView = (EmptyView) view.findViewById(R.id.empty_view);
        emptyView.setTarget(list);

        // Prefill happens before intEvent adds the text watchers, so these setText calls do not
        // open the dropdown. For the same reason the clear button must be shown by hand here.
        if (searchRequestBean != null) {
            productList.setText(searchRequestBean.getProductserieName());
            productType.setText(searchRequestBean.getProductmodelName());
            if (!TextUtils.isEmpty(preSearchContent)) {
                input.setText(preSearchContent);
                cancelInput.setVisibility(View.VISIBLE);
            }
        }
        // Listeners are attached only after the prefill above.
        intEvent();
    }

    private void intEvent() {
        back.setOnClickListener(this);
        cancelInput.setOnClickListener(this);
        productListArea.setOnClickListener(this);
        productTypeArea.setOnClickListener(this);
        search_attachment_product_list_layout.setOnClickListener(this);
        rl_search_att.setOnClickListener(this);
        rl_search_att_title.setOnClickListener(this);
        // These views are null-checked because findViewById returns null when the inflated layout
        // lacks that id.
        if(rl_result_list != null){
            rl_result_list.setOnClickListener(this);
        }
        if(center_area != null){
            center_area.setOnClickListener(this);
        }
        if(search_area != null){
            search_area.setOnClickListener(this);
        }
        if(ll_count != null){
            ll_count.setOnClickListener(this);
        }
        attachMentAdapter = new AttachMentAdapter(_mActivity, this, data);//适配器
        // A null list shows a count of "0" instead of failing on size().
        count.setText((data == null ? 0 : data.size()) + "");
        list.setAdapter(attachMentAdapter);
        // Non-empty initial results get their stock figures fetched straight away; otherwise the
        // empty state is shown.
        if (data != null && data.size() != 0) {
            emptyView.success();
            getPointsData(data);
        } else {
            emptyView.noData();
        }

        // The arrow toggles the dropdown. Opening it always reloads the full series list from the
        // database, whatever text is in the field.
        img_product_list.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                hideIMM();
                if (product_lv.getVisibility() == View.VISIBLE) {
                    product_lv.setVisibility(View.GONE);
                } else {
                    product_lv.setVisibility(View.VISIBLE);
                    if (listBean != null)
                        listBean.clear();
                    listBean = dbDao.queryDataList();

                    if (selectMenuAdapter == null) {
                        selectMenuAdapter = new SelectProducListAdapter(_mActivity, listBean);
                        product_lv.setAdapter(selectMenuAdapter);
                    } else {
                        selectMenuAdapter.setList(listBean);
                        selectMenuAdapter.notifyDataSetChanged();
                    }
                }
            }
        });

        // Gaining focus opens the dropdown, but the full list is reloaded only when the field is
        // empty. Otherwise the last filtered rows stay. Losing focus hides it.
        productList.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View view, boolean hasFocus) {
                if (hasFocus) {
                    product_lv.setVisibility(View.VISIBLE);
                    if (TextUtils.isEmpty(productList.getText())) {
                        if (listBean != null)
                            listBean.clear();
                        listBean = dbDao.queryDataList();
                        if (selectMenuAdapter == null) {
                            selectMenuAdapter = new SelectProducListAdapter(_mActivity, listBean);
                            product_lv.setAdapter(selectMenuAdapter);
                        } else {
                            selectMenuAdapter.setList(listBean);
                            selectMenuAdapter.notifyDataSetChanged();
                        }
                    }

                } else {
                    product_lv.setVisibility(View.GONE);
                }
            }
        });
        // Every text change, including the setText in the item click below, reopens the dropdown
        // and requeries it. Non-empty text filters by key, and empty text lists all series.
        productList.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {
            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
                product_lv.setVisibility(View.VISIBLE);
                listBean = new ArrayList<>();
                if (!TextUtils.isEmpty(productList.getText())) {
                    listBean = dbDao.queryDataByKey(productList.getText().toString());
                } else {
                    listBean = dbDao.queryDataList();
                }
                if (selectMenuAdapter == null) {
                    selectMenuAdapter = new SelectProducListAdapter(_mActivity, listBean);
                    product_lv.setAdapter(selectMenuAdapter);
                } else {
                    selectMenuAdapter.setList(listBean);
                    selectMenuAdapter.notifyDataSetChanged();
                }
            }

            @Override
            public void afterTextChanged(Editable editable) {

            }
        });
        product_lv.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> adapterView, View view, int i, long l) {
                // All values are read from listBean before setText on the next lines. That call
                // fires the text watcher, which replaces listBean with a new query result.
                listPosition = listBean.get(i).getKeyCode();
                searchAttachMentBean.setProductserieCode(listBean.get(i).getProductSeriesCode());
                productList.setText(listBean.get(i).getProductSeriesName());
                // Hiding must come after setText, because the text watcher just made the dropdown
                // visible again.
                product_lv.setVisibility(View.GONE);
                productList.clearFocus();
                IUtility.hideIMM(_mActivity, productList);
                // Clearing the model label forces a new model choice for the new series, since the
                // search only runs when this label is non-empty.
                productType.setText("");
            }
        });

        input.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView textView, int actionId, KeyEvent keyEvent) {
                // Handles both the IME send action and a hardware enter key; all other actions
                // fall through and return false.
                if (actionId == EditorInfo.IME_ACTION_SEND
                        || (keyEvent != null && keyEvent.getKeyCode() == KeyEvent.KEYCODE_ENTER)) {
                    // 按下时只消费事件，抬起时才执行搜索
                    if (keyEvent != null && keyEvent.getAction() == KeyEvent.ACTION_DOWN) {
                        return true;
                    }
                    // There are three outcomes. An empty query shows a toast. A chosen model runs
                    // the search with the series and model codes held in searchAttachMentBean.
                    // With no model, the toast asks for a model if a series is entered, or for a
                    // series if not.
                    if (input.getText().toString().isEmpty()) {
                        IUtility.ToastUtils(_mActivity, _mActivity.getResources().getString(R.string.search_not_empty));
                    } else if (!TextUtils.isEmpty(productType.getText())) {
                        getMaterialPresenter.GetMaterialData(_mActivity, "2052",
                                input.getText().toString(), IPreferences.getToken(),
                                searchAttachMentBean.getProductserieCode(),
                                searchAttachMentBean.getProductModelCode());
                    } else {
                        if (!productList.getText().toString().isEmpty()) {
                            IUtility.ToastUtils(_mActivity, _mActivity.getResources().getString(R.string.please_input_product_type));
                        } else {
                            IUtility.ToastUtils(_mActivity, _mActivity.getResources().getString(R.string.please_input_product_list));
                        }
                    }
                    // The keyboard is hidden and the event consumed in every branch.
                    IUtility.hideIMM(_mActivity, input);
                    return true;
                }
                return false;
            }
        });


        input.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {
            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
                // The right padding is widened to 90 pixels only while the clear button is
                // visible. When the text becomes empty the button is set INVISIBLE rather than
                // GONE.
                if (charSequence.length() > 0) {
                    input.setPadding(8, 0, 90, 0);
                    cancelInput.setVisibility(View.VISIBLE);
                } else {
                    input.setPadding(8, 0, 0, 0);
                    cancelInput.setVisibility(View.INVISIBLE);
                }
            }

            @Override
            public void afterTextChanged(Editable editable) {

            }
        });
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // onCreate runs before onCreateView, so the fields set here are ready for initView.
        // Without arguments the fields stay null and listPosition stays 0.
        Bundle args = getArguments();
        if (args != null) {
            data = (ArrayList<MaterialDataBean>) args.getSerializable(ATTACHMENT);
            modelData = (List<ProductModelListBean>) args.getSerializable(MODE_LIST);
            searchRequestBean = (SearchRequestBean) args.getSerializable(SEARCH_REQUEST_BEAN);
            preSearchContent = args.getString(CONTENT);
            listPosition = args.getInt(LIST_POSITION);
        }
        // The database is opened here because every dropdown query in intEvent uses dbDao.
        dbDao = new DBDao(getActivity());
        dbDao.openDataBase();
        iniData(savedInstanceState);
    }

    private void iniData(Bundle savedInstanceState) {
        searchAttachMentBean = new SearchAttachMentBean();
        getMaterialPresenter = new GetMaterialImpl(this);
        findPointStockWebServicePresenter = new FindPointStockWebServiceImpl(this);
        if (searchRequestBean != null) {
            // Copying the codes from the earlier request lets a new search run without the series
            // and model being picked again.
            searchAttachMentBean.setProductModelCode(searchRequestBean.getProductModelCode());
            searchAttachMentBean.setProductserieCode(searchRequestBean.getProductserieCode());
        }
    }


    @Override
    public void showProgress() {
        showPDialog();
    }

    /**
     * Each stock row is matched to every material row whose material code equals its item number.
     * The three quantities are copied into that row as strings. Rows with an empty code are never
     * matched.
     */
    @Override
    public void addFindPointStockResult(List<PointStockBean> data) {
        if (data != null && data.size() > 0) {
            for (int i = 0; i < data.size(); i++) {
                PointStockBean pointStockBean = data.get(i);
                for (int j = 0; j < attachmentDatas.size(); j++) {
                    MaterialDataBean materialDataBean = attachmentDatas.get(j);
                    String materialCode = materialDataBean.getMaterialCode();
                    if (!TextUtils.isEmpty(materialCode) && materialCode.equals(pointStockBean.getItemNo())) {
                        materialDataBean.setOnhandQty(pointStockBean.getOnhandQty() + "");
                        materialDataBean.setAvailableQty(pointStockBean.getAvailableQty() + "");
                        materialDataBean.setReservationQty(pointStockBean.getReservationQty() + "");
                        attachmentDatas.set(j, materialDataBean);
                    }
                }
            }
        }
        // The adapter and count are refreshed even when the stock reply is null or empty.
        attachMentAdapter.UpAttachData(attachmentDatas);
        count.setText(attachmentDatas.size() + "");
    }

    /**
     * On a non-empty result, the list is shown and counted, then getPointsData starts the stock
     * lookup and sets attachmentDatas.
     */
    @Override
    public void addGetMaterialData(List<MaterialDataBean> data) {
        if (data != null && data.size() != 0) {
            emptyView.success();
            attachMentAdapter.UpAttachData(data);
            count.setText(data.size() + "");
            getPointsData(data);
        } else {
            emptyView.noData();
            // An empty result resets attachmentDatas to a new empty list, so a late stock reply
            // merges into nothing instead of the old rows.
            attachmentDatas = new ArrayList<>();
            attachMentAdapter.UpAttachData(data);
            count.setText("0");
        }
        // The progress dialog is dismissed in both branches.
        dismissPDialog();
    }

    /**
     * Joins the material codes with commas. For example, codes A1, B2 and C3 give "A1,B2,C3".
     * While the joined string is still empty, the next code starts it fresh instead of adding a
     * comma.
     */
    private void getPointsData(List<MaterialDataBean> data) {
        String itemNos = "";
        for (int i = 0; i < data.size(); i++) {
            MaterialDataBean materialDataBean = data.get(i);
            if ("".equals(itemNos)) {
                itemNos = materialDataBean.getMaterialCode();
            } else {
                itemNos = itemNos + "," + materialDataBean.getMaterialCode();
            }

        }
        // The lookup runs only when the joined string is non-empty. attachmentDatas is assigned
        // only in that case, so the stock reply merges into the very list whose codes were sent.
        if (!TextUtils.isEmpty(itemNos)) {
            findPointStockWebServicePresenter.SearchPointStock(_mActivity, IPreferences.getPartnerCode(), "", itemNos, 1, 50);
            attachmentDatas = data;
        }
    }

    @Override
    public void hideProgress() {
        dismissPDialog();
    }

    @Override
    public void showLoadFailMsg(String msg) {
        IUtility.ToastUtils(_mActivity, msg);
    }

    @Override
    public void showErrorToast(String msg) {
        IUtility.ToastUtils(_mActivity, msg);
    }

    /**
     * Routes clicks from every view registered in intEvent by id.
     */
    @Override
    public void onClick(View v) {
        int id = v.getId();
        // A click on the series area does nothing here; the dropdown is driven by the series
        // field's focus and text listeners.
        if (id == R.id.search_attachment_product_list_area) {
            return;
        }
        if (id == R.id.document_back) {
            pop();
        } else if (id == R.id.cancel_input) {
            input.setText("");
        } else if (id == R.id.search_attachment_product_type_area) {
            // The model popup needs a series first. Its rows come from modelData at listPosition,
            // so the key code stored by the dropdown click must be a valid index into modelData.
            if (!productList.getText().toString().isEmpty()) {
                ProductTypeService.initPop(productTypeArea, _mActivity,
                        modelData.get(listPosition).getModelListBean(),
                        new ProductTypeService.OnSearchProductModeDataListener() {
                            @Override
                            public void SearchProductModeData(ArrayList<ModelListBean> modelListBeen, int position) {
                                // The chosen model's name fills the label that the search checks,
                                // and its code goes into searchAttachMentBean, where the search
                                // reads it.
                                productType.setText(modelListBeen.get(position).getProductModelName());
                                searchAttachMentBean.setProductModelCode(modelListBeen.get(position).getProductModelCode());
                                LogUtils.e("GetMaterialData", "产品型号=" + modelListBeen.get(position).getProductModelName() + "编码 " +
                                        modelListBeen.get(position).getProductModelCode());
                            }
                        });
            } else {
                IUtility.ToastUtils(_mActivity,
                        _mActivity.getResources().getString(R.string.please_input_product_list));
            }
        } else if (id == R.id.rl_search_att
                || id == R.id.search_attachment_product_list_layout
                || id == R.id.rl_search_att_title
                || id == R.id.rl_result_list
                || id == R.id.center_area
                || id == R.id.ll_count
                || id == R.id.search_area) {
            hideIMM();
            if (product_lv != null)
                product_lv.setVisibility(View.GONE);
        }
    }
}
