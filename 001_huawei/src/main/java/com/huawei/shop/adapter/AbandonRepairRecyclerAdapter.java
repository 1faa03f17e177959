/*
 * Shows a list of named options in a RecyclerView and highlights chosen rows with a different text
 * colour and background. Selection lives in a SparseBooleanArray keyed by adapter position.
 * setSelectedItem writes to it, and onBindViewHolder reads it on every bind to pick the style. A
 * listener registered through setOnItemClickLitener receives the row view and its position, so a
 * caller can call setSelectedItem from there and then refresh the list.
 */
package com.huawei.shop.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.util.SparseBooleanArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.huawei.shop.bean.assistant.CommonObject;
import com.huawei.shop.main.R;

import java.util.List;

public class AbandonRepairRecyclerAdapter extends
        RecyclerView.Adapter<AbandonRepairRecyclerAdapter.ViewHolder> {

    private LayoutInflater mInflater;
    private List<CommonObject> mDatas;
    private Context context;
    /**
     * Positions mapped to true are drawn as selected; a position that was never put reads as
     * false.
     */
    SparseBooleanArray selected;
    /**
     * While true, choosing a new item clears the previous one, so at most one row stays
     * highlighted.
     */
    boolean isSingle = true;
    /**
     * Position of the last selected row. Because it starts at 0, the first call clears row 0,
     * which changes nothing unless row 0 was already selected.
     */
    int old=0;

    public AbandonRepairRecyclerAdapter(Context context, List<CommonObject> datats) {
        this.context= context;
        mInflater = LayoutInflater.from(context);
        mDatas = datats;
        selected = new SparseBooleanArray();
    }

    public interface OnItemClickLitener {
        void onItemClick(View view, int position);
    }

    private OnItemClickLitener mOnItemClickLitener;

    public void setOnItemClickLitener(OnItemClickLitener mOnItemClickLitener) {
        this.mOnItemClickLitener = mOnItemClickLitener;
    }

    public static class ViewHolder extends RecyclerView.ViewHolder {
        TextView itemTv;

        public ViewHolder(View itemView) {
            super(itemView);
        }
    }

    @Override
    public int getItemCount() {
        return mDatas.size();
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        View view = mInflater.inflate(R.layout.continue_is_negate_item, viewGroup,
                false);
        ViewHolder viewHolder = new ViewHolder(view);
        // The text view is looked up once per holder here, so binding does not search the row
        // layout again.
        viewHolder.itemTv = (TextView) view
                .findViewById(R.id.index_gallery_item_tv);

        return viewHolder;
    }

    @Override
    public void onBindViewHolder(final ViewHolder viewHolder, final int i) {
        viewHolder.itemTv.setText(mDatas.get(i).commonObjName);
        // Rows bound before a listener is set get no click handler, so the listener should be
        // registered before the list is shown.
        if (mOnItemClickLitener != null) {
            viewHolder.itemView.setOnClickListener(new View.OnClickListener() {

                @Override
                public void onClick(View view) {
                    // Reports the position captured when this row was bound, not a freshly
                    // computed one.
                    mOnItemClickLitener.onItemClick(viewHolder.itemView, i);
                }
            });

            // 如果设置了回调，则设置点击事件
        }
        if (selected.get(i)) {
            viewHolder.itemTv.setTextColor(context.getResources()
                    .getColor(R.color.service_order_circle_solid_pressed_bg));
            viewHolder.itemTv.setBackground(context.getDrawable(R.drawable.me_document_title_bg));
        }else{
            viewHolder.itemTv.setTextColor(context.getResources()
                    .getColor(R.color.text_color06));
            viewHolder.itemTv.setBackground(context.getDrawable(R.drawable.me_document_title_normal_bg));
        }
    }

    /**
     * Only updates the map; rows show the new style after the caller notifies the adapter.
     * Example: with old at 2, selecting 5 puts 2 to false and 5 to true, and old becomes 5.
     */
    public void setSelectedItem(int selectedItem) {
        if (isSingle) {// 若单选，把之前点中的设为false
            if (old != -1) {
                selected.put(old, false);
            }
        }
        // 当前点中的设置为true
        selected.put(selectedItem, true);
        old = selectedItem;
    }
}
