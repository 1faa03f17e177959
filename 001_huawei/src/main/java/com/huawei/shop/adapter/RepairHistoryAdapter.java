/*
 * Binds RepairHislist entries into repair_history_item rows, one TextView per field: repair
 * number, accept time, fault description, final solution, shop and repair method.
 */
package com.huawei.shop.adapter;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import com.huawei.shop.base.SupportAdapter;
import com.huawei.shop.bean.assistant.RepairHislist;
import com.huawei.shop.main.R;

import java.util.List;

public class RepairHistoryAdapter extends SupportAdapter<RepairHislist> {

    public RepairHistoryAdapter(Context context, List<RepairHislist> list) {
        super(context, list);
    }

    @Override
    public int getContentView() {
        return R.layout.repair_history_item;
    }

    @Override
    public void onInitView(View convertView, int position) {
        // Views are looked up through SupportAdapter's get on every bind, and each is set from the
        // entry at this position.
        TextView repair_no = (TextView) get(convertView, R.id.repair_no);
        TextView accept_time = (TextView) get(convertView, R.id.accept_time);
        TextView breakdown_describe = (TextView) get(convertView, R.id.breakdown_describe);
        TextView service_scheme = (TextView) get(convertView, R.id.service_scheme);
        TextView accept_shop = (TextView) get(convertView, R.id.accept_shop);
        TextView maintenance_method = (TextView) get(convertView,R.id.tv_maintenance_method);
        RepairHislist item = getItem(position);
        
        maintenance_method.setText(item.getRepairMethod());
        repair_no.setText(item.getRepairNo());
        accept_time.setText(item.getAcceptTime());
        // The fault description and final solution are trimmed, and shown as empty when null. The
        // other fields are set exactly as the getters return them.
        breakdown_describe.setText(item.getFaultDescription() == null ? "" : item.getFaultDescription().trim());
        service_scheme.setText(item.getFinalrepairsolution() == null ? "" : item.getFinalrepairsolution().trim());
        accept_shop.setText(item.getParnterName());
    }
}
