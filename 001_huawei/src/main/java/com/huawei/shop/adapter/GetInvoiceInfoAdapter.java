/*
 * Shows invoice-related service records as rows via SupportAdapter. Rows alternate background
 * colours, and six fields of each InvoiceInfoBean are copied into text views.
 */
package com.huawei.shop.adapter;

import android.content.Context;
import android.graphics.Color;
import android.view.View;
import android.widget.TextView;

import com.huawei.shop.base.SupportAdapter;
import com.huawei.shop.bean.assistant.InvoiceInfoBean;
import com.huawei.shop.main.R;

import java.util.List;

public class GetInvoiceInfoAdapter extends SupportAdapter<InvoiceInfoBean> {

    public GetInvoiceInfoAdapter(Context context, List<InvoiceInfoBean> datas) {
        super(context, datas);
    }

    @Override
    public int getContentView() {
        return R.layout.interests_item;
    }

    @Override
    public void onInitView(View view, int position) {
        // Odd positions get the tinted background and even ones the plain one, so positions 0, 1,
        // 2 come out plain, tinted, plain. Both branches set a colour, so no stripe carries over
        // when a view is bound again.
        if (position % 2 != 0) {
            view.setBackgroundColor(Color.parseColor("#f7f8fa"));
        } else {
            view.setBackgroundColor(Color.parseColor("#ffffff"));
        }

        // The local names differ from the ids and the fields they show; the pairing goes by id,
        // for example goldScore holds the IMEI.
        TextView menuName = get(view, R.id.sr_number);
        TextView orderTypeName = get(view, R.id.status);
        TextView goldScore = get(view, R.id.send_repair_code);
        TextView discountPrice = get(view, R.id.product_model);
        TextView paymentPrice = get(view, R.id.classify);
        TextView orginPrice = get(view, R.id.accept_in_time);

        InvoiceInfoBean invoiceInfoBean = getItem(position);
        menuName.setText(invoiceInfoBean.srNo);
        orderTypeName.setText(invoiceInfoBean.statusCode);
        goldScore.setText(invoiceInfoBean.imei);
        discountPrice.setText(invoiceInfoBean.productModel);
        paymentPrice.setText(invoiceInfoBean.srCategory);
        orginPrice.setText(invoiceInfoBean.acceptTime);

    }

}
