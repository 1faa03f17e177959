/*
 * Fetches the sentence-state and repair-plan list and stores the latest result in a public field
 * instead of notifying a listener. A caller builds it with a Context, calls
 * getScsentencestateAndRepairplan, and later reads scsentencestateAndRepairplanList, which stays
 * empty until a successful reply arrives.
 */
package com.huawei.shop.fragment.assistant.connect.help;

import android.content.Context;

import com.google.gson.reflect.TypeToken;
import com.huawei.shop.bean.assistant.ScsentencestateAndRepairplanBean;
import com.huawei.shop.net.ResponseListener;
import com.huawei.shop.net.ShopHttpClient;
import com.huawei.shop.utils.IPreferences;
import com.huawei.shop.utils.log.LogUtils;
import com.huawei.shop.utils.proxy.ShopNetworkUtils;

import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;

public class ScsentencestateAndRepairplanDataHelp {
	/**
	 * Starts empty and is replaced whole by the reply list, not merged; a null list or a "-1" code
	 * keeps the earlier value.
	 */
	public ArrayList<ScsentencestateAndRepairplanBean> scsentencestateAndRepairplanList = new ArrayList<ScsentencestateAndRepairplanBean>();
	private Context _mActivity;
	
	public ScsentencestateAndRepairplanDataHelp(Context activity) {
		_mActivity = activity;
	}
	
	public void getScsentencestateAndRepairplan() {
		HashMap<String, String> params = new HashMap<String, String>();
		params.put("langId", "2052");
		
		// One clock reading feeds both timespan and the token, so validate matches the timespan
		// sent beside it.
		long now = new Date().getTime();
		String nowTime = now + "";
		params.put("timespan", nowTime);
		params.put("validate", IPreferences.getUserToken(nowTime));
		
		ShopHttpClient client = new ShopHttpClient(_mActivity, ShopNetworkUtils
						.getBusinessUrl("/base/getScsentencestateAndRepairplan/1?"), params);
		client.setListener(new ResponseListener<ArrayList<ScsentencestateAndRepairplanBean>>() {

			@Override
			public void onResponse(ArrayList<ScsentencestateAndRepairplanBean> scsentencestateAndRepairplanBean,
					String errorCode, String errorDesc) {
				// Comparing from the literal means a null errorCode does not throw and takes the
				// success branch.
				if(!"-1".equalsIgnoreCase(errorCode)){
					if(scsentencestateAndRepairplanBean != null){
						scsentencestateAndRepairplanList = scsentencestateAndRepairplanBean;
						LogUtils.i("dinghj", "scsentencestateAndRepairplanBean"+scsentencestateAndRepairplanBean.size());
					}
				}else{
					LogUtils.i("dinghj", "net error  ");
				}
			}
		});
		// The list is parsed from the sentencestateList key of the reply.
		client.addResult("sentencestateList", new TypeToken<ArrayList<ScsentencestateAndRepairplanBean>>() {
		}.getType());
		client.request();
	}
}
