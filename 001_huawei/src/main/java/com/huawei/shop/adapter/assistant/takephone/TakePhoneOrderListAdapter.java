/*
 * Adapts a list of ComplaintBean orders to a BaseAdapter for list views. getView takes a row
 * holder from CommonViewHolder for the pending list item layout and fills its text views from the
 * bean at the position. It also shows an online icon, which is made INVISIBLE (keeping its space)
 * when onlineFlag is false. getCount, getItem and getItemId read the same list directly. setData
 * either replaces the list or empties the current one, then refreshes.
 */
package com.huawei.shop.adapter.assistant.takephone;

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

public class TakePhoneOrderListAdapter extends BaseAdapter {
    private Context mContext;
    private List<ComplaintBean> mOrderList;

    public TakePhoneOrderListAdapter(Context context, List<ComplaintBean> list) {
        this.mContext = context;
        this.mOrderList = list;
    }

    public void setData(List<ComplaintBean> datas) {
        if (datas != null) {
            mOrderList = datas;
            notifyDataSetChanged();
        } else {
            // A null argument clears the current list in place instead of dropping it, so a list
            // the caller passed in earlier is emptied as well.
            mOrderList.clear();
            notifyDataSetChanged();
        }
    }

    @Override
    public int getCount() {
        // This always equals size(), since a size is never negative; an empty list gives 0 and no
        // rows are drawn.
        return mOrderList.size() > 0 ? mOrderList.size() : 0;
    }


    @Override
    public Object getItem(int position) {
        return mOrderList.get(position);
    }

    @Override
    public long getItemId(int position) {
        // The position doubles as the id, so ids follow list order rather than the orders
        // themselves.
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        CommonViewHolder vHolder = CommonViewHolder.getCVH(convertView, mContext,
                R.layout.adapter_pending_list_item);
        TextView orderNumTv = vHolder.getTv(R.id.service_adapter_order_numbers_tv);
        TextView describeInfoTv = vHolder.getTv(R.id.service_adapter_describe_info_tv);
        TextView describeNumbersTv = vHolder.getTv(R.id.service_adapter_describe_numbers_tv);
        TextView describeTypeTv = vHolder.getTv(R.id.service_adapter_describe_type_tv);
        TextView shopperTv = vHolder.getTv(R.id.service_adapter_shopper_tv);
        TextView shopperTelTv = vHolder.getTv(R.id.service_adapter_shopper_tel_tv);
        TextView phoneModelTv = vHolder.getTv(R.id.service_adapter_phone_model_tv);
        TextView orderTimeTv = vHolder.getTv(R.id.service_adapter_order_time_tv);
        TextView describeIdTv = vHolder.getTv(R.id.service_adapter_describe_id);
        ImageView orderSourceIv = vHolder.getIv(R.id.service_order_source_on_line_iv);

        if (mOrderList.size() > 0) {
            // When description is empty, describeIdTv shows the placeholder string and the info
            // line falls back to feedbackdes. Otherwise describeIdTv is blanked, which also clears
            // text left over in a reused row.
            if (!TextUtils.isEmpty(mOrderList.get(position).description)) {
                describeIdTv.setText("");
                describeInfoTv.setText(mOrderList.get(position).description);
            } else {
                describeIdTv.setText(mContext.getString(R.string.net_data_isEmpty_show_info));
                describeInfoTv.setText(mOrderList.get(position).feedbackdes);
            }

            orderNumTv.setText(mOrderList.get(position).srNo);
            describeNumbersTv.setText(mOrderList.get(position).repairNo);
            //srTypeName
            if (!TextUtils.isEmpty(mOrderList.get(position).srType)) {
                // The branch is chosen by srType but the text uses srtypeName: category Repair
                // with type name Screen gives "Repair/Screen". With an empty srType only the
                // category is shown.
                describeTypeTv.setText(mOrderList.get(position).srCategory + "/" + mOrderList.get(position).srtypeName);
            } else {
                describeTypeTv.setText(mOrderList.get(position).srCategory);
            }
            shopperTv.setText(mOrderList.get(position).contactName);
            shopperTelTv.setText(mOrderList.get(position).contactPhoneNum);
            phoneModelTv.setText(mOrderList.get(position).productModelName);
            orderTimeTv.setText(mOrderList.get(position).createdon);

            //是否线上单
            orderSourceIv.setVisibility((mOrderList.get(position).onlineFlag) ? View.VISIBLE : View.INVISIBLE);
        }

        return vHolder.convertView;
    }
}
