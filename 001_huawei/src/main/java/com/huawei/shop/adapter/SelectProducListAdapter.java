/*
 * Lists product series as menu rows built from item_template, showing each ProductModelListBean's
 * series name. The data can be replaced later through updateData. Rows get the usual separator
 * styling, with the bottom shape on the last row only.
 */
package com.huawei.shop.adapter;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import com.huawei.shop.base.SupportAdapter;
import com.huawei.shop.bean.assistant.ProductModelListBean;
import com.huawei.shop.main.R;

import java.util.List;

public class SelectProducListAdapter extends SupportAdapter<ProductModelListBean> {

    public SelectProducListAdapter(Context context, List<ProductModelListBean> list) {
        super(context, list);
    }

    /**
     * Passes the new list to the inherited setList. The last-row styling in onInitView uses
     * getCount, so it follows whatever list is current.
     */
    public void updateData(List<ProductModelListBean> list) {
        setList(list);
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
        // The last row swaps the dotted separator for the bottom shape; all other rows do the
        // reverse, and both views are set each time.
        if (position == this.getCount() - 1) {
            dottedLine.setVisibility(View.INVISIBLE);
            bottomShape.setVisibility(View.VISIBLE);
        } else {
            dottedLine.setVisibility(View.VISIBLE);
            bottomShape.setVisibility(View.INVISIBLE);
        }
        ProductModelListBean productListBean = getItem(position);
        // The series name, not a model name, is what each row shows.
        String menuNameStr = productListBean.getProductSeriesName();
        menuName.setText(menuNameStr);
    }

}
