/*
 * Fills rows of a SupportAdapter with SenddetailBean records, reusing the notice row layout of
 * ToTakeMachineAdapter. getContentView supplies the layout and onInitView writes five fields of
 * the item at each position into the row's five text views.
 */
package com.huawei.shop.adapter;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import com.huawei.shop.base.SupportAdapter;
import com.huawei.shop.common.bean.detail.SenddetailBean;
import com.huawei.shop.main.R;

import java.util.List;

public class ToVisitPickupAdapter extends SupportAdapter<SenddetailBean> {
    public ToVisitPickupAdapter(Context mContext, List<SenddetailBean> mDatas) {
        super(mContext,  mDatas) ;
    }

    @Override
    public int getContentView() {
        // Because the layout is shared, the view ids keep their notice names even though they show
        // send detail data here.
        return R.layout.to_take_machine_material_list_form_item;
    }

    @Override
    public void onInitView(View itemView, int position) {
        TextView toVisitPickupDetailNumber = get(itemView, R.id.machine_notice_of_instruction_tv);
        TextView toVisitPickupRecipientAddress= get(itemView, R.id.machine_notice_of_time_tv);
        TextView toVisitPickupDetailQuantum= get(itemView, R.id.machine_notice_of_fashion_tv);
        TextView toVisitPickupDetailImei= get(itemView, R.id.machine_notice_of_tel_tv);
        TextView toVisitPickupDetailSn= get(itemView, R.id.machine_notice_of_take_tv);

        // Mapping by view id: instruction gets number, time gets hw_producttype, fashion gets
        // hw_piece, tel gets hw_name and take gets hw_sn.
        SenddetailBean senddetailBean =getItem(position);
        toVisitPickupDetailNumber.setText(senddetailBean.number);
        toVisitPickupRecipientAddress.setText(senddetailBean.hw_producttype);
        toVisitPickupDetailQuantum.setText(senddetailBean.hw_piece) ;
        toVisitPickupDetailImei.setText(senddetailBean.hw_name) ;
        toVisitPickupDetailSn.setText(senddetailBean.hw_sn) ;
    }
}
