/*
 * Shows IncidentStatuBean status names as a RecyclerView list with single-choice highlighting.
 * onCreateViewHolder inflates one title row and caches its text view in the holder.
 * onBindViewHolder sets the status name, attaches the optional click listener and styles the row
 * from the SparseBooleanArray of selected positions. setSelectedItem updates that array and the
 * remembered old position but does not redraw rows, so the caller must trigger a rebind for the
 * highlight to move. setData swaps in a new list and refreshes the whole view.
 */
package com.huawei.shop.adapter.assistant.takephone;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.util.SparseBooleanArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.huawei.shop.bean.assistant.IncidentStatuBean;
import com.huawei.shop.main.R;

import java.util.List;

public class CompaintRepairRecyclerAdapter extends RecyclerView.Adapter<CompaintRepairRecyclerAdapter.ViewHolder> {
    private Context context;
    private LayoutInflater mInflater;
    private List<IncidentStatuBean> mDatas;
    /**
     * Maps each adapter position to its selected flag; positions that were never put read as
     * false.
     */
    SparseBooleanArray selected;
    boolean isSingle = true;
    /**
     * Last selected position. It starts at 0, so the first setSelectedItem call clears position 0,
     * which is unset anyway.
     */
    int old=0;
    /**
     * Index 0 is the selected background, 1 the unselected background, 2 the selected text color
     * and 3 the unselected text color.
     */
    private int [] itemBackground={R.drawable.me_document_title_bg,
                R.color.transparent,R.color.text_color07,R.color.text_color02};

    public CompaintRepairRecyclerAdapter(Context context, List<IncidentStatuBean> datats) {
        this.context = context;
        mInflater = LayoutInflater.from(context);
        mDatas = datats;
        selected = new SparseBooleanArray();
    }

    /**
     * 创建ViewHolder
     */
    public static class ViewHolder extends RecyclerView.ViewHolder {
        public ViewHolder(View arg0) {
            super(arg0);
        }

        TextView itemTv;
    }

    /**
     * 点击监听
     */
    public interface OnItemClickLitener {
        void onItemClick(View view, int position);
    }

    private OnItemClickLitener mOnItemClickLitener;

    public void setOnItemClickLitener(OnItemClickLitener mOnItemClickLitener) {
        this.mOnItemClickLitener = mOnItemClickLitener;
    }

    /**
     * 添加数据
     *
     * @param arg1
     */
    public void setData(List<IncidentStatuBean> arg1) {
        // A null list is ignored and the current list is kept.
        if(arg1!=null){
            mDatas=arg1;
            notifyDataSetChanged();
        }
    }

    /**
     * 获取数据长度
     */
    @Override
    public int getItemCount() {
        return mDatas.size();
    }

    /**
     * 生成ViewHolder
     */
    @Override
    public ViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        View view = mInflater.inflate(R.layout.adapter_me_document_titles_item, viewGroup, false);
        ViewHolder holder=new ViewHolder(view);
        holder.itemTv=view.findViewById(R.id.me_document_titles_tv);
        return holder;
    }

    /**
     * 渲染UI
     */
    @Override
    public void onBindViewHolder(final ViewHolder viewHolder, final int position) {
        viewHolder.itemTv.setText(mDatas.get(position).statusName);

        // The listener is attached only if one was registered before this row was bound, so
        // register it before the list is shown.
        if (mOnItemClickLitener != null) {
            viewHolder.itemTv.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    mOnItemClickLitener.onItemClick(viewHolder.itemView, position);
                }
            });
        }
        if(selected.get(position)){
            viewHolder.itemTv.setTextColor(context.getResources().getColor(itemBackground[2]));
            viewHolder.itemTv.setBackground(context.getDrawable(itemBackground[0]));
        }else
        {
            viewHolder.itemTv.setTextColor(context.getResources().getColor(itemBackground[3]));
            viewHolder.itemTv.setBackground(context.getDrawable(itemBackground[1]));
        }
    }
    /**
     * Example: with old at 2, selecting 5 sets 2 to false and 5 to true, and old becomes 5. If
     * isSingle were false, earlier selections would stay true.
     */
    public void setSelectedItem(int position) { // 设置当前选择项
        if (isSingle) { // 单选
            if (old != -1) {
                selected.put(old, false);
            }
        }
        selected.put(position, true);
        old = position;
    }
}
