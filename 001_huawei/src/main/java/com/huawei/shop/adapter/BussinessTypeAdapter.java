/*
 * Fills the shared product_list_item row layout with each BussTypeListBean's business type name,
 * using SupportAdapter's get helper to find the TextView.
 */
package com.huawei.shop.adapter;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import com.huawei.shop.base.SupportAdapter;
import com.huawei.shop.bean.BussTypeListBean;
import com.huawei.shop.main.R;

import java.util.List;

public class BussinessTypeAdapter extends SupportAdapter<BussTypeListBean> {

    public BussinessTypeAdapter(Context context, List<BussTypeListBean> data) {
        super(context, data);
    }

    @Override

    public int getContentView() {
        return R.layout.product_list_item;
    }

    @Override

    public void onInitView(View convertView, int position) {

        TextView menuName = get(convertView, R.id.product_list_text);
        BussTypeListBean item = getItem(position);
        // The name is the only field shown, and a null name gives an empty text.
        menuName.setText(item.getBussinessTypeName());
    }
}
