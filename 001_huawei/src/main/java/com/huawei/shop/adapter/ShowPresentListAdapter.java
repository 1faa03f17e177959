/*
 * Shows the gifts for a display list, one ShowPresentOrderList per row of
 * adapter_show_present_list_item. The row shows the item's type, name, count and unit.
 */
package com.huawei.shop.adapter;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import com.huawei.shop.base.SupportAdapter;
import com.huawei.shop.bean.ShowPresentOrderList;
import com.huawei.shop.main.R;

import java.util.List;

/**
 * 赠品展示列表适配器
 */
public class ShowPresentListAdapter extends SupportAdapter<ShowPresentOrderList> {

    public ShowPresentListAdapter(Context context, List<ShowPresentOrderList> list) {
        super(context, list);
    }

    @Override
    public int getContentView() {
        return R.layout.adapter_show_present_list_item;
    }

    @Override
    public void onInitView(View view, int position) {
        TextView modlTv = (TextView) get(view, R.id.modl_tv);
        TextView nameTv = (TextView) get(view, R.id.name_tv);
        TextView conutTv = (TextView) get(view, R.id.conut_tv);
        TextView unitTv = (TextView) get(view, R.id.unit_tv);

        // The item comes from the base class's getItem at this position, and all four fields are
        // rewritten on each bind.
        ShowPresentOrderList showPresent = getItem(position);

        modlTv.setText(showPresent.getMold());
        nameTv.setText(showPresent.getName());
        conutTv.setText(showPresent.getCount());
        unitTv.setText(showPresent.getUnit());
    }
}
