/*
 * Shows complaint records waiting to be claimed, binding each ComplaintBean's order number, repair
 * number, category, contact, phone model, creation time and description into a recycled row.
 * setData swaps in a new list and redraws, while a null argument keeps the current list untouched.
 * Per row, an empty description falls back to the feedback text plus a placeholder string, and an
 * online flag toggles a source icon.
 */
package com.huawei.shop.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.huawei.shop.bean.assistant.ComplaintBean;
import com.huawei.shop.main.R;
import com.huawei.shop.utils.CommonViewHolder;

import java.util.List;

/**
 * 客户投诉待认领列表
 *
 */

public class ComplaintPendingListAdapter extends BaseAdapter
{
    private Context mContext;
    /**
     * The constructor's list must be non-null, because getCount calls size on it without a check.
     */
    private List<ComplaintBean> mOrderList;
    
    public ComplaintPendingListAdapter(Context context,
            List<ComplaintBean> orderList)
    {
        mContext = context;
        mOrderList = orderList;
    }
    
    @Override
    public int getCount()
    {
        return mOrderList.size();
    }
    
    /** 设置适配器数据源 */
    public void setData(List<ComplaintBean> list)
    {
        // A null list is ignored, so the current rows stay and no redraw is requested.
        if (list != null)
        {
            mOrderList = list;
        }
        else
        {
            return;
        }
        notifyDataSetChanged();
    }
    
    @Override
    public Object getItem(int position)
    {
        return mOrderList.get(position);
    }
    
    @Override
    public long getItemId(int position)
    {
        return position;
    }
    
    @Override
    public View getView(int position, View convertView, ViewGroup parent)
    {
        // Reuses convertView when one is offered, otherwise inflates adapter_pending_list_item,
        // and finds each child view through the holder.
        CommonViewHolder vHolder = CommonViewHolder.getCVH(convertView,
                mContext, R.layout.adapter_pending_list_item);
        TextView orderNumTv = vHolder
                .getTv(R.id.service_adapter_order_numbers_tv);
        TextView describeInfoTv = vHolder
                .getTv(R.id.service_adapter_describe_info_tv);
        TextView describeNumbersTv = vHolder
                .getTv(R.id.service_adapter_describe_numbers_tv);
        TextView describeTypeTv = vHolder
                .getTv(R.id.service_adapter_describe_type_tv);
        TextView shopperTv = vHolder.getTv(R.id.service_adapter_shopper_tv);
        TextView shopperTelTv = vHolder
                .getTv(R.id.service_adapter_shopper_tel_tv);
        TextView phoneModelTv = vHolder
                .getTv(R.id.service_adapter_phone_model_tv);
        TextView orderTimeTv = vHolder
                .getTv(R.id.service_adapter_order_time_tv);
        TextView describeIdTv = vHolder
                .getTv(R.id.service_adapter_describe_id);
        ImageView orderSourceIv = vHolder
                .getIv(R.id.service_order_source_on_line_iv);
        
        // Row fields are filled only when the list holds at least one item.
        if (mOrderList.size() > 0)
        {
            // With a description present, the placeholder label is cleared and the description
            // shown. Otherwise the label shows the app's empty-data string and the feedback text
            // takes the description's place.
            if (!TextUtils.isEmpty(mOrderList.get(position).description))
            {
                describeIdTv.setText("");
                describeInfoTv.setText(mOrderList.get(position).description);
            }
            else
            {
                describeIdTv.setText(mContext.getString(R.string.net_data_isEmpty_show_info));
                describeInfoTv.setText(mOrderList.get(position).feedbackdes);
            }
            orderNumTv.setText(mOrderList.get(position).srNo);
            describeNumbersTv.setText(mOrderList.get(position).repairNo);
            // A non-empty srType adds the type name after a slash, so category "Repair" with type
            // name "Screen" shows "Repair/Screen", while an empty srType shows the category alone.
            if (!TextUtils.isEmpty(mOrderList.get(position).srType))
            {
                describeTypeTv.setText(mOrderList.get(position).srCategory + "/"
                        + mOrderList.get(position).srtypeName);
            }
            else
            {
                describeTypeTv.setText(mOrderList.get(position).srCategory);
            }
            
            shopperTv.setText(mOrderList.get(position).contactName);
            shopperTelTv.setText(mOrderList.get(position).contactPhoneNum);
            phoneModelTv.setText(mOrderList.get(position).productModelName);
            orderTimeTv.setText(mOrderList.get(position).createdon);
            // INVISIBLE rather than GONE hides the online-source icon while keeping its space, so
            // the row layout does not shift between online and other records.
            orderSourceIv.setVisibility(
                    mOrderList.get(position).onlineFlag ? View.VISIBLE
                            : View.INVISIBLE);
        }
        
        return vHolder.convertView;
    }
    
}
