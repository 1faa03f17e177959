/*
 * A BaseAdapter that shows commission work orders in rows built from adapter_commission_list_item.
 * Each row holds eight text fields: order number, business type, fault description, service type,
 * merchant, merchant phone, acceptor and acceptance time. getView inflates a row only when no
 * recycled view is passed in, and caches its text views in a ViewHolder kept as the view's tag.
 * Later binds then only set texts.
 */
package com.huawei.shop.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.huawei.shop.bean.MeCommissionOrderList;
import com.huawei.shop.main.R;

import java.util.ArrayList;
import java.util.List;

/**
 * 列表adapter
 */
public class ShopCommissionListAdapter extends BaseAdapter {

    private Context context;
    /**
     * The constructor replaces this empty list with the caller's list. Assignment keeps that
     * reference without copying it, so a null argument makes getCount throw NullPointerException.
     */
    private List<MeCommissionOrderList> mOrderList = new ArrayList<MeCommissionOrderList>();

    public ShopCommissionListAdapter(Context activity, List<MeCommissionOrderList> list) {
        this.context = activity;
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
        // The position doubles as the item id, so ids follow row order rather than identifying
        // orders.
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder viewHolder;

        // Inflation and the findViewById lookups happen only for a new row. A recycled row reuses
        // the holder kept in its tag, which avoids repeated lookups while scrolling.
        if (convertView == null) {
            convertView = View.inflate(context, R.layout.adapter_commission_list_item, null);
            viewHolder = new ViewHolder();
            // 工单号
            viewHolder.orderNumTv = (TextView) convertView.findViewById(R.id.order_num_tv);
            // 业务类型
            viewHolder.productTypeTv = (TextView) convertView.findViewById(R.id.product_type_tv);
            // 故障问题描述
            viewHolder.serviceDescribeTv = (TextView) convertView.findViewById(R.id.m_service_describe_tv);
            // 服务类型
            viewHolder.serviceCategoryTv = (TextView) convertView.findViewById(R.id.m_service_category_tv);
            // 商家
            viewHolder.shopperTv = (TextView) convertView.findViewById(R.id.m_adapter_shopper_tv);
            // 商家电话
            viewHolder.shopperTelTv = (TextView) convertView.findViewById(R.id.m_adapter_shopper_tel_tv);
            // 受理人姓名
            viewHolder.acceptancePeopleTv = (TextView) convertView.findViewById(R.id.acceptance_people_tv);
            // 受理时间
            viewHolder.acceptanceTimeTv = (TextView) convertView.findViewById(R.id.acceptance_time_tv);
            // Storing the holder in the tag is what makes the getTag cast in the else branch valid
            // for every recycled view.
            convertView.setTag(viewHolder);
        } else {
            viewHolder = (ViewHolder) convertView.getTag();
        }

        // All eight fields are written on every bind, so a recycled row never shows text from an
        // earlier order.
        if (mOrderList.size() > 0) {
            viewHolder.orderNumTv.setText(mOrderList.get(position).getOrderNum());
            viewHolder.productTypeTv.setText(mOrderList.get(position).getProductType());
            viewHolder.serviceDescribeTv.setText(mOrderList.get(position).getServiceDescribe());
            viewHolder.serviceCategoryTv.setText(mOrderList.get(position).getServiceCategory());
            viewHolder.shopperTv.setText(mOrderList.get(position).getShopper());
            // The merchant phone comes from getServicePhone.
            viewHolder.shopperTelTv.setText(mOrderList.get(position).getServicePhone());
            viewHolder.acceptancePeopleTv.setText(mOrderList.get(position).getAcceptancePeople());
            viewHolder.acceptanceTimeTv.setText(mOrderList.get(position).getAcceptanceTime());
        }
        return convertView;
    }

    /**
     * Static nested holder, so it keeps no reference to the adapter; it only caches the row's text
     * views.
     */
    static class ViewHolder {
        TextView orderNumTv; //工单号
        TextView productTypeTv; //业务类型
        TextView serviceDescribeTv; //故障问题描述
        TextView serviceCategoryTv; //服务类型
        TextView shopperTv; //商家
        TextView shopperTelTv; //商家电话
        TextView acceptancePeopleTv; //受理人姓名
        TextView acceptanceTimeTv; //受理时间
    }
}
