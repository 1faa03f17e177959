/*
 * Callback contract through which the repair presenter hands SMS records, repair conclusion lists
 * and save or submit results back to its view, alongside the progress and failure callbacks
 * inherited from IDataCallback.
 */
package com.huawei.shop.fragment.assistant.takephone.persenter;

import com.huawei.shop.bean.assistant.FastrepairResult;
import com.huawei.shop.bean.assistant.SmsInfoBean;
import com.huawei.shop.utils.IDataCallback;

import java.util.ArrayList;

public interface IRepairView extends IDataCallback {

    public void getSms(ArrayList<SmsInfoBean> smsBean);

    /**
     * Called after a successful saveGrab response, not after an SMS is sent.
     */
    public void sendSmsSuccess();

    public void getFastrepairResultNames(ArrayList<FastrepairResult> fastrepairResultBeans);
    public void submitPickUpOrder();
}
