/*
 * Declares nine search requests. Each takes an Android Context and request fields and returns
 * nothing. It hands its outcome to a listener interface nested in SearchModelImpl, so this
 * contract depends on its own implementation for its callback types.
 */
package com.huawei.shop.fragment.search.model;

import android.content.Context;

public interface SearchModel {

	void getCountryList(Context context, String langId, String token, SearchModelImpl.OnCountryListListener onGetPermissionListener);
	
	void getItemPriceData(Context context, String itemNO, String country, SearchModelImpl.OnGetItemPriceListener onGetItemPriceListener);

	/**
	 * beginRow and endRow are sent as numbers that mark the row window to fetch.
	 */
	void findPointStockWebServiceData(Context context, String customerCode, String subinvAttr, String itemNo, int beginRow, int endRow, SearchModelImpl.OnFindPointStockWebServiceListener onFindPointStockWebServiceListener);

	void getProductModel(Context context, String langId, String token, SearchModelImpl.SetOnProductModelListener onProductModelListener);

	/**
	 * pageSize and curPage choose the page. searchType and value are passed through unchanged.
	 */
	void GetIncidentAndRepairListData(Context context, String langId, String token, int pageSize, int curPage, String searchType, String value, SearchModelImpl.OnGetIncidentAndRepairListListener onGetIncidentAndRepairListListener);
	
	void GetProductModelByMaterialData(Context context, String langId, String token, String materialCode, SearchModelImpl.OnGetProductModelByMaterialListener onGetProductModelByMaterialListener);

	void GetMaterialData(Context context, String langId, String input, String token, String productSeries, String productModel, SearchModelImpl.OnGetMaterialListener onGetMaterialListener);

	void GetRightsListData(Context context, String snimei, String langType, SearchModelImpl.OnGetRightsListListener onGetRightsListListener);

	void GetRightsBaseData(Context context, String snimei, String langType, String countryCode, SearchModelImpl.OnGetRightsBaseListener onGetRightsBaseListener);
}
