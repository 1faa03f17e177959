/*
 * Fills gift rows from FreegiftBean items, using the
 * documen_maintenance_use_material_list_form_item layout. The item's giftType, subject and hw_unit
 * go into that layout's mailing_list_order_number, mailing_list_sender_count and mailing_list_sn
 * views.
 */
package com.huawei.shop.adapter;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import com.huawei.shop.base.SupportAdapter;
import com.huawei.shop.common.bean.detail.FreegiftBean;
import com.huawei.shop.main.R;

import java.util.List;

/**
 * 赠品列表适配器
 */
public class ShopownerHandlAdapter extends SupportAdapter<FreegiftBean> {

    public ShopownerHandlAdapter(Context context, List<FreegiftBean> list) {
        super(context, list);
    }

    @Override
    public int getContentView() {
        return R.layout.documen_maintenance_use_material_list_form_item;
    }

    @Override
    public void onInitView(View view, int position) {
        TextView mailingListOrderNumber = (TextView) get(view, R.id.mailing_list_order_number);
        TextView mailingListSenderCount = (TextView) get(view, R.id.mailing_list_sender_count);
        // The view with id mailing_list_sn is the one that receives the unit.
        TextView mailingListUnit = (TextView) get(view, R.id.mailing_list_sn);
        FreegiftBean item = getItem(position);
        // Only rows with onlineFlag set get their texts written. Other rows have all three
        // TextViews cleared.
        if (item.onlineFlag) {
            mailingListOrderNumber.setText(item.giftType);
            mailingListSenderCount.setText(item.subject);
            mailingListUnit.setText(item.hw_unit);
        } else {
            // Empty strings overwrite whatever a reused row showed before, so offline gifts never
            // show another item's values.
            mailingListOrderNumber.setText("");
            mailingListSenderCount.setText("");
            mailingListUnit.setText("");
        }
    }
}
