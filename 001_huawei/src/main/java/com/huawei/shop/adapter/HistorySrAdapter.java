/*
 * Binds historical service-request records to rows that use the same view ids as DocumentAdapter.
 * Each row gets the SR and repair numbers and a description chosen by whether the record has its
 * own description. Category details are chosen by matching the category against two literal
 * values. Contact, model and creation time follow.
 */
package com.huawei.shop.adapter;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import com.huawei.shop.base.SupportAdapter;
import com.huawei.shop.bean.assistant.IncidentHistoryBean;
import com.huawei.shop.main.R;

import java.util.List;

public class HistorySrAdapter extends SupportAdapter<IncidentHistoryBean> {
    public HistorySrAdapter(Context context, List<IncidentHistoryBean> list) {
        super(context, list);
    }


    @Override
    public int getContentView() {
        return R.layout.history_sr_item;
    }

    @Override
    public void onInitView(View view, int position) {
        TextView srNumber = get(view, R.id.document_sr_number);
        TextView documentTitle = get(view, R.id.document_title);
        TextView documentTypeInfo = get(view, R.id.document_type_info);
        TextView documentInfo = get(view, R.id.document_info);
        TextView documentTypeDetails = get(view, R.id.document_type_details);
        TextView customerName = get(view, R.id.custom_name);
        TextView phoneTypeInfo = get(view, R.id.phone_type_info);
        TextView buildTime = get(view, R.id.build_time);
        IncidentHistoryBean incidentHistoryBean = getItem(position);
        srNumber.setText(incidentHistoryBean.getSrNo());
        documentTitle.setText(incidentHistoryBean.getRepairNo());
        // The description must be non-null because isEmpty is called on it directly; an empty one
        // switches to the hitch_description label with the feedback text.
        if (incidentHistoryBean.getDescription().isEmpty()){
            documentTypeInfo.setText(R.string.hitch_description);
            documentInfo.setText(incidentHistoryBean.getFeedBackdesc());
        }else {
            documentTypeInfo.setText(R.string.service_type_dis);
            documentInfo.setText(incidentHistoryBean.getDescription());
        }
        // The category must be non-null. Only the two literal categories fill the details view; any
        // other value clears it.
        if (incidentHistoryBean.getSrCategory().equals("产品故障")){
            documentTypeDetails.setText(incidentHistoryBean.getSrCategory());
        }else if (incidentHistoryBean.getSrCategory().equals("投诉")){
            // For the second literal category, a non-null type name B yields the category, a
            // slash, then B; an empty but non-null type name still adds the slash.
            if (incidentHistoryBean.getSrtypeName() != null) {
                documentTypeDetails.setText(incidentHistoryBean.getSrCategory() + "/" + incidentHistoryBean.getSrtypeName());
            }else {
                documentTypeDetails.setText(incidentHistoryBean.getSrCategory());
            }
        }else {
            documentTypeDetails.setText("");
        }


        // Name and phone are separated by one space; a null part appears as the text null.
        customerName.setText(incidentHistoryBean.getContactName() + " " + incidentHistoryBean.getContactPhone());
        phoneTypeInfo.setText(incidentHistoryBean.getProductModel());
        // Model and time go straight into the views, with no null or empty checks.
        buildTime.setText(incidentHistoryBean.getCreatedon());

    }
}
