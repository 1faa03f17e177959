/*
 * Binds pending complaint records into list rows, each filled from one ComplaintBean. A row shows
 * the order, repair and type values, contact details, model, time and an online-source icon. The
 * describeIdTv label depends on which fields are present. setData swaps the backing list and
 * refreshes, but ignores null.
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

public class PendingComplaintListAdapter extends BaseAdapter {

	private Context mContext;
	private List<ComplaintBean> mOrderList;

	public PendingComplaintListAdapter(Context context,
			List<ComplaintBean> orderList) {
		super();
		this.mContext = context;
		this.mOrderList = orderList;
	}

	@Override
	public int getCount() {
		// A null list and an empty list both give zero rows.
		return mOrderList != null && mOrderList.size() > 0 ? mOrderList.size()
				: 0;
	}

	/**
	 * A null list is ignored: the current data is kept and no refresh is triggered.
	 */
	public void setData(List<ComplaintBean> list) {
		if (list != null) {
			mOrderList = list;
			notifyDataSetChanged();
		}
	}

	@Override
	public Object getItem(int position) {
		return mOrderList.get(position);
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		CommonViewHolder vHolder = CommonViewHolder.getCVH(convertView,
				mContext, R.layout.adapter_pending_list_item);
		TextView orderNumTv = vHolder.getTv(R.id.service_adapter_order_numbers_tv);
		TextView describeInfoTv = vHolder.getTv(R.id.service_adapter_describe_info_tv);
		TextView describeNumbersTv = vHolder
				.getTv(R.id.service_adapter_describe_numbers_tv);
		TextView describeTypeTv = vHolder
				.getTv(R.id.service_adapter_describe_type_tv);
		TextView shopperTv = vHolder.getTv(R.id.service_adapter_shopper_tv);
		TextView shopperTelTv = vHolder.getTv(R.id.service_adapter_shopper_tel_tv);
		TextView phoneModelTv = vHolder.getTv(R.id.service_adapter_phone_model_tv);
		TextView orderTimeTv = vHolder.getTv(R.id.service_adapter_order_time_tv);
		TextView describeIdTv = vHolder.getTv(R.id.service_adapter_describe_id);
		ImageView orderSourceIv = vHolder
				.getIv(R.id.service_order_source_on_line_iv);
		// Guarded by size, so for an empty list the row is returned exactly as getCVH produced it.
		if (mOrderList.size() > 0) {
            // A non-empty description is shown with a blank label. Otherwise feedbackdes is shown
            // instead, and the label reads the empty-data string.
            if(!TextUtils.isEmpty(mOrderList.get(position).description)) {
                describeInfoTv.setText(mOrderList.get(position).description);
                describeIdTv.setText("");
            }
			else {
                describeIdTv.setText(mContext.getString(R.string.net_data_isEmpty_show_info));
                describeInfoTv.setText(mOrderList.get(position).feedbackdes);
            }
			orderNumTv.setText(mOrderList.get(position).srNo);
			describeNumbersTv.setText(mOrderList.get(position).repairNo);

			// A non-empty srType replaces the label set above with the service string, whichever
			// description branch ran, because this step comes later. The type then reads
			// "category/type", for example "Repair/Screen". Without srType only srCategory is
			// shown.
			if(!TextUtils.isEmpty(mOrderList.get(position).srType)) {
                describeTypeTv.setText(mOrderList.get(position).srCategory +"/"+mOrderList.get(position).srType);
                describeIdTv.setText(mContext.getString(R.string.net_data_service_show_info));
            }

			else describeTypeTv.setText(mOrderList.get(position).srCategory);
			shopperTv.setText(mOrderList.get(position).contactName);
			shopperTelTv.setText(mOrderList.get(position).contactPhoneNum);
			phoneModelTv.setText(mOrderList.get(position).productModelName);
			orderTimeTv.setText(mOrderList.get(position).createdon);
			// INVISIBLE rather than GONE keeps the icon's space, so rows line up whether or not
			// onlineFlag is set.
			orderSourceIv
					.setVisibility(mOrderList.get(position).onlineFlag ? View.VISIBLE
							: View.INVISIBLE);
		}
		return vHolder.convertView;
	}

}
