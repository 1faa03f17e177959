/*
 * Sends the repair screen's network requests through NetRequestManager with itself as listener,
 * then routes each response in onSuccess to an IRepairView callback. GET responses are matched by
 * the keys passed to requestGet; POST responses are matched by endpoint paths found in the key.
 * Every request carries langId, a timestamp and a token derived from that timestamp. SMS history
 * is polled: getMsgHistory counts calls and remembers the repair number, and onSuccess reposts a
 * runnable every five seconds while results are empty or unchanged in size. removehandler cancels
 * any pending poll.
 */
package com.huawei.shop.fragment.assistant.takephone.persenter;

import android.content.Context;
import android.os.Handler;
import android.util.Log;

import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonParser;
import com.huawei.shop.bean.assistant.FastrepairResult;
import com.huawei.shop.bean.assistant.SmsInfoBean;
import com.huawei.shop.main.R;
import com.huawei.shop.net.INetResultListener;
import com.huawei.shop.net.NetRequestManager;
import com.huawei.shop.utils.IPreferences;
import com.huawei.shop.utils.IUtility;
import com.huawei.shop.utils.log.LogUtils;
import com.huawei.shop.utils.proxy.ShopNetworkUtils;

import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;

public class RepairPersonter implements INetResultListener {

    /**
     * 网络请求实体类
     */
    private NetRequestManager model;

    /**
     * 数据回调接口
     */
    private IRepairView dataCallback;

    private Context mContext;

    /**
     * 日志标识
     */
    private static final String TAG = RepairPersonter.class.getSimpleName();
    /**
     * Starts at 1 and getMsgHistory increments it before each request, so the first SMS response
     * is seen with a count of 2.
     */
    private int requstCount = 1;

    /**
     * The last SMS list handed to the view. It is compared only by size to decide whether anything
     * changed.
     */
    private ArrayList<SmsInfoBean> oldSmsList = new ArrayList<>();

    /**
     * 短信消息list
     */
    private static final String SMS_KEY = "smsList";

    /**
     * 维修建议list
     */
    private static final String FASTREPAIRRESULTLIST = "fastrepairResultList";
    /**
     * The no-argument Handler binds to the creating thread's Looper, so the presenter has to be
     * built on a Looper thread such as the main thread.
     */
    private Handler handler = new Handler();

    private String resumeRequstByRepairNo;
    /**
     * Each run calls getMsgHistory again with the remembered repair number, which also raises
     * requstCount.
     */
    private Runnable runnable = new Runnable() {

        @Override
        public void run() {
            getMsgHistory(resumeRequstByRepairNo);
            Log.e("MSG", "调用次数======&&===smsList=====null=====" + requstCount);

        }
    };

    public RepairPersonter(Context context, IRepairView oCallback) {
        mContext = context;
        dataCallback = oCallback;
        model = new NetRequestManager(mContext);
    }

    /**
     * 获得结论信息
     */
    private void getFastrepairResult() {
        model.requestGet(this, ShopNetworkUtils.getShopProxy() + "services/dispatch/secured/ccp/EN/base/getFastrepairResult/1?", getParams(), FASTREPAIRRESULTLIST);
    }

    /**
     * 获得短信记录
     *
     */
    public void getMsgHistory(String repairNonum) {
        requstCount++;
        resumeRequstByRepairNo = repairNonum;
        String baseUrl = ShopNetworkUtils.getShopProxy() + "services/dispatch/secured/ccp/EN/sms/getSmsInfo/1?";
        HashMap<String, String> params = getParams();
        params.put("repairNo", repairNonum);
        model.requestGet(this, baseUrl, params, SMS_KEY);
    }

    /**
     * 保存附加信息
     *
     */
    public void saveGrab(String wIdlocalCountryBean) {
        dataCallback.showProgress();
        String baseUrl = ShopNetworkUtils.getShopProxy() + "services/dispatch/secured/ccp/EN/repair/saveGrab/1?";
        // The common parameters go into the query string, and the string argument is posted as the
        // request body.
        model.requestPost(this, getUrl(baseUrl), wIdlocalCountryBean);
    }

    /**
     * 查询更多信息
     */
    public void getMore(String repairNo) {
        dataCallback.showProgress();
        // Both requests go out together, and each successful response calls hideProgress, so the
        // first one to return hides the indicator.
        getFastrepairResult();//维修结论
        getMsgHistory(repairNo);//短信历史
    }

    /**
     * 提交取件单或者换送单
     */
    public void doSubmitPickUpOrder(String jsonbBean, String url) {
        dataCallback.showProgress();
        // The url is posted unchanged, with no common parameters added. The response reaches
        // submitPickUpOrder only if its key contains the pickUp or turnRepair path.
        model.requestPost(this, url, jsonbBean);
    }

    /**
     * 拼接接口共用参数
     *
     * @param url
     * @return
     */
    public String getUrl(String url) {
        StringBuffer sb = new StringBuffer(url);
        sb.append("langId=2052");
        String nowTime = "" + new Date().getTime();
        sb.append("&timespan=" + nowTime);
        sb.append("&validate=" + IPreferences.getUserToken(nowTime));
        return sb.toString();
    }

    /**
     * 拼接params共用参数
     *
     * @return
     */
    private HashMap<String, String> getParams() {
        // A fresh map is built on each call, so every GET gets its own timestamp and matching
        // token.
        HashMap<String, String> hashMap = new HashMap<String, String>();
        hashMap.put("langId", "2052");
        String nowTime = "" + new Date().getTime();
        hashMap.put("timespan", nowTime);
        hashMap.put("validate", IPreferences.getUserToken(nowTime));
        return hashMap;
    }

    /**
     * 网络请求成功
     *
     * @param requstKey 请求key
     * @param dataLists 数据参数
     */
    @Override
    public void onSuccess(String requstKey, Object dataLists) {
        if (dataLists == null) {
            // A null payload only hides progress; no view callback fires and no poll is scheduled.
            dataCallback.hideProgress();
        } else {
            if (requstKey.contains("services/dispatch/secured/ccp/EN/repair/pickUp/1?") || requstKey.contains("services/dispatch/secured/ccp/EN/repair/turnRepair/1?")) {
                //取件单或者换送单
                dataCallback.submitPickUpOrder();
            } else if (requstKey.contains("services/dispatch/secured/ccp/EN/repair/saveGrab/1?")) {
                //附加信息
                IUtility.ToastUtils(mContext, mContext.getResources().getString(R.string.repair_msg_hint));
                dataCallback.sendSmsSuccess();
            }else if(requstKey.contains(SMS_KEY)){
                //短信
                try {
                    ArrayList<SmsInfoBean> mysms = fromJsonList(dataLists, SmsInfoBean.class);
                    if (mysms == null || mysms.size() <= 0) {
                        //返回的结果为空，调用次数大于2次时5秒后重新请求
                        if (requstCount > 2) {
                            handler.postDelayed(runnable, 5000);
                        }
                    }else {
                        // A count of 2 marks the first response after the first getMsgHistory, so
                        // the list is stored and shown without comparison.
                        if (2==requstCount) {
                            //第二次调用时oldSms为空直接赋值
                            oldSmsList = mysms;
                        } else {
                            // An unchanged size, for example 3 messages then 3 again, schedules
                            // another poll and returns early, which skips hideProgress. A change,
                            // for example 3 then 4, is shown and schedules no further poll.
                            if (mysms != null && mysms.size() == oldSmsList.size()) {
                                //两次数据条数一致时5秒后继续请求
                                handler.postDelayed(runnable, 5000);
                                return;
                            } else {
                                oldSmsList = mysms;
                            }
                        }
                        //首次请求或数据有变化时更新UI
                        dataCallback.getSms(mysms);
                    }
                    Log.e("MSG", "调用次数======" + requstCount);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            } else if (requstKey.equals(FASTREPAIRRESULTLIST)) {
                //结论库
                ArrayList<FastrepairResult> myfastrepairResultBeans = fromJsonList(dataLists, FastrepairResult.class);
                dataCallback.getFastrepairResultNames(myfastrepairResultBeans);
            }
            dataCallback.hideProgress();
        }
    }

    /**
     * 通过json的情况下，将json数据转换为自定义List列表
     *
     * @param jsonO json数据
     * @param cls   数据对象
     * @return 自定义List列表
     */
    private <T> ArrayList<T> fromJsonList(Object jsonO, Class<T> cls) {
        // Round-trips the payload through Gson to JSON, then converts each array element to cls.
        // If anything fails, for example the payload is not an array, the error is logged and the
        // elements parsed so far are returned. The result is never null.
        ArrayList<T> mList = new ArrayList<T>();
        try {
            Gson mGjson = new Gson();
            String json = mGjson.toJson(jsonO);
            JsonArray array = new JsonParser().parse(json).getAsJsonArray();
            for (final JsonElement elem : array) {
                mList.add(new Gson().fromJson(elem, cls));
            }
        } catch (Exception e) {
            LogUtils.e(TAG, e.getMessage());
        }
        return mList;
    }

    /**
     * 网络请求失败
     *
     * @param requstKey 请求key
     * @param msg       错误信息
     */
    @Override
    public void onFailed(String requstKey, String msg) {
        // A failed SMS request schedules no new poll, so any polling stops here.
        dataCallback.hideProgress();
        dataCallback.showLoadFailMsg(msg);
        LogUtils.e(TAG, requstKey + "requst failedmsg==" + msg);
        IUtility.ToastUtils(mContext, msg);
    }

    public void removehandler() {
        if (handler != null) {
            // Passing null removes every pending runnable and message on this handler, which
            // cancels a scheduled SMS poll.
            handler.removeCallbacksAndMessages(null);
        }
    }


}
