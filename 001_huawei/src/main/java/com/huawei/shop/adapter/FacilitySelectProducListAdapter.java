/*
 * Fills each row of a SupportAdapter list, built from the product_list_item layout, with the
 * product series name of the matching ProductModelListBean.
 */
package com.huawei.shop.adapter;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import com.huawei.shop.base.SupportAdapter;
import com.huawei.shop.bean.assistant.ProductModelListBean;
import com.huawei.shop.main.R;

import java.util.List;

public class FacilitySelectProducListAdapter extends SupportAdapter<ProductModelListBean> {

    public FacilitySelectProducListAdapter(Context context, List<ProductModelListBean> datas) {
        super(context, datas);
    }

    @Override
    public int getContentView() {
        return R.layout.product_list_item;
    }

    @Override
    public void onInitView(View view, int position) {
        TextView menuName = get(view,R.id.product_list_text);
        ProductModelListBean productModelListBean=getItem(position);
        // The series name is the row text, so a bean's other fields do not affect what the row
        // shows.
        menuName.setText(productModelListBean.getProductSeriesName());
    }

}
