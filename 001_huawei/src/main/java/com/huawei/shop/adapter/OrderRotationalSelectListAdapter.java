/*
 * Shows a list of strings as selectable rows, tracking selection per position in a
 * SparseBooleanArray. setSelectedItem marks a row and, in single mode, clears the previous one.
 * getView then colours the chosen row and shows its check mark. setSelectedItem does not call
 * notifyDataSetChanged, so the caller must refresh the list for the change to appear.
 */
package com.huawei.shop.adapter;

import android.content.Context;
import android.util.SparseBooleanArray;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.huawei.shop.main.R;
import com.huawei.shop.utils.CommonViewHolder;

import java.util.List;

public class OrderRotationalSelectListAdapter extends BaseAdapter {

	private Context  context;
	private List<String> list;
	/**
	 * Positions marked true are drawn as selected; positions never stored read as false.
	 */
	SparseBooleanArray selected;
	boolean isSingle = true;
	/**
	 * Last selected position. It starts at 0, so the first call in single mode clears position 0
	 * even if it was never set.
	 */
	int old = 0;

	public OrderRotationalSelectListAdapter(Context context,
			List<String> list) {
		super();
		this.context = context;
		this.list = list;
		selected = new SparseBooleanArray();
	}
	
	private int getColor(int colorId) {
		return context.getResources().getColor(colorId);
	}
	
	/**
	 * 点击选中的index
	 * @param i
	 */
	public void setSelectedItem(int i) {
		// When old is -1 nothing is cleared. Otherwise, in single mode, selecting 2 and then 5
		// stores 2 as false and 5 as true, so only row 5 is drawn selected.
		if (isSingle && old != -1) {
			selected.put(old, false);
		}
		selected.put(i, true);
		old = i;
	}

	@Override
	public int getCount() {
		return list.size();
	}

	@Override
	public Object getItem(int position) {
		return list.get(position);
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		// CommonViewHolder.getCVH provides the holder for convertView and this layout, and the
		// child views are fetched through it on each bind.
		CommonViewHolder viewHolder = CommonViewHolder.getCVH(convertView,
				context, R.layout.adapter_order_rotational_item);
		TextView nameTiem = viewHolder.getTv(R.id.name_tiem_tv);
		nameTiem.setText(list.get(position));
		ImageView checkedTiem = viewHolder.getIv(R.id.item_is_checked_iv);
		ImageView lineView = viewHolder.getIv(R.id.line_first_view);
		
		//仅第一行显示顶部分隔线
		if(position == 0){
			lineView.setVisibility(View.VISIBLE);
		}else{
			lineView.setVisibility(View.GONE);
		}
		
		if (selected.get(position)) {
			nameTiem.setTextColor(getColor(R.color.service_order_circle_solid_pressed_bg));
			checkedTiem.setVisibility(View.VISIBLE);
		} else {
			nameTiem.setTextColor(getColor(R.color.text_color06));
			checkedTiem.setVisibility(View.GONE);
		}

		return viewHolder.convertView;
	}

}
