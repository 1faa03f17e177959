/*
 * Binds forecast material entries to rows, copying four string fields of each ForecastMaterialBean
 * into four text views.
 */
package com.huawei.shop.adapter;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import com.huawei.shop.base.SupportAdapter;
import com.huawei.shop.common.bean.detail.ForecastMaterialBean;
import com.huawei.shop.main.R;

import java.util.List;

public class ForecastMaterialAdapter extends SupportAdapter<ForecastMaterialBean> {

    public ForecastMaterialAdapter(Context context, List<ForecastMaterialBean> datas) {
        super(context, datas);
    }

    @Override
    public int getContentView() {
        return R.layout.documen_maintenance_use_material_list_form_item ;
    }

    @Override
    public void onInitView(View view, int position) {
        // The view ids follow mailing-list naming, so the pairing is by id: the order number view
        // shows the user material, the sender count view the price, the IMEI view the count and
        // the SN view the out material.
        TextView user_material = get(view, R.id.mailing_list_order_number);
        TextView price = get(view, R.id.mailing_list_sender_count);
        TextView count = get(view, R.id.mailing_list_imei);
        TextView out_material = get(view, R.id.mailing_list_sn);
        ForecastMaterialBean mWaybill = getItem(position);
        user_material.setText(mWaybill.hw_user_material);
        price.setText(mWaybill.hw_price);
        count.setText(mWaybill.hw_count);
        out_material.setText(mWaybill.hw_out_material);


    }
}
