/*
 * Shows a plain list of strings as menu rows built from item_template, one string per row, using
 * the shared last-row styling.
 */
package com.huawei.shop.adapter;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import com.huawei.shop.base.SupportAdapter;
import com.huawei.shop.main.R;

import java.util.List;

public class SelectMenuAdapter extends SupportAdapter<String> {

    public SelectMenuAdapter(Context context, List<String> list) {
        super(context, list);
    }

    @Override
    public int getContentView() {
        return R.layout.item_template;
    }

    @Override
    public void onInitView(View view, int position) {
        TextView menuName = get(view, R.id.menu_name);
        View dottedLine = get(view, R.id.dotted_line);
        View bottomShape = get(view, R.id.bottom_shape);
        // Only the last row (position count − 1) hides the dotted separator and shows the bottom
        // shape; every other row does the reverse. For example, with 5 items only position 4 gets
        // the bottom shape. Both views are set in each branch, so the look never carries over from
        // an earlier row.
        if (position == this.getCount() - 1) {
            dottedLine.setVisibility(View.INVISIBLE);
            bottomShape.setVisibility(View.VISIBLE);
        } else {
            dottedLine.setVisibility(View.VISIBLE);
            bottomShape.setVisibility(View.INVISIBLE);
        }
        String modelName = getItem(position);
        menuName.setText(modelName);
    }

}
