/*
 * Turns each appeal-order lookup or create call into a single ShopHttpClient request and passes
 * the parsed reply to a caller-supplied listener interface declared just above its method. Every
 * public method checks connectivity first. When offline, it calls the listener's onNoNetwork with
 * the localized no_net string and sends nothing. Most lookups put langId, their own key, a
 * millisecond timespan and a validate token derived from that timespan into a parameter map,
 * register the reply key to parse, attach a ResponseListener and then call request. The two create
 * calls instead build a JSON POST body and append the signed values to the URL. A reply counts as
 * successful on code "1", or on "200" for the device rights endpoints, and other codes go to the
 * matching failure callback.
 */
package com.huawei.shop.fragment.assistant.appellate.model;

import android.content.Context;
import android.text.TextUtils;

import com.google.gson.reflect.TypeToken;
import com.huawei.shop.bean.BussTypeListBean;
import com.huawei.shop.bean.CreateNumberingBean;
import com.huawei.shop.bean.CreateNumberingResultBean;
import com.huawei.shop.bean.GiftSettmentBean;
import com.huawei.shop.bean.NumberInfoBean;
import com.huawei.shop.bean.assistant.ContactInfoBean;
import com.huawei.shop.bean.assistant.CreateSrBean;
import com.huawei.shop.bean.assistant.EngineerBean;
import com.huawei.shop.bean.assistant.GetCreateAcceptIncidentBean;
import com.huawei.shop.bean.assistant.GiveuprepairreasonBean;
import com.huawei.shop.bean.assistant.IncidentHistoryBean;
import com.huawei.shop.bean.assistant.InvoiceInfoBean;
import com.huawei.shop.bean.assistant.MaterialListBean;
import com.huawei.shop.bean.assistant.OrderInfoBean;
import com.huawei.shop.bean.assistant.ProductInfoBean;
import com.huawei.shop.bean.assistant.ProductModelListBean;
import com.huawei.shop.bean.assistant.RepairHislist;
import com.huawei.shop.bean.assistant.ReservationBean;
import com.huawei.shop.bean.assistant.SentenceStateListBean;
import com.huawei.shop.bean.assistant.UserFaultTypeBean;
import com.huawei.shop.bean.search.DeviceValueBalanBean;
import com.huawei.shop.bean.search.RightsBaseBean;
import com.huawei.shop.bean.search.RightsListBean;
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
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * ESHOP 申诉单model实现类
 */
public class AppellateOrderModelImpl implements AppellateOrderModel {
    private static final String TAG = "AppellateOrderModelImpl";

    /**
     * 获取申诉单接口
     * <p>联系人信息查询调用</p>
     */
    public interface OnGetContactInfoListener {
        /**
         * Called straight from GetContactInfo before any client is built, with the no_net text
         * read from the caller's Context resources.
         */
        void onNoNetwork(String msg);

        /**
         * Reached only when the reply code is "1" and the parsed list is non-null; a code "1"
         * reply with a null list triggers no callback at all.
         */
        void onGetContactInfoSuccess(List<ContactInfoBean> result);

        /**
         * Receives the server's message for any code other than "1", including a null or empty
         * code.
         */
        void onGetContactInfoFailure(String errorMessage);
    }

    /**
     * Queries contact records for a mobile phone number using a parameter map, with no result key
     * registered. The outcome reaches the caller through the ResponseListener attached below,
     * except when offline, where onNoNetwork is called immediately.
     */
    @Override
    public void GetContactInfo(Context mContext, String langId, String mobilePhone, String sign, OnGetContactInfoListener onGetContactInfoListener) {
        // The connectivity check comes before any parameter or client work, so nothing is built or
        // sent while offline.
        if (!IUtility.isNetworkAvailable(mContext)) {
            onGetContactInfoListener.onNoNetwork(mContext.getResources().getString(R.string.no_net));
        } else {
            final HashMap<String, String> params = new HashMap<String, String>();
            params.put("langId", langId);
            params.put("mobilePhone", mobilePhone);

            // One timestamp string is made and used for both the timespan parameter and the
            // validate token, so the two always agree; for example a clock reading of 1500 gives
            // timespan "1500" and validate IPreferences.getUserToken("1500").
            String timespan = "" + new Date().getTime();
            params.put("timespan", timespan);
            params.put("validate", IPreferences.getUserToken(timespan));

            // The parameter map is handed to the client at construction, unlike the POST calls
            // further down that pass a body or a prebuilt URL instead.
            ShopHttpClient httpClient = new ShopHttpClient(mContext,
                    ShopUrlUtil.GET_CONTACT_INFO, params);

            // Copied into a final local so the anonymous ResponseListener below can capture it.
            final OnGetContactInfoListener onContactInfoListener = onGetContactInfoListener;

            httpClient.setListener(new ResponseListener<List<ContactInfoBean>>() {
                @Override
                public void onResponse(List<ContactInfoBean> content, String errorCode, String errorMessage) {
                    try {
                        // Success needs a non-empty code equal to "1"; anything else, such as "0",
                        // null or "", goes to the failure callback with the server message.
                        if (!TextUtils.isEmpty(errorCode) && errorCode.equals("1")) {
                            if (content != null) {
                                onContactInfoListener.onGetContactInfoSuccess(content);
                            }
                        } else {
                            onContactInfoListener.onGetContactInfoFailure(errorMessage);
                        }
                    } catch (Exception e) {
                        // An exception thrown by either callback is caught and only logged, so it
                        // does not leave onResponse.
                        LogUtils.e("AppellateOrderModelImplGetContactInfo", e);
                    }
                }
            });

            // By this point the parameters and listener are already set on the client.
            httpClient.request();
        }
    }

    /**
     * 获取申诉单接口
     * <p/>
     * 申请理由展示，查询历史申诉理由回显
     */
    public interface OnGetIncidentHistoryListener {
        /**
         * Called from GetIncidentHistoryData when the device is offline, with the same no_net text
         * as the other lookups.
         */
        void onNoNetwork(String msg);

        void onGetIncidentHistorySuccess(List<IncidentHistoryBean> result);

        void onGetIncidentHistoryFailure(String errorMessage);
    }

    /**
     * Fetches the earlier appeal reasons for a mobile number so they can be shown again. The flow
     * matches GetContactInfo, but the reply list is read from a registered key and the phone is
     * sent under mobileNo rather than mobilePhone.
     */
    @Override
    public void GetIncidentHistoryData(Context mContext, String langId, String mobileNo, String sign, OnGetIncidentHistoryListener onGetIncidentHistoryListener) {
        if (!IUtility.isNetworkAvailable(mContext)) {
            onGetIncidentHistoryListener.onNoNetwork(mContext.getResources().getString(R.string.no_net));
        } else {
            final HashMap<String, String> params = new HashMap<String, String>();
            params.put("langId", langId);
            params.put("mobileNo", mobileNo);

            String timespan = "" + new Date().getTime();
            params.put("timespan", timespan);
            params.put("validate", IPreferences.getUserToken(timespan));

            ShopHttpClient httpClient = new ShopHttpClient(mContext,
                    ShopUrlUtil.GET_INCIDENT_HISTORY, params);

            final OnGetIncidentHistoryListener onIncidentHistoryListener = onGetIncidentHistoryListener;

            httpClient.setListener(new ResponseListener<ArrayList<IncidentHistoryBean>>() {
                @Override
                public void onResponse(ArrayList<IncidentHistoryBean> content, String errorCode, String errorMessage) {
                    try {
                        if (!TextUtils.isEmpty(errorCode) && errorCode.equals("1")) {
                            // A code "1" reply whose list is null calls neither callback.
                            if (content != null) {
                                onIncidentHistoryListener.onGetIncidentHistorySuccess(content);
                            }
                        } else {
                            onIncidentHistoryListener.onGetIncidentHistoryFailure(errorMessage);
                        }
                    } catch (Exception e) {
                        LogUtils.e("AppellateOrderModelImplGetTradesRecordData", e);
                    }
                }
            });

            // Registers the srHistList key of the reply together with the Gson list type that its
            // value is to be read as.
            httpClient.addResult("srHistList", new TypeToken<ArrayList<IncidentHistoryBean>>() {
            }.getType());

            httpClient.request();
        }
    }

    /**
     * 获取申诉单接口
     * <p/>
     * 交易记录调用
     */
    public interface OnGetTradesRecordListener {
        void onNoNetwork(String msg);

        void onGetTradesRecordSuccess(ArrayList<HashMap<String, Object>> result);

        void onGetTradesRecordFailure(String errorMessage);
    }

    /**
     * Posts id and type as a JSON body rather than as query parameters, and adds no timespan or
     * validate token. The listener parameter is already final, so the inner class uses it directly
     * without a local copy.
     */
    @Override
    public void GetTradesRecordData(Context mContext, String id, String type,
                                    final OnGetTradesRecordListener onGetTradesRecordListener) {
        if (!IUtility.isNetworkAvailable(mContext)) {
            onGetTradesRecordListener.onNoNetwork(mContext.getResources().getString(R.string.no_net));
        } else {
            // If a put throws, the exception is printed and the request still goes out with
            // whatever fields were set before it.
            JSONObject jsonObject = new JSONObject();
            try {
                jsonObject.put("id", id);
                jsonObject.put("type", type);
            } catch (JSONException e) {
                e.printStackTrace();
            }


            // This constructor takes no parameter map, because the data travels in the POST body
            // set below.
            ShopHttpClient httpClient = new ShopHttpClient(mContext,
                    ShopUrlUtil.GET_TRADES_RECORD);
            // 1: POST
            httpClient.setRequestMethod(1);
            // The body is the JSON text of the object built above, for example
            // {"id":"A1","type":"2"} for id "A1" and type "2".
            httpClient.setPostBody(jsonObject.toString());

            httpClient.setListener(new ResponseListener<ArrayList<HashMap<String, Object>>>() {
                @Override
                public void onResponse(ArrayList<HashMap<String, Object>> content, String errorCode, String errorMessage) {
                    try {
                        // Unlike GetContactInfo, code "1" passes the content to the success
                        // callback even when it is null.
                        if (!TextUtils.isEmpty(errorCode) && errorCode.equals("1")) {
                            onGetTradesRecordListener.onGetTradesRecordSuccess(content);
                        } else {
                            onGetTradesRecordListener.onGetTradesRecordFailure(errorMessage);
                        }
                    } catch (Exception e) {
                        LogUtils.e("AppellateOrderModelImplGetTradesRecordData", e);
                    }
                }
            });

            // These keys are registered with addMapResult rather than addResult: order_info is
            // paired with a single OrderInfoBean and product_info with a list of ProductInfoBean.
            // The listener itself is typed as a list of string-to-object maps.
            httpClient.addMapResult("order_info", new TypeToken<OrderInfoBean>() {
            }.getType());
            httpClient.addMapResult("product_info", new TypeToken<ArrayList<ProductInfoBean>>() {
            }.getType());

            httpClient.request();
        }
    }

    /**
     * 获取申诉单接口
     * <p/>
     * 维修信息调用
     */
    public interface OnGetNumberingInfoListener {
        void onNoNetwork(String msg);

        /**
         * Receives one bean rather than a list, because this lookup is keyed by a single numbering
         * number.
         */
        void onGetNumberingInfoSuccess(NumberInfoBean result);

        void onGetNumberingInfoFailure(String errorMessage);
    }

    /**
     * Looks up repair information for one numbering number, which is sent as numberingNo. No
     * result key is registered, and a null bean on code "1" produces no callback.
     */
    @Override
    public void GetNumberingInfo(Context mContext, String langId, String numberingNo, String sign, OnGetNumberingInfoListener onGetNumberingInfoListener) {
        if (!IUtility.isNetworkAvailable(mContext)) {
            onGetNumberingInfoListener.onNoNetwork(mContext.getResources().getString(R.string.no_net));
        } else {
            final HashMap<String, String> params = new HashMap<String, String>();
            params.put("langId", langId);
            params.put("numberingNo", numberingNo);

            String timespan = "" + new Date().getTime();
            params.put("timespan", timespan);
            params.put("validate", IPreferences.getUserToken(timespan));

            ShopHttpClient httpClient = new ShopHttpClient(mContext,
                    ShopUrlUtil.GET_NUMBERING_INFO, params);

            final OnGetNumberingInfoListener onNumberingInfoListener = onGetNumberingInfoListener;

            httpClient.setListener(new ResponseListener<NumberInfoBean>() {
                @Override
                public void onResponse(NumberInfoBean content, String errorCode, String errorMessage) {
                    try {
                        if (!TextUtils.isEmpty(errorCode) && errorCode.equals("1")) {
                            if (content != null) {
                                onNumberingInfoListener.onGetNumberingInfoSuccess(content);
                            }
                        } else {
                            onNumberingInfoListener.onGetNumberingInfoFailure(errorMessage);
                        }
                    } catch (Exception e) {
                        LogUtils.e("AppellateOrderModelImplGetNumberingInfo", e);
                    }
                }
            });
            httpClient.request();
        }
    }

    /**
     * 获取申诉单接口
     * <p/>
     * 根据SN查询维修历史记录调用
     */
    public interface OnGetRepairHistoryListener {
        void onNoNetwork(String msg);

        /**
         * May receive null, because GetRepairHistory does not check the parsed list before calling
         * it.
         */
        void onGetRepairHistorySuccess(ArrayList<RepairHislist> result);

        void onGetRepairHistoryFailure(String errorMessage);
    }

    /**
     * Fetches repair history records for a serial number sent as sn, reading them from the
     * repairHislist key. The success callback is called on code "1" whatever the parsed list
     * holds.
     */
    @Override
    public void GetRepairHistory(Context mContext, String langId, String sn, String sign, OnGetRepairHistoryListener onGetRepairHistoryListener) {
        if (!IUtility.isNetworkAvailable(mContext)) {
            onGetRepairHistoryListener.onNoNetwork(mContext.getResources().getString(R.string.no_net));
        } else {
            final HashMap<String, String> params = new HashMap<String, String>();
            params.put("langId", langId);
            params.put("sn", sn);

            String timespan = "" + new Date().getTime();
            params.put("timespan", timespan);
            params.put("validate", IPreferences.getUserToken(timespan));

            ShopHttpClient httpClient = new ShopHttpClient(mContext,
                    ShopUrlUtil.GET_REPAIR_HISTORY_BY_SN, params);

            final OnGetRepairHistoryListener onRepHistoryListener = onGetRepairHistoryListener;

            httpClient.setListener(new ResponseListener<ArrayList<RepairHislist>>() {
                @Override
                public void onResponse(ArrayList<RepairHislist> content, String errorCode, String errorMessage) {
                    try {
                        if (!TextUtils.isEmpty(errorCode) && errorCode.equals("1")) {
                            onRepHistoryListener.onGetRepairHistorySuccess(content);
                        } else {
                            onRepHistoryListener.onGetRepairHistoryFailure(errorMessage);
                        }
                    } catch (Exception e) {
                        LogUtils.e("AppellateOrderModelImplGetRepairHistory", e);
                    }
                }
            });

            // Registers the repairHislist key with the list type that the listener above is
            // declared for.
            httpClient.addResult("repairHislist", new TypeToken<ArrayList<RepairHislist>>() {
            }.getType());

            httpClient.request();
        }
    }

    /**
     * 获取申诉单接口
     * <p/>
     * 服务预约调用
     */
    public interface OnGetReservationListener {
        void onNoNetwork(String msg);

        void onGetReservationSuccess(List<ReservationBean> result);

        void onGetReservationFailure(String errorMessage);
    }

    /**
     * Queries service reservations by contact phone. No result key is registered, and on code "1"
     * the content is passed on even when null.
     */
    @Override
    public void GetReservation(Context mContext, String langId, String contactPhone, String sign, OnGetReservationListener onGetReservationListener) {
        if (!IUtility.isNetworkAvailable(mContext)) {
            onGetReservationListener.onNoNetwork(mContext.getResources().getString(R.string.no_net));
        } else {
            final HashMap<String, String> params = new HashMap<String, String>();
            params.put("langId", langId);
            params.put("contactPhone", contactPhone);

            String timespan = "" + new Date().getTime();
            params.put("timespan", timespan);
            params.put("validate", IPreferences.getUserToken(timespan));

            ShopHttpClient httpClient = new ShopHttpClient(mContext,
                    ShopUrlUtil.GET_RESERVATION, params);

            final OnGetReservationListener onReservationListener = onGetReservationListener;

            httpClient.setListener(new ResponseListener<List<ReservationBean>>() {
                @Override
                public void onResponse(List<ReservationBean> content, String errorCode, String errorMessage) {
                    try {
                        if (!TextUtils.isEmpty(errorCode) && errorCode.equals("1")) {
                            onReservationListener.onGetReservationSuccess(content);
                        } else {
                            onReservationListener.onGetReservationFailure(errorMessage);
                        }
                    } catch (Exception e) {
                        LogUtils.e("AppellateOrderModelImplGetReservation", e);
                    }
                }
            });

            httpClient.request();
        }
    }

    /**
     * 获取申诉单接口
     * <p/>
     * 处罚状态调用
     */
    public interface OnGetScsentencestateListener {
        void onNoNetwork(String msg);

        void onGetScsentencestateSuccess(ArrayList<SentenceStateListBean> result);

        /**
         * Unlike most failure callbacks here, this one also receives the server code, so the
         * caller can branch on it.
         */
        void onGetScsentencestateFailure(String errorCode, String errorMessage);
    }

    /**
     * Fetches the list of penalty states. Only langId and the signed timestamp are sent, because
     * the query has no other input.
     */
    @Override
    public void GetScsentencestate(Context mContext, String langId, String sign, OnGetScsentencestateListener onGetScsentencestateListener) {
        if (!IUtility.isNetworkAvailable(mContext)) {
            onGetScsentencestateListener.onNoNetwork(mContext.getResources().getString(R.string.no_net));
        } else {
            final HashMap<String, String> params = new HashMap<String, String>();
            params.put("langId", langId);

            String timespan = "" + new Date().getTime();
            params.put("timespan", timespan);
            params.put("validate", IPreferences.getUserToken(timespan));

            ShopHttpClient httpClient = new ShopHttpClient(mContext,
                    ShopUrlUtil.GET_SCSENTENCE_STATE, params);

            final OnGetScsentencestateListener onScsentenceListener = onGetScsentencestateListener;

            httpClient.setListener(new ResponseListener<ArrayList<SentenceStateListBean>>() {
                @Override
                public void onResponse(ArrayList<SentenceStateListBean> content, String errorCode, String errorMessage) {
                    try {
                        if (!TextUtils.isEmpty(errorCode) && errorCode.equals("1")) {
                            // A code "1" reply with a null or empty list calls neither callback;
                            // for example an empty sentenceStateList ends the handler with no
                            // signal to the caller.
                            if (content != null && content.size() != 0) {
                                onScsentenceListener.onGetScsentencestateSuccess(content);
                            }
                        } else {
                            onScsentenceListener.onGetScsentencestateFailure(errorCode, errorMessage);
                        }
                    } catch (Exception e) {
                        LogUtils.e("AppellateOrderModelImplGetScsentencestate", e);
                    }
                }
            });
            // The list is read from the sentenceStateList key of the reply.
            httpClient.addResult("sentenceStateList", new TypeToken<ArrayList<SentenceStateListBean>>() {
            }.getType());

            httpClient.request();
        }
    }

    /**
     * 获取申诉单接口
     * <p/>
     * 设备权益列表查询
     */
    public interface OnGetRightsListListener {
        void onNoNetwork(String msg);

        /**
         * Receives the inner body map of the reply, not the whole parsed response.
         */
        void onGetRightsListSuccess(HashMap<String, Object> result);

        void onGetRightsListFailure(String errorMessage);
    }

    /**
     * Queries a device's rights list by snimei and langType as a GET, with no timespan or validate
     * token. Success here is code "200" rather than "1", and the success callback gets only the
     * body entry taken from the parsed reply.
     */
    @Override
    public void GetRightsListData(Context mContext, String snimei, String langType,
                                  final OnGetRightsListListener onGetRightsListListener) {
        if (!IUtility.isNetworkAvailable(mContext)) {
            onGetRightsListListener.onNoNetwork(mContext.getResources().getString(R.string.no_net));
        } else {
            // Despite its name, this is a plain parameter map that is passed to the client
            // constructor, not a JSON object.
            HashMap<String, String> jsonObject = new HashMap<String, String>();
            try {
                jsonObject.put("snimei", snimei);
                jsonObject.put("langType", langType);
            } catch (Exception e) {
                e.printStackTrace();
            }

            ShopHttpClient httpClient = new ShopHttpClient(mContext,
                    ShopUrlUtil.GET_RIGHTS_LIST, jsonObject);
            // 0: GET
            httpClient.setRequestMethod(0);

            // Clears any result mappings the client holds before the body, header and nested keys
            // below are registered.
            httpClient.removeAllResultMap();
            httpClient.setListener(new ResponseListener<HashMap<String, Object>>() {
                @Override
                public void onResponse(HashMap<String, Object> content, String errorCode, String errorMessage) {
                    try {
                        // This endpoint signals success with "200"; a "1" here goes to the failure
                        // callback.
                        if (!TextUtils.isEmpty(errorCode) && errorCode.equals("200")) {
                            if (content != null) {
                                // The body entry is cast to a map and passed on; if the reply has
                                // no body key, the success callback receives null.
                                HashMap<String, Object> body = (HashMap<String, Object>) content.get("body");
                                onGetRightsListListener.onGetRightsListSuccess(body);
                            }
                        } else {
                            onGetRightsListListener.onGetRightsListFailure(errorMessage);
                        }


                    } catch (Exception e) {
                        LogUtils.e("AppellateOrderModelImplGetRightsListData", e);
                    }

                }
            });

            // body and header are registered as top-level keys. deviceValueBalan and
            // deviceBaseEquity go through addMapResult, paired with lists of DeviceValueBalanBean
            // and RightsListBean.
            httpClient.addResult("body", new TypeToken<HashMap<String, Object>>() {
            }.getType());
            httpClient.addResult("header", new TypeToken<String>() {
            }.getType());
            httpClient.addMapResult("deviceValueBalan", new TypeToken<ArrayList<DeviceValueBalanBean>>() {
            }.getType());
            httpClient.addMapResult("deviceBaseEquity", new TypeToken<ArrayList<RightsListBean>>() {
            }.getType());

            httpClient.request();
        }
    }

    /**
     * 获取申诉单接口
     * <p/>
     * 设备基础质保期限
     */
    public interface OnGetRightsBaseListener {
        void onNoNetwork(String msg);

        /**
         * The last three arguments tell the caller which lookup answered: GetRightsBaseData passes
         * "", "", false; GetRightsBaseDataByImei passes the imei, "", true; GetRightsBaseDataBySn
         * passes "", the sn, false.
         */
        void onGetRightsBaseSuccess(List<RightsBaseBean> result, String imei, String sn, boolean isImei);

        void onGetRightsBaseFailure(String errorMessage);
    }

    /**
     * Fetches the base warranty entries for a serial-or-IMEI value together with language and
     * country codes. It sends a GET to GET_RIGHTS_BASE and treats "200" as success.
     */
    @Override
    public void GetRightsBaseData(Context mContext, String snimei, String langType,
                                  String countryCode, final OnGetRightsBaseListener onGetRightsBaseListener) {
        if (!IUtility.isNetworkAvailable(mContext)) {
            onGetRightsBaseListener.onNoNetwork(mContext.getResources().getString(R.string.no_net));
        } else {
            HashMap<String, String> jsonObject = new HashMap<String, String>();
            try {
                jsonObject.put("snimei", snimei);
                jsonObject.put("langType", langType);
                jsonObject.put("countryCode", countryCode);
            } catch (Exception e) {
                e.printStackTrace();
            }

            ShopHttpClient httpClient = new ShopHttpClient(mContext,
                    ShopUrlUtil.GET_RIGHTS_BASE, jsonObject);
            // 0 selects GET, as noted in GetRightsListData.
            httpClient.setRequestMethod(0);

            httpClient.removeAllResultMap();
            httpClient.setListener(new ResponseListener<HashMap<String, Object>>() {
                @Override
                public void onResponse(HashMap<String, Object> content, String errorCode, String errorMessage) {
                    try {
                        if (!TextUtils.isEmpty(errorCode) && errorCode.equals("200")) {
                            // The body list is read out of the parsed map, and the empty imei and
                            // sn with a false flag mark this as the generic lookup.
                            List<RightsBaseBean> body = (List<RightsBaseBean>) content.get("body");
                            onGetRightsBaseListener.onGetRightsBaseSuccess(body, "", "", false);
                        } else {
                            onGetRightsBaseListener.onGetRightsBaseFailure(errorMessage);
                        }
                    } catch (Exception e) {
                        LogUtils.e("AppellateOrderModelImplGetRightsBaseData", e);
                    }

                }
            });

            // body is registered as a list of RightsBaseBean, which is the type the cast in the
            // handler above expects.
            httpClient.addResult("body", new TypeToken<ArrayList<RightsBaseBean>>() {
            }.getType());
            httpClient.addResult("header", new TypeToken<String>() {
            }.getType());
            httpClient.request();
        }
    }

    /**
     * Follows the same flow as GetRightsBaseData, but sends the value under the key imei to
     * BASE_BY_IMEI. The imei is final so that the response handler can return it to the caller
     * along with the results.
     */
    @Override
    public void GetRightsBaseDataByImei(Context mContext, final String imei, String langType,
                                        String countryCode, final OnGetRightsBaseListener onGetRightsBaseListener) {
        if (!IUtility.isNetworkAvailable(mContext)) {
            onGetRightsBaseListener.onNoNetwork(mContext.getResources().getString(R.string.no_net));
        } else {
            HashMap<String, String> jsonObject = new HashMap<String, String>();
            try {
                jsonObject.put("imei", imei);
                jsonObject.put("langType", langType);
                jsonObject.put("countryCode", countryCode);
            } catch (Exception e) {
                e.printStackTrace();
            }

            ShopHttpClient httpClient = new ShopHttpClient(mContext,
                    ShopUrlUtil.BASE_BY_IMEI, jsonObject);
            httpClient.setRequestMethod(0);

            httpClient.removeAllResultMap();
            httpClient.setListener(new ResponseListener<HashMap<String, Object>>() {
                @Override
                public void onResponse(HashMap<String, Object> content, String errorCode, String errorMessage) {
                    try {
                        if (!TextUtils.isEmpty(errorCode) && errorCode.equals("200")) {
                            List<RightsBaseBean> body = (List<RightsBaseBean>) content.get("body");
                            // Returns the queried imei and sets isImei to true, so a caller
                            // sharing one listener among the three rights lookups can tell this
                            // reply apart.
                            onGetRightsBaseListener.onGetRightsBaseSuccess(body, imei, "", true);
                        } else {
                            onGetRightsBaseListener.onGetRightsBaseFailure(errorMessage);
                        }
                    } catch (Exception e) {
                        LogUtils.e("AppellateOrderModelImplGetRightsBaseData", e);
                    }
                }
            });

            httpClient.addResult("body", new TypeToken<ArrayList<RightsBaseBean>>() {
            }.getType());
            httpClient.addResult("header", new TypeToken<String>() {
            }.getType());
            httpClient.request();
        }
    }

    /**
     * Sends the serial number under the key snimei to the same GET_RIGHTS_BASE endpoint as
     * GetRightsBaseData. The two methods differ only in the success callback arguments, where this
     * one returns the sn.
     */
    @Override
    public void GetRightsBaseDataBySn(Context mContext, final String sn, String langType,
                                      String countryCode, final OnGetRightsBaseListener onGetRightsBaseListener) {
        if (!IUtility.isNetworkAvailable(mContext)) {
            onGetRightsBaseListener.onNoNetwork(mContext.getResources().getString(R.string.no_net));
        } else {
            HashMap<String, String> jsonObject = new HashMap<String, String>();
            try {
                jsonObject.put("snimei", sn);
                jsonObject.put("langType", langType);
                jsonObject.put("countryCode", countryCode);
            } catch (Exception e) {
                e.printStackTrace();
            }

            ShopHttpClient httpClient = new ShopHttpClient(mContext,
                    ShopUrlUtil.GET_RIGHTS_BASE, jsonObject);
            httpClient.setRequestMethod(0);

            httpClient.removeAllResultMap();
            httpClient.setListener(new ResponseListener<HashMap<String, Object>>() {
                @Override
                public void onResponse(HashMap<String, Object> content, String errorCode, String errorMessage) {
                    try {
                        if (!TextUtils.isEmpty(errorCode) && errorCode.equals("200")) {
                            List<RightsBaseBean> body = (List<RightsBaseBean>) content.get("body");
                            // Returns the sn in the third position with isImei false, leaving the
                            // imei slot empty.
                            onGetRightsBaseListener.onGetRightsBaseSuccess(body, "", sn, false);
                        } else {
                            onGetRightsBaseListener.onGetRightsBaseFailure(errorMessage);
                        }
                    } catch (Exception e) {
                        LogUtils.e("AppellateOrderModelImplGetRightsBaseData", e);
                    }
                }
            });

            httpClient.addResult("body", new TypeToken<ArrayList<RightsBaseBean>>() {
            }.getType());
            httpClient.addResult("header", new TypeToken<String>() {
            }.getType());
            httpClient.request();
        }
    }

    /**
     * 创建受理单接口
     * <p/>
     * 机型查询接口
     */
    public interface SetOnProductModelListener {
        void onNoNetwork(String msg);

        /**
         * Called only with a list that holds at least one series.
         */
        void onGetProductModelSuccess(ArrayList<ProductModelListBean> result);

        void onGetProductModelFailure(String errorMessage);
    }

    /**
     * Loads the product series used for model selection when creating an accept order.
     * equalsIgnoreCase on "1" behaves exactly like equals, because a digit has no case.
     */
    @Override
    public void getProductModel(Context mContext, String langId, String sign, SetOnProductModelListener onProductModelListener) {
        if (!IUtility.isNetworkAvailable(mContext)) {
            onProductModelListener.onNoNetwork(mContext.getResources().getString(R.string.no_net));
        } else {
            HashMap<String, String> params = new HashMap<String, String>();
            params.put("langId", langId);

            String timespan = "" + new Date().getTime();
            params.put("timespan", timespan);
            params.put("validate", IPreferences.getUserToken(timespan));

            ShopHttpClient httpClient = new ShopHttpClient(mContext,
                    ShopUrlUtil.GET_PRODUCTMODEL_URL, params);
            final SetOnProductModelListener onProductModel = onProductModelListener;

            httpClient.setListener(new ResponseListener<ArrayList<ProductModelListBean>>() {
                @Override
                public void onResponse(ArrayList<ProductModelListBean> content, String errorCode, String errorMessage) {
                    try {
                        if (!TextUtils.isEmpty(errorCode) && errorCode.equalsIgnoreCase("1")) {
                            // A code "1" reply with a null or empty list calls neither callback.
                            if (content != null && content.size() > 0) {
                                onProductModel.onGetProductModelSuccess(content);
                            }
                        } else {
                            onProductModel.onGetProductModelFailure(errorMessage);
                        }
                    } catch (Exception e) {
                        LogUtils.e("AppellateOrderModelImplgetProductModel", e);
                    }
                }
            });
            // Series are read from the seriesList key of the reply.
            httpClient.addResult("seriesList", new TypeToken<ArrayList<ProductModelListBean>>() {
            }.getType());

            httpClient.request();
        }
    }

    /**
     * 创建受理单接口
     * <p/>
     * 设备发票接口
     */
    public interface GetInvoiceInfoListener {
        void onNoNetwork(String msg);

        void onGetInvoiceInfoSuccess(ArrayList<InvoiceInfoBean> result);

        void onGetInvoiceInfoFailure(String errorMessage);
    }

    /**
     * Looks up invoice entries by invoice number and reads them from the invoiceList key. On code
     * "1" the list is passed on even when null.
     */
    @Override
    public void GetInvoiceInfo(Context mContext, String langId, String invoiceNo, String sign, GetInvoiceInfoListener getInvoiceInfoListener) {
        if (!IUtility.isNetworkAvailable(mContext)) {
            getInvoiceInfoListener.onNoNetwork(mContext.getResources().getString(R.string.no_net));
        } else {
            final HashMap<String, String> params = new HashMap<String, String>();
            params.put("langId", langId);
            params.put("invoiceNo", invoiceNo);

            String timespan = "" + new Date().getTime();
            params.put("timespan", timespan);
            params.put("validate", IPreferences.getUserToken(timespan));

            ShopHttpClient httpClient = new ShopHttpClient(mContext,
                    ShopUrlUtil.GET_INVOICE_INFO, params);

            final GetInvoiceInfoListener getInvoiceInfo = getInvoiceInfoListener;

            httpClient.setListener(new ResponseListener<ArrayList<InvoiceInfoBean>>() {
                @Override
                public void onResponse(ArrayList<InvoiceInfoBean> content, String errorCode, String errorMessage) {
                    try {
                        if (!TextUtils.isEmpty(errorCode) && errorCode.equalsIgnoreCase("1")) {
                            getInvoiceInfo.onGetInvoiceInfoSuccess(content);
                        } else {
                            getInvoiceInfo.onGetInvoiceInfoFailure(errorMessage);
                        }
                    } catch (Exception e) {
                        LogUtils.e("AppellateOrderModelImplgetInvoiceInfo", e);
                    }
                }
            });
            httpClient.addResult("invoiceList", new TypeToken<ArrayList<InvoiceInfoBean>>() {
            }.getType());

            httpClient.request();
        }
    }

    /**
     * 创建受理单接口
     * <p/>
     * 获取用户故障接口
     */
    public interface GetUserFaultTypeListener {
        void onNoNetwork(String msg);

        void onGetUserFaultTypeSuccess(ArrayList<UserFaultTypeBean> result);

        void onGetUserFaultTypeFailure(String errorMessage);
    }

    /**
     * Fetches the user fault types offered when creating an accept order, reading them from
     * faultTypeList. A code "1" reply without a list produces no callback.
     */
    @Override
    public void GetUserFaultType(Context mContext, String langId, String sign, GetUserFaultTypeListener getUserFaultTypeListener) {
        if (!IUtility.isNetworkAvailable(mContext)) {
            getUserFaultTypeListener.onNoNetwork(mContext.getResources().getString(R.string.no_net));
        } else {
            final HashMap<String, String> params = new HashMap<String, String>();
            params.put("langId", langId);

            String timespan = "" + new Date().getTime();
            params.put("timespan", timespan);
            params.put("validate", IPreferences.getUserToken(timespan));

            ShopHttpClient httpClient = new ShopHttpClient(mContext,
                    ShopUrlUtil.GET_USER_FAULT_TYPE, params);

            final GetUserFaultTypeListener getUserFaultType = getUserFaultTypeListener;

            httpClient.setListener(new ResponseListener<ArrayList<UserFaultTypeBean>>() {
                @Override
                public void onResponse(ArrayList<UserFaultTypeBean> content, String errorCode, String errorMessage) {
                    try {
                        if (!TextUtils.isEmpty(errorCode) && errorCode.equalsIgnoreCase("1")) {
                            if (content != null) {
                                getUserFaultType.onGetUserFaultTypeSuccess(content);
                            }
                        } else {
                            getUserFaultType.onGetUserFaultTypeFailure(errorMessage);
                        }
                    } catch (Exception e) {
                        LogUtils.e("AppellateOrderModelImplGetUserFaultType", e);
                    }
                }
            });
            httpClient.addResult("faultTypeList", new TypeToken<ArrayList<UserFaultTypeBean>>() {
            }.getType());

            httpClient.request();
        }
    }

    /**
     * 创建受理单接口
     * <p/>
     * 查询工程师接口
     */
    public interface GetEngineersListener {
        void onNoNetwork(String msg);

        void onGetEngineersSuccess(ArrayList<EngineerBean> result);

        /**
         * Receives the code as well as the message, and is also used on code "1" when no list was
         * parsed.
         */
        void onGetEngineersFailure(String errorCode, String errorMessage);
    }

    /**
     * Fetches the engineer list. Unlike the contact and fault-type lookups, a code "1" reply
     * without a list is reported as a failure that carries code "1" and the server message.
     */
    @Override
    public void GetEngineers(Context mContext, String langId, String sign, GetEngineersListener getEngineersListener) {
        if (!IUtility.isNetworkAvailable(mContext)) {
            getEngineersListener.onNoNetwork(mContext.getResources().getString(R.string.no_net));
        } else {
            final HashMap<String, String> params = new HashMap<String, String>();
            params.put("langId", langId);

            String timespan = "" + new Date().getTime();
            params.put("timespan", timespan);
            params.put("validate", IPreferences.getUserToken(timespan));

            ShopHttpClient httpClient = new ShopHttpClient(mContext,
                    ShopUrlUtil.GET_ENGINEERS, params);

            final GetEngineersListener getEngineers = getEngineersListener;

            httpClient.setListener(new ResponseListener<ArrayList<EngineerBean>>() {
                @Override
                public void onResponse(ArrayList<EngineerBean> content, String errorCode, String errorMessage) {
                    try {
                        if (!TextUtils.isEmpty(errorCode) && errorCode.equalsIgnoreCase("1")) {
                            if (content != null) {
                                getEngineers.onGetEngineersSuccess(content);
                            } else {
                                // Here the caller sees code "1" on a failure, which tells it that
                                // the server accepted the request but no engineerList could be
                                // read.
                                getEngineers.onGetEngineersFailure(errorCode, errorMessage);
                            }
                        } else {
                            getEngineers.onGetEngineersFailure(errorCode, errorMessage);
                        }
                    } catch (Exception e) {
                        LogUtils.e("AppellateOrderModelImplGetEngineers", e);
                    }
                }
            });
            httpClient.addResult("engineerList", new TypeToken<ArrayList<EngineerBean>>() {
            }.getType());

            httpClient.request();
        }
    }

    /**
     * 创建受理单接口
     * <p/>
     * 放弃返修原因查询接口
     */
    public interface GetGiveUpRepairReasonListener {
        void onNoNetwork(String msg);

        void onGetGiveUpRepairReasonSuccess(ArrayList<GiveuprepairreasonBean> result);

        void onGetGiveUpRepairReasonFailure(String errorCode, String errorMessage);
    }

    /**
     * Fetches the reasons for giving up a repair from reasonList. A code "1" reply with no list
     * goes to the failure callback with code "1", just as in GetEngineers.
     */
    @Override
    public void GetGiveuprepairreason(Context mContext, String langId, String sign, GetGiveUpRepairReasonListener getGiveUpRepairReasonListener) {
        if (!IUtility.isNetworkAvailable(mContext)) {
            getGiveUpRepairReasonListener.onNoNetwork(mContext.getResources().getString(R.string.no_net));
        } else {
            final HashMap<String, String> params = new HashMap<String, String>();
            params.put("langId", langId);

            String timespan = "" + new Date().getTime();
            params.put("timespan", timespan);
            params.put("validate", IPreferences.getUserToken(timespan));

            ShopHttpClient httpClient = new ShopHttpClient(mContext,
                    ShopUrlUtil.GET_GIVE_UP_REPAIR_REASON, params);

            final GetGiveUpRepairReasonListener getGiveUpRepairReason = getGiveUpRepairReasonListener;

            httpClient.setListener(new ResponseListener<ArrayList<GiveuprepairreasonBean>>() {
                @Override
                public void onResponse(ArrayList<GiveuprepairreasonBean> content, String errorCode, String errorMessage) {
                    try {
                        if (!TextUtils.isEmpty(errorCode) && errorCode.equalsIgnoreCase("1")) {
                            if (content != null) {
                                getGiveUpRepairReason.onGetGiveUpRepairReasonSuccess(content);
                            } else {
                                getGiveUpRepairReason.onGetGiveUpRepairReasonFailure(errorCode, errorMessage);
                            }
                        } else {
                            getGiveUpRepairReason.onGetGiveUpRepairReasonFailure(errorCode, errorMessage);
                        }
                    } catch (Exception e) {
                        LogUtils.e("AppellateOrderModelImplGetGiveuprepairreason", e);
                    }
                }
            });
            httpClient.addResult("reasonList", new TypeToken<ArrayList<GiveuprepairreasonBean>>() {
            }.getType());

            httpClient.request();
        }
    }

    /**
     * 创建受理单接口
     * <p/>
     * 礼品结算类型查询接口
     */
    public interface GetRequiRementTypeListener {
        void onNoNetwork(String msg);

        void onGetRequiRementTypeSuccess(ArrayList<GiftSettmentBean> result);

        void onGetRequiRementTypeFailure(String errorCode, String errorMessage);
    }

    /**
     * Fetches the gift settlement types from giftList, using the same null-list-to-failure rule as
     * GetEngineers.
     */
    @Override
    public void GetRequiRementType(Context mContext, String langId, String sign, GetRequiRementTypeListener getRequiRementTypeListener) {
        if (!IUtility.isNetworkAvailable(mContext)) {
            getRequiRementTypeListener.onNoNetwork(mContext.getResources().getString(R.string.no_net));
        } else {
            final HashMap<String, String> params = new HashMap<String, String>();
            params.put("langId", langId);

            String timespan = "" + new Date().getTime();
            params.put("timespan", timespan);
            params.put("validate", IPreferences.getUserToken(timespan));

            ShopHttpClient httpClient = new ShopHttpClient(mContext,
                    ShopUrlUtil.GET_REQUI_REMENT_TYPE, params);

            final GetRequiRementTypeListener getRequiRementType = getRequiRementTypeListener;

            httpClient.setListener(new ResponseListener<ArrayList<GiftSettmentBean>>() {
                @Override
                public void onResponse(ArrayList<GiftSettmentBean> content, String errorCode, String errorMessage) {
                    try {
                        if (!TextUtils.isEmpty(errorCode) && errorCode.equalsIgnoreCase("1")) {
                            if (content != null) {
                                getRequiRementType.onGetRequiRementTypeSuccess(content);
                            } else {
                                getRequiRementType.onGetRequiRementTypeFailure(errorCode, errorMessage);
                            }
                        } else {
                            getRequiRementType.onGetRequiRementTypeFailure(errorCode, errorMessage);
                        }
                    } catch (Exception e) {
                        LogUtils.e("AppellateOrderModelImplGetRequiRementType", e);
                    }
                }
            });
            httpClient.addResult("giftList", new TypeToken<ArrayList<GiftSettmentBean>>() {
            }.getType());
            httpClient.request();
        }
    }

    /**
     * 创建受理单接口
     */
    public interface OnCreateAcceptIncidentListener {
        void onNoNetwork(String msg);

        /**
         * May receive a null result, because the handler checks only the code before calling it.
         */
        void onCreateAcceptIncidentSuccess(GetCreateAcceptIncidentBean result);

        void onCreateAcceptIncidentFailure(String errorCode, String errorMessage);
    }

    /**
     * Creates an accept order. The CreateSrBean becomes a JSON POST body, while langId, timespan
     * and validate are appended to the URL instead of being passed as a parameter map.
     */
    @Override
    public void CreateAcceptIncidentData(Context mContext, CreateSrBean createsr, OnCreateAcceptIncidentListener onCreateAcceptIncidListener) {
        if (!IUtility.isNetworkAvailable(mContext)) {
            onCreateAcceptIncidListener.onNoNetwork(mContext.getResources().getString(R.string.no_net));
        } else {

            // The body is built first, from the bean fields, by getCreatSrOrder.
            JSONObject jsonObject = getCreatSrOrder(createsr);
            StringBuffer sb = new StringBuffer();
            // The base constant is followed directly by langId=, so it must already end with the
            // character that starts or continues a query string. The langId value is fixed here
            // rather than taken from an argument.
            sb.append(ShopUrlUtil.CREATE_ACCEPT_INCIDENT);
            sb.append("langId=2052");
            String timespan = "" + new Date().getTime();
            sb.append("&timespan=" + timespan);
            // validate is derived from the same timespan string that was just appended, so the
            // pair sent in the URL always agree.
            sb.append("&validate=" + IPreferences.getUserToken(timespan));

            String requestUrl = sb.toString();

            // This constructor gets the full signed URL and no parameter map.
            ShopHttpClient httpClient = new ShopHttpClient(mContext, requestUrl);
            // 1 selects POST, as in GetTradesRecordData.
            httpClient.setRequestMethod(1);
            httpClient.setPostBody(jsonObject.toString());

            final OnCreateAcceptIncidentListener CreateAcceptIncidentListener = onCreateAcceptIncidListener;

            httpClient.setListener(new ResponseListener<GetCreateAcceptIncidentBean>() {
                @Override
                public void onResponse(GetCreateAcceptIncidentBean result, String errorCode, String errorMessage) {
                    // Success needs only code "1", and the result is passed on even when null. No
                    // try/catch wraps these callbacks, so an exception thrown by the caller leaves
                    // onResponse.
                    if (!TextUtils.isEmpty(errorCode) && errorCode.equals("1")) {

                        CreateAcceptIncidentListener.onCreateAcceptIncidentSuccess(result);

                    } else {
                        String mMessage = errorMessage;
                        // A failure message that contains IMEI is replaced with a fixed Chinese
                        // message saying the device number is empty or does not exist. For
                        // example, a server message "IMEI not found" reaches the caller as that
                        // fixed text, while messages without IMEI pass through unchanged.
                        if (!TextUtils.isEmpty(errorMessage) && errorMessage.contains("IMEI")) {
                            mMessage = "设备号为空或不存在";
                        }
                        CreateAcceptIncidentListener.onCreateAcceptIncidentFailure(errorCode, mMessage);
                    }
                }

            });

            httpClient.request();
        }
    }

    /**
     * Copies the CreateSrBean into a flat JSON object, one key per field. With Android's
     * JSONObject, putting a null value removes that key rather than storing null, so unset object
     * fields are left out of the body.
     */
    private JSONObject getCreatSrOrder(CreateSrBean warrantyparam) {
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("description", warrantyparam.getDescription());
            jsonObject.put("genderCode", warrantyparam.getGenderCode());
            jsonObject.put("srNo", warrantyparam.getSrNo());
            jsonObject.put("incidentId", warrantyparam.getIncidentId());
            jsonObject.put("numberingNo", warrantyparam.getNumberingNo());
            jsonObject.put("caseOriginCode", warrantyparam.getCaseOriginCode());
            jsonObject.put("cityCode", warrantyparam.getCityCode());
            jsonObject.put("contactName", warrantyparam.getContactName());
            jsonObject.put("contactPhone", warrantyparam.getContactPhone());
            jsonObject.put("continueOrGiveUp", warrantyparam.getContinueOrGiveUp());
            // This is the only value not read from the bean; it is a literal sent on every accept
            // order.
            jsonObject.put("countryCode", "156");
            jsonObject.put("districtCode", warrantyparam.getDistrictCode());
            jsonObject.put("faultType1", warrantyparam.getFaultType1());
            jsonObject.put("faultType2", warrantyparam.getFaultType2());
            jsonObject.put("faultType3", warrantyparam.getFaultType3());
            jsonObject.put("feedbackDesc", warrantyparam.getFeedbackDesc());
            jsonObject.put("giveupRepairDesc", warrantyparam.getGiveupRepairDesc());
            jsonObject.put("giveupRepairReason", warrantyparam.getGiveupRepairReason());
            // The is-getters supply booleans, while hasScratched, hasStrained, hasOpened and
            // hasOther come from get-getters; either way each value is copied under a key of the
            // same name.
            jsonObject.put("hasBattery", warrantyparam.isHasBattery());
            jsonObject.put("hasCharger", warrantyparam.isHasCharger());
            jsonObject.put("hasDropped", warrantyparam.isHasDropped());
            jsonObject.put("hasEarphone", warrantyparam.isHasEarphone());
            jsonObject.put("hasFlooded", warrantyparam.isHasFlooded());
            jsonObject.put("hasScratched", warrantyparam.getHasScratched());
            jsonObject.put("hasStrained", warrantyparam.getHasStrained());
            jsonObject.put("hasOpened", warrantyparam.getHasOpened());
            jsonObject.put("hasOther", warrantyparam.getHasOther());
            jsonObject.put("hasParts", warrantyparam.isHasParts());
            jsonObject.put("imei", warrantyparam.getImei());
            jsonObject.put("inspector", warrantyparam.getInspector());
            jsonObject.put("invoiceNo", warrantyparam.getInvoiceNo());
            jsonObject.put("priorityCode", warrantyparam.getPriorityCode());
            jsonObject.put("productModel", warrantyparam.getProductModel());
            jsonObject.put("productSeries", warrantyparam.getProductSeries());
            jsonObject.put("provinceCode", warrantyparam.getProvinceCode());
            jsonObject.put("productDesc", warrantyparam.getProductDesc());
            jsonObject.put("purchaseDate", warrantyparam.getPurchaseDate());
            jsonObject.put("remark", warrantyparam.getRemark());
            jsonObject.put("repairMode", warrantyparam.getRepairMode());
            jsonObject.put("requirementType", warrantyparam.getRequirementType());
            jsonObject.put("sendName",warrantyparam.getSendName());
            jsonObject.put("senderNum", warrantyparam.getSenderNum());
            jsonObject.put("sentencestate", warrantyparam.getSentencestate());
            jsonObject.put("sn", warrantyparam.getSn());
            jsonObject.put("srcategoryCode", warrantyparam.getSrcategoryCode());
            jsonObject.put("voice", warrantyparam.getVoice());
            jsonObject.put("warrantyStat", warrantyparam.getWarrantyStat());
            jsonObject.put("mrmode", warrantyparam.getMrmode());
            jsonObject.put("issnexist", warrantyparam.issnexist());

            // The last five keys are written after issnexist and follow the same one-to-one copy.
            jsonObject.put("useGenernalImei", warrantyparam.isUseGenernalImei());
            jsonObject.put("canrepair", warrantyparam.isCanrepair());
            jsonObject.put("canreturn", warrantyparam.isCanreturn());
            jsonObject.put("hasOtherappearanceProblem", warrantyparam.isHasOtherappearanceProblem());
            jsonObject.put("apperaranceRemark", warrantyparam.getApperaranceRemark());
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return jsonObject;
    }

    /**
     * 获取物料接口
     * <p/>
     * 物料描述获取物料
     */
    public interface OnGetMaterialDescListener {
        void onNoNetwork(String msg);

        /**
         * Receives the parsed list only when it is non-null; a null list goes to the failure
         * callback instead.
         */
        void onGetMaterialDescSuccess(List<MaterialListBean> result);

        void onGetMaterialDescFailure(String errorMessage);
    }

    /**
     * Fetches materials for a product model. langId arrives as an int and is turned into text with
     * String.valueOf, so 3 becomes "3". A code "1" reply without a list is reported as a failure
     * with the server message.
     */
    @Override
    public void getMaterialDesc(Context mContext, int langId, String Token, String productModel, OnGetMaterialDescListener
            onGetMaterialDescListener) {
        if (!IUtility.isNetworkAvailable(mContext)) {
            onGetMaterialDescListener.onNoNetwork(mContext.getResources().getString(R.string.no_net));
        } else {
            final HashMap<String, String> params = new HashMap<String, String>();
            params.put("langId", String.valueOf(langId));

            String timespan = "" + new Date().getTime();
            params.put("timespan", timespan);
            params.put("validate", IPreferences.getUserToken(timespan));

            // productModel is added after the signing values; the map has no order that the
            // request depends on.
            params.put("productModel", productModel);

            ShopHttpClient httpClient = new ShopHttpClient(mContext,
                    ShopUrlUtil.GET_MATERIAL_DESC, params);
            final OnGetMaterialDescListener onMaterialDesc = onGetMaterialDescListener;

            httpClient.setListener(new ResponseListener<ArrayList<MaterialListBean>>() {
                @Override
                public void onResponse(ArrayList<MaterialListBean> content, String errorCode, String errorMessage) {
                    try {
                        if (!TextUtils.isEmpty(errorCode) && errorCode.equalsIgnoreCase("1")) {
                            if (content != null) {
                                onMaterialDesc.onGetMaterialDescSuccess(content);
                            } else {
                                onMaterialDesc.onGetMaterialDescFailure(errorMessage);
                            }
                        } else {
                            onMaterialDesc.onGetMaterialDescFailure(errorMessage);
                        }
                    } catch (Exception e) {
                        LogUtils.e("AppellateOrderModelImplgetMaterialDesc", e);
                    }

                }
            });
            // The materials are read from the materialList key of the reply.
            httpClient.addResult("materialList", new TypeToken<ArrayList<MaterialListBean>>() {
            }.getType());

            httpClient.request();
        }
    }

    /**
     * 获取物料接口
     * <p/>
     * 物料编码获取物料
     */
    public interface OnGetMaterialDescByItemCodeListener {
        void onNoNetwork(String msg);

        /**
         * Receives a single material bean, because an item code identifies one material.
         */
        void onGetMaterialDescByItemCodeSuccess(MaterialListBean result);

        void onGetMaterialDescByItemCodeFailure(String errorMessage);
    }

    /**
     * Looks up one material by its material code, sent as materialCode. Unlike getMaterialDesc, no
     * result key is registered before the request, and the listener expects a single
     * MaterialListBean.
     */
    @Override
    public void getMaterialDescByItemCode(Context mContext, int langId, String Token, String materialCode, OnGetMaterialDescByItemCodeListener
            onGetMaterialDescListener) {
        if (!IUtility.isNetworkAvailable(mContext)) {
            onGetMaterialDescListener.onNoNetwork(mContext.getResources().getString(R.string.no_net));
        } else {
            final HashMap<String, String> params = new HashMap<String, String>();
            params.put("langId", String.valueOf(langId));

            String timespan = "" + new Date().getTime();
            params.put("timespan", timespan);
            params.put("validate", IPreferences.getUserToken(timespan));

            params.put("materialCode", materialCode);

            ShopHttpClient httpClient = new ShopHttpClient(mContext,
                    ShopUrlUtil.GET_PRODUCT_BY_ITEMCODE, params);
            final OnGetMaterialDescByItemCodeListener onMaterialDesc = onGetMaterialDescListener;

            httpClient.setListener(new ResponseListener<MaterialListBean>() {
                @Override
                public void onResponse(MaterialListBean content, String errorCode, String errorMessage) {
                    try {
                        if (!TextUtils.isEmpty(errorCode) && errorCode.equalsIgnoreCase("1")) {
                            if (content != null) {
                                onMaterialDesc.onGetMaterialDescByItemCodeSuccess(content);
                            } else {
                                // A code "1" reply that yields no bean is reported as a failure.
                                onMaterialDesc.onGetMaterialDescByItemCodeFailure(errorMessage);
                            }
                        } else {
                            onMaterialDesc.onGetMaterialDescByItemCodeFailure(errorMessage);
                        }
                    } catch (Exception e) {
                        LogUtils.e("AppellateOrderModelImplgetMaterialDesc", e);
                    }

                }
            });

            httpClient.request();
        }
    }

    /**
     * 获取业务类型接口
     * <p/>
     * querybussinesstype
     */
    public interface OnGetBussinessTypeListener {
        void onNoNetwork(String msg);

        void onGetBussinessTypeSuccess(ArrayList<BussTypeListBean> result);

        void onGetBussinessTypeFailure(String errorMessage);
    }

    /**
     * Fetches the business type list from bussTypeList, with the integer langId converted to text
     * as in getMaterialDesc.
     */
    @Override
    public void GetBussTypeList(Context mContext, int langId, String Token, OnGetBussinessTypeListener
            onGetBussinessTypeListener) {
        if (!IUtility.isNetworkAvailable(mContext)) {
            onGetBussinessTypeListener.onNoNetwork(mContext.getResources().getString(R.string.no_net));
        } else {
            final HashMap<String, String> params = new HashMap<String, String>();
            params.put("langId", String.valueOf(langId));

            String timespan = "" + new Date().getTime();
            params.put("timespan", timespan);
            params.put("validate", IPreferences.getUserToken(timespan));

            ShopHttpClient httpClient = new ShopHttpClient(mContext,
                    ShopUrlUtil.GET_BUSSINESS_TYPE, params);

            final OnGetBussinessTypeListener onBussinessType = onGetBussinessTypeListener;

            httpClient.setListener(new ResponseListener<ArrayList<BussTypeListBean>>() {
                @Override
                public void onResponse(ArrayList<BussTypeListBean> content, String errorCode, String errorMessage) {
                    try {
                        if (!TextUtils.isEmpty(errorCode) && errorCode.equalsIgnoreCase("1")) {
                            // On code "1" the list is passed on even if it is null.
                            onBussinessType.onGetBussinessTypeSuccess(content);
                        } else {
                            onBussinessType.onGetBussinessTypeFailure(errorMessage);
                        }
                    } catch (Exception e) {
                        LogUtils.e("AppellateOrderModelImplgetBussinessType", e);
                    }

                }
            });
            httpClient.addResult("bussTypeList", new TypeToken<ArrayList<BussTypeListBean>>() {
            }.getType());

            httpClient.request();
        }
    }

    /**
     * 生成表单号
     */
    public interface OnCreateNumberingListener {
        void onNoNetwork(String msg);

        /**
         * Also receives the status code, which at this point is always "1".
         */
        void onCreateNumberingSuccess(CreateNumberingResultBean result, String statusCode);

        void onCreateNumberingFailure(String errorMessage);
    }

    /**
     * Generates a form number. The CreateNumberingBean becomes the JSON POST body, and the signed
     * query string is appended to CREATE_NUMBERING using the caller's integer langId; for example,
     * langId 1 gives a URL ending in langId=1&timespan=<ms>&validate=<token>.
     */
    @Override
    public void CreateNumbering(Context mContext, int langId, String Token, CreateNumberingBean createNumberingBean, OnCreateNumberingListener
            onCreateNumberingListener) {
        if (!IUtility.isNetworkAvailable(mContext)) {
            onCreateNumberingListener.onNoNetwork(mContext.getResources().getString(R.string.no_net));
        } else {
            JSONObject jsonObject = getCreateNumbering(createNumberingBean);
            StringBuffer sb = new StringBuffer();
            sb.append(ShopUrlUtil.CREATE_NUMBERING);
            // Unlike CreateAcceptIncidentData, the langId here comes from the argument. As there,
            // the base constant must already end where a query parameter can follow.
            sb.append("langId=" + langId);
            String timespan = "" + new Date().getTime();
            sb.append("&timespan=" + timespan);
            // The token is derived from the same timespan string appended on the line above.
            sb.append("&validate=" + IPreferences.getUserToken(timespan));
            String requestUrl = sb.toString();

            ShopHttpClient httpClient = new ShopHttpClient(mContext, requestUrl);
            // 1 selects POST, sending the JSON text of the bean as the body.
            httpClient.setRequestMethod(1);
            httpClient.setPostBody(jsonObject.toString());

            // This local holds the numbering listener and is final so the anonymous handler below
            // can capture it.
            final OnCreateNumberingListener CreateAcceptIncidentListener = onCreateNumberingListener;

            httpClient.setListener(new ResponseListener<CreateNumberingResultBean>() {
                @Override
                public void onResponse(CreateNumberingResultBean createNumberingResultBean, String statusCode, String mMessage) {
                    // Code "1" with a result is success and anything else is a failure. The status code is also passed
                    // on to the success callback. As in CreateAcceptIncidentData, no try/catch
                    // surrounds these calls.
                    if (!TextUtils.isEmpty(statusCode) && statusCode.equals("1") && createNumberingResultBean != null) {
                        // Logs the whole result at error level under the devlog tag before
                        // notifying the caller.
                        LogUtils.e("devlog", "createNumberingResultBean==" + createNumberingResultBean);
                        CreateAcceptIncidentListener.onCreateNumberingSuccess(createNumberingResultBean, statusCode);
                    } else {
                        CreateAcceptIncidentListener.onCreateNumberingFailure(mMessage);
                    }
                }

            });

            httpClient.request();
        }
    }

    /**
     * Maps the ten hw_ fields of the bean one to one onto JSON keys with the same names. As in
     * getCreatSrOrder, null values leave their key out, and a JSONException returns the partly
     * built object.
     */
    private JSONObject getCreateNumbering(CreateNumberingBean createNumberingBean) {
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("hw_name", createNumberingBean.getHw_name());
            jsonObject.put("hw_bustype", createNumberingBean.getHw_bustype());
            jsonObject.put("hw_contact", createNumberingBean.getHw_contact());
            jsonObject.put("hw_dealtime", createNumberingBean.getHw_dealtime());
            jsonObject.put("hw_mobile", createNumberingBean.getHw_mobile());
            jsonObject.put("hw_picknotime", createNumberingBean.getHw_picknotime());
            jsonObject.put("hw_receptionist", createNumberingBean.getHw_receptionist());
            jsonObject.put("hw_reservation", createNumberingBean.getHw_reservation());
            jsonObject.put("hw_sc", createNumberingBean.getHw_sc());
            jsonObject.put("hw_sr", createNumberingBean.getHw_sr());
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return jsonObject;
    }
}
