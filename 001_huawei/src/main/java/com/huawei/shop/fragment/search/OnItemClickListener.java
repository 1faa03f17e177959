/*
 * Callback for a clicked row, given its position and view.
 */
package com.huawei.shop.fragment.search;

import android.view.View;

public interface OnItemClickListener {

    public   void onItemClick(int position, View contentView);

}
