/*
 * Sends the network requests that a complaint or service request form needs, and routes each
 * answer either into lists held here or to the ComPlainOrderInfoView. Every request method follows
 * the same order: build a parameter map, construct a ShopHttpClient, set a ResponseListener,
 * register the response key to parse with addResult, then call request. Clerk names, gift
 * settlements and grantable rights are kept in member collections, and their getters hand out the
 * same objects the listeners fill. City, product item, rights and contact results go straight to
 * the view. Most request methods call showProgress first, and two listeners call hideProgress
 * before checking the status.
 */
package com.huawei.shop.fragment.serviceRequest.help;

import android.content.Context;
import android.text.TextUtils;
import android.view.Window;

import com.google.gson.reflect.TypeToken;
import com.huawei.shop.bean.AdressInfoBean;
import com.huawei.shop.bean.CanGrantRightBean;
import com.huawei.shop.bean.ClerkInfoBean;
import com.huawei.shop.bean.GiftSettmentBean;
import com.huawei.shop.bean.assistant.ContactInfoBean;
import com.huawei.shop.bean.assistant.MaterialListBean;
import com.huawei.shop.bean.assistant.ProvinceBean;
import com.huawei.shop.bean.search.RightsBaseBean;
import com.huawei.shop.interfac.ComPlainOrderInfoView;
import com.huawei.shop.interfac.GrantRightListListener;
import com.huawei.shop.main.R;
import com.huawei.shop.net.ResponseListener;
import com.huawei.shop.net.ShopHttpClient;
import com.huawei.shop.utils.IPreferences;
import com.huawei.shop.utils.IUtility;
import com.huawei.shop.utils.SeletProvinceCityAlerDialog;
import com.huawei.shop.utils.ShopUrlUtil;
import com.huawei.shop.utils.log.LogUtils;
import com.huawei.shop.utils.proxy.ShopNetworkUtils;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.HashMap;
import java.util.List;

/**
 * One instance serves one form. The context passed at construction is used for toasts, string
 * lookups and most HTTP clients, and the view receives the results; both are fixed for the life of
 * the instance.
 */
public class ComplaintDataHelp {

    private Object productList;
    private Context _mActivity;
    /**
     * Clerk names in the order the server returned them. getClerk appends without clearing, so a
     * second successful call lists every name again.
     */
    private ArrayList<String> nameList;
    /**
     * Maps each clerk name to its clerkId, so the id of a name picked from nameList can be looked
     * up. If two clerks share a name, only the id seen last is kept.
     */
    private HashMap<String, String> nameCode;
    private ComPlainOrderInfoView mView;
    /**
     * Filled only by getGiftSettment, which appends and never clears.
     */
    private ArrayList<GiftSettmentBean> giftSettmentList;
    /**
     * Replaced as a whole on each non-empty getCanGrantRightListFromNet response, because that
     * listener clears it before adding.
     */
    private ArrayList<CanGrantRightBean> canGrantRightList;

    public ComplaintDataHelp(Context activity, ComPlainOrderInfoView view) {
        _mActivity = activity;
        nameList = new ArrayList<String>();
        nameCode = new HashMap<String, String>();
        mView = view;
        giftSettmentList = new ArrayList<GiftSettmentBean>();
        canGrantRightList = new ArrayList<CanGrantRightBean>();
    }

    /**
     * These getters return the live collections, not copies. Entries added by a later response
     * show up in a reference taken earlier, and any change a caller makes alters the shared data.
     */
    public ArrayList<String> getNameList() {
        return nameList;
    }

    public HashMap<String, String> getNameCode() {
        return nameCode;
    }

    public ArrayList<GiftSettmentBean> getGiftSettmentList() {
        return giftSettmentList;
    }

    public ArrayList<CanGrantRightBean> getCanGrantRightList() {
        return canGrantRightList;
    }

    /**
     * 获取店员列表
     */
    public void getClerk() {
        HashMap<String, String> map = new HashMap<String, String>();
        // The same millisecond timestamp string goes into timespan and into getUserToken for
        // validate, so the validate value is derived from exactly the timespan sent with it.
        String nowTime = new Date().getTime() + "";
        map.put("timespan", nowTime);
        map.put("validate", IPreferences.getUserToken(nowTime));
        map.put("langId", "2052");
        ShopHttpClient httpClient = new ShopHttpClient(_mActivity, ShopUrlUtil.SHOP_SERVICE_PARTNER_URL, map);
        httpClient.setListener(new ResponseListener<ArrayList<ClerkInfoBean>>() {

            @Override
            public void onResponse(ArrayList<ClerkInfoBean> response, String statusCode, String msg) {
                try {
                    // Only status "1" fills the lists, and a null or empty response leaves them as
                    // they are. Status "-1" shows the net_error string; any other status shows a
                    // fixed failure toast. A null statusCode throws on equals and lands in the
                    // catch, which only prints the stack trace.
                    if (statusCode.equals("1")) {
                        if (response != null && response.size() > 0) {
                            for (ClerkInfoBean bean : response) {
                                nameList.add(bean.clerkName);
                                nameCode.put(bean.clerkName, bean.clerkId);
                            }
                        }

                    } else {
                        if ("-1".equals(statusCode)) {
                            IUtility.ToastUtils(_mActivity, _mActivity.getResources().getString(R.string.net_error));
                        } else {
                            IUtility.ToastUtils(_mActivity, "数据获取失败");
                        }

                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });
        // Registers clerkList as the response key, with the same element type the listener is
        // declared for.
        httpClient.addResult("clerkList", new TypeToken<ArrayList<ClerkInfoBean>>() {
        }.getType());
        httpClient.request();
    }

    /**
     * 请求赠品
     */
    public void getGiftSettment() {

        HashMap<String, String> params = new HashMap<String, String>();
        params.put("langId", "2052");
        String nowTime = new Date().getTime() + "";
        params.put("timespan", nowTime);
        params.put("validate", IPreferences.getUserToken(nowTime));
        ShopHttpClient client = new ShopHttpClient(_mActivity, ShopUrlUtil.GETGIFTSETTMENT, params);
        client.setListener(new ResponseListener<ArrayList<GiftSettmentBean>>() {
            @Override
            public void onResponse(ArrayList<GiftSettmentBean> response, String statusCode, String msg) {

                try {

                    // Status "-1" only logs the server_services_unusual string. Statuses other
                    // than "1" and "-1" are dropped without any log, and no path in this listener
                    // shows a toast.
                    if (!statusCode.equalsIgnoreCase("-1")) {
                        if (statusCode.equalsIgnoreCase("1")) {
                            if (response != null && response.size() > 0) {
                                // Appends, so gifts from earlier calls stay in the list.
                                giftSettmentList.addAll(response);
                                LogUtils.i("shoplog", "giftList = " + response.size());
                            } else {
                                LogUtils.i("shoplog", "数据异常 礼品 ");
                            }
                        }
                    } else {
                        LogUtils.e("shoplog", _mActivity.getResources().getString(R.string.server_services_unusual));
                    }
                } catch (Exception e) {
                    LogUtils.e("shoplog", _mActivity.getResources().getString(R.string.server_services_unusual), e);
                }

            }
        });

        client.addResult("giftList", new TypeToken<ArrayList<GiftSettmentBean>>() {
        }.getType());
        client.request();
    }

    /**
     * 获取服务单可赠送权益
     */
    public void getCanGrantRightListFromNet(String snimei, final GrantRightListListener grantRightListListener) {
        HashMap<String, String> params = new HashMap<String, String>();
        // The caller's code is sent as ownerId; grantor, langType, usedType and usedChannel are
        // fixed values.
        params.put("ownerId", snimei);
        params.put("grantor", "1");
        params.put("langType", "1");
        params.put("usedType", "2");
        params.put("usedChannel", "5");
        String nowTime = new Date().getTime() + "";
        params.put("timespan", nowTime);
        params.put("validate", IPreferences.getUserToken(nowTime));
        ShopHttpClient client = new ShopHttpClient(_mActivity, ShopNetworkUtils.getBusinessUrl("/rights/getCanGrantRightList/1?"), params);
        // Result keys are reset before body is added below, the same sequence the three
        // getRightsInfo methods use.
        client.setRequestMethod(0);
        client.removeAllResultMap();
        client.setListener(new ResponseListener<ArrayList<CanGrantRightBean>>() {

            @Override
            public void onResponse(ArrayList<CanGrantRightBean> response, String statusCode, String msg) {
                // Any status other than "-1" counts as answered, so a code other than "1" with a
                // non-empty list still takes the success path. An empty or null list, or "-1",
                // calls getGrantRightListBySnImeiFailed with the server message instead. Each
                // response triggers one of the two listener methods.
                if (!"-1".equalsIgnoreCase(statusCode)) {
                    if (response != null && response.size() > 0) {
                        if (canGrantRightList != null) {
                            // Clearing first makes canGrantRightList mirror this response only:
                            // with 3 rights from an earlier call and 2 now, it holds 2, not 5.
                            canGrantRightList.clear();
                        }
                        canGrantRightList.addAll(response);
                        // The listener receives the response list itself, whose elements are the
                        // ones now held in canGrantRightList.
                        grantRightListListener.getGrantRightListBySnImei(response);
                        LogUtils.i("shoplog", "response =  " + response.size());
                    } else {
                        grantRightListListener.getGrantRightListBySnImeiFailed(msg);
                        LogUtils.i("shoplog", "canGrantRightList = 0 ");
                    }
                } else {
                    grantRightListListener.getGrantRightListBySnImeiFailed(msg);
                    LogUtils.i("shoplog", "net error  ");
                }
            }
        });

        client.addResult("body", new TypeToken<ArrayList<CanGrantRightBean>>() {
        }.getType());
        client.request();
    }

    /**
     * 联系人信息城市查询
     */
    public void getCityInfo() {
        mView.showProgress();
        String url = ShopNetworkUtils.getBusinessUrl("/base/getProvinceAndCity/1?");
        HashMap<String, String> params = new HashMap<String, String>();
        params.put("langId", "2052");
        String nowTime = new Date().getTime() + "";
        params.put("timespan", nowTime);
        params.put("validate", IPreferences.getUserToken(nowTime));

        ShopHttpClient client = new ShopHttpClient(_mActivity, url, params);
        client.setListener(new ResponseListener<ArrayList<ProvinceBean>>() {
            @Override
            public void onResponse(ArrayList<ProvinceBean> response, String statusCode, String msg) {
                // Progress is hidden before anything else, so it goes away on success, failure and
                // exceptions alike.
                mView.hideProgress();
                try {
                    // The isEmpty check keeps equals from running on a null status. Success also
                    // needs a non-empty province list before the picker opens; otherwise the same
                    // fixed toast as for a failed status is shown.
                    if (!TextUtils.isEmpty(statusCode) && statusCode.equals("1")) {
                        if (response != null && response.size() > 0) {
                            showProvinceCityAlerDialog(response);
                        } else {
                            IUtility.ToastUtils(_mActivity, "获取城市列表失败");
                        }
                    } else {
                        IUtility.ToastUtils(_mActivity, "获取城市列表失败");
                    }
                } catch (Exception e) {
                }
            }
        });
        client.addResult("provinceList", new TypeToken<ArrayList<ProvinceBean>>() {
        }.getType());
        client.request();

    }

    /**
     * Opens a province and city picker built from the server list. The chosen address comes back
     * through clickCallBack and is forwarded to the view's getCityInfoList.
     */
    private void showProvinceCityAlerDialog(List<ProvinceBean> mProvinceList) {
        SeletProvinceCityAlerDialog seletProvinceCityAlerDialog = new SeletProvinceCityAlerDialog(_mActivity, mProvinceList) {
            @Override
            public void clickCallBack(AdressInfoBean adressInfoBean) {
                mView.getCityInfoList(adressInfoBean);
            }
        };
        Window win = seletProvinceCityAlerDialog.getWindow();
        // The district level is hidden, and the window background and size are set before show, so
        // the dialog first appears in that form.
        seletProvinceCityAlerDialog.hideDistrict();
        win.setBackgroundDrawableResource(R.drawable.dialog_shape);
        seletProvinceCityAlerDialog.setDialogSize(0.4, 0.4);
        seletProvinceCityAlerDialog.show();

    }


    /**
     * 描述信息
     */
    public void getProductItem(String productModelTypeSelectCode) {
        mView.showProgress();
        HashMap<String, String> params = new HashMap<String, String>();
        params.put("langId", "2052");
        // The selected model code is sent as productModel, and materialList is the key read from
        // the reply.
        params.put("productModel", productModelTypeSelectCode);
        String nowTime = new Date().getTime() + "";
        params.put("timespan", nowTime);
        params.put("validate", IPreferences.getUserToken(nowTime));

        ShopHttpClient client = new ShopHttpClient(_mActivity, ShopUrlUtil.GET_PRODUCTITEM_URL, params);
        client.setListener(new ResponseListener<ArrayList<MaterialListBean>>() {
            @Override
            public void onResponse(ArrayList<MaterialListBean> response, String statusCode, String msg) {
                mView.hideProgress();
                // There are three outcomes: "-1" toasts net_error, "1" passes the list to
                // getProductDesc, and any other status toasts failed_get_data. Under "1", a null
                // list does nothing further, while an empty list is still handed to the view.
                if (!"-1".equalsIgnoreCase(statusCode)) {
                    if ("1".equals(statusCode)) {
                        if (response != null) {
                            mView.getProductDesc(response);
                        }

                    } else {
                        IUtility.ToastUtils(_mActivity, _mActivity.getResources().getString(R.string.failed_get_data));
                    }
                } else {
                    IUtility.ToastUtils(_mActivity, _mActivity.getResources().getString(R.string.net_error));
                }
            }
        });
        client.addResult("materialList", new TypeToken<ArrayList<MaterialListBean>>() {
        }.getType());
        client.request();

    }

    /**
     * 根据SN/IMEI 获取权益信息
     */
    public void getRightsInfo(String code) {
        mView.showProgress();
        HashMap<String, String> params = new HashMap<String, String>();
        // Unlike the other requests here, the rights lookups send no timespan or validate pair,
        // only language, country and the device code.
        params.put("langType", "1");
        params.put("countryCode", "CN");
        params.put("snimei", code);
        ShopHttpClient httpClient = new ShopHttpClient(_mActivity, ShopUrlUtil.GET_RIGHTS_BASE, params);
        httpClient.setRequestMethod(0);
        httpClient.removeAllResultMap();
        // The reply is read as a map of named results, so body and header are registered
        // separately and body is pulled out by key.
        httpClient.setListener(new ResponseListener<HashMap<String, Object>>() {
            @Override
            public void onResponse(HashMap<String, Object> response, String statusCode, String msg) {

                // Success here is status "200", not the "1" the other requests check. Any other
                // status, including a null one, passes the server message to showLoadFailMsg.
                if (!TextUtils.isEmpty(statusCode) && statusCode.equals("200")) {
                    // The value under body is cast to the list type registered for that key below
                    // and given to getImeiInfo; HashMap.get yields null if the key is absent.
                    List<RightsBaseBean> body = (List<RightsBaseBean>) (response.get("body"));
                    mView.getImeiInfo(body);
                } else
                    mView.showLoadFailMsg(msg);

            }
        });
        httpClient.addResult("body", new TypeToken<ArrayList<RightsBaseBean>>() {
        }.getType());
        httpClient.addResult("header", new TypeToken<String>() {
        }.getType());
        httpClient.request();

    }

    /**
     * 根据IMEI 获取权益信息
     */
    public void getRightsInfoByImei(String code) {
        mView.showProgress();
        HashMap<String, String> params = new HashMap<String, String>();
        params.put("langType", "1");
        params.put("countryCode", "CN");
        // Same flow as getRightsInfo, but the code is sent under imei to the BASE_BY_IMEI address.
        params.put("imei", code);
        ShopHttpClient httpClient = new ShopHttpClient(_mActivity, ShopUrlUtil.BASE_BY_IMEI, params);
        httpClient.setRequestMethod(0);
        httpClient.removeAllResultMap();
        httpClient.setListener(new ResponseListener<HashMap<String, Object>>() {
            @Override
            public void onResponse(HashMap<String, Object> response, String statusCode, String msg) {

                if (!TextUtils.isEmpty(statusCode) && statusCode.equals("200")) {
                    List<RightsBaseBean> body = (List<RightsBaseBean>) (response.get("body"));
                    mView.getImeiInfo(body);
                } else
                    mView.showLoadFailMsg(msg);

            }
        });
        httpClient.addResult("body", new TypeToken<ArrayList<RightsBaseBean>>() {
        }.getType());
        httpClient.addResult("header", new TypeToken<String>() {
        }.getType());
        httpClient.request();

    }

    /**
     * 根据SN 获取权益信息
     */
    public void getRightsInfoBySn(String code) {
        mView.showProgress();
        HashMap<String, String> params = new HashMap<String, String>();
        params.put("langType", "1");
        params.put("countryCode", "CN");
        // Same flow again, with the code sent under sn to BASE_BY_SN. All three lookups report
        // through the same getImeiInfo and showLoadFailMsg calls.
        params.put("sn", code);
        ShopHttpClient httpClient = new ShopHttpClient(_mActivity, ShopUrlUtil.BASE_BY_SN, params);
        httpClient.setRequestMethod(0);
        httpClient.removeAllResultMap();
        httpClient.setListener(new ResponseListener<HashMap<String, Object>>() {
            @Override
            public void onResponse(HashMap<String, Object> response, String statusCode, String msg) {

                if (!TextUtils.isEmpty(statusCode) && statusCode.equals("200")) {
                    List<RightsBaseBean> body = (List<RightsBaseBean>) (response.get("body"));
                    mView.getImeiInfo(body);
                } else
                    mView.showLoadFailMsg(msg);

            }
        });
        httpClient.addResult("body", new TypeToken<ArrayList<RightsBaseBean>>() {
        }.getType());
        httpClient.addResult("header", new TypeToken<String>() {
        }.getType());
        httpClient.request();

    }


    /**
     * 电联用户信息查询
     */
    public void GetContactInfo(Context context, String mobilePhone) {
        mView.showProgress();
        // Progress is shown before the network check. When no network is available, only
        // onNoNetwork with the no_net string runs and no request is made.
        if (!IUtility.isNetworkAvailable(context)) {
            mView.onNoNetwork(context.getResources().getString(R.string.no_net));
        } else {

            HashMap<String, String> params = new HashMap<String, String>();
            params.put("langId", "2052");
            params.put("mobilePhone", mobilePhone);
            String nowTime = new Date().getTime() + "";
            params.put("timespan", nowTime);
            params.put("validate", IPreferences.getUserToken(nowTime));
            // This client uses the context passed in rather than the one given to the constructor,
            // and no result key is registered before request.
            ShopHttpClient client = new ShopHttpClient(context, ShopUrlUtil.GET_CONTACT_INFO, params);
            client.setListener(new ResponseListener<List<ContactInfoBean>>() {

                @Override
                public void onResponse(List<ContactInfoBean> response, String statusCode, String msg) {
                    try {
                        // Status "1" hands the response, possibly null, to
                        // onGetContactInfoSuccess; any other status goes to showLoadFailMsg with
                        // the server message.
                        if (!TextUtils.isEmpty(statusCode) && statusCode.equals("1")) {
                            mView.onGetContactInfoSuccess(response);
                        } else
                            mView.showLoadFailMsg(msg);
                    } catch (Exception e) {
                    }
                }
            });
            client.request();


        }

    }

    //获取现在时间
    public String getTimeNowTogether() {
        // Formats the current time in the device's default time zone as a zero-padded
        // year-month-day string, ten characters long.
        SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd");
        Calendar calendar = Calendar.getInstance();
        String timerNow = format.format(calendar.getTime());
        if (TextUtils.isEmpty(timerNow)) {

            timerNow =null;
        }

        return timerNow;
    }

}
