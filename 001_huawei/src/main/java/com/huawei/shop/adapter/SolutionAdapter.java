/*
 * Shows pickup notices from a list of GrabnoticeBean items in rows of adapter_solution_item. Each
 * row has a name, creation time, notice type, receiving phone and notice content. Tapping the
 * content text opens a detail dialog through ShowDetailDialogUtils with the full content. The
 * adapter keeps its own reference to the list it was given and reads items from it directly.
 */
package com.huawei.shop.adapter;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import com.huawei.shop.base.SupportAdapter;
import com.huawei.shop.common.bean.detail.GrabnoticeBean;
import com.huawei.shop.main.R;
import com.huawei.shop.utils.ShowDetailDialogUtils;

import java.util.ArrayList;

/**
 * 解决方案适配器
 */
public class SolutionAdapter extends SupportAdapter<GrabnoticeBean> {

    private final Context mContext;
    /**
     * The same list is handed to the base class and kept here; onInitView reads rows from this
     * field, so both refer to the same items.
     */
    private final ArrayList<GrabnoticeBean> grabnoticeList;

    public SolutionAdapter(Context context, ArrayList<GrabnoticeBean> list) {
        super(context, list);
        mContext = context;
        grabnoticeList = list;
    }

    @Override
    public int getContentView() {
        return R.layout.adapter_solution_item;
    }

    private int position;


    @Override
    public void onInitView(View convertView, int position) {
        // A new holder is created and the views looked up on every bind; the holder is never
        // stored, so nothing is cached between binds.
        ViewHolder holder = new ViewHolder();
        holder.toTakeMachinenoticeInstruction = (TextView) convertView.findViewById(R.id.machine_notice_of_instruction_tv);
        holder.toTakeMachinenoticeTime = (TextView) convertView.findViewById(R.id.machine_notice_of_time_tv);

        holder.toTakeMachinenoticeFashion = (TextView) convertView.findViewById(R.id.machine_notice_of_fashion_tv);
        holder.toTakeMachinenoticeTel = (TextView) convertView.findViewById(R.id.machine_notice_of_tel_tv);
        holder.toTakeMachinenoticeTake = (TextView) convertView.findViewById(R.id.machine_notice_of_take_tv);

        GrabnoticeBean grabnotice = grabnoticeList.get(position);
        // A null item leaves the row's texts and click listener untouched.
        if (grabnotice != null) {
            holder.toTakeMachinenoticeInstruction.setText(grabnotice.hw_grabname);
            holder.toTakeMachinenoticeTime.setText(grabnotice.createdon);
            holder.toTakeMachinenoticeFashion.setText(grabnotice.hw_noticetype);
            holder.toTakeMachinenoticeTel.setText(grabnotice.hw_receivephone);
            holder.toTakeMachinenoticeTake.setText(grabnotice.hw_noticecontent);

            final ViewHolder finalHolder = holder;
            // The listener is set again on every bind, so it always uses the item currently bound
            // to this row. The content view is passed as the dialog's anchor, along with the full
            // notice text.
            holder.toTakeMachinenoticeTake.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The text is read from the captured item when the click happens, so it
                    // reflects the bean's content at click time.
                    String noticecontent = grabnotice.hw_noticecontent;

                    ShowDetailDialogUtils.showDetailDialog(mContext, finalHolder.toTakeMachinenoticeTake, noticecontent);
                }
            });
        }

    }

    /**
     * Inner holder grouping the five text views of one row, used only within a single onInitView
     * call.
     */
    class ViewHolder {
        TextView toTakeMachinenoticeInstruction, toTakeMachinenoticeTime, toTakeMachinenoticeFashion, toTakeMachinenoticeTel,
                toTakeMachinenoticeTake;
    }

}
