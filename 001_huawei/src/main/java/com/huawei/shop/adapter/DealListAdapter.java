package com.huawei.shop.adapter;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import com.huawei.shop.base.SupportAdapter;
import com.huawei.shop.bean.assistant.OrderInfoBean;
import com.huawei.shop.bean.assistant.ProductInfoBean;
import com.huawei.shop.main.R;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * Trade records: one row per record map, "order_info" (OrderInfoBean) and "product_info"
 * (list of ProductInfoBean).
 */
public class DealListAdapter extends SupportAdapter<HashMap<String, Object>> {

    /** order_status 1..7 */
    private static final String[] STATUS = {"Pending payment", "Paid", "Awaiting receipt", "Received",
            "Cancelled", "Payment abandoned", "Rejected"};

    public DealListAdapter(Context context, ArrayList<HashMap<String, Object>> datas) {
        super(context, datas);
    }

    @Override
    public int getContentView() {
        return R.layout.deal_list_item;
    }

    @Override
    @SuppressWarnings("unchecked")
    public void onInitView(View view, int position) {
        HashMap<String, Object> record = getItem(position);
        OrderInfoBean order = (OrderInfoBean) record.get("order_info");
        List<ProductInfoBean> products = (List<ProductInfoBean>) record.get("product_info");
        TextView orderTv = get(view, R.id.deal_order_id_tv);
        TextView productsTv = get(view, R.id.deal_products_tv);
        TextView stateTv = get(view, R.id.deal_state_tv);

        StringBuilder names = new StringBuilder();
        if (products != null) {
            for (ProductInfoBean p : products) {
                if (names.length() > 0) {
                    names.append('\n');
                }
                names.append(p.PRODUCT_NAME).append(" x").append(p.PRODUCT_QUANTITY);
            }
        }
        productsTv.setText(names);
        if (order == null) {
            orderTv.setText("");
            stateTv.setText("");
            return;
        }
        orderTv.setText(order.order_id + "  " + (order.spend_time == null ? "" : order.spend_time));
        String status = order.order_status == null ? "" : order.order_status;
        try {
            status = STATUS[Integer.parseInt(status) - 1];
        } catch (RuntimeException e) {
            // unknown code: shown as sent
        }
        stateTv.setText(order.pay_amount == null ? status : status + "  " + order.pay_amount);
    }
}
