/*
 * Requests the rights list for a device serial number and turns the reply into a success or
 * failure call on the listener passed in. Parameters go into a string map, with the two privilege
 * codes added only when non-empty. A ShopHttpClient is then configured, told to parse the body and
 * header keys, and started. SelectRightsDataModelPresenter implements the listener.
 */
package com.huawei.shop.fragment.assistant.connect.help.mdle;

import android.content.Context;
import android.text.TextUtils;

import com.google.gson.reflect.TypeToken;
import com.huawei.shop.bean.assistant.RightsDataListBean;
import com.huawei.shop.net.ResponseListener;
import com.huawei.shop.net.ShopHttpClient;
import com.huawei.shop.utils.ShopUrlUtil;

import java.util.ArrayList;
import java.util.HashMap;

public class NetRightsListDataModel implements NetSeclectRightsDatasModelListener{
	@Override
	public void getRightsListData(Context context, String snimei, String repairStatus, String countryCode, String priviCodeList,
			String priviCode, String languageType, final OnGetRightsListListener onGetRightsListListener) {
		final HashMap<String, String> jsonObject = new HashMap<>();
		try{
			jsonObject.put("sn", snimei);
			jsonObject.put("repairStatus", repairStatus);
			jsonObject.put("countryCode", countryCode);
			// priviCodeList and priviCode are sent only when neither null nor empty; the other
			// values go in even when null.
			if(!TextUtils.isEmpty(priviCodeList)){
				jsonObject.put("priviCodeList", priviCodeList);
			}
			if(!TextUtils.isEmpty(priviCode)){
				jsonObject.put("priviCode", priviCode);
			}
			jsonObject.put("languageType", languageType);
		}catch (Exception e){
			e.printStackTrace();
		}
		ShopHttpClient client = new ShopHttpClient(context, ShopUrlUtil.GET_RIGHTS_Device_LIST, jsonObject);
		client.setRequestMethod(0);
		client.removeAllResultMap();
		client.setListener(new ResponseListener<ArrayList<RightsDataListBean>>(){
			@Override
			public void onResponse(ArrayList<RightsDataListBean> data, String statusCode, String msg) {
				// Success needs statusCode to be exactly "200", and data may still be null then. A
				// null, empty or any other code goes to failure with msg.
				if(!TextUtils.isEmpty(statusCode) && statusCode.equals("200")){
					onGetRightsListListener.onGetRightsListSuccess(data);
				}else{
					onGetRightsListListener.onGetRightsListFailure(msg);
				}
			}
		});
		// body is parsed into the rights list handed to the callback; header is registered as a
		// plain string.
		client.addResult("body", new TypeToken<ArrayList<RightsDataListBean>>() {}.getType());
		client.addResult("header", new TypeToken<String>() {}.getType());
		client.request();
	}

	//给presenter用来
	public interface OnGetRightsListListener{
		/**
		 * Implemented by the presenter, which hides progress in both methods.
		 */
		void onGetRightsListSuccess(ArrayList<RightsDataListBean> rightsDataListBean);
		void onGetRightsListFailure(String msg);
	}

}
