/*
 * Lists IncidentreSolutionBean processing records; each row shows the creator with role, a
 * description and the creation time. The description is tinted as a link when it looks like an
 * image name or carries an attachment id. Clicking it forwards hw_attachedid to the
 * SolutionListener, which does the download.
 */
package com.huawei.shop.adapter;

import android.content.Context;
import android.graphics.Color;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import com.huawei.shop.base.SupportAdapter;
import com.huawei.shop.common.bean.detail.IncidentreSolutionBean;
import com.huawei.shop.interfac.SolutionListener;
import com.huawei.shop.main.R;

import java.util.List;

public class OnlineProcessingAdapter extends SupportAdapter<IncidentreSolutionBean> {
    private SolutionListener solutionListener;
    public OnlineProcessingAdapter(Context context, List<IncidentreSolutionBean> list,
                                   SolutionListener solutionListener) {
        super(context, list);
        this.solutionListener = solutionListener;
    }

    @Override
    public int getContentView() {
        return R.layout.on_line_processing_list_form_item;
    }

    @Override
    public void onInitView(View convertView, final int position) {
        final TextView first_line_treatment = (TextView) get(convertView, R.id.online_first_line_treatment);
        final TextView first_line_processing_time = (TextView) get(convertView, R.id.online_first_line_processing_time);
        final TextView first_line_treatment_process = (TextView) get(convertView, R.id.online_first_line_treatment_process);
        View more_item_line=get(convertView, R.id.more_item_line);
            final IncidentreSolutionBean item = getItem(position);
            // The creator is shown with the role in parentheses; for example, createdby "staff"
            // and rolename "admin" give "staff (admin)".
            String processInfo =item.createdby+" ("+item.rolename+")";
            first_line_treatment.setText(processInfo);
            first_line_treatment_process.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                        solutionListener.downLoadPic(item.hw_attachedid);
                }
            });
            // This matches a description ending in "jpg" (with or without the dot) or ".png", or
            // any non-empty hw_attachedid. For example, "photo.jpg" with no attachment id still
            // gets the link colour.
            if(item.description.endsWith("jpg")||item.description.endsWith(".png")||!TextUtils.isEmpty(item.hw_attachedid)){

                first_line_treatment_process.setTextColor(Color.parseColor("#63A8EB"));
            }

            else {
                // This runs after setOnClickListener, which marks the view clickable, so the order
                // is what turns clicks off for rows with no image and no attachment id.
                first_line_treatment_process.setClickable(false);
                first_line_treatment_process.setTextColor(Color.parseColor("#666666"));
            }
            first_line_treatment_process.setText(item.description);
            first_line_processing_time.setText(item.createdon);
            // The separator is hidden when the whole list has exactly one entry; no branch here
            // makes it visible again.
            if(getList().size()==1)more_item_line.setVisibility(View.GONE);
    }
}
