/*
 * Lists take-phone orders in a pull-to-refresh list with keyword search, keeping normal and search
 * results in separate lists with separate page counters. Requests go through the inherited
 * getTakePhoneList, and results come back through setTakePhoneListData, which reads isSearchOption
 * and isPullDownToRefresh to decide which list to replace or extend and which counter to advance.
 * A keyboard search action switches to search mode and shows the back bar; tapping the back bar
 * leaves search and puts the cached normal list back. Tapping a row opens TakePhoneInfoFragment
 * with that order's request number and contact phone.
 */
package com.huawei.shop.fragment.assistant.takephone;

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
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.huawei.shop.adapter.assistant.takephone.TakePhoneOrderListAdapter;
import com.huawei.shop.bean.assistant.ComplaintBean;
import com.huawei.shop.bean.assistant.PagerVoBean;
import com.huawei.shop.ext.widget.PullRefreshBase;
import com.huawei.shop.ext.widget.PullRefreshListView;
import com.huawei.shop.fragment.assistant.connect.help.AcceptListBaseFragment;
import com.huawei.shop.fragment.assistant.connect.help.AcceptListHelp;
import com.huawei.shop.main.R;
import com.huawei.shop.utils.IUtility;
import com.huawei.shop.utils.log.LogUtils;

import java.util.ArrayList;
import java.util.List;

public class TakePhoneListFragment extends AcceptListBaseFragment implements View.OnFocusChangeListener{
	private RelativeLayout take_phone_order_back_rl;

	private TextView titleTagCancel;
	private EditText titleSearch;
	private boolean isSearchOption;
	/**
	 * Next search page to request; it is reset to 1 by a new query, any text edit, a pull-down and
	 * the back bar.
	 */
	protected int searchCurPage = 1;
	private String searchContent;
	private TakePhoneOrderListAdapter mAdapter;
	private List<ComplaintBean> orderList;//非搜索数据列表
	private List<ComplaintBean> searchOrderList;//搜索数据列表
	
	/**
	 * Paging totals shared through AcceptListHelp; pull-up reads them again before deciding
	 * whether to load more.
	 */
	private PagerVoBean takePhoneVoBean;
	public static TakePhoneListFragment newInstance(){
		Bundle args = new Bundle();
		TakePhoneListFragment fragment = new TakePhoneListFragment();
		fragment.setArguments(args);
		return fragment;
	}
	@Override
	public void onCreate(@Nullable Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		takePhoneVoBean=AcceptListHelp.getInstance().getTakePhoneVoBean();
		orderList = new ArrayList<ComplaintBean>();
		searchOrderList = new ArrayList<ComplaintBean>();
		searchContent = "";
		isSearchOption = false;
		// The first load starts here in normal mode, before the view exists.
		showPDialog();
		super.initNetData();
	}

	@Nullable
	@Override
	public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container,
			@Nullable Bundle savedInstanceState) {
		View view = inflater.inflate(R.layout.assistant_take_phone_list_fragment, container, false);
		emptyView = inflater.inflate(R.layout.shop_pager_no_content, container, false);	
		initView(view);
		return view;
	}
	private void initView(View view){
		take_phone_order_back_rl = (RelativeLayout) view.findViewById(R.id.take_phone_order_back_rl);
		// The back bar stays hidden until a search starts.
		take_phone_order_back_rl.setVisibility(View.GONE);
		
		titleTagCancel = (TextView) view.findViewById(R.id.take_phone_main_cancel_input);
		titleSearch = (EditText) view.findViewById(R.id.et_take_phone_search);

		pullReListView = (PullRefreshListView) view.findViewById(R.id.lplv_assistant_take_phone_list);
		pullReListView.setPullDownEnable(true);
		pullReListView.setPullUpEnable(true);
		mListView = pullReListView.getRefreshableView();
		mAdapter = new TakePhoneOrderListAdapter(_mActivity, orderList);
		mListView.setAdapter(mAdapter);

		initEvent();
	}	
	@Override
	public void setTakePhoneListData(ArrayList<ComplaintBean> dataList) {
		pullReListView.onRefreshComplete();
		if(pd != null && pd.isShowing()){
			dismissPDialog();
		}
		
		if(dataList != null && dataList.size() > 0){
			if(isSearchOption){
				
				LogUtils.i("jdoe","isSearchOption = true");
				if(isPullDownToRefresh){//下拉刷新获取数据
					if(searchOrderList.size()>0){
					searchOrderList.clear();
				    }
					searchOrderList.addAll(dataList);
					mAdapter.setData(searchOrderList);
				}else{
					// In search mode, a page-one result replaces the earlier search rows instead
					// of being appended to them.
					if(searchCurPage==1&&searchOrderList!=null&&searchOrderList.size()>0){
						searchOrderList.clear();
					}	
				 searchOrderList.addAll(dataList);
				 mAdapter.setData(searchOrderList);
				}
				
				searchCurPage ++;
				
			}else{
				if(isPullDownToRefresh){//下拉刷新获取数据
					
					if(orderList.size()>0){
					orderList.clear();
				    }
					orderList.addAll(dataList);
					mAdapter.setData(orderList);
					curPage = 1;
				}else{
					orderList.addAll(dataList);
					mAdapter.setData(orderList);
				}
				
				curPage ++;
			}
		} else {
			// An empty result in search mode resets the search page and shows the empty view; in
			// normal mode the rows already loaded stay on screen.
			if(isSearchOption){
				searchCurPage = 1;
				pullReListView.setEmptyView(emptyView);
				mAdapter.setData(dataList);
			}else {
				pullReListView.setEmptyView(emptyView);
				mAdapter.setData(orderList);
			}
	    }
	}
	private void initEvent() {

		titleSearch.setOnFocusChangeListener(this);

		take_phone_order_back_rl.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				v.setVisibility(View.GONE);
				searchCurPage = 1;
				isSearchOption = false;
				searchContent = "";
				titleSearch.setText("");
				if(searchOrderList.size()>0){
                  searchOrderList.clear();
				}
				// The list is fetched again only when no normal rows are cached; otherwise the
				// cached rows are shown and the stored total is broadcast again.
				if(orderList==null||orderList.size()<=0){
					getTakePhoneList(curPage, "");
				}else{
				     mAdapter.setData(orderList);
				     if(takePhoneVoBean!=null){
				       sendTakePhoneListSizeBroadcast(takePhoneVoBean.totalRecords);
				     }
				}
			}
		});
		titleSearch.setOnEditorActionListener(new TextView.OnEditorActionListener() {
			@Override
			public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
				//点击回车键或者点击完毕输入法
				if(actionId == EditorInfo.IME_ACTION_SEND
						|| (event != null && event.getKeyCode() == KeyEvent.KEYCODE_ENTER )) {
					// The key-down event is consumed without acting, so an Enter key press runs
					// the search once, on key up.
					if(event != null && event.getAction() == KeyEvent.ACTION_DOWN) {
						return true;
					}
					searchContent = titleSearch.getText().toString().trim();
					// A blank query only shows a toast and leaves the current mode unchanged.
					if(TextUtils.isEmpty(searchContent)) {
						IUtility.ToastUtils(_mActivity, _mActivity.getResources().getString(R.string.search_content_inempty));
						return true;
					}
					isSearchOption = true;
					hideIMM();
					showPDialog();
					// The new query loads from page 1; the unsearched list keeps its page.
					searchCurPage = 1;
					take_phone_order_back_rl.setVisibility(View.VISIBLE);
					getDadaList();
					return true;
				}
				return false;
			}

		});
		titleTagCancel.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View view) {
				titleSearch.setText("");
			}
		});

		titleSearch.addTextChangedListener(new TextWatcher() {
			@Override
			public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {
			}

			@Override
			public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
				// Any edit resets the search page, so the next query starts at page one.
				searchCurPage = 1;
				if (charSequence.length() > 0) {
					titleTagCancel.setVisibility(View.VISIBLE);
				}else {
					titleTagCancel.setVisibility(View.INVISIBLE);
				}
			}

			@Override
			public void afterTextChanged(Editable editable) {
			}
		});

		pullReListView.setOnRefreshListener(new PullRefreshBase.OnRefreshListener2(){

			@Override
			public void onPullDownToRefresh() {
				// Both counters are reset and pull-down is flagged, so setTakePhoneListData
				// replaces rows instead of appending them.
				curPage = 1;
				searchCurPage = 1;
				isPullDownToRefresh =true;
				getDadaList();
			}

			@Override
			public void onPullUpToRefresh() {
				isPullDownToRefresh =false;
				takePhoneVoBean=listHelp.getTakePhoneVoBean();
	            if(isSearchOption){//search
	            if(takePhoneVoBean!=null){
					// In search mode the next page is fetched only while the reported page is
					// below the total and search rows already exist; otherwise only the refresh
					// indicator is stopped.
					if(takePhoneVoBean.curPage<takePhoneVoBean.totalPages){
						if(searchOrderList.size()>0){
					       getDadaList();
						}else{
							pullReListView.onRefreshComplete();
						}
					}else{
						pullReListView.onRefreshComplete();
					}
	            }else{
	            	pullReListView.onRefreshComplete();
	            }
				}else{
				 // In normal mode loading stops once the reported page equals the total page
				 // count.
				 if(takePhoneVoBean.curPage==takePhoneVoBean.totalPages){
					pullReListView.onRefreshComplete();
				  }else{
					  getDadaList();
				  }
				}
			}
		});

		mListView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
			@Override
			public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
				// Row positions run one ahead of adapter indices, so the first data row is
				// position 1.
				ComplaintBean listItem = (ComplaintBean) mAdapter.getItem(position-1);
	
				String srNo=listItem.srNo;

			    start(TakePhoneInfoFragment.newInstance(srNo,listItem.contactPhoneNum));
			}
		});
	}
	
	/**
	 * Picks the page counter by mode; searchContent is "" outside search, so normal requests send
	 * no keyword.
	 */
	public void getDadaList() {
		if(isSearchOption){
			super.getTakePhoneList(searchCurPage,searchContent);
		  }else {
			  super.getTakePhoneList(curPage, searchContent);
		   }
	}
	@Override
	public void onDestroy() {
		super.onDestroy();
		isSearchOption = false;
	}

	@Override
	public void onFocusChange(View v, boolean hasFocus) {
		// The keyboard is hidden whenever the search box loses focus.
		if (!hasFocus && v.getId() == R.id.et_take_phone_search) {
			IUtility.hideIMM(_mActivity,v);
		}

	}
}
