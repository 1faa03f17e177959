/*
 * Lists engineers by name in a BaseAdapter, showing selected rows with a highlight colour and a
 * check icon. setSelectedItem records the choice in a position-keyed flag array, and getView reads
 * those flags. Each row view comes from CommonViewHolder.getCVH with the passed convertView.
 */
package com.huawei.shop.adapter;

import android.content.Context;
import android.util.SparseBooleanArray;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.huawei.shop.bean.assistant.EngineerBean;
import com.huawei.shop.main.R;
import com.huawei.shop.utils.CommonViewHolder;

import java.util.List;

public class EngineersListAdapter extends BaseAdapter {

    private List<EngineerBean> list;
    private Context context;
    /**
     * While true, selecting a row first clears the previously selected one, giving single
     * selection.
     */
    boolean isSingle = true;
    SparseBooleanArray selected;
    /**
     * Last selected position; it starts at 0, so the first selection clears position 0, which is
     * unset anyway.
     */
    int old = 0;

    public EngineersListAdapter(Context context, List<EngineerBean> list) {
        this.context = context;
        this.list = list;
        selected = new SparseBooleanArray();
    }

    private int getColor(int id) {
        return context.getResources().getColor(id);
    }

    /**
     * 设置选中的条目
     *
     * @param selected
     */
    public void setSelectedItem(int selected) {
        // Example: selecting 2 then 5 leaves only 5 flagged, since 2 is cleared first. The flags
        // take effect on the next getView.
        if (isSingle && old != -1) {
            this.selected.put(old, false);
        }
        this.selected.put(selected, true);
        old = selected;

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
        CommonViewHolder viewHolder = CommonViewHolder.getCVH(convertView, context, R.layout.sentence_state_item);
        TextView nameTiem = viewHolder.getTv(R.id.name_tiem_tv);
        nameTiem.setText(list.get(position).engineerName);

        ImageView checkedTiem = viewHolder.getIv(R.id.item_is_checked_iv);

        // Unflagged positions read false and get the normal colour with the check icon removed
        // from the layout.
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
