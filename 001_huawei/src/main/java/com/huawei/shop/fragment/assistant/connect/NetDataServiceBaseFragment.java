/*
 * Loads the service-order detail that a subclass fragment shows, using the order number passed in
 * the fragment arguments. In onCreate it first asks the shared AcceptIncidentDetailHelp for a
 * cached bean. Only if none is cached does it fetch over the network. The network reply reaches
 * the subclass through setData, where null means no data. setTextData fills a TextView while
 * tolerating a missing view or a null text.
 */
package com.huawei.shop.fragment.assistant.connect;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.util.Log;
import android.widget.TextView;

import com.huawei.shop.base.stack.BaseMainFragment;
import com.huawei.shop.common.bean.detail.IncidentDetailBean;
import com.huawei.shop.common.help.IncidentDetailUtils;
import com.huawei.shop.fragment.assistant.connect.help.AcceptIncidentDetailHelp;
import com.huawei.shop.utils.log.LogUtils;

public abstract class NetDataServiceBaseFragment extends BaseMainFragment {

    private static final String TAG = ConnectOrdersFragment.class.getSimpleName();
    protected AcceptIncidentDetailHelp detailHelp;
    protected String orderNumber;
    protected IncidentDetailBean incidentDetailBean;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Without arguments orderNumber stays null, and that null is used both as the cache key
        // and as the request parameter.
        Bundle bundle = getArguments();
        if (bundle != null) {
            orderNumber = bundle.getString("close_Order_NO");
            LogUtils.i("ShopAssistant", "从子类中获取 close_Order_NO = " + orderNumber);
        }
        detailHelp = AcceptIncidentDetailHelp.getInstance();

        // A cache hit is only kept in incidentDetailBean and setData is not called for it, so a
        // subclass must read the field itself in that case.
        if (incidentDetailBean == null) {
            incidentDetailBean = detailHelp.getIncidentDetailBean(orderNumber);
            if (incidentDetailBean == null) {
                //还未获取数据请网络获取
                getNetData();
            }
        }
    }

    /**
     * 网络获取数据
     */
    protected void getNetData() {
        IncidentDetailUtils.getInstance().getIncidentDetailListBean(getContext(), orderNumber, new IncidentDetailUtils.SrDetailCallback() {
            @Override
            public void getIncidentDetailBean(IncidentDetailBean bean) {
                // A throw from setData(bean) is caught and the subclass is sent to its empty state
                // with setData(null); a throw from that second call is not caught here.
                try {
                    if (bean != null) {
                        setData(bean);
                        LogUtils.i("ShopAssistant", "setData ok ");
                    } else {
                        //网络获取失败后变为无数据状态
                        setData(null);
                        LogUtils.i("ShopAssistant", "fial ok ");
                    }
                } catch (Exception e) {
                    LogUtils.e(TAG, e);
                    Log.e("catch", "getNetData==========异常了");
                    setData(null);//网络获取失败后变为无数据状态
                }
            }
        });
    }

    /**
     * Called from the network callback only, with the fetched bean, or with null when the fetch
     * returned nothing or handling it threw.
     */
    protected abstract void setData(IncidentDetailBean detailBean);

    @Override
    public void setTextData(TextView tv, String info) {
        try {
            if (tv != null) {
                // A null info clears the view to "" instead of showing the text "null".
                tv.setText(info == null ? "" : info);
            } else {
                Log.w("TextView", "=====TextView" + tv + "没有找到==========");
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
