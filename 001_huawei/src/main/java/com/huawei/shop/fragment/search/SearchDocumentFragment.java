/*
 * Shows a list of service-request search results passed in by the caller, and lets the user pick a
 * search criterion, type a query and run new searches through a presenter. The presenter reports
 * back through the view callbacks: progress, a result list, or an error message. Paging state
 * (curPage, totalPages) is read from the first result's PagerVoBean. Pulling up asks for the next
 * page using the type and text of the last submitted search, and isLoadMore tells the result
 * callback whether to append rows or replace them. Tapping a row opens the close-order detail
 * screen for that row's SR number.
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
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.google.gson.Gson;
import com.huawei.shop.adapter.DocumentAdapter;
import com.huawei.shop.base.stack.BaseMainFragment;
import com.huawei.shop.bean.assistant.PagerVoBean;
import com.huawei.shop.bean.search.GetIncidentAndRepairListBean;
import com.huawei.shop.bean.search.SearchRequestBean;
import com.huawei.shop.bean.search.SearchType;
import com.huawei.shop.bean.search.SearchTypeBean;
import com.huawei.shop.ext.widget.PullRefreshBase;
import com.huawei.shop.ext.widget.PullRefreshListView;
import com.huawei.shop.fragment.search.presenter.GetIncidentAndRepairListImpl;
import com.huawei.shop.fragment.search.presenter.GetIncidentAndRepairListPresenter;
import com.huawei.shop.fragment.search.view.SearchDocumentView;
import com.huawei.shop.fragment.serviceRequest.children.CloseOrderInfoFragment;
import com.huawei.shop.fragment.serviceRequest.help.CloseTypeHelp;
import com.huawei.shop.main.R;
import com.huawei.shop.service.SearchTypeService;
import com.huawei.shop.utils.IPreferences;
import com.huawei.shop.utils.IUtility;
import com.huawei.shop.utils.log.LogUtils;
import com.huawei.shop.widget.EmptyView;

import java.util.ArrayList;
import java.util.List;

/**
 * 功能描述：搜索内容。
 */

public class SearchDocumentFragment extends BaseMainFragment implements SearchDocumentView, View.OnClickListener {
    private EmptyView emptyView;
    private RelativeLayout criteriaArea;
    private TextView searchCriteria;
    private EditText inputArea;
    private TextView documentCount;
    private TextView cancelInput;
    private PullRefreshListView pullRefreshListView;
    private ListView documentSearchList;
    private DocumentAdapter documentAdapter;
    /**
     * Page number of the rows now shown; it is overwritten with the server's value whenever a
     * result carries pager info.
     */
    private int curPage = 1;
    private int totalPages = 0;
    /**
     * Set true by pull-up and false after a new search is submitted, so the result callback knows
     * whether to append or replace.
     */
    private boolean isLoadMore = false;
    /**
     * Criterion in use; its type goes into requests and its name into the label and hint.
     */
    private SearchRequestBean searchRequestBean;
    private GetIncidentAndRepairListPresenter getIncidentAndRepairListPresenter;
    private LinearLayout documentBack;
    private static final String TYPE = "document_data";
    private static final String INPUT_STRING = "input_string";
    /**
     * Index of the criterion highlighted in the selection popup; updated on each pick.
     */
    private int hightLightPostion = 0;
    private  List<GetIncidentAndRepairListBean> getIncidentAndRepairListBeenData;
    private String editContent;
    private SearchRequestBean searchType;
    /**
     * Type and text of the last submitted search; load-more reuses them so paging continues the
     * same query even after the user edits the input or criterion.
     */
    private String searchedType;
    private String searchedText;

    /**
     * Initial data is held in fields, not in the arguments Bundle. A fragment rebuilt through the
     * empty constructor starts with a null list, null criterion and highlight 0, which initView
     * shows as no data and iniData as the default criterion.
     */
    public SearchDocumentFragment(List<GetIncidentAndRepairListBean> getIncidentAndRepairListBeen, SearchRequestBean searchType,String editContent,int hightLight){
        this.getIncidentAndRepairListBeenData = getIncidentAndRepairListBeen;
        this.editContent = editContent;
        this.searchType =  searchType;
        this.hightLightPostion = hightLight;
    }

    public SearchDocumentFragment() {
    }

    public static SearchDocumentFragment newInstance(List<GetIncidentAndRepairListBean> getIncidentAndRepairListBeen, SearchRequestBean searchType,String editContent,int hightLightPostion) {

        Bundle args = new Bundle();
        SearchDocumentFragment fragment = new SearchDocumentFragment(getIncidentAndRepairListBeen,searchType,editContent,hightLightPostion);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Bundle bundle  =  getArguments();
        iniData(savedInstanceState);
    }

    /**
     * On first creation searchRequestBean is still null, so a fresh bean is made. A given
     * searchType then replaces it by reference, so later criterion picks call setType/setName on
     * the caller's own object.
     */
    private void iniData(Bundle savedInstanceState){
        if(searchRequestBean == null){
            searchRequestBean = new SearchRequestBean();
        }
        if(searchType!=null){
            searchRequestBean = searchType;
        }else{
            //设置默认的查询标准
            searchRequestBean.setType("1");
            searchRequestBean.setName("SR单号");
        }
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {

        View view = inflater.inflate(R.layout.fragment_search_document, container, false);
        initView(view,savedInstanceState);
        return view;
    }

    private void initView(View view,Bundle saveInstanceState) {
        // The presenter is created first because the pull-up listener and search action below call
        // it.
        getIncidentAndRepairListPresenter = new GetIncidentAndRepairListImpl(this);
        criteriaArea = (RelativeLayout) view.findViewById(R.id.document_search_criteria_area);
        searchCriteria = (TextView) view.findViewById(R.id.document_search_criteria);
        inputArea = (EditText) view.findViewById(R.id.document_search_input_area);
        documentCount = (TextView) view.findViewById(R.id.document_count);
        cancelInput = (TextView) view.findViewById(R.id.document_cancel_input);
        emptyView = (EmptyView) view.findViewById(R.id.empty_view);
        documentBack = (LinearLayout) view.findViewById(R.id.document_back);
        pullRefreshListView = ((PullRefreshListView) view.findViewById(R.id.document_search_list));
        documentSearchList = pullRefreshListView.getRefreshableView();
        // Only pull-up paging is used; the pull-down callback only logs.
        pullRefreshListView.setPullDownEnable(false);
        pullRefreshListView.setPullUpEnable(true);
        pullRefreshListView.setOnRefreshListener(new PullRefreshBase.OnRefreshListener2() {

            @Override
            public void onPullDownToRefresh() {
                LogUtils.d("");

            }

            @Override
            public void onPullUpToRefresh() {
                isLoadMore = true;
                // Example: curPage 2 and totalPages 3 requests page 3 with page size 20. With
                // curPage 3 and totalPages 3 nothing is requested, and onRefreshComplete stops the
                // pull indicator.
                if (curPage < totalPages) {
                    getIncidentAndRepairListPresenter.GetIncidentAndRepairList(_mActivity,
                            "2052",
                            IPreferences.getToken(),
                            20,
                            curPage + 1,
                            searchedType,
                            searchedText);
                } else {
                    pullRefreshListView.onRefreshComplete();
                }

            }
        });
        emptyView.setTarget(documentSearchList);
        emptyView.setVisibility(View.GONE);

        // The first results arrive with the constructor. A null or empty list shows the empty
        // state and a count of 0.
        if (getIncidentAndRepairListBeenData== null|| getIncidentAndRepairListBeenData.size() == 0) {
            emptyView.noData();
            documentCount.setText("0");
        } else {
            // Only the first bean's pager info is read, for the whole set. Example: curPage 1 and
            // totalPages 1 disables pull-up; curPage 1 and totalPages 4 keeps it on.
            GetIncidentAndRepairListBean getIncidentAndRepairListBean = getIncidentAndRepairListBeenData.get(0);
            PagerVoBean pagerVoBean = getIncidentAndRepairListBean.getPagerVoBean();
            if (pagerVoBean != null) {
                documentCount.setText("" + pagerVoBean.totalRecords);
                totalPages = pagerVoBean.totalPages;
                curPage = pagerVoBean.curPage;
                if (curPage >= totalPages) {
                    pullRefreshListView.setPullUpEnable(false);
                } else {
                    pullRefreshListView.setPullUpEnable(true);
                }
            } else {
                documentCount.setText("0");
            }

        }
        // Label and hint follow the given criterion only when it has a name; otherwise the
        // layout's defaults stay.
        if (searchType!= null &&!TextUtils.isEmpty(searchType.getName())){
            searchCriteria.setText(searchType.getName());
            inputArea.setHint(getString(R.string.please_input) + searchType.getName());
        }
        if(!TextUtils.isEmpty(editContent)){
            inputArea.setText(editContent);
            cancelInput.setVisibility(View.VISIBLE);
        }
        // The snapshot is taken after editContent is placed in the input, so a load-more on the
        // initial results sends the same text the caller searched with.
        searchedType = searchRequestBean.getType();
        searchedText = inputArea.getText().toString();
        intEvent();

    }

    private void intEvent() {
        criteriaArea.setOnClickListener(this);
        // The adapter wraps the list passed to the constructor, which may be null when no results
        // were given.
        documentAdapter = new DocumentAdapter(_mActivity, getIncidentAndRepairListBeenData);
        documentSearchList.setAdapter(documentAdapter);


        documentSearchList.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {

                // The adapter index is the list position minus one, so list position 1 maps to the
                // adapter's first bean.
                GetIncidentAndRepairListBean searchDocumentBean = (GetIncidentAndRepairListBean)documentAdapter.getItem(position-1);
                String srNo  = searchDocumentBean.getSrNo();
                // The "document" origin is stored on the shared CloseTypeHelp instance before the
                // detail fragment starts.
                CloseTypeHelp.getInstance().setFromType("document");
                start(CloseOrderInfoFragment.newInstance(srNo,null));

            }
        });
        documentBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                pop();
            }
        });




        inputArea.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // The clear button shows only while there is text. When the input empties, the
                // hint is rebuilt from the current criterion name, which may have changed since
                // the hint was last set.
                if (s.length() > 0) {
                    cancelInput.setVisibility(View.VISIBLE);
                } else {
                    cancelInput.setVisibility(View.INVISIBLE);
                    inputArea.setHint(getString(R.string.please_input)+searchRequestBean.getName());
                }
            }

            @Override
            public void afterTextChanged(Editable s) {
            }


        });

        inputArea.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                // Responds to the keyboard's send action or a hardware Enter key. Both the
                // key-down and key-up events return true, but only the non-down event runs a
                // search.
                if ((actionId == EditorInfo.IME_ACTION_SEND) ||
                        ((event != null) && (event.getKeyCode() == KeyEvent.KEYCODE_ENTER))) {
                    // only act once per key press, on the release
                    if (event != null && event.getAction() == KeyEvent.ACTION_DOWN) {
                    } else {
                        if (inputArea.getText().toString().isEmpty()) {
                            // An empty query shows a toast and sends no request.
                            IUtility.ToastUtils(_mActivity, _mActivity.getResources().getString(R.string.search_not_empty));
                        } else {
                            //在这里记得初始化是第几页
                            curPage = 1;
                            // Resetting totalPages to 0 makes pull-up do nothing until the new
                            // result brings fresh pager info.
                            totalPages = 0;
                            // Saves the submitted type and text for later load-more requests.
                            searchedType = searchRequestBean.getType();
                            searchedText = inputArea.getText().toString();
                            getIncidentAndRepairListPresenter.GetIncidentAndRepairList(_mActivity,
                                    "2052",
                                    IPreferences.getToken(),
                                    20,
                                    curPage,
                                    searchRequestBean.getType(),
                                    inputArea.getText().toString());
                            // A new search replaces the list, so the flag is cleared here.
                            isLoadMore = false;
                            //强行隐藏软键盘
                            IUtility.hideIMM(_mActivity, inputArea);
                        }
                    }
                    return true;
                }
                return false;
            }
        });

        cancelInput.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Clearing the text fires the TextWatcher, which hides this button and restores
                // the hint.
                inputArea.setText("");

            }
        });

    }

    @Override
    public void showProgress() {
        showPDialog();
    }

    @Override
    public void addGetIncidentAndRepairListResult(List<GetIncidentAndRepairListBean> courseScoresBeens) {
        // The pull indicator is stopped first, whatever the result.
        pullRefreshListView.onRefreshComplete();
        if (!isLoadMore) {
            // A new search with no rows clears the old rows, so results from an earlier query are
            // not left on screen.
            if (courseScoresBeens == null || courseScoresBeens.size() == 0) {

                documentAdapter.clear();
                emptyView.noData();
                documentCount.setText("0");
            } else {
                emptyView.success();
                // Pager info comes from the first bean only. If it is missing, the count and
                // paging state keep their old values, but the rows are still replaced.
                GetIncidentAndRepairListBean getIncidentAndRepairListBean = courseScoresBeens.get(0);
                PagerVoBean pagerVoBean = getIncidentAndRepairListBean.getPagerVoBean();
                if (pagerVoBean != null) {
                    documentCount.setText("" + pagerVoBean.totalRecords);
                    totalPages = pagerVoBean.totalPages;
                    curPage = pagerVoBean.curPage;
                    if (curPage >= totalPages) {
                        pullRefreshListView.setPullUpEnable(false);
                    } else {
                        pullRefreshListView.setPullUpEnable(true);
                    }
                }
                // Clearing then adding replaces the previous query's rows instead of appending to
                // them.
                documentAdapter.clear();
                documentAdapter.addAll(courseScoresBeens);

            }
        } else {
            // An empty page during load-more shows a toast and leaves the existing rows and paging
            // state as they were.
            if (courseScoresBeens == null || courseScoresBeens.size() == 0) {
                IUtility.ToastUtils(_mActivity, "加载更多失败");
            } else {
                emptyView.success();
                documentAdapter.addAll(courseScoresBeens);
                // The local increment stands only when no pager info comes back; otherwise the
                // server's curPage replaces it. Example: loading page 3 of 3 sets curPage 3 and
                // disables pull-up.
                curPage++;
                GetIncidentAndRepairListBean getIncidentAndRepairListBean = courseScoresBeens.get(0);
                PagerVoBean pagerVoBean = getIncidentAndRepairListBean.getPagerVoBean();
                if (pagerVoBean != null) {
                    totalPages = pagerVoBean.totalPages;
                    curPage = pagerVoBean.curPage;
                    if (curPage >= totalPages) {
                        pullRefreshListView.setPullUpEnable(false);
                    } else {
                        pullRefreshListView.setPullUpEnable(true);
                    }
                }

            }
        }
    }

    @Override
    public void hideProgress() {
        dismissPDialog();
    }

    @Override
    public void showLoadFailMsg(String msg) {
        // Null or empty messages are ignored. A message containing "errMsg" is replaced by a
        // generic failure toast; any other message is shown as is.
        if (!TextUtils.isEmpty(msg)) {
            if (msg.contains("errMsg")) {
                IUtility.ToastUtils(_mActivity, "请求失败");
            } else {
                IUtility.ToastUtils(_mActivity, msg);
            }
        }
    }

    @Override
    public void showErrorToast(String msg) {
        IUtility.ToastUtils(_mActivity, msg);
    }

    /**
     * Reads and parses the bundled search_type.json each time it is called, so the popup always
     * lists what that asset holds.
     */
    public ArrayList<SearchType> getSeachTypeData() {


        String searchType = IUtility.getAssetsFile(_mActivity, "search_type.json");
        Gson gson = new Gson();
        SearchTypeBean searchTypeBean = gson.fromJson(searchType, SearchTypeBean.class);
        ArrayList<SearchType> searchTypeData = searchTypeBean.getSearchType();
        return searchTypeData;
    }


    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.document_search_criteria_area:
                ArrayList<SearchType> seachTypeData = getSeachTypeData();
                // The popup opens with the current highlight. A pick updates the highlight, label,
                // request type and name, and hint, then clears the input. searchedType is not
                // changed here, so pull-up keeps paging the previous search until a new one is
                // submitted.
                SearchTypeService.initPop(criteriaArea, hightLightPostion, _mActivity, seachTypeData, new SearchTypeService.OnSearchOptionDataListener() {
                    @Override
                    public void getSearchOptionData(ArrayList<SearchType> optionData, int postion) {
                        hightLightPostion = postion;
                        SearchType searchType = optionData.get(postion);
                        searchCriteria.setText(searchType.getName());
                        searchRequestBean.setType(searchType.getNumber());
                        searchRequestBean.setName(searchType.getName());
                        inputArea.setHint(getString(R.string.please_input) + searchType.getName());
                        inputArea.setText("");

                    }
                });
                break;

        }

    }
}
