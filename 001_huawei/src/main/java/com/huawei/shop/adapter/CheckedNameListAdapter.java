/*
 * Backs a list in which one row at a time is marked. setSelectedItem records the chosen position
 * in a SparseBooleanArray and clears the previous one. getView paints the marked row with the
 * highlight colour and a visible check icon, and every other row with the normal colour and the
 * icon hidden. Subclasses only supply getName for the row text. Rows are reused through
 * CommonViewHolder, so each getView sets both colour and icon.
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

/**
 * A one-choice picker list (sentence_state_item rows): the selected row shows a highlight colour and a check icon.
 */
public abstract class CheckedNameListAdapter<T> extends BaseAdapter {

    private List<T> list;
    private Context context;
    private SparseBooleanArray selected = new SparseBooleanArray();
    /**
     * Position of the last selected row, or -1 before any selection; it is the one cleared when
     * another row is chosen.
     */
    private int old = -1;

    public CheckedNameListAdapter(Context context, List<T> list) {
        this.context = context;
        this.list = list;
    }

    /**
     * Marks one row selected and clears the one before; the caller refreshes the list.
     */
    public void setSelectedItem(int selected) {
        if (old != -1) {
            // Choosing the same position twice leaves it selected, since it is cleared here and
            // set again on the next line.
            this.selected.put(old, false);
        }
        this.selected.put(selected, true);
        old = selected;
    }

    /** The text a row shows for its item. */
    protected abstract String getName(T item);

    @Override
    public int getCount() {
        // A null list shows as empty, so the list asks for no rows.
        return list == null ? 0 : list.size();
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
        nameTiem.setText(getName(list.get(position)));
        ImageView checkedTiem = viewHolder.getIv(R.id.item_is_checked_iv);
        // Positions never set read as false and take the plain style. Both branches set colour and
        // icon, because a recycled row may still carry the other state.
        if (selected.get(position)) {
            nameTiem.setTextColor(context.getResources().getColor(R.color.service_order_circle_solid_pressed_bg));
            checkedTiem.setVisibility(View.VISIBLE);
        } else {
            nameTiem.setTextColor(context.getResources().getColor(R.color.text_color06));
            checkedTiem.setVisibility(View.GONE);
        }
        return viewHolder.convertView;
    }
}
