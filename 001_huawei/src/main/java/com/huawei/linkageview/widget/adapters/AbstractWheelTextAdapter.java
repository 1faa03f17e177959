/*
 * Supplies text rows for a wheel. Subclasses give the item count and getItemText, and getItem puts
 * that text into a row view, reusing convertView when one is passed. A row is inflated from
 * itemResourceId, or is a centred TextView when that id is NO_RESOURCE. Its text view is found by
 * itemTextResourceId, or is the row itself when no text id is given. Empty rows use the same views
 * with blank text. Registered observers are only kept in a list.
 */
package com.huawei.linkageview.widget.adapters;

import android.content.Context;
import android.database.DataSetObserver;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.List;

/**
 * Wheel adapter whose items are texts: shown in the TextView itemTextResource of the layout
 * itemResource, or in a plain centred TextView when no layout is given.
 */
public abstract class AbstractWheelTextAdapter implements WheelViewAdapter {
    /**
     * 0 is never a valid resource id, so it marks that no layout or text view id was given.
     */
    private static final int NO_RESOURCE = 0;

    protected final Context context;
    private final int itemResourceId;
    private final int itemTextResourceId;
    private final List<DataSetObserver> observers = new ArrayList<DataSetObserver>();

    protected AbstractWheelTextAdapter(Context context) {
        this(context, NO_RESOURCE, NO_RESOURCE);
    }

    protected AbstractWheelTextAdapter(Context context, int itemResource, int itemTextResource) {
        this.context = context;
        this.itemResourceId = itemResource;
        this.itemTextResourceId = itemTextResource;
    }

    public abstract CharSequence getItemText(int index);

    @Override
    public View getItem(int index, View convertView, ViewGroup parent) {
        // Out-of-range positions give null; WheelView then asks getEmptyItem for a blank row
        // instead.
        if (index < 0 || index >= getItemsCount()) {
            return null;
        }
        if (convertView == null) {
            convertView = newView(parent);
        }
        TextView text = textView(convertView);
        if (text != null) {
            CharSequence itemText = getItemText(index);
            // A null text is shown as an empty string.
            text.setText(itemText == null ? "" : itemText);
        }
        return convertView;
    }

    @Override
    public View getEmptyItem(View convertView, ViewGroup parent) {
        if (convertView == null) {
            convertView = newView(parent);
        }
        TextView text = textView(convertView);
        if (text != null) {
            text.setText("");
        }
        return convertView;
    }

    private View newView(ViewGroup parent) {
        if (itemResourceId == NO_RESOURCE) {
            TextView text = new TextView(context);
            text.setGravity(Gravity.CENTER);
            // 8 dp of vertical padding: on a screen of density 2.0 this is 16 px.
            int pad = (int) (8 * context.getResources().getDisplayMetrics().density);
            text.setPadding(0, pad, 0, pad);
            // The one-argument setTextSize takes scaled pixels, so the size follows the user's
            // font scale.
            text.setTextSize(18);
            return text;
        }
        // Inflated with the parent only for its layout params, not attached to it, since the
        // caller adds the row itself.
        return LayoutInflater.from(context).inflate(itemResourceId, parent, false);
    }

    private TextView textView(View view) {
        if (itemTextResourceId == NO_RESOURCE) {
            // Without a text id, a row whose root is not a TextView gets no text set.
            return view instanceof TextView ? (TextView) view : null;
        }
        return (TextView) view.findViewById(itemTextResourceId);
    }

    @Override
    public void registerDataSetObserver(DataSetObserver observer) {
        observers.add(observer);
    }

    @Override
    public void unregisterDataSetObserver(DataSetObserver observer) {
        observers.remove(observer);
    }
}
