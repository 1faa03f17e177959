/*
 * Binds RepairitemBean rows in one of two layouts, chosen by the forecast flag. Forecast rows show
 * the item, its price and the changed item; other rows show the item, the changed item and the
 * serial number. Tapping the item or changed-item text opens ShowDetailDialogUtils' detail dialog
 * with the full value.
 */
package com.huawei.shop.adapter;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import com.huawei.shop.base.SupportAdapter;
import com.huawei.shop.common.bean.detail.RepairitemBean;
import com.huawei.shop.main.R;
import com.huawei.shop.utils.IUtility;
import com.huawei.shop.utils.ShowDetailDialogUtils;

import java.util.List;

public class MaintenanceUseMaterialAdapter extends SupportAdapter<RepairitemBean> {
    private final Context mContext;
    /**
     * getContentView and onInitView both read this flag, so it should be set through setIsForecast
     * before rows are created. Otherwise the layout and the binding may not match.
     */
    private boolean IsForecasted;

    public MaintenanceUseMaterialAdapter(Context context, List<RepairitemBean> list) {
        super(context, list);
        mContext = context;
    }

    @Override
    public int getContentView() {
        return (IsForecasted ? R.layout.documen_forecast_use_material_list_form_item : R.layout.documen_maintenance_use_material_list_form_item);
    }

    @Override
    public void onInitView(View convertView, final int position) {
        final TextView  number = (TextView) get(convertView, R.id.mailing_list_order_number);
        final TextView  senderCount = (TextView) get(convertView, R.id.mailing_list_sender_count);
        final TextView  sn = (TextView) get(convertView, R.id.mailing_list_sn);
        final RepairitemBean item = getItem(position);

        number.setText(item.hw_item); 

        number.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
                // The dialog text is read again through getItem when the click happens, not from
                // the item captured at bind time.
                ShowDetailDialogUtils.showDetailDialog(mContext,number,getItem(position).hw_item);
			}
		});
        
        if (IsForecasted) {
            // In forecast mode the middle column holds the price formatted by IUtility.getPrice,
            // and the changed item moves to the sn view, which becomes the tappable one.
            senderCount.setText(IUtility.getPrice(item.hw_price));
            sn.setText(item.hw_changeitem);
            sn.setOnClickListener(new View.OnClickListener() {
				
				@Override
				public void onClick(View v) {
                    ShowDetailDialogUtils.showDetailDialog(mContext,sn,getItem(position).hw_changeitem);
				}
			});
        }
        else {
        	// In normal mode the changed item sits in the middle column and is tappable, while sn
        	// shows the plain serial number.
        	senderCount.setText(item.hw_changeitem);
        	senderCount.setOnClickListener(new View.OnClickListener() {
				
				@Override
				public void onClick(View v) {
                    ShowDetailDialogUtils.showDetailDialog(mContext,senderCount,getItem(position).hw_changeitem);
				}
			});
            sn.setText(item.hw_sn);
        }
    }

    public void setIsForecast(boolean forecast){
        this.IsForecasted = forecast;
    }
}
