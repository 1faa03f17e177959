/*
 * Binds free gift beans to a row layout. For each position it fills the model, name, quantity and
 * unit text views from the bean's fields. Row lookup through the holder and the data list come
 * from ShopBaseAdapter.
 */
package com.huawei.shop.adapter;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import com.huawei.shop.common.bean.detail.FreegiftBean;
import com.huawei.shop.main.R;

import java.util.List;

public class AddGiftFreeAdapter extends ShopBaseAdapter<FreegiftBean> {

    /**
     * 构造方法
     */
    public AddGiftFreeAdapter(Context ctx, List<FreegiftBean> data) {
        super(ctx, data);
    }

    /**
     * 布局文件
     *
     */
    @Override
    public int getItemResource() {
        return R.layout.adapter_add_gift_free_item;
    }

    /**
     * 获取每项条目View
     *
     */
    @Override
    public View getItemView(int position, View convertView,
                            ViewHolder holder) {
        TextView addModlTv = (TextView) holder.getView(R.id.add_modl_tv);
        TextView addNameTv = (TextView) holder.getView(R.id.add_name_tv);
        TextView centreCountTv = (TextView) holder.getView(R.id.centre_count_tv);
        TextView addUnitTv = (TextView) holder.getView(R.id.add_unit_tv);

        FreegiftBean bean = data.get(position);

        // A null entry makes no setText calls, so the four views keep whatever text the row
        // already had.
        if (bean != null) {
                addModlTv.setText(bean.giftType);
                addNameTv.setText(bean.subject);
                centreCountTv.setText(bean.hw_quantity);
                addUnitTv.setText(bean.hw_unit);

        }
        return convertView;
    }
}
