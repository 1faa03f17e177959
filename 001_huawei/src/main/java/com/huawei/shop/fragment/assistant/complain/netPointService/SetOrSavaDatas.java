/*
 * Issues three HTTP requests through ShopHttpClient and turns each response into calls on the
 * listener interfaces declared below. Every request carries langId, a millisecond timestamp as
 * timespan, and a validate token derived from that same timestamp. The response's status string
 * picks the branch. For categories and product models, any non-empty status other than "-1"
 * proceeds, and then a null or empty list goes to the IsEmpty callback. The material lookup first
 * checks the network and accepts only status "1". An exception thrown inside a callback is logged
 * and goes no further.
 */
package com.huawei.shop.fragment.assistant.complain.netPointService;

import android.content.Context;
import android.text.TextUtils;

import com.google.gson.reflect.TypeToken;
import com.huawei.shop.bean.assistant.MaterialListBean;
import com.huawei.shop.bean.assistant.ProductModelListBean;
import com.huawei.shop.bean.assistant.SrCategoryBean;
import com.huawei.shop.main.R;
import com.huawei.shop.net.ResponseListener;
import com.huawei.shop.net.ShopHttpClient;
import com.huawei.shop.utils.IPreferences;
import com.huawei.shop.utils.IUtility;
import com.huawei.shop.utils.ShopUrlUtil;
import com.huawei.shop.utils.log.LogUtils;

import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;

/**
 * 描 述：实现自GetNetDatasListener接口
 * 获取服务大类和服务类型
 * 获取产品型号
 * 根据物料编码获取物料信息
 */
public class SetOrSavaDatas implements GetNetDatasListener {

    /**
     * Log tag prefix; each catch block appends its method name.
     */
    private static final String TAG = SetOrSavaDatas.class.getSimpleName();

    /**
     * Message passed to both IsEmpty callbacks, for categories and product models alike.
     */
    private static final String DTAT_ISEMPTY = "服务大类暂无数据";

    /**
     * Fetches service categories filtered by one category code and reports through the category
     * listener.
     */
    @Override
    public void getSrCategoryAndType(Context context, String langId, String validate
            , final SetOnCategoryAndTypeListener onCategoryAndTypeListener) {
        // A fresh parameter map is built for each call, so calls share no parameter state.
        HashMap<String, String> params = new HashMap<>();

        params.put("langId", langId);

        // Epoch milliseconds as text; the same value is sent as timespan and passed to
        // getUserToken, so the two parameters come from one instant.
        String nowTime = "" + new Date().getTime();
        params.put("timespan", nowTime);
        params.put("validate", IPreferences.getUserToken(nowTime));
        //服务大类编码4（网点服务）
        params.put("srCategoryCode", "4");
        ShopHttpClient client = new ShopHttpClient(context
                , ShopUrlUtil.GET_SRCATEGORYANDTYPE_URL, params);
        client.setListener(new ResponseListener<ArrayList<SrCategoryBean>>() {

            @Override
            public void onResponse(ArrayList<SrCategoryBean> response, String s, String msg) {
                try {
                    // Example: a status of "0" or "1" passes this test, while "-1" in any case, an
                    // empty status or a null status goes to the failure callback with the server
                    // message.
                    if ((!TextUtils.isEmpty(s)) && (!s.equalsIgnoreCase("-1"))) {
                        // A null list and a zero-length list are treated alike and reported as
                        // empty, not as a failure.
                        if (response != null && response.size() > 0) {
                            onCategoryAndTypeListener.onGetCategoryAndTypeSuccess(response);
                        } else {
                            //数据为空
                            onCategoryAndTypeListener.onGetCategoryAndTypeIsEmpty(DTAT_ISEMPTY);

                        }
                    } else {
                        //获取数据失败
                        onCategoryAndTypeListener.onGetCategoryAndTypeFailure(msg);
                    }
                } catch (Exception e) {
                    // A listener exception is only logged; no other callback follows it.
                    LogUtils.e(TAG + "getSrCategoryAndType", e);
                }

            }
        });
        // The anonymous TypeToken subclass captures the full generic type
        // ArrayList<SrCategoryBean>, which a class literal cannot express; it is paired with the
        // response key "typeList".
        client.addResult("typeList", new TypeToken<ArrayList<SrCategoryBean>>() {
        }.getType());
        client.request();
    }

    /**
     * Fetches the product model list; unlike the category request, it sends no category code.
     */
    @Override
    public void getProductModel(Context context, String langId, String validate, final SetOnProductModelListener onProductModelListener) {
        HashMap<String, String> params = new HashMap<>();

        params.put("langId", langId);
        String nowTime = "" + new Date().getTime();
        params.put("timespan", nowTime);
        params.put("validate", IPreferences.getUserToken(nowTime));

        ShopHttpClient client = new ShopHttpClient(context
                , ShopUrlUtil.GET_PRODUCTMODEL_URL, params);
        client.setListener(new ResponseListener<ArrayList<ProductModelListBean>>() {

            @Override
            public void onResponse(ArrayList<ProductModelListBean> response, String s, String msg) {
                try {
                    // Same status rule as the category request: only an empty status or "-1"
                    // counts as failure.
                    if ((!TextUtils.isEmpty(s)) && (!s.equalsIgnoreCase("-1"))) {
                        if (response != null && response.size() > 0) {
                            onProductModelListener.onGetProductModelSuccess(response);
                        } else {
                            //数据为空
                            onProductModelListener.onGetProductModelIsEmpty(DTAT_ISEMPTY);

                        }
                    } else {
                        //获取数据失败
                        onProductModelListener.onGetProductModelFailure(msg);
                    }
                } catch (Exception e) {
                    LogUtils.e(TAG + "getProductModel", e);
                }
            }
        });
        // Product models are registered under the response key "seriesList", with their generic
        // list type captured the same way.
        client.addResult("seriesList", new TypeToken<ArrayList<ProductModelListBean>>() {
        }.getType());
        client.request();
    }

    @Override
    public void getMaterialDescByItemCode(Context context, int langId, String Token, String materialCode, final OnGetMaterialDescByItemCodeListener onGetMaterialDescListener) {
        // Used for the network check and for looking up the no-network string.
        final Context mContext = context;
        HashMap<String, String> params = new HashMap<>();

        // Without a network, no request is built or sent; the listener gets only onNoNetwork with
        // the localized no_net string.
        if (!IUtility.isNetworkAvailable(mContext)) {
            onGetMaterialDescListener.onNoNetwork(mContext.getResources().getString(R.string.no_net));
        } else {
            // The numeric language id is converted to text because the parameter map holds only
            // strings.
            params.put("langId", String.valueOf(langId));
            String nowTime = "" + new Date().getTime();
            params.put("timespan", nowTime);
            params.put("validate", IPreferences.getUserToken(nowTime));
            params.put("materialCode", materialCode);

            ShopHttpClient client = new ShopHttpClient(context
                    , ShopUrlUtil.GET_PRODUCT_BY_ITEMCODE, params);
            client.setListener(new ResponseListener<MaterialListBean>() {
                @Override
                public void onResponse(MaterialListBean response, String s, String msg) {
                    try {
                        // Only status "1" proceeds, a stricter test than the "-1" check above;
                        // other statuses go to the failure callback.
                        if ((!TextUtils.isEmpty(s)) && (s.equalsIgnoreCase("1"))) {

                            // A status of "1" with a null body is still reported as a failure,
                            // carrying the server message.
                            if (response != null) {
                                onGetMaterialDescListener.onGetMaterialDescByItemCodeSuccess(response);
                            } else {
                                onGetMaterialDescListener.onGetMaterialDescByItemCodeFailure(msg);
                            }
                        } else {
                            onGetMaterialDescListener.onGetMaterialDescByItemCodeFailure(msg);
                        }
                    } catch (Exception e) {
                        LogUtils.e(TAG + "getMaterialDesc", e);
                    }
                }
            });
            client.request();
        }
    }

    /**
     * 方法作用：利用接口回调获取数据
     */
    public interface SetOnCategoryAndTypeListener {
        //获取服务大类数据成功
        void onGetCategoryAndTypeSuccess(ArrayList<SrCategoryBean> srCategoryList);

        //获取服务大类数据失败
        void onGetCategoryAndTypeFailure(String msg);

        //获取数据是空的
        void onGetCategoryAndTypeIsEmpty(String msg);
    }



    /**
     * 方法作用：利用接口回调获取数据
     */
    public interface SetOnProductModelListener {
        //获取产品型号数据成功
        void onGetProductModelSuccess(ArrayList<ProductModelListBean> productModelList);

        //获取产品型号数据失败
        void onGetProductModelFailure(String msg);

        //获取数据是空的
        void onGetProductModelIsEmpty(String msg);
    }

    /**
     * Callbacks for the material lookup; onNoNetwork is raised before any request goes out, and
     * the other two are raised from the response.
     */
    public interface OnGetMaterialDescByItemCodeListener {
        void onGetMaterialDescByItemCodeSuccess(MaterialListBean materialList);

        void onGetMaterialDescByItemCodeFailure(String msg);

        void onNoNetwork(String msg);


    }

}
