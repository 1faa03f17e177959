/*
 * Drives a RecyclerView menu of numbered entries, each showing its 1-based index, a title and a
 * times value, with one entry marked as checked. setDatas replaces the items and resets the check
 * flags. setItemChecked moves the mark and triggers a redraw, and onBindViewHolder picks the
 * pressed or normal style from the flags. Clicks are forwarded with their adapter position to a
 * listener set by the caller.
 */
package com.huawei.shop.adapter;

import android.content.Context;
import android.graphics.Color;
import android.support.v7.widget.RecyclerView;
import android.util.SparseBooleanArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.huawei.shop.bean.ItemBean;
import com.huawei.shop.fragment.search.OnItemClickListener;
import com.huawei.shop.main.R;
import com.huawei.shop.utils.log.LogUtils;

import java.util.ArrayList;
import java.util.List;

public class DocumentMenuAdapter extends RecyclerView.Adapter<DocumentMenuAdapter.MyViewHolder> {
    private List<ItemBean> mItems = new ArrayList<>();
    /**
     * Checked flag per position; it is created only in setDatas, so setDatas must run before any
     * bind or setItemChecked call, otherwise this is null.
     */
    private SparseBooleanArray mBooleanArray;
    private LayoutInflater mInflater;
    private OnItemClickListener mClickListener;
    /**
     * Position currently marked checked; -1 until setItemChecked is first called.
     */
    private int mLastCheckedPosition = -1;
    private Context mContext;

    public DocumentMenuAdapter(Context context) {
        mInflater = LayoutInflater.from(context);
        mContext = context;
    }

    public void setDatas(List<ItemBean> list) {
        mItems.clear();
        mItems.addAll(list);
        // A fresh array drops every old flag, so no entry reads as checked after new data arrives;
        // the item count is only a capacity hint.
        mBooleanArray = new SparseBooleanArray(mItems.size());
        notifyDataSetChanged();
    }

    public ItemBean getItem(int position) {
        LogUtils.i("DocumentMenuAdapter", "position =" + position);
        return mItems.get(position);
    }

    @Override
    public MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = mInflater.inflate(R.layout.item_menu, parent, false);
        final MyViewHolder holder = new MyViewHolder(view);
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The position is read at click time rather than captured at creation, because
                // RecyclerView can rebind the holder to another position later.
                int position = holder.getAdapterPosition();
                if (mClickListener != null) {
                    mClickListener.onItemClick(position, v);
                }
            }
        });
        return holder;
    }

    @Override
    public void onBindViewHolder(final MyViewHolder holder, final int position) {
        // Positions never put into the array read as false, so the unpressed style is the default.
        if (!mBooleanArray.get(position)) {
            holder.number.setBackgroundResource(R.drawable.document_shape_button);
            holder.number.setTextColor(Color.parseColor("#ffffff"));
            holder.title.setTextColor(Color.parseColor("#818daa"));
            holder.times.setTextColor(Color.parseColor("#bac6e3"));
        } else {
            holder.number.setBackgroundResource(R.drawable.document_shape_button_press);
            holder.number.setTextColor(Color.parseColor("#ffffff"));
            holder.title.setTextColor(Color.parseColor("#48abe9"));
            holder.times.setTextColor(Color.parseColor("#48abe9"));
        }
        // Hides the separator line on the last row: with 3 items, positions 0 and 1 show it and
        // position 2 does not.
        if (position >= mItems.size() - 1) {
            holder.line.setVisibility(View.GONE);
        } else {
            holder.line.setVisibility(View.VISIBLE);
        }
        // The shown number is 1-based: position 0 displays 1.
        holder.number.setText("" + (position + 1));
        holder.title.setText(mItems.get(position).getTitle());
        holder.times.setText(mItems.get(position).getTimes());
    }

    @Override
    public int getItemCount() {
        return mItems.size();
    }

    public void setItemChecked(int position) {

        // Marks the new position, clears the previous one if any, then records the new one so the
        // next call can clear it.
        mBooleanArray.put(position, true);
        if (mLastCheckedPosition > -1) {
            mBooleanArray.put(mLastCheckedPosition, false);
            notifyItemChanged(mLastCheckedPosition);
        }
        mLastCheckedPosition = position;
        // The full refresh redraws every row, including the newly checked one.
        notifyDataSetChanged();
    }

    public void setOnItemClickListener(OnItemClickListener itemClickListener) {
        this.mClickListener = itemClickListener;
    }

    class MyViewHolder extends RecyclerView.ViewHolder {
        private final TextView number;
        private final TextView title;
        private final TextView times;
        private final ImageView line;

        public MyViewHolder(View itemView) {
            super(itemView);
            number = (TextView) itemView.findViewById(R.id.document_point_number);
            title = (TextView) itemView.findViewById(R.id.document_point_title);
            times = (TextView) itemView.findViewById(R.id.document_point_times);
            line = (ImageView) itemView.findViewById(R.id.icon_style_line_iv);
        }
    }

}
