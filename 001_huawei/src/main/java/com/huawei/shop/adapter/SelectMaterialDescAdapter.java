/*
 * Shows a list of MaterialListBean items in rows of the material_desc layout, with each row's only
 * text set to that item's material description.
 */
package com.huawei.shop.adapter;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import com.huawei.shop.base.SupportAdapter;
import com.huawei.shop.bean.assistant.MaterialListBean;
import com.huawei.shop.main.R;

import java.util.List;

public class SelectMaterialDescAdapter extends SupportAdapter<MaterialListBean> {

    public SelectMaterialDescAdapter(Context context, List<MaterialListBean> list) {
        super(context, list);
    }

    @Override
    public int getContentView() {
        return R.layout.material_desc;
    }

    @Override
    public void onInitView(View view, int position) {
        TextView menuName = get(view, R.id.material_desc_text);
        MaterialListBean mListBean = getItem(position);
        // The description text is rewritten on every bind, so a row always shows the item at its
        // current position.
        menuName.setText(mListBean.getMaterialDesc());
    }

}
