/*
 * Base for the service-request node pages. onCreate takes the current order number from the
 * CloseSrNumberHelp singleton and loads its IncidentDetailBean through IncidentDetailHelp, and
 * subclasses read that bean when filling their views. setTextData is their shared, null-tolerant
 * way of writing text.
 */
package com.huawei.shop.fragment.search.document;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.util.Log;
import android.widget.TextView;

import com.huawei.shop.base.stack.BaseMainFragment;
import com.huawei.shop.common.bean.detail.IncidentDetailBean;
import com.huawei.shop.fragment.serviceRequest.help.CloseSrNumberHelp;
import com.huawei.shop.fragment.serviceRequest.help.IncidentDetailHelp;
import com.huawei.shop.utils.IUtility;
import com.huawei.shop.utils.log.LogUtils;

/**
 * 详情页面基类
 *
 */

public class CloseSrBaseFragment extends BaseMainFragment {
    protected IncidentDetailBean incidentDetailBean;
    protected IncidentDetailHelp detailHelp;
    protected String orderNumber;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Subclasses call super.onCreate first, so the bean is in place before their views are
        // built. An empty order number only shows a toast and leaves incidentDetailBean null, so
        // subclasses display nothing from it.
        orderNumber = CloseSrNumberHelp.getInstance().getOrderNumber();
        if (!TextUtils.isEmpty(orderNumber)) {
            detailHelp = IncidentDetailHelp.getInstance();
            LogUtils.i("devtag","close fragment base  sr = " + orderNumber);
            // A bean this instance already holds is kept and not fetched again.
            if(incidentDetailBean == null){
                incidentDetailBean = detailHelp.getIncidentDetailBean(orderNumber);
            }
        } else {
            IUtility.ToastUtils(_mActivity, "close fragment 传递过来的sr是空");
        }
    }

    /**
     * 设置TextView
     */
    @Override
    public void setTextData(TextView textView, String data) {
        // Null data is shown as an empty string. A null TextView, such as one not yet bound, is
        // only logged, and any exception is printed and swallowed.
        try {
            if (textView != null) {
                textView.setText(data == null ? "" : data);
            } else {
                Log.w("TextView", "=====TextView" + textView + "没有找到==========");
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
