/*
 * Binds product model rows held as string maps into a single TextView per row, reading the
 * productModel key and shading odd rows grey and even rows white.
 */
package com.huawei.shop.adapter;

import android.content.Context;
import android.graphics.Color;
import android.view.View;
import android.widget.TextView;

import com.google.gson.internal.LinkedTreeMap;
import com.huawei.shop.base.SupportAdapter;
import com.huawei.shop.main.R;

import java.util.List;

public class AttachProductTypeInfoAdapter extends SupportAdapter<LinkedTreeMap<String, String>> {

    public AttachProductTypeInfoAdapter(Context context, List<LinkedTreeMap<String, String>> data) {
        super(context, data);
    }

    @Override
    public int getContentView() {
        return R.layout.attach_product_type_item;
    }

    @Override
    public void onInitView(View convertView, int position) {
        // Uses the same alternating shading as the other attachment lists, so position 1 is grey
        // and position 2 is white.
        if (position % 2 != 0) {
            convertView.setBackgroundColor(Color.parseColor("#f7f8fa"));
        } else {
            convertView.setBackgroundColor(Color.parseColor("#ffffff"));
        }
        
        TextView productType = get(convertView, R.id.product_type_info);

        // A map without a productModel key gives null.
        productType.setText(getItem(position).get("productModel"));

    }
}
