/*
 * A BaseAdapter that shows pending complaint orders in rows of adapter_pending_list_item: seven
 * text fields plus an icon showing whether the order came from the online channel. getView
 * inflates and looks up views only for a new row, keeping them in a ViewHolder stored as the
 * view's tag. Recycled rows reuse that holder and only have their values rebound.
 */
package com.huawei.shop.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.huawei.shop.bean.PendingComplainOrderList;
import com.huawei.shop.main.R;

import java.util.ArrayList;
import java.util.List;

/**
 * 投诉待处理 adapter
 */
public class ShopPendingListAdapter extends BaseAdapter {

    private Context mContext;
    /**
     * The constructor replaces this empty list with the caller's list without copying it. A null
     * argument makes getCount throw NullPointerException.
     */
    private List<PendingComplainOrderList> mOrderList = new ArrayList<>();

    public ShopPendingListAdapter(Context context, List<PendingComplainOrderList> list) {
        this.mContext = context;
        mOrderList = list;
    }

    @Override
    public int getCount() {
        return mOrderList.size();
    }

    @Override
    public Object getItem(int position) {
        return mOrderList.get(position);
    }

    @Override
    public long getItemId(int position) {
        // The position is returned as the item id, so ids change when the list order changes.
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder viewHolder;

        // The findViewById calls rely on its generic return type, so no casts are needed. They run
        // once per new row, and setTag lets later binds skip them.
        if (convertView == null) {
            convertView = View.inflate(mContext, R.layout.adapter_pending_list_item, null);
            viewHolder = new ViewHolder();
            // 工单号
            viewHolder.orderNumTv = convertView.findViewById(R.id.service_adapter_order_numbers_tv);
            // 描述信息
            viewHolder.describeInfoTv = convertView.findViewById(R.id.service_adapter_describe_info_tv);
            // 描述编码
            viewHolder.describeNumbersTv = convertView.findViewById(R.id.service_adapter_describe_numbers_tv);
            // 商家
            viewHolder.shopperTv = convertView.findViewById(R.id.service_adapter_shopper_tv);
            // 商家电话
            viewHolder.shopperTelTv = convertView.findViewById(R.id.service_adapter_shopper_tel_tv);
            // 型号
            viewHolder.phoneModelTv = convertView.findViewById(R.id.service_adapter_phone_model_tv);
            // 下单时间
            viewHolder.orderTimeTv = convertView.findViewById(R.id.service_adapter_order_time_tv);
            // 单据来源
            viewHolder.orderSourceIv = convertView.findViewById(R.id.service_order_source_on_line_iv);
            convertView.setTag(viewHolder);
        } else {
            viewHolder = (ViewHolder) convertView.getTag();
        }

        // Views are filled from getters whose names differ from the view names: describeInfoTv
        // gets getProductType, describeNumbersTv getServiceDescribe, shopperTv getServiceCategory,
        // shopperTelTv getShopper, phoneModelTv getAcceptancePeople and orderTimeTv
        // getAcceptanceTime.
        if (mOrderList.size() > 0) {
            viewHolder.orderNumTv.setText(mOrderList.get(position).getOrderNum());
            viewHolder.describeInfoTv.setText(mOrderList.get(position).getProductType());
            viewHolder.describeNumbersTv.setText(mOrderList.get(position).getServiceDescribe());
            viewHolder.shopperTv.setText(mOrderList.get(position).getServiceCategory());
            viewHolder.shopperTelTv.setText(mOrderList.get(position).getShopper());
            viewHolder.phoneModelTv.setText(mOrderList.get(position).getAcceptancePeople());
            viewHolder.orderTimeTv.setText(mOrderList.get(position).getAcceptanceTime());
            // INVISIBLE rather than GONE keeps the icon's space, so row layout is the same whether
            // or not an order is online. Setting visibility on every bind stops a recycled row
            // keeping the icon.
            viewHolder.orderSourceIv.setVisibility(mOrderList.get(position).isOnlineFlag() ? View.VISIBLE : View.INVISIBLE);
        }
        return convertView;
    }

    /**
     * Static holder caching the row's seven text views and the source icon, so getView can rebind
     * without looking views up again.
     */
    static class ViewHolder {
        TextView orderNumTv; //工单号
        TextView describeInfoTv; //描述信息
        TextView describeNumbersTv; //描述编码
        TextView shopperTv; //商家
        TextView shopperTelTv; //商家电话
        TextView phoneModelTv; //型号
        TextView orderTimeTv; //下单时间
        ImageView orderSourceIv; //单据来源
    }
}
