/*
 * Lists product models as menu rows built from item_template, showing each ModelListBean's product
 * model name, with the same separator-and-bottom-shape styling used for other menus.
 */
package com.huawei.shop.adapter;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import com.huawei.shop.base.SupportAdapter;
import com.huawei.shop.bean.assistant.ModelListBean;
import com.huawei.shop.main.R;

import java.util.List;

public class SelectProduModeAdapter extends SupportAdapter<ModelListBean> {

    public SelectProduModeAdapter(Context context, List<ModelListBean> list) {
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
        // The dotted separator shows between rows; the last row, at index count − 1, swaps it for
        // the bottom shape. Setting both views each time keeps a re-bound row from keeping its old
        // state.
        if (position == this.getCount() - 1) {
            dottedLine.setVisibility(View.INVISIBLE);
            bottomShape.setVisibility(View.VISIBLE);
        } else {
            dottedLine.setVisibility(View.VISIBLE);
            bottomShape.setVisibility(View.INVISIBLE);
        }
        ModelListBean modelListBean = getItem(position);
        // Only the model name is shown; no other field of the bean is used here.
        String modelName = modelListBean.getProductModelName();
        menuName.setText(modelName);
    }

}
