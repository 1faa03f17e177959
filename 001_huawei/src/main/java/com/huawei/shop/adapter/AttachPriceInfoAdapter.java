/*
 * Binds price rows held as string maps into the attach_price_item layout, shading odd rows grey.
 * Each row shows a label derived from the priceType key, the failType text as given and a
 * formatted price from the price key.
 */
package com.huawei.shop.adapter;

import android.content.Context;
import android.graphics.Color;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import com.google.gson.internal.LinkedTreeMap;
import com.huawei.shop.base.SupportAdapter;
import com.huawei.shop.main.R;

import java.util.List;

public class AttachPriceInfoAdapter extends SupportAdapter<LinkedTreeMap<String, String>> {

    public AttachPriceInfoAdapter(Context context, List<LinkedTreeMap<String, String>> data) {
        super(context, data);
    }

    @Override
    public int getContentView() {
        // Layout inflated for each price row.
        return R.layout.attach_price_item;
    }

    @Override
    public void onInitView(View convertView, int position) {
        if (position % 2 != 0) {
            convertView.setBackgroundColor(Color.parseColor("#f7f8fa"));
        } else {
            convertView.setBackgroundColor(Color.parseColor("#ffffff"));
        }

        TextView pirceType = get(convertView, R.id.price_type);
        TextView hitchType = get(convertView, R.id.hitch_type);
        TextView price = get(convertView, R.id.price);
        // Each value is read by key from the row's map, and a missing key gives null.
        LinkedTreeMap<String, String> item = getItem(position);
        String priceType = getItem(position).get("priceType");
        String failType = getItem(position).get("failType");
        String price1 = getItem(position).get("price");

        // Only "Normal" and "Discount" map to a fixed label, and any other value, null included,
        // is shown blank.
        if ("Normal".equals(priceType)) {
            priceType = "普通价";
        } else if ("Discount".equals(priceType)) {
            priceType = "优惠价";
        } else {
            priceType = "";
        }
        pirceType.setText(priceType);
        hitchType.setText(failType);
        // An empty or missing price skips setText entirely.
        if (!TextUtils.isEmpty(price1)) {
            // A price containing a dot is shown with its integer and fraction parts joined again
            // by a dot, so "12.50" displays as "12.50" and "12.5" as "12.5".
            if (price1.contains(".")) {
                String[] strings = price1.split("\\.");
                if (!"00".equalsIgnoreCase(strings[1])) {
                    String replaceS = "." + strings[1];
                    price.setText(strings[0] + replaceS);
                } else {
                    price.setText(price1);
                }
            } else {
                // A whole number gets two zero decimals, so "12" is shown as "12.00".
                price.setText(price1 + ".00");
            }
        }

    }
}
