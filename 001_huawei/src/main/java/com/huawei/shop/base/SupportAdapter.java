/*
 * Base list adapter over a list owned by the caller. getView inflates getContentView once per new
 * row and lets onInitView bind it for each position. get caches child views in a SparseArray kept
 * as the row's tag, so repeated binds skip findViewById. setList, addAll and clear change the list
 * and call notifyDataSetChanged. Changes made directly to the list returned by getList need their
 * own notify.
 */
package com.huawei.shop.base;

import android.content.Context;
import android.util.SparseArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import java.util.ArrayList;
import java.util.List;

/**
 * List adapter of one row layout (getContentView) bound by onInitView. The list given is kept
 * by reference; a null list counts as empty.
 */
public abstract class SupportAdapter<T> extends BaseAdapter {
    private final Context mContext;
    private List<T> mList;

    public SupportAdapter(Context context, List<T> list) {
        mContext = context;
        // Null becomes a new empty list, and setList does the same, so mList is never null.
        mList = list != null ? list : new ArrayList<T>();
    }

    public abstract int getContentView();

    public abstract void onInitView(View view, int position);

    @Override
    public int getCount() {
        return mList.size();
    }

    @Override
    public T getItem(int position) {
        return mList.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        if (convertView == null) {
            convertView = LayoutInflater.from(mContext).inflate(getContentView(), parent, false);
        }
        onInitView(convertView, position);
        return convertView;
    }

    /**
     * The child view of a row, found once and then kept in the row's tag.
     */
    @SuppressWarnings("unchecked")
    public <V extends View> V get(View view, int id) {
        // The row's tag is taken over for this cache; a tag of another type fails this cast.
        SparseArray<View> holder = (SparseArray<View>) view.getTag();
        if (holder == null) {
            holder = new SparseArray<View>();
            view.setTag(holder);
        }
        View child = holder.get(id);
        if (child == null) {
            child = view.findViewById(id);
            // A missing id caches null and is looked up again on the next call.
            holder.put(id, child);
        }
        return (V) child;
    }

    public List<T> getList() {
        return mList;
    }

    public void setList(List<T> list) {
        mList = list != null ? list : new ArrayList<T>();
        notifyDataSetChanged();
    }

    public void addAll(List<T> list) {
        if (list != null) {
            // Appends to the list the caller passed in, so that list grows too.
            mList.addAll(list);
        }
        notifyDataSetChanged();
    }

    public void clear() {
        // Empties the caller's own list as well.
        mList.clear();
        notifyDataSetChanged();
    }
}
