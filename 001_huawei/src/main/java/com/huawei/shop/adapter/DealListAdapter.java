/*
 * Shows trade records, each a HashMap with an order_info map and a product_info list of maps.
 * onInitView joins the products one per line as name, then x, then quantity. It shows the order id
 * with its spend time, and maps order_status through STATUS to a label followed by the pay amount.
 * A missing order map or product list gives empty text rather than failing.
 */
package com.huawei.shop.adapter;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import com.huawei.shop.base.SupportAdapter;
import com.huawei.shop.main.R;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Trade records: one row per record map, as ShopHttpClient hands them over for map results: "order_info" a map
 * with OrderInfoBean's keys, "product_info" a list of maps with ProductInfoBean's keys.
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
        // Unchecked casts: a value of another type throws ClassCastException here, not at the
        // assignment.
        Map<String, Object> order = (Map<String, Object>) record.get("order_info");
        List<Map<String, Object>> products = (List<Map<String, Object>>) record.get("product_info");
        TextView orderTv = get(view, R.id.deal_order_id_tv);
        TextView productsTv = get(view, R.id.deal_products_tv);
        TextView stateTv = get(view, R.id.deal_state_tv);

        StringBuilder names = new StringBuilder();
        if (products != null) {
            for (Map<String, Object> p : products) {
                // Line breaks go only between products, so two products give "A x1" and "B x2" on
                // two lines with no trailing break.
                if (names.length() > 0) {
                    names.append('\n');
                }
                names.append(p.get("PRODUCT_NAME")).append(" x").append(p.get("PRODUCT_QUANTITY"));
            }
        }
        // Set before the order check, so products still show when order_info is missing.
        productsTv.setText(names);
        if (order == null) {
            orderTv.setText("");
            stateTv.setText("");
            return;
        }
        // Id and spend time are separated by two spaces; a missing spend time adds nothing after
        // them.
        orderTv.setText(order.get("order_id") + "  " + (order.get("spend_time") == null ? "" : order.get("spend_time")));
        String status = order.get("order_status") == null ? "" : order.get("order_status").toString();
        try {
            // Codes start at 1: "3" gives STATUS[2], the third label. A non-number throws
            // NumberFormatException and 0 or 8 throw ArrayIndexOutOfBoundsException. Both are
            // caught as RuntimeException, so the raw code stays as the label.
            status = STATUS[Integer.parseInt(status) - 1];
        } catch (RuntimeException e) {
            // unknown code: shown as sent
        }
        // The pay amount follows the label, after two spaces, only when it is present.
        stateTv.setText(order.get("pay_amount") == null ? status : status + "  " + order.get("pay_amount"));
    }
}
