/*
 * Issues three lookup requests, for charge types, sentence states with repair plans, and
 * give-up-repair reasons. Each builds the same parameters: langId, a millisecond timespan, and a
 * validate token computed from that timespan. Each method wires a ShopHttpClient to an anonymous
 * listener, registers the JSON key to parse and starts the request. The listener maps the reply
 * code to the success or failure method of the callback passed in. The callbacks are the nested
 * interfaces, which SelectDataModelPresenter implements.
 */
package com.huawei.shop.fragment.assistant.connect.help.mdle;

import android.content.Context;

import com.google.gson.reflect.TypeToken;
import com.huawei.shop.bean.assistant.ChargePayTypeBean;
import com.huawei.shop.bean.assistant.GiveuprepairreasonBean;
import com.huawei.shop.bean.assistant.ScsentencestateAndRepairplanBean;
import com.huawei.shop.net.ResponseListener;
import com.huawei.shop.net.ShopHttpClient;
import com.huawei.shop.utils.IPreferences;
import com.huawei.shop.utils.ShopUrlUtil;
import com.huawei.shop.utils.log.LogUtils;
import com.huawei.shop.utils.proxy.ShopNetworkUtils;

import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;

public class NetSeclectDatasModel implements NetSeclectDatasModelListener {
	@Override
	public void getChargeType(Context context,
							  String langId, String validate,
							  final OnGetChargeTypeListener onGetChargeTypeListener) {
		HashMap<String, String> params = new HashMap<String, String>();
		params.put("langId", langId);
		long now = new Date().getTime();
		String nowTime = now + "";
		params.put("timespan", nowTime);
		// The token is derived from the same nowTime string sent as timespan, so both must come
		// from one clock reading.
		params.put("validate", IPreferences.getUserToken(nowTime));
		ShopHttpClient client = new ShopHttpClient(context, ShopUrlUtil.GET_CHARGETYPE_URL, params);
		client.setListener(new ResponseListener<ArrayList<ChargePayTypeBean>>() {
			@Override
			public void onResponse(ArrayList<ChargePayTypeBean> chargePayTypeBean, String errorCode, String errorDesc) {
				// errorCode is dereferenced here, so it must not be null. "-1" maps to failure
				// with errorDesc and "1" maps to success; any other code calls neither callback.
				if(!errorCode.equalsIgnoreCase("-1")){
					if("1".equalsIgnoreCase(errorCode)) {
						if(chargePayTypeBean !=null && chargePayTypeBean.size() >0) {
							LogUtils.e("machao", "list = "+chargePayTypeBean.get(0).chargeTypeName);
						}
						// The list may be null or empty here; the presenter forwards it only when
						// non-null.
						onGetChargeTypeListener.onGetChargeTypeSuccess(chargePayTypeBean);
					}
				}else{
					onGetChargeTypeListener.onGetChargeTypeFailure(errorDesc);
				}
			}
		});
		client.addResult("chargeTypeList", new TypeToken<ArrayList<ChargePayTypeBean>>() {
		}.getType());
		client.request();
	}

	@Override
	public void getScsentencestateAndRepairplan(Context context, String langId, String token, final OnGetScsentencestateAndRepairplanListener onGetScsentencestateAndRepairplanListener) {
		HashMap<String, String> params = new HashMap<String, String>();
		params.put("langId", langId);
		long now = new Date().getTime();
		String nowTime = now + "";
		params.put("timespan", nowTime);
		params.put("validate", IPreferences.getUserToken(nowTime));
		// Same endpoint and result key as ScsentencestateAndRepairplanDataHelp, but the result
		// goes to the callback instead of a field.
		ShopHttpClient client = new ShopHttpClient(context, ShopNetworkUtils
				.getBusinessUrl("/base/getScsentencestateAndRepairplan/1?"), params);
		client.setListener(new ResponseListener<ArrayList<ScsentencestateAndRepairplanBean>>() {
			@Override
			public void onResponse(ArrayList<ScsentencestateAndRepairplanBean> scsentencestateAndRepairplanBean, String errorCode, String errorDesc) {
				// This check starts from the literal, so a null errorCode does not throw. Any code
				// but "-1" counts as success, yet only a non-null list is passed on.
				if(!"-1".equalsIgnoreCase(errorCode)){
					if(scsentencestateAndRepairplanBean != null){
						LogUtils.i("dinghj", "scsentencestateAndRepairplanBean"+scsentencestateAndRepairplanBean.size());
						onGetScsentencestateAndRepairplanListener.onGetScsentencestateAndRepairplanSuccess(scsentencestateAndRepairplanBean);
					}
				}else{
					LogUtils.i("dinghj", "net error  ");
					// Failure is logged and forwarded with errorDesc.
					onGetScsentencestateAndRepairplanListener.onGetScsentencestateAndRepairplanFailure(errorDesc);
				}
			}
		});
		client.addResult("sentencestateList", new TypeToken<ArrayList<ScsentencestateAndRepairplanBean>>() {
		}.getType());
		client.request();
	}

	@Override
	public void getGiveuprepairreason(Context context, String langId,
			String validate,
			final OnGetGiveuprepairreasonListener onGetGiveuprepairreasonListener) {
		HashMap<String, String> params = new HashMap<String, String>();
		params.put("langId", langId);
		long now = new Date().getTime();
		String nowTime = now + "";
		params.put("timespan", nowTime);
		params.put("validate", IPreferences.getUserToken(nowTime));
		ShopHttpClient client = new ShopHttpClient(context, ShopUrlUtil.GET_GIVEUPREPAIRREASON_URL, params);
		client.setListener(new ResponseListener<ArrayList<GiveuprepairreasonBean>>() {
			@Override
			public void onResponse(ArrayList<GiveuprepairreasonBean> giveuprepairreasonBean, String errorCode, String errorDesc) {
				// Same code mapping as getChargeType: "-1" fails, "1" succeeds with a possibly
				// null list, and other codes reach no callback.
				if(!errorCode.equalsIgnoreCase("-1")){
					if("1".equalsIgnoreCase(errorCode)) {
						if(giveuprepairreasonBean !=null && giveuprepairreasonBean.size() >0) {
							LogUtils.i("machao", "list = "+giveuprepairreasonBean.get(0).reasonName);
						}
						onGetGiveuprepairreasonListener.onGiveuprepairreasonSuccess(giveuprepairreasonBean);
					}
				}else{
					onGetGiveuprepairreasonListener.onGiveuprepairreasonFailure(errorDesc);
				}
			}
		});
		// Reasons are parsed from the reasonList key.
		client.addResult("reasonList", new TypeToken<ArrayList<GiveuprepairreasonBean>>() {
		}.getType());
		client.request();
	}

	//给presenter用来
	public interface OnGetGiveuprepairreasonListener{
		/**
		 * Success may carry a null or empty list; failure carries the reply's errorDesc.
		 */
		void onGiveuprepairreasonSuccess(ArrayList<GiveuprepairreasonBean> giveuprepairreasonBean);
		void onGiveuprepairreasonFailure(String msg);
    }

	//给presenter用来
	public interface OnGetChargeTypeListener{
		void onGetChargeTypeSuccess(ArrayList<ChargePayTypeBean> chargePayTypeBean);
		void onGetChargeTypeFailure(String msg);
	}

	//给presenter用来
	public interface OnGetScsentencestateAndRepairplanListener{
		void onGetScsentencestateAndRepairplanSuccess(ArrayList<ScsentencestateAndRepairplanBean> scsentencestateAndRepairplanBean);
		void onGetScsentencestateAndRepairplanFailure(String msg);
	}

}
