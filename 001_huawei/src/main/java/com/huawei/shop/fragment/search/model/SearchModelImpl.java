/*
 * Every search call follows the same steps on a new ShopHttpClient: build the parameters, choose
 * the request method, attach a ResponseListener, register with addResult the response keys and
 * Gson TypeTokens to parse, then call request(). The listener checks serviceCode against the
 * success value each call expects. It passes either the parsed data or errorInfo to the matching
 * nested callback, so results come only through callbacks. Five of the nine calls add a timestamp
 * and a token from IPreferences.getUserToken. The two rights calls send only their plain fields,
 * and the item-price and point-stock calls send a JSON body.
 */
package com.huawei.shop.fragment.search.model;

import android.content.Context;
import android.text.TextUtils;

import com.google.gson.internal.LinkedTreeMap;
import com.google.gson.reflect.TypeToken;
import com.huawei.shop.bean.BigCountryBean;
import com.huawei.shop.bean.assistant.PagerVoBean;
import com.huawei.shop.bean.assistant.ProductModelListBean;
import com.huawei.shop.bean.search.Country;
import com.huawei.shop.bean.search.DeviceValueBalanBean;
import com.huawei.shop.bean.search.GetIncidentAndRepairListBean;
import com.huawei.shop.bean.search.MaterialDataBean;
import com.huawei.shop.bean.search.PointStockBean;
import com.huawei.shop.bean.search.RightsBaseBean;
import com.huawei.shop.bean.search.RightsListBean;
import com.huawei.shop.net.ResponseListener;
import com.huawei.shop.net.ShopHttpClient;
import com.huawei.shop.utils.IPreferences;
import com.huawei.shop.utils.ShopUrlUtil;
import com.huawei.shop.utils.log.LogUtils;

import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

public class SearchModelImpl implements com.huawei.shop.fragment.search.model.SearchModel {
	private static final String TAG = "SearchModelImpl";
	/**
	 * Sends snimei, langType and countryCode with request method 0 and no timestamp or token. On
	 * serviceCode "200" the body, parsed as ArrayList<RightsBaseBean>, goes to
	 * onGetRightsBaseSuccess. An empty or other code sends errorInfo to onGetRightsBaseFailure.
	 */
	@Override
	public void GetRightsBaseData(Context context, String snimei, String langType, String countryCode, final OnGetRightsBaseListener onGetRightsBaseListener) {
		// 设置参数
		HashMap<String, String> jsonObject = new HashMap<String, String>();
		try {
			jsonObject.put("snimei", snimei);
			jsonObject.put("langType", langType);
			jsonObject.put("countryCode", countryCode);
		} catch (Exception e) {
			e.printStackTrace();
		}
		ShopHttpClient client = new ShopHttpClient(context, ShopUrlUtil.GET_RIGHTS_BASE, jsonObject);
		client.setRequestMethod(0);
		client.removeAllResultMap();
		client.setListener(new ResponseListener<HashMap<String, Object>>() {
			@Override
			public void onResponse(HashMap<String, Object> response,
								   String serviceCode, String errorInfo) {
				if (!TextUtils.isEmpty(serviceCode) && serviceCode.equals("200")) {
					List<RightsBaseBean> body = (List<RightsBaseBean>) response.get("body");
					onGetRightsBaseListener.onGetRightsBaseSuccess(body);
				} else {
					onGetRightsBaseListener.onGetRightsBaseFailure(errorInfo);
				}
			}
		});
		// The "body" key registered here is the one onResponse reads back and casts, so the key
		// and the cast must change together.
		client.addResult("body", new TypeToken<ArrayList<RightsBaseBean>>() {
		}.getType());
		client.addResult("header", new TypeToken<String>() {
		}.getType());
		// request() comes last, after the listener and the result types are in place, because
		// response handling relies on both.
		client.request();
	}

	/**
	 * Same shape as GetRightsBaseData but without countryCode. The body is kept as a HashMap and
	 * passed on whole, so the listener must pick its own entries out of it.
	 */
	@Override
	public void GetRightsListData(Context context, String snimei, String langType, final OnGetRightsListListener onGetRightsListListener) {
		// 设置参数
		HashMap<String, String> jsonObject = new HashMap<String, String>();
		try {
			jsonObject.put("snimei", snimei);
			jsonObject.put("langType", langType);
		} catch (Exception e) {
			e.printStackTrace();
		}
		ShopHttpClient client = new ShopHttpClient(context, ShopUrlUtil.GET_RIGHTS_LIST, jsonObject);
		client.setRequestMethod(0);
		client.removeAllResultMap();
		client.setListener(new ResponseListener<HashMap<String, Object>>() {
			@Override
			public void onResponse(HashMap<String, Object> response,
								   String serviceCode, String errorInfo) {
				if (!TextUtils.isEmpty(serviceCode) && serviceCode.equals("200")) {
					HashMap<String, Object> body = (HashMap<String, Object>) response.get("body");
					onGetRightsListListener.onGetRightsListSuccess(body);
				} else {
					onGetRightsListListener.onGetRightsListFailure(errorInfo);
				}
			}
		});
		client.addResult("body", new TypeToken<HashMap<String, Object>>() {
		}.getType());
		client.addResult("header", new TypeToken<String>() {
		}.getType());
		// Element types for deviceValueBalan and deviceBaseEquity are registered through
		// addMapResult, not addResult. The callback never reads these keys itself; it only
		// forwards body.
		client.addMapResult("deviceValueBalan", new TypeToken<ArrayList<DeviceValueBalanBean>>() {
		}.getType());
		client.addMapResult("deviceBaseEquity", new TypeToken<ArrayList<RightsListBean>>() {
		}.getType());
		client.request();
	}

	/**
	 * Sends the search text as materialInfo, together with productSeries and productModel. On
	 * "200" it takes the "result" map and passes on only its materialList entry.
	 */
	@Override
	public void GetMaterialData(Context context, String langId, String input, String token, String productSeries,
								String productModel, final OnGetMaterialListener onGetMaterialListener) {
		HashMap<String, String> jsonObject = new HashMap<String, String>();
		try {
			jsonObject.put("langId", langId);
			// One nowTime value feeds both timespan and getUserToken, so the token belongs to
			// exactly the timestamp that is sent. Reading the clock twice could give two different
			// milliseconds.
			String nowTime = "" + (new Date()).getTime();
			jsonObject.put("timespan", nowTime);
			jsonObject.put("validate", IPreferences.getUserToken(nowTime));
			jsonObject.put("materialInfo", input);
			jsonObject.put("productSeries", productSeries);
			jsonObject.put("productModel", productModel);
			// log the request without its validation token
			HashMap<String, String> logParams = new HashMap<String, String>(jsonObject);
			logParams.remove("validate");
			LogUtils.e("GetMaterialData", logParams.toString());
		} catch (Exception e) {
			e.printStackTrace();
		}
		ShopHttpClient client = new ShopHttpClient(context, ShopUrlUtil.GET_MATERIAL_LIST, jsonObject);
		client.setRequestMethod(0);
		client.removeAllResultMap();
		client.setListener(new ResponseListener<HashMap<String, Object>>() {
			@Override
			public void onResponse(HashMap<String, Object> response, String serviceCode, String errorInfo) {
				if (!TextUtils.isEmpty(serviceCode) && serviceCode.equals("200")) {
					HashMap<String, Object> result = (HashMap<String, Object>) response.get("result");
					// "result" is registered below as a map from String to
					// ArrayList<MaterialDataBean>, which is why this entry can be cast to a list
					// of beans.
					List<MaterialDataBean> DataBean = (List<MaterialDataBean>) result.get("materialList");
					onGetMaterialListener.onGetMaterialDataSuccess(DataBean);
				} else {
					onGetMaterialListener.onGetMaterialDataFailure(errorInfo);
				}
			}
		});
		client.addResult("result", new TypeToken<HashMap<String, ArrayList<MaterialDataBean>>>() {
		}.getType());
		client.request();
	}

	/**
	 * Looks up product models for a single materialCode. No result type is registered, so the
	 * callback expects "result" as a list of Gson LinkedTreeMap string maps, not typed beans.
	 */
	@Override
	public void GetProductModelByMaterialData(Context context, String langId, String token, String materialCode,
											  final OnGetProductModelByMaterialListener onGetProductModelByMaterialListener) {
		HashMap<String, String> jsonObject = new HashMap<String, String>();
		try {
			jsonObject.put("langId", langId);
			// The timestamp and token are paired the same way as in GetMaterialData.
			String nowTime = "" + (new Date()).getTime();
			jsonObject.put("timespan", nowTime);
			jsonObject.put("validate", IPreferences.getUserToken(nowTime));
			jsonObject.put("materialCode", materialCode);
		} catch (Exception e) {
			e.printStackTrace();
		}
		ShopHttpClient client = new ShopHttpClient(context, ShopUrlUtil.GET_PRODUCT_MODEL_BY_MATERIAL, jsonObject);
		client.setRequestMethod(0);
		client.removeAllResultMap();
		client.setListener(new ResponseListener<HashMap<String, Object>>() {
			@Override
			public void onResponse(HashMap<String, Object> response, String serviceCode, String errorInfo) {
				if (!TextUtils.isEmpty(serviceCode) && serviceCode.equals("200")) {
					List<LinkedTreeMap<String, String>> body = (List<LinkedTreeMap<String, String>>) response.get("result");
					onGetProductModelByMaterialListener.onGetProductModelByMaterialDataSuccess(body);
				} else {
					onGetProductModelByMaterialListener.onGetProductModelByMaterialFailure(errorInfo);
				}
			}
		});
		client.request();
	}

	/**
	 * Fetches one page of incidents and repairs. pageSize and curPage are sent as decimal strings,
	 * so 20 and 2 become "20" and "2".
	 */
	@Override
	public void GetIncidentAndRepairListData(Context context, String langId, String token, int pageSize, int curPage, String searchType, String value, final OnGetIncidentAndRepairListListener onGetIncidentAndRepairListListener) {
		HashMap<String, String> jsonObject = new HashMap<String, String>();
		jsonObject.put("langId", langId);
		String nowTime = "" + (new Date()).getTime();
		jsonObject.put("timespan", nowTime);
		jsonObject.put("validate", IPreferences.getUserToken(nowTime));
		jsonObject.put("pageSize", String.valueOf(pageSize));
		jsonObject.put("curPage", String.valueOf(curPage));
		LogUtils.e("searchType", "searchType = " + searchType);
		jsonObject.put("searchType", searchType);
		jsonObject.put("value", value);
		ShopHttpClient client = new ShopHttpClient(context, ShopUrlUtil.GET_INCIDENT_AND_REPAIRLIST, jsonObject);
		client.setRequestMethod(0);
		client.setListener(new ResponseListener<HashMap<String, Object>>() {
			@Override
			public void onResponse(HashMap<String, Object> response, String serviceCode, String errorInfo) {
				// For this call success is serviceCode "1", not the "200" the other calls check.
				if (!TextUtils.isEmpty(serviceCode) && serviceCode.equals("1")) {
					List<GetIncidentAndRepairListBean> DataBean = (List<GetIncidentAndRepairListBean>) response.get("complainList");
					PagerVoBean pagerVoBean = (PagerVoBean) response.get("pagerVo");
					// paging info travels on the first list item
					if (DataBean != null && DataBean.size() > 0 && pagerVoBean != null) {
						GetIncidentAndRepairListBean bean = DataBean.get(0);
						bean.setPagerVoBean(pagerVoBean);
						// set(0, bean) stores back the same object get(0) returned, so the list's
						// first slot keeps pointing at the updated bean.
						DataBean.set(0, bean);
					}
					onGetIncidentAndRepairListListener.onGetIncidentAndRepairListSuccess(DataBean);
				} else {
					onGetIncidentAndRepairListListener.onGetIncidentAndRepairListFailure(errorInfo);
				}
			}
		});
		client.addResult("complainList", new TypeToken<ArrayList<GetIncidentAndRepairListBean>>() {
		}.getType());

		client.addResult("pagerVo", new TypeToken<PagerVoBean>() {
		}.getType());

		client.request();
	}

	/**
	 * Registers "seriesList" and types the listener as ArrayList<ProductModelListBean>, so the
	 * parsed list arrives directly. No request method is set here, so the client's default
	 * applies.
	 */
	@Override
	public void getProductModel(Context context, String langId, String token, final SetOnProductModelListener onProductModelListener) {
		HashMap<String, String> params = new HashMap<String, String>();
		params.put("langId", langId);
		String nowTime = "" + (new Date()).getTime();
		params.put("timespan", nowTime);
		params.put("validate", IPreferences.getUserToken(nowTime));
		ShopHttpClient client = new ShopHttpClient(context, ShopUrlUtil.GET_PRODUCTMODEL_URL, params);
		client.setListener(new ResponseListener<ArrayList<ProductModelListBean>>() {
			@Override
			public void onResponse(ArrayList<ProductModelListBean> response, String serviceCode, String errorInfo) {
				try {
					// Any non-empty code other than "-1" counts as a reply: a non-empty list goes
					// to success, a null or empty one to failure with errorInfo. An empty code or
					// "-1" reaches neither callback.
					if (!TextUtils.isEmpty(serviceCode) && !serviceCode.equalsIgnoreCase("-1")) {
						if(response != null && response.size() > 0 ){
							onProductModelListener.onGetProductModelSuccess(response);
						} else {
							onProductModelListener.onGetProductModelFailure(errorInfo);
						}
					}
				} catch (Exception e) {
					// Exceptions thrown inside either callback are caught and logged here, so they
					// do not reach the client.
					LogUtils.e("SearchModelImplgetProductModel", e);
				}
			}
		});
		client.addResult("seriesList", new TypeToken<ArrayList<ProductModelListBean>>() {
		}.getType());
		client.request();
	}

	/**
	 * Uses request method 1 and sends the parameters as a JSON object through setPostBody, not as
	 * a map given to the constructor. With no addResult, the callback expects "body" as a list of
	 * Gson LinkedTreeMap string maps. It also requires a non-null response before reading it.
	 */
	@Override
	public void getItemPriceData(Context context, String itemNO, String country, final OnGetItemPriceListener onGetItemPriceListener) {
		JSONObject jsonObject = new JSONObject();
		try {
			jsonObject.put("itemNO", itemNO);
			jsonObject.put("country", country);
		} catch (JSONException e) {
			e.printStackTrace();
		}
		ShopHttpClient client = new ShopHttpClient(context, ShopUrlUtil.GET_ITEM_PRICE);
		client.setRequestMethod(1);
		client.setPostBody(jsonObject.toString());
		client.removeAllResultMap();
		client.setListener(new ResponseListener<HashMap<String, Object>>() {
			@Override
			public void onResponse(HashMap<String, Object> response, String serviceCode, String errorInfo) {
				if (!TextUtils.isEmpty(serviceCode) && serviceCode.equals("200") && response != null) {
					List<LinkedTreeMap<String, String>> body = (List<LinkedTreeMap<String, String>>) response.get("body");
					onGetItemPriceListener.onGetItemPriceSuccess(body);
				} else {
					onGetItemPriceListener.onGetItemPriceFailure(errorInfo);
				}
			}
		});
		client.request();
	}
	/**
	 * Sends customerCode, subinvAttr, itemNo and the row window as a JSON body with request method
	 * 1. beginRow and endRow go in as JSON numbers, not as the strings the map-based calls use.
	 * The listener is typed to match the "body" registration, and on "200" it forwards the parsed
	 * list unchanged.
	 */
	@Override
	public void findPointStockWebServiceData(Context context, String customerCode, String subinvAttr, String itemNo, int beginRow, int endRow,
											 final OnFindPointStockWebServiceListener onFindPointStockWebServiceListener) {
		JSONObject jsonObject = new JSONObject();
		try {
			jsonObject.put("customerCode", customerCode);
			jsonObject.put("subinvAttr", subinvAttr);
			jsonObject.put("itemNo", itemNo);
			jsonObject.put("beginRow", beginRow);
			jsonObject.put("endRow", endRow);
		} catch (JSONException e) {
			e.printStackTrace();
		}
		ShopHttpClient client = new ShopHttpClient(context, ShopUrlUtil.FIND_POINTSTOCK_WEBSERVICE);
		client.setRequestMethod(1);
		client.setPostBody(jsonObject.toString());
		client.removeAllResultMap();
		client.setListener(new ResponseListener<List<PointStockBean>>() {
			@Override
			public void onResponse(List<PointStockBean> response, String serviceCode, String errorInfo) {
				if (!TextUtils.isEmpty(serviceCode) && serviceCode.equals("200")) {
					onFindPointStockWebServiceListener.onFindPointStockWebServiceSuccess(response);
				} else {
					onFindPointStockWebServiceListener.onFindPointStockWebServiceFailure(errorInfo);
				}
			}
		});
		client.addResult("body", new TypeToken<List<PointStockBean>>() {
		}.getType());
		client.request();
	}

	/**
	 * Registers "result" as a single BigCountryBean and receives that bean directly. On "200" it
	 * forwards only the bean's country list; otherwise it sends errorInfo.
	 */
	@Override
	public void getCountryList(final Context context, String langId, String token, final OnCountryListListener onCountryListListener) {
		HashMap<String, String> params = new HashMap<String, String>();
		params.put("langId", langId);
		String nowTime = "" + (new Date()).getTime();
		params.put("timespan", nowTime);
		params.put("validate", IPreferences.getUserToken(nowTime));

		ShopHttpClient client = new ShopHttpClient(context, ShopUrlUtil.GET_COUNTRY_LIST, params);
		client.setRequestMethod(0);
		client.removeAllResultMap();
		client.setListener(new ResponseListener<BigCountryBean>() {
			@Override
			public void onResponse(BigCountryBean response, String serviceCode, String errorInfo) {
				if (!TextUtils.isEmpty(serviceCode) && serviceCode.equals("200")) {
					onCountryListListener.onCountryListSuccess(response.getCountryList());
				} else {
					onCountryListListener.onCountryListFailure(errorInfo);
				}
			}
		});
		client.addResult("result", new TypeToken<BigCountryBean>() {
		}.getType());
		client.request();
	}
	/**
	 * Each nested interface pairs a success method that carries parsed data with a failure method
	 * that carries the client's errorInfo. Every method above calls exactly one of the two per
	 * response, except getProductModel, which may call neither.
	 */
	public interface OnCountryListListener {
		void onCountryListSuccess(List<Country> data);

		void onCountryListFailure(String msg);
	}

	public interface SetOnProductModelListener {
		void onGetProductModelSuccess(ArrayList<ProductModelListBean> data);

		void onGetProductModelFailure(String msg);
	}

	/**
	 * Success receives the list with paging data on its first item, when the response had both.
	 */
	public interface OnGetIncidentAndRepairListListener {
		void onGetIncidentAndRepairListSuccess(List<GetIncidentAndRepairListBean> incidentAndRepairList);

		void onGetIncidentAndRepairListFailure(String msg);
	}

	public interface OnGetProductModelByMaterialListener {
		void onGetProductModelByMaterialDataSuccess(List<LinkedTreeMap<String, String>> productModel);

		void onGetProductModelByMaterialFailure(String msg);
	}

	public interface OnGetMaterialListener {
		void onGetMaterialDataSuccess(List<MaterialDataBean> materialDataBeanList);

		void onGetMaterialDataFailure(String msg);
	}

	public interface OnFindPointStockWebServiceListener {
		void onFindPointStockWebServiceSuccess(List<PointStockBean> list);

		void onFindPointStockWebServiceFailure(String msg);
	}

	public interface OnGetItemPriceListener {
		void onGetItemPriceSuccess(List<LinkedTreeMap<String, String>> list);

		void onGetItemPriceFailure(String msg);
	}

	/**
	 * Success receives the raw body map, not typed beans.
	 */
	public interface OnGetRightsListListener {
		void onGetRightsListSuccess(HashMap<String, Object> rightsListMap);

		void onGetRightsListFailure(String msg);
	}

	public interface OnGetRightsBaseListener {
		void onGetRightsBaseSuccess(List<RightsBaseBean> rightsBaseBeanList);

		void onGetRightsBaseFailure(String msg);
	}
}
