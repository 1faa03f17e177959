/*
 * Fills each row of a SupportAdapter list, built from the product_type_item layout, with the
 * product model name of the matching ModelListBean.
 */
package com.huawei.shop.adapter;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import com.huawei.shop.base.SupportAdapter;
import com.huawei.shop.bean.assistant.ModelListBean;
import com.huawei.shop.main.R;

import java.util.List;

public class FacilitySelectProduModeAdapter extends SupportAdapter<ModelListBean> {

    public FacilitySelectProduModeAdapter(Context context, List<ModelListBean> datas) {
        super(context, datas);
    }

    @Override
    public int getContentView() {
        return R.layout.product_type_item;
    }

    @Override
    public void onInitView(View view, int position) {
        TextView menuName = get(view,R.id.product_type_text);
        ModelListBean modelsBean = getItem(position);
        // Only the model name is shown; no other field of the bean reaches the row.
        menuName.setText(modelsBean.getProductModelName());
    }


}
