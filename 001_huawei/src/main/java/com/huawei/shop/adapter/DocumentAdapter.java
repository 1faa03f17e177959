/*
 * Binds each incident-and-repair record to one list row on top of SupportAdapter, which supplies
 * view lookup and item access. For each position it fills the SR and repair numbers. It then picks
 * the description and category text by whether the record has its own description. Last it fills
 * contact, status, model, an online marker and the creation time.
 */
package com.huawei.shop.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.huawei.shop.base.SupportAdapter;
import com.huawei.shop.bean.search.GetIncidentAndRepairListBean;
import com.huawei.shop.main.R;

import java.util.List;

/**
 * Rows come from the list given to the constructor; getContentView names the layout used for each
 * row and onInitView fills it.
 */
public class DocumentAdapter extends SupportAdapter<GetIncidentAndRepairListBean> {

    public DocumentAdapter(Context context, List<GetIncidentAndRepairListBean> list) {
        super(context, list);
    }

    @Override
    public void addAll(List<GetIncidentAndRepairListBean> list) {
        // Only delegates to the base class; the override adds no behaviour of its own.
        super.addAll(list);
    }

    @Override
    public int getContentView() {
        return R.layout.document_item;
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
        TextView statusDesc = get(view, R.id.tv_status_desc);
        TextView buildTime = get(view, R.id.build_time);
        ImageView onLineEcon = get(view, R.id.document_on_line_icon);


        // Every view below is set on each call, whichever branch runs, so text from a record bound
        // earlier to the same row view cannot remain.
        GetIncidentAndRepairListBean getIncidentAndRepairListBean = getItem(position);
        srNumber.setText(getIncidentAndRepairListBean.getSrNo());
        documentTitle.setText(getIncidentAndRepairListBean.getRepairNo());
        // An empty or null description switches the row to the hitch_description label, shows the
        // feedback description as the text and puts only the category in the details.
        if (TextUtils.isEmpty(getIncidentAndRepairListBean.getDescription())) {
            documentTypeInfo.setText(R.string.hitch_description);
            documentInfo.setText(getIncidentAndRepairListBean.getFeedbackdes());
            documentTypeDetails.setText(getIncidentAndRepairListBean.getSrCategory());
        } else {
            // With a description present, the service_request_des label is used, and a non-empty
            // type name is appended to the category.
            documentTypeInfo.setText(R.string.service_request_des);
            documentInfo.setText(getIncidentAndRepairListBean.getDescription());
            if (TextUtils.isEmpty(getIncidentAndRepairListBean.getSrtypeName())) {
                documentTypeDetails.setText(getIncidentAndRepairListBean.getSrCategory());
            } else {
                // For example, category A with type name B shows A/B; an empty or null type name
                // leaves just the category.
                documentTypeDetails.setText(getIncidentAndRepairListBean.getSrCategory() + "/" + getIncidentAndRepairListBean.getSrtypeName());
            }
        }
        // Name and phone are joined by one space; string concatenation turns a null part into the
        // text null.
        customerName.setText(getIncidentAndRepairListBean.getContactName() + " " + getIncidentAndRepairListBean.getContactPhone());
        statusDesc.setText(getIncidentAndRepairListBean.getStatusCodeDesc());
        // A null model description clears the view's text.
        if (getIncidentAndRepairListBean.getProductModelDesc() != null) {
            phoneTypeInfo.setText(getIncidentAndRepairListBean.getProductModelDesc());
        } else {
            phoneTypeInfo.setText("");
        }

        // GONE, rather than INVISIBLE, takes the icon out of the layout, so offline records leave
        // no blank space for it.
        onLineEcon.setVisibility(getIncidentAndRepairListBean.isOnlineFlag() ? View.VISIBLE : View.GONE);
        String time = getIncidentAndRepairListBean.getCreatedon();
        // A null or empty creation time clears the view's text.
        if (!TextUtils.isEmpty(time)) {
            buildTime.setText(time);
        } else {
            buildTime.setText("");
        }

    }
}
