/*
 * Binds GrabnoticeBean records to rows of a SupportAdapter. The base class takes the row layout
 * from getContentView and then calls onInitView for each position, which finds five text views in
 * the row and fills them from the item at that position.
 */
package com.huawei.shop.adapter;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import com.huawei.shop.base.SupportAdapter;
import com.huawei.shop.common.bean.detail.GrabnoticeBean;
import com.huawei.shop.main.R;

import java.util.List;

/**
 * 出门拿机单-已发通知
 *
 */
public class ToTakeMachineAdapter extends SupportAdapter<GrabnoticeBean> {
    public ToTakeMachineAdapter(Context mContext, List<GrabnoticeBean> mDatas) {
        super(mContext,  mDatas) ;
    }

    @Override
    public int getContentView() {
        // This row layout is also used by ToVisitPickupAdapter, so changing its view ids changes
        // both adapters.
        return R.layout.to_take_machine_material_list_form_item;
    }

    @Override
    public void onInitView(View itemView, int position) {
        TextView toTakeMachinenoticeInstruction = get(itemView, R.id.machine_notice_of_instruction_tv);
        TextView toTakeMachinenoticeTime= get(itemView, R.id.machine_notice_of_time_tv);
        TextView toTakeMachinenoticeFashion= get(itemView, R.id.machine_notice_of_fashion_tv);
        TextView toTakeMachinenoticeTel= get(itemView, R.id.machine_notice_of_tel_tv);
        TextView toTakeMachinenoticeTake= get(itemView, R.id.machine_notice_of_take_tv);

        // Fields are shown exactly as stored, with no null or format handling here: grab name,
        // creation time, notice type, receiving phone and notice content, in that order.
        GrabnoticeBean grabnoticeBean=getItem(position);
        toTakeMachinenoticeInstruction.setText(grabnoticeBean.hw_grabname);
        toTakeMachinenoticeTime.setText(grabnoticeBean.createdon);
        toTakeMachinenoticeFashion.setText(grabnoticeBean.hw_noticetype) ;
        toTakeMachinenoticeTel.setText(grabnoticeBean.hw_receivephone) ;
        toTakeMachinenoticeTake.setText(grabnoticeBean.hw_noticecontent) ;
    }
}
