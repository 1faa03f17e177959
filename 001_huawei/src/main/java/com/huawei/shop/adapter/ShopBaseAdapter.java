/*
 * Base for list adapters whose rows share one layout. getView inflates a row once, tags it with a
 * ViewHolder, and on reuse takes the holder back from the tag. It then hands row and holder to the
 * subclass's getItemView, whose return value is the row shown. The constructor copies the given
 * list's elements into its own ArrayList, so later changes to the caller's list are not seen.
 */
package com.huawei.shop.adapter;

import android.content.Context;
import android.util.SparseArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import java.util.ArrayList;
import java.util.List;

/**
 * List adapter of one row layout (getItemResource) bound by getItemView through a ViewHolder.
 * It keeps its own copy of the rows.
 */
public abstract class ShopBaseAdapter<T> extends BaseAdapter {
    protected final Context context;
    protected final List<T> data = new ArrayList<T>();

    public ShopBaseAdapter(Context context, List<T> data) {
        this.context = context;
        // A null list gives an empty adapter.
        if (data != null) {
            this.data.addAll(data);
        }
    }

    public abstract int getItemResource();

    public abstract View getItemView(int position, View convertView, ViewHolder holder);

    @Override
    public int getCount() {
        return data.size();
    }

    @Override
    public T getItem(int position) {
        return data.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder holder;
        if (convertView == null) {
            convertView = LayoutInflater.from(context).inflate(getItemResource(), parent, false);
            holder = new ViewHolder(convertView);
            convertView.setTag(holder);
        } else {
            // convertView is taken to be a row built above, so its tag is the holder.
            holder = (ViewHolder) convertView.getTag();
        }
        return getItemView(position, convertView, holder);
    }

    public static class ViewHolder {
        private final View itemView;
        /**
         * Child views cached by id, so findViewById runs once per id per row.
         */
        private final SparseArray<View> views = new SparseArray<View>();

        ViewHolder(View itemView) {
            this.itemView = itemView;
        }

        public View getView(int id) {
            View view = views.get(id);
            if (view == null) {
                view = itemView.findViewById(id);
                // A missing id is stored as null, so it is searched for again on the next call.
                views.put(id, view);
            }
            return view;
        }
    }
}
