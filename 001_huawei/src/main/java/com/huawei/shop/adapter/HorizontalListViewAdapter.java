/*
 * Backs a strip of status titles in which each row shows a status name. The row at the selected
 * index gets the selected state, a highlight background and its own text colour. setSelectIndex
 * stores the index and refreshes the whole strip.
 */
package com.huawei.shop.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.huawei.shop.bean.assistant.IncidentStatuBean;
import com.huawei.shop.main.R;
import com.huawei.shop.utils.CommonViewHolder;

import java.util.List;

public class HorizontalListViewAdapter extends BaseAdapter {
    private List<IncidentStatuBean> mTitles;
    private Context mContext;
    /**
     * -1 means no title is selected, since no position equals it.
     */
    private int selectIndex = -1;
    /**
     * Slots 0 and 2 hold the selected background and text colour, slots 1 and 3 the unselected
     * ones; getView reads only these four.
     */
    private int[] itemBackground = new int[]{R.drawable.me_document_title_bg, R.color.transparent,R.color.text_color07,R.color.text_color02};

    public HorizontalListViewAdapter(Context context, List<IncidentStatuBean> data) {

        mContext = context;
        mTitles = data;

    }

    @Override
    public int getCount() {
        return mTitles.size();
    }

    @Override
    public Object getItem(int position) {
        return mTitles.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        CommonViewHolder viewHolder = CommonViewHolder.getCVH(convertView, mContext, R.layout.adapter_me_document_titles_item);
        TextView titleTv = viewHolder.getTv(R.id.me_document_titles_tv);
        titleTv.setText(mTitles.get(position).statusName);
        if (position == selectIndex) {
            titleTv.setSelected(true);
            // Context.getDrawable(int) requires API level 21 or higher.
            titleTv.setBackground(mContext.getDrawable(itemBackground[0]));
            titleTv.setTextColor(mContext.getResources().getColor(itemBackground[2]));
        } else {
            titleTv.setSelected(false);
            titleTv.setBackground(mContext.getDrawable(itemBackground[1]));
            titleTv.setTextColor(mContext.getResources().getColor(itemBackground[3]));
        }
        return viewHolder.convertView;
    }

    /**
     * Any int is accepted; an index outside the list leaves every title unselected.
     */
    public void setSelectIndex(int i) {
        selectIndex = i;
        notifyDataSetChanged();
    }
}
