/*
 * Runs a three-mode search screen: document search, inviolable check and attachment search, chosen
 * by a radio group that sets pageId. A send or enter on the input field branches on pageId.
 * Document mode calls the incident and repair list presenter, inviolable mode pushes
 * SearchInviolableFragment, and attachment mode calls the material presenter with the chosen
 * series and model codes. The listeners share searchRequestBean as the current criteria.
 * Presenters answer through the view callbacks, which push a result fragment and reset the inputs.
 * Product series rows come from DBDao, which addGetProductModel refills; the model popup reads the
 * in-memory response list.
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
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.google.gson.Gson;
import com.huawei.shop.adapter.SelectProducListAdapter;
import com.huawei.shop.base.stack.BaseMainFragment;
import com.huawei.shop.bean.SearchBean;
import com.huawei.shop.bean.assistant.ModelListBean;
import com.huawei.shop.bean.assistant.ProductModelListBean;
import com.huawei.shop.bean.search.GetIncidentAndRepairListBean;
import com.huawei.shop.bean.search.MaterialDataBean;
import com.huawei.shop.bean.search.PointStockBean;
import com.huawei.shop.bean.search.SearchRequestBean;
import com.huawei.shop.bean.search.SearchType;
import com.huawei.shop.bean.search.SearchTypeBean;
import com.huawei.shop.dao.DBDao;
import com.huawei.shop.fragment.search.presenter.GetIncidentAndRepairListImpl;
import com.huawei.shop.fragment.search.presenter.GetIncidentAndRepairListPresenter;
import com.huawei.shop.fragment.search.presenter.GetMaterialImpl;
import com.huawei.shop.fragment.search.presenter.GetMaterialPresenter;
import com.huawei.shop.fragment.search.presenter.GetProductModelPresenter;
import com.huawei.shop.fragment.search.presenter.GetProductModellImpl;
import com.huawei.shop.fragment.search.view.GetProductView;
import com.huawei.shop.fragment.search.view.SearchAttachmentView;
import com.huawei.shop.fragment.search.view.SearchDocumentView;
import com.huawei.shop.main.R;
import com.huawei.shop.service.ProductTypeService;
import com.huawei.shop.service.SearchTypeService;
import com.huawei.shop.utils.IPreferences;
import com.huawei.shop.utils.IUtility;

import java.util.ArrayList;
import java.util.List;

public class SearchFragment extends BaseMainFragment implements SearchDocumentView, SearchAttachmentView, GetProductView, View.OnClickListener, RadioGroup.OnCheckedChangeListener {

    private RadioGroup searchCriteria1;
    private RelativeLayout searchCcriteriaArea;
    private TextView searchCriteria;
    private EditText enterArea;
    private TextView cancelInput;
    private RelativeLayout enterAreaLayout;
    private RelativeLayout searchAttachmentProductListLayout;
    private LinearLayout searchAttachmentProductTypeLayout;
    private LinearLayout productListArea;
    private EditText productList;
    private TextView productType;
    private RelativeLayout productTypeArea;
    private ImageView img_product_list;
    private RelativeLayout rl_outside_layout;

    private ListView product_lv;
    private SelectProducListAdapter selectMenuAdapter;
    private TextView tv_product;
    private List<MaterialDataBean> attachmentDatas;//附件列表数据
    private SearchBean searchBean; //搜索
    private int curPage;
    private int pageSize;
    private String lang;
    private GetIncidentAndRepairListPresenter getIncidentAndRepairListPresenter;
    private GetMaterialPresenter getMaterialPresenter;
    /**
     * Mutable criteria that every listener reads and writes: the search type number and name, plus
     * the product series and model codes and names used by attachment search.
     */
    private SearchRequestBean searchRequestBean; //页面点击的时候，得到的相应数据
    /**
     * Holds 0, 1 or 2, matching the three option constants below; the editor listener compares
     * against these literal numbers.
     */
    private int pageId;
    public static final int DOCUMENT_OPTIONS = 0; //搜索
    public static final int INVIOLABLE_OPTION = 1; //验销
    public static final int ATTACHMENT_OPTION = 2; //附件

    private DBDao dbDao;
    private GetProductModelPresenter getProductModelPresenter;
    private List<MaterialDataBean> materialDataBeanList = new ArrayList<>();
    /**
     * Rows currently bound to product_lv. The item-click listener indexes this list by adapter
     * position, so it must be the same list the adapter was last given.
     */
    private List<ProductModelListBean> listBeen;
    /**
     * Product model tree from the last non-empty addGetProductModel result. It stays null until
     * the attachment option has been chosen and the request has answered.
     */
    private List<ProductModelListBean> response;
    /**
     * Key code of the picked series row, not its position in the possibly filtered list. It is
     * used as the index into response.
     */
    private int listPosition;
    /**
     * Index of the selected search type in the popup. It is passed back to the popup so that
     * option is highlighted, and reset to 0 after a document search.
     */
    private int hightLightPostion = 0;


    /**
     * Creates the fragment with an empty argument bundle; all its state is built in onCreate
     * instead.
     */
    public static SearchFragment newInstance() {
        Bundle args = new Bundle();
        SearchFragment fragment = new SearchFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        dbDao = new DBDao(getActivity());
        dbDao.openDataBase();
        getIncidentAndRepairListPresenter = new GetIncidentAndRepairListImpl(this);
        getMaterialPresenter = new GetMaterialImpl(this);
        searchRequestBean = new SearchRequestBean();
        // Default criteria are type "1" with the matching name, the same pair restored after each
        // document search result.
        searchRequestBean.setType("1");
        searchRequestBean.setName("SR单号");
        getProductModelPresenter = new GetProductModellImpl(this);
        // Paging values are fixed: the shown code never changes them, so each document search asks
        // for the first page of 20.
        pageSize = 20;
        curPage = 1;
        // This language code is passed unchanged to every presenter call in the fragment.
        lang = "2052";
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // initView runs before initData. This is possible because searchRequestBean was already
        // built in onCreate.
        View view = inflater.inflate(R.layout.store_manager_search_fragment, container, false);
        initView(view);
        initData(savedInstanceState);
        return view;
    }


    private void initData(Bundle savedInstanceState) {
        // searchBean must exist before the first radio change, because onCheckedChanged writes
        // into it.
        searchBean = new SearchBean();
        searchRequestBean.setType("1");
    }

    public ArrayList<SearchType> getSeachTypeData() {
        // Reads and parses the asset JSON again on every call. The criteria popup calls this each
        // time it opens, so edits to the asset take effect without caching.
        String search_type_json = IUtility.getAssetsFile(_mActivity, "search_type.json");
        Gson gson = new Gson();
        SearchTypeBean searchTypeBean = gson.fromJson(search_type_json, SearchTypeBean.class);
        ArrayList<SearchType> searchTypeData = searchTypeBean.getSearchType();
        return searchTypeData;
    }

    /**
     * 1.文档搜索
     * 2.验销
     * 3.附件
     * 点击事件：1.点击搜索框
     */
    private void initView(View view) {
        rl_outside_layout = (RelativeLayout) view.findViewById(R.id.rl_outside_layout);
        searchAttachmentProductListLayout = (RelativeLayout) view.findViewById(R.id.search_attachment_product_list_layout);
        // Draws the product series layout above its siblings so the product_lv drop-down can
        // overlay the fields below it.
        searchAttachmentProductListLayout.bringToFront();
        searchAttachmentProductTypeLayout = (LinearLayout) view.findViewById(R.id.search_attachment_product_type_layout);
        productListArea = (LinearLayout) view.findViewById(R.id.search_attachment_product_list_area);
        productList = (EditText) view.findViewById(R.id.search_attachment_product_list_criteria);
        img_product_list = (ImageView) view.findViewById(R.id.img_product_list);
        tv_product = (TextView) view.findViewById(R.id.tv_product);
        productTypeArea = (RelativeLayout) view.findViewById(R.id.search_attachment_product_type_area);
        productType = (TextView) view.findViewById(R.id.search_attachment_product_type_criteria);
        enterAreaLayout = (RelativeLayout) view.findViewById(R.id.enter_area_layout);
        searchCcriteriaArea = (RelativeLayout) view.findViewById(R.id.search_criteria_area);
        searchCriteria = (TextView) view.findViewById(R.id.search_criteria);
        enterArea = (EditText) view.findViewById(R.id.enter_area);
        cancelInput = (TextView) view.findViewById(R.id.main_cancel_input);
        searchCriteria1 = (RadioGroup) view.findViewById(R.id.search_criteria_options);
        ((RadioButton) searchCriteria1.getChildAt(0)).setChecked(true);
        // The initial hint uses the same name that onCreate stored as the default search type.
        enterArea.setHint(getString(R.string.please_input) + "SR单号");

        product_lv = (ListView) view.findViewById(R.id.product_lv);
        initEvent();
    }


    private void initEvent() {
        rl_outside_layout.setOnClickListener(this);
        productListArea.setOnClickListener(this);
        productTypeArea.setOnClickListener(this);
        searchCriteria1.setOnCheckedChangeListener(this);
        searchCcriteriaArea.setOnClickListener(this);
        //点击叉号清空搜索输入框内容
        cancelInput.setOnClickListener(this);
        // Toggles the series drop-down. Opening it always reloads the full, unfiltered list from
        // the database, whatever text is in the series field.
        img_product_list.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                hideIMM();
                if (product_lv.getVisibility() == View.VISIBLE) {
                    product_lv.setVisibility(View.GONE);
                } else {
                    product_lv.setVisibility(View.VISIBLE);
                    if (listBeen != null) {
                        // Empties the old list before the new query replaces it. The adapter still
                        // holds that list until setList, so both lists are swapped in one step.
                        listBeen.clear();
                    }
                    listBeen = dbDao.queryDataList();
                    if (selectMenuAdapter == null) {
                        selectMenuAdapter = new SelectProducListAdapter(_mActivity, listBeen);
                        product_lv.setAdapter(selectMenuAdapter);
                    } else {
                        selectMenuAdapter.setList(listBeen);
                        selectMenuAdapter.notifyDataSetChanged();
                    }
                }
            }
        });
        productList.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                // On focus the list is shown, but it is reloaded only when the field is empty;
                // typed text keeps its filtered rows.
                if (hasFocus) {
                    product_lv.setVisibility(View.VISIBLE);
                    if (TextUtils.isEmpty(productList.getText())) {
                        if (listBeen != null) {
                            listBeen.clear();
                        }
                        listBeen = dbDao.queryDataList();
                        if (selectMenuAdapter == null) {
                            selectMenuAdapter = new SelectProducListAdapter(_mActivity, listBeen);
                            product_lv.setAdapter(selectMenuAdapter);
                        } else {
                            selectMenuAdapter.setList(listBeen);
                            selectMenuAdapter.notifyDataSetChanged();
                        }
                    }
                } else {
                    product_lv.setVisibility(View.GONE);
                }
            }
        });
        productList.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Runs on every edit, including programmatic setText calls. Non-empty text is
                // filtered with queryDataByKey, while empty text shows every row; typing "a" shows
                // only the rows the key query returns.
                product_lv.setVisibility(View.VISIBLE);
                listBeen = new ArrayList<>();
                if (!TextUtils.isEmpty(productList.getText())) {
                    listBeen = dbDao.queryDataByKey(productList.getText().toString());
                } else {
                    listBeen = dbDao.queryDataList();
                }
                if (selectMenuAdapter == null) {
                    selectMenuAdapter = new SelectProducListAdapter(_mActivity, listBeen);
                    product_lv.setAdapter(selectMenuAdapter);
                } else {
                    selectMenuAdapter.setList(listBeen);
                    selectMenuAdapter.notifyDataSetChanged();
                }
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });
        // Picking a row copies the series code and name into the criteria and shows the name in
        // the field.
        product_lv.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                listPosition = listBeen.get(position).getKeyCode();
                searchRequestBean.setProductserieCode(listBeen.get(position).getProductSeriesCode());
                searchRequestBean.setProductserieName(listBeen.get(position).getProductSeriesName());
                // This setText fires onTextChanged, which shows the list again. The GONE below
                // must come after it, or the drop-down stays open.
                productList.setText(listBeen.get(position).getProductSeriesName());
                IUtility.hideIMM(_mActivity, productList);
                productList.clearFocus();
                product_lv.setVisibility(View.GONE);
                // Clears the model, because a model picked earlier belongs to the old series and
                // must be chosen again.
                productType.setText("");
            }
        });
        enterArea.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                // Handles the IME send action or a hardware enter key. The ACTION_DOWN event is
                // consumed without work, so a key press runs the search once, on the up event or
                // on an IME action with no event.
                if (actionId == EditorInfo.IME_ACTION_SEND ||
                        (event != null && event.getKeyCode() == KeyEvent.KEYCODE_ENTER)) {
                    if (event != null && event.getAction() == KeyEvent.ACTION_DOWN) {
                        return true;
                    } else {
                        if (enterArea.getText().toString().isEmpty()) {
                            IUtility.ToastUtils(_mActivity, _mActivity.getResources().getString(R.string.search_not_empty));
                        } else {
                            // Document mode. A query shorter than 8 characters is refused only for
                            // types "2" and "5": "1234567" with type "2" shows a toast and returns
                            // early, skipping the keyboard hide, while the same text with type "1"
                            // is sent.
                            if (getPageId() == 0) {
                                if (enterArea.getText().length() < 8) {
                                    if (searchRequestBean.getType().equals("2")) {
                                        IUtility.ToastUtils(_mActivity, _mActivity.getResources().getString(R.string.please_input_sn_code_count));
                                        return true;
                                    } else if (searchRequestBean.getType().equals("5")) {
                                        IUtility.ToastUtils(_mActivity, _mActivity.getResources().getString(R.string.please_input_imei_code_count));
                                        return true;
                                    }
                                }
                                getIncidentAndRepairListPresenter.GetIncidentAndRepairList(
                                        _mActivity, lang, IPreferences.getToken(), pageSize, curPage, searchRequestBean.getType(), enterArea.getText().toString());
                            } else if (getPageId() == 1) {//验货
                                if (!enterArea.getText().toString().isEmpty()) {
                                    start(SearchInviolableFragment.newInstance(enterArea.getText().toString()));
                                }
                            } else if (getPageId() == 2) {//附件
                                // Attachment search needs a model. If none is set, the toast
                                // depends on the series field: empty asks for the series, filled
                                // asks for the model.
                                if (!TextUtils.isEmpty(productType.getText())) {
                                    getMaterialPresenter.GetMaterialData(_mActivity, lang, enterArea.getText().toString(), IPreferences.getToken()
                                            , searchRequestBean.getProductserieCode(), searchRequestBean.getProductModelCode());
                                } else {
                                    if (!productList.getText().toString().isEmpty()) {
                                        IUtility.ToastUtils(_mActivity, _mActivity.getResources().getString(R.string.please_input_product_type));
                                    } else {
                                        IUtility.ToastUtils(_mActivity, _mActivity.getResources().getString(R.string.please_input_product_list));
                                    }
                                }
                            }
                            // Hides the keyboard after any dispatch attempt, including attachment
                            // validation failures, but not after the early returns above.
                            IUtility.hideIMM(_mActivity, enterArea);
                        }
                        // Consumed so the editor does not also perform its default action for send
                        // or enter.
                        return true;
                    }
                }
                // Other actions, such as done or next, fall through to the default editor
                // handling.
                return false;
            }
        });
        enterArea.addTextChangedListener(new TextWatcher() {

            @Override
            public void onTextChanged(CharSequence s, int start, int before,
                                      int count) {
                // Right padding of 90 leaves room for the clear button, which appears only when
                // there is text. In document mode, emptying the field, including via setText(""),
                // restores the hint for the current type.
                if (s.length() > 0) {
                    enterArea.setPadding(10, 0, 90, 0);
                    cancelInput.setVisibility(View.VISIBLE);
                } else {
                    enterArea.setPadding(10, 0, 0, 0);
                    cancelInput.setVisibility(View.INVISIBLE);
                    if (getPageId() == 0) {
                        enterArea.setHint(getString(R.string.please_input) + searchRequestBean.getName());
                    }
                }
            }

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count,
                                          int after) {
            }

            @Override
            public void afterTextChanged(Editable s) {
            }
        });
    }

    /**
     * 搜索条件选择、清空输入、产品型号选择及点击空白处的处理
     */
    @Override
    public void onClick(View v) {
        // Handles a click by view id.
        switch (v.getId()) {
            case R.id.search_criteria_area:
                ArrayList<SearchType> seachTypeData = getSeachTypeData();
                // Opens the type popup at the criteria area with the current selection
                // highlighted.
                SearchTypeService.initPop(searchCcriteriaArea, hightLightPostion, _mActivity, seachTypeData, new SearchTypeService.OnSearchOptionDataListener() {
                    @Override
                    public void getSearchOptionData(ArrayList<SearchType> seachTypeData, int position) {
                        // Stores the chosen type's number and name in the shared criteria and
                        // clears the input. The cleared input lets the text watcher rebuild the
                        // hint for the new type.
                        SearchType searchType = seachTypeData.get(position);
                        hightLightPostion = position;
                        searchCriteria.setText(searchType.getName());
                        searchRequestBean.setType(searchType.getNumber());
                        searchRequestBean.setName(searchType.getName());
                        enterArea.setHint(getString(R.string.please_input) + searchType.getName());
                        enterArea.setText("");
                    }
                });
                break;
            case R.id.main_cancel_input:
                // Clearing the text also hides this button through the text watcher.
                enterArea.setText("");
                break;
            case R.id.search_attachment_product_type_area:
                // The model popup needs both a series name and loaded response. Its rows are the
                // model list of response at listPosition, the key code saved on series selection.
                if (!TextUtils.isEmpty(productList.getText().toString()) && response != null) {
                    ProductTypeService.initPop(productTypeArea, _mActivity, response.get(listPosition).getModelListBean(), new ProductTypeService.OnSearchProductModeDataListener() {
                        @Override
                        public void SearchProductModeData(ArrayList<ModelListBean> productModelListBeen, int position) {
                            // The chosen model's code and name go into the criteria read by the
                            // attachment search.
                            productType.setText(productModelListBeen.get(position).getProductModelName());
                            searchRequestBean.setProductModelCode(productModelListBeen.get(position).getProductModelCode());
                            searchRequestBean.setProductmodelName(productModelListBeen.get(position).getProductModelName());
                        }
                    });
                } else {
                    IUtility.ToastUtils(_mActivity, _mActivity.getResources().getString(R.string.please_input_product_list));
                }
                break;
            case R.id.rl_outside_layout:
                // A tap on the outer layout closes the keyboard and the series drop-down.
                hideIMM();
                product_lv.setVisibility(View.GONE);
                break;
        }
    }

    @Override
    public void onCheckedChanged(RadioGroup group, int checkedId) {
        // The checked button's label is copied into searchBean, and the input is cleared on every
        // mode switch.
        RadioButton radiobutton = (RadioButton) group.findViewById(checkedId);
        String searchOptionsText = radiobutton.getText().toString();
        searchBean.setSearchCriteriaOptions(searchOptionsText);
        enterArea.setText("");
        // Document mode shows the type selector, hides the attachment fields and makes the input
        // full width.
        if (checkedId == R.id.document_options) {//如果是搜索框输入
            setPageId(DOCUMENT_OPTIONS);
            if (product_lv != null) {
                product_lv.setVisibility(View.GONE);
            }
            searchCcriteriaArea.setVisibility(View.VISIBLE);
            searchAttachmentProductListLayout.setVisibility(View.GONE);
            searchAttachmentProductTypeLayout.setVisibility(View.GONE);
            enterArea.setBackgroundResource(R.drawable.search_shape_right);
            enterArea.setHint(getString(R.string.please_input) + searchRequestBean.getName());
            // Each branch resets the width because attachment mode narrows the input and the other
            // two modes must undo that.
            LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) enterAreaLayout.getLayoutParams();
            layoutParams.width = LinearLayout.LayoutParams.FILL_PARENT;
            enterAreaLayout.setLayoutParams(layoutParams);
        } else if (checkedId == R.id.inviolable_option) {
            // Inviolable mode hides the type selector and all attachment fields, uses its own hint
            // and a full-width input.
            setPageId(INVIOLABLE_OPTION);
            searchAttachmentProductListLayout.setVisibility(View.GONE);
            searchAttachmentProductTypeLayout.setVisibility(View.GONE);
            if (product_lv != null) {
                product_lv.setVisibility(View.GONE);
            }
            searchCcriteriaArea.setVisibility(View.GONE);
            enterArea.setBackgroundResource(R.drawable.search_shape);
            enterArea.setHint(R.string.inviolabie_hint);
            LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) enterAreaLayout.getLayoutParams();
            layoutParams.width = LinearLayout.LayoutParams.FILL_PARENT;
            enterAreaLayout.setLayoutParams(layoutParams);
        } else if (checkedId == R.id.attachment_option) {
            // Models are fetched on every switch to attachment mode, so the series table and
            // response are refreshed each time. The narrower input width comes from a dimension
            // resource.
            getProductModelPresenter.getProductModel(_mActivity, lang, IPreferences.getToken());
            setPageId(ATTACHMENT_OPTION);
            enterArea.setHint(R.string.attach_hint);
            searchCcriteriaArea.setVisibility(View.GONE);
            searchAttachmentProductListLayout.setVisibility(View.VISIBLE);
            searchAttachmentProductTypeLayout.setVisibility(View.VISIBLE);
            enterArea.setBackgroundResource(R.drawable.search_shape_right);
            LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) enterAreaLayout.getLayoutParams();
            layoutParams.width = (int) _mActivity.getResources().getDimension(R.dimen.search_attachment_editwidth);
            enterAreaLayout.setLayoutParams(layoutParams);
        }
    }

    /**
     * The editor and text listeners read pageId through this getter.
     */
    public int getPageId() {
        return pageId;
    }

    public void setPageId(int pageId) {
        this.pageId = pageId;
    }


    @Override
    public void addGetMaterialData(List<MaterialDataBean> data) {
        // Passes the materials, the model tree, the shared criteria, the query text and
        // listPosition to the result fragment. The text is read before the fields are cleared
        // below.
        start(SearchAttachmentFragment.newInstance(data, response, searchRequestBean, enterArea.getText().toString(), listPosition));
        enterArea.setText("");
        productList.setText("");
        productType.setText("");
        productList.clearFocus();
        product_lv.setVisibility(View.GONE);
        // The dialog is closed here as well, so the loading dialog does not stay over the pushed
        // fragment.
        dismissPDialog();
    }

    @Override
    public void addGetProductModel(ArrayList<ProductModelListBean> data) {
        //increaseDB
        if (data != null && data.size() > 0) {
            // The whole table is replaced and rows are inserted with their list index. A null or
            // empty result leaves the old table and response untouched.
            dbDao.deleteAllData();
            for (int i = 0; i < data.size(); i++) {
                dbDao.insertData(data.get(i), i);
            }
        }
        // response is replaced together with the table, so onClick and SearchAttachmentFragment
        // index the same rows with listPosition.
        if (data != null && data.size() > 0) {
            response = new ArrayList<>();
            response.addAll(data);
        }
    }

    //以下为共同组件
    @Override
    public void showProgress() {
        showPDialog();
    }

    /**
     * Point stock results are ignored on this screen.
     */
    @Override
    public void addFindPointStockResult(List<PointStockBean> data) {

    }

    @Override
    public void addGetIncidentAndRepairListResult(List<GetIncidentAndRepairListBean> getIncidentAndRepairListBeen) {
        // Copies only type and name into a new bean. Resetting searchRequestBean to the defaults
        // below then cannot change what the result fragment received.
        SearchRequestBean finalSearchRequestBean = new SearchRequestBean();
        finalSearchRequestBean.setType(searchRequestBean.getType());
        finalSearchRequestBean.setName(searchRequestBean.getName());
        // The query text and highlight position are captured here, before the input and selection
        // reset to type "1" at position 0.
        start(SearchDocumentFragment.newInstance(getIncidentAndRepairListBeen, finalSearchRequestBean, enterArea.getText().toString(), hightLightPostion));
        enterArea.setText("");
        searchCriteria.setText("SR单号");
        searchRequestBean.setType("1");
        searchRequestBean.setName("SR单号");
        hightLightPostion = 0;
        // The hint is rebuilt only in document mode, where it shows the search type name.
        if (getPageId() == 0) {
            enterArea.setHint(getString(R.string.please_input) + searchRequestBean.getName());
        }
    }

    @Override
    public void hideProgress() {
        dismissPDialog();
    }

    @Override
    public void showLoadFailMsg(String msg) {
        // A message containing "errMsg" is replaced by a fixed generic failure text; any other
        // message, including an empty one, is shown as is.
        if (!TextUtils.isEmpty(msg) && msg.contains("errMsg")) {
            IUtility.ToastUtils(_mActivity, "请求失败");
        } else {
            IUtility.ToastUtils(_mActivity, msg);
        }

    }

    @Override
    public void showErrorToast(String msg) {
        // Shows the error text from the presenter unchanged.
        IUtility.ToastUtils(_mActivity, msg);
    }
}
