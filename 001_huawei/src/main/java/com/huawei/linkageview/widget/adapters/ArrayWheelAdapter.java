package com.huawei.linkageview.widget.adapters;

import android.content.Context;

/**
 * The simple Array wheel adapter
 * @param <T> the element type
 */
public class ArrayWheelAdapter<T> extends AbstractWheelTextAdapter {
    // items
    private T[] items;

    /**
     * Constructor
     * @param context the current context
     * @param items the items
     */
    public ArrayWheelAdapter(Context context, T[] items) {
        // Items are kept by reference; the array is not copied, so later changes to it show in the
        // wheel.
        super(context);
        this.items = items;
    }

    /**
     * Constructor
     * @param context the current context
     * @param items the items
     * @param itemResouceId the resource Id for a layout
     * @param itemId the wheel item id
     */
    public ArrayWheelAdapter(Context context, T[] items, int itemResouceId, int itemId) {
        super(context, itemResouceId, itemId);
        this.items = items;
    }

    @Override
    public CharSequence getItemText(int index) {
        CharSequence sequence = null; 
        // An index outside 0..length-1 yields null rather than throwing.
        if (index >= 0 && index < items.length) {
            T item = items[index];
            // CharSequence items are returned as they are, so any styling spans are kept; other
            // types go through toString().
            if (item instanceof CharSequence) {
                sequence = (CharSequence) item;
            } else {
                sequence = item.toString();
            }
        } 
        
        return sequence;
    }

    @Override
    public int getItemsCount() {
        return items.length;
    }
}
