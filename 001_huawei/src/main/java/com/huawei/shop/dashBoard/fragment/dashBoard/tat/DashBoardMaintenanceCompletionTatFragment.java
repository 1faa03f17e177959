/*
 * Hosts a web view that shows collect.html and answers the page's data requests. initView loads
 * the page and registers an IDataLoad4Dvlper callback. A request whose method type contains
 * getTatChart triggers an HTTP call for the last seven days of TAT data, and the result goes back
 * to the page through sendToUpdateH5. A startFragment request instead sends a
 * permission-restricted broadcast, which DashBoardTatInfoFragment turns into opening the order
 * list.
 */
package com.huawei.shop.dashBoard.fragment.dashBoard.tat;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;

import com.huawei.shop.dashBoard.R;
import com.huawei.shop.dashBoard.fragment.dashBoard.base.WebViewBaseFragment;
import com.huawei.shop.hybrid.databean.LoadBaseBean;
import com.huawei.shop.jsinterface.IDataLoad4Dvlper;
import com.huawei.shop.net.ResponseListener;
import com.huawei.shop.net.ShopHttpClient;
import com.huawei.shop.utils.IPreferences;
import com.huawei.shop.utils.ShopUrlUtil;
import com.huawei.shop.utils.log.LogUtils;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.HashMap;
import java.util.Locale;

public class DashBoardMaintenanceCompletionTatFragment extends WebViewBaseFragment {
	
	private static final String ARG_NUMBER = "arg_number";

	public static DashBoardMaintenanceCompletionTatFragment newInstance() {
		Bundle args = new Bundle();
		DashBoardMaintenanceCompletionTatFragment fragment = new DashBoardMaintenanceCompletionTatFragment();
		fragment.setArguments(args);
		return fragment;
	}

	@Nullable
	@Override
	public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
		View view = inflater.inflate(R.layout.fragment_maintenance_completion, container, false);
		initView(view);
		return view;
	}

	private void initView(View view) {

        // The web view field is assigned first, then setWebView and the proxy commit run, and only
        // after that setup is the page opened.
        webView = (WebView) view.findViewById(R.id.maintenance_completion_info_web);
		super.setWebView();

        webViewProxy.commit();

        webViewProxy.openWebURL("file:///android_asset/h5/collect.html");

		setDataLoad4Dvlper(new IDataLoad4Dvlper() {
			@Override
			public boolean loadData(LoadBaseBean baseBean) {
				LogUtils.i("tatlog","getData = getMethodName "+baseBean.getMethodName());
				LogUtils.i("tatlog","getData = getParams "+baseBean.getParams());
				LogUtils.i("tatlog","getData = getMethodType "+baseBean.getMethodType());
				if(null != baseBean){
					String h5ActionName = baseBean.getMethodName();
					String javaMethodName = baseBean.getMethodType();
					// Matching uses contains, so any method type that includes this text is routed
					// here. The bean's method name is passed both as the action name and as the
					// method name.
					if (javaMethodName.contains("getTatChart")){
						String url = ShopUrlUtil.GETTATCHART;
						getTatChart(url,h5ActionName,h5ActionName);
					}else if (javaMethodName.contains("startFragment")){
						Intent intent = new Intent();
						intent.setAction("com.huawei.shop.dashboard.start.fragment");
						// Only receivers holding this permission get the broadcast; the receiver
						// in DashBoardTatInfoFragment registers for the same action.
						_mActivity.sendBroadcast(intent, "com.huawei.shop.container.MYBROCAST");
					}
				}
				// Returns true whichever branch runs, including when neither matches.
				return true;
			}
		});
	}

	private void getTatChart(String url, final String h5MethodName, final String h5ActionName) {
		HashMap<String, String> header = new HashMap<>();
		header.put("langId", "2052");
		// Locale.US keeps the yyyy/MM/dd text in ASCII digits whatever the device locale.
		SimpleDateFormat dateFormat = new SimpleDateFormat("yyyy/MM/dd", Locale.US);
		Calendar calendar = Calendar.getInstance();
		String endDate = dateFormat.format(calendar.getTime());
		// Going back 7 days can cross a month or year boundary, which Calendar handles; for
		// example, an end date on day 3 gives a start date in the previous month.
		calendar.add(Calendar.DAY_OF_MONTH, -7);
		header.put("startDate", dateFormat.format(calendar.getTime()));
		header.put("endDate", endDate);
		// The same millisecond timestamp goes into timespan and into the token computation, so
		// both headers refer to one instant.
		String nowTime = ""+new Date().getTime();
		header.put("timespan", nowTime);
		header.put("validate", IPreferences.getUserToken(nowTime));
		final ShopHttpClient client = new ShopHttpClient(_mActivity, url, header);
		client.setListener(new ResponseListener<String>() {
			@Override
			public void onResponse(String response, String statusCode, String msg) {
				LogUtils.i("tatlog","response = "+response);
				// A status of -1 is reported to the page as an empty result.
				if (!statusCode.equalsIgnoreCase("-1")){
					sendToUpdateH5(response,h5ActionName,h5MethodName);
				}else {
					sendToUpdateH5("",h5ActionName,h5MethodName);
				}
			}
		});
		client.request();
	}

	public void sendToUpdateH5(String result,String h5ActionName,String h5MethodName) {
		LoadBaseBean dataBean = new LoadBaseBean();
		// A failed request and an empty or null response both become resultState 1 with a null
		// result; otherwise state 0 carries the response text.
		if (!TextUtils.isEmpty(result)){
			dataBean.setResult(result);
			dataBean.setResultState("0");
		}else {
			dataBean.setResult(null);
			dataBean.setResultState("1");
		}
		dataBean.setResultUUID(h5ActionName);
		dataBean.setMethodName(h5MethodName);
		webViewProxy.sendToUpdateH5(dataBean);
	}

	@Override
	public void onCreate(@Nullable Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
	}
}
