/*
 * Shows entitlement rows, each with an optional checkbox, and records which rows the user has
 * checked. Selections live in two index-aligned lists: the source row beans, used to find an
 * entry, and snapshot beans copied from those rows, which callers read through
 * getCheckBoxListData. Each bind recomputes a row's used flag and checkbox from the recorded
 * source rows. A click first drops any existing entry for that row and then, if the box is now
 * checked, appends a new pair.
 */
package com.huawei.shop.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.huawei.shop.bean.assistant.RightsDataListBean;
import com.huawei.shop.bean.assistant.SelectRightsDataListBean;
import com.huawei.shop.main.R;
import com.huawei.shop.utils.CommonViewHolder;

import java.util.ArrayList;

public class ChargePayTypeAdapter extends BaseAdapter {
    /**
     * Replaced with a new instance on every click, and it only serves as the snapshot being filled
     * before it is added.
     */
    private SelectRightsDataListBean selectRightsDataListBean;
    /**
     * Replaced by the constructor's argument, and may be null, which getCount treats as an empty
     * list.
     */
    private ArrayList<RightsDataListBean> deviceValueBalan = new ArrayList<>();
    private Context context;
    /**
     * Defaults to showing the checkbox column.
     */
    private boolean isShowCheckBox = true;
    /**
     * Holds one entry for each currently checked row, kept across row binds.
     */
    ArrayList<SelectRightsDataListBean> selectDataList = new ArrayList<>();
    // Source rows of the entries in selectDataList, at the same indices.
    private ArrayList<RightsDataListBean> selectSourceList = new ArrayList<>();

    public ChargePayTypeAdapter(Context activity, ArrayList<RightsDataListBean> deviceValueBalan) {
        this.context = activity;
        this.deviceValueBalan = deviceValueBalan;
    }

    @Override
    public int getCount() {
        // A null source list counts as zero rows.
        return deviceValueBalan == null ? 0 : deviceValueBalan.size();
    }

    @Override
    public Object getItem(int i) {
        return deviceValueBalan.get(i);
    }

    @Override
    public long getItemId(int i) {
        return i;
    }

    /*是否显示CheckBox*/
    public void setIsShowCheckBox(boolean isShowCheckBox) {
        // Takes effect on the next getView, since nothing here asks the list to redraw.
        this.isShowCheckBox = isShowCheckBox;
    }


    @Override
    public View getView(final int position, View convertView, ViewGroup viewGroup) {
        // Reuses convertView when one is offered, otherwise inflates adapter_charge_paytype_item,
        // and looks up child views through the holder.
        final CommonViewHolder viewHolder = CommonViewHolder.getCVH(convertView, context, R.layout.adapter_charge_paytype_item);
        final CheckBox checkBox = viewHolder.getCBView(R.id.use_checked_id);
        final LinearLayout checkbox_ll = viewHolder.getLLView(R.id.checkbox_ll);
        TextView rightsNape = viewHolder.getTv(R.id.rights_nape_id);
        TextView rightsNumber = viewHolder.getTv(R.id.rights_number_id);
        TextView rightsType = viewHolder.getTv(R.id.rights_type_id);
        TextView initialValue = viewHolder.getTv(R.id.initial_value_id);
        TextView useValue = viewHolder.getTv(R.id.use_value_id);
        TextView startTime = viewHolder.getTv(R.id.start_time_id);
        TextView endTime = viewHolder.getTv(R.id.end_time_id);

        rightsNape.setText(deviceValueBalan.get(position).getPrivilegeName());
        rightsNumber.setText(deviceValueBalan.get(position).getPrivilegeCode());
        rightsType.setText(deviceValueBalan.get(position).getServicePrivilegeName());
        // Concatenating an empty string turns each count into text before it is passed to setText.
        initialValue.setText(deviceValueBalan.get(position).getTotalCount() + "");
        useValue.setText(deviceValueBalan.get(position).getUsableCount() + "");
        startTime.setText(deviceValueBalan.get(position).getStartDate());
        endTime.setText(deviceValueBalan.get(position).getEndDate());
        // Every bind restores the used flag from the recorded selections, and the box is set to
        // match below, so flag and checkbox start out matching.
        final boolean isUsed = selectSourceList.contains(deviceValueBalan.get(position));
        deviceValueBalan.get(position).setEntitlementIsused(isUsed);
        if (isShowCheckBox) {
            checkbox_ll.setVisibility(View.VISIBLE);
            checkBox.setChecked(isUsed);
            checkBox.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Each click copies the checkbox state to the row; checking records a snapshot
                    // of the row's fields in selectDataList and unchecking removes it.
                    deviceValueBalan.get(position).setEntitlementIsused(((CheckBox) v).isChecked());
                    selectRightsDataListBean = new SelectRightsDataListBean();
                    RightsDataListBean dataListBean = deviceValueBalan.get(position);
                    // Removing any earlier entry at the same index in both lists keeps them
                    // aligned and stops repeated checks from adding duplicates; for example, with
                    // rows A and B checked, the lists hold [A,B] and [a,b], and unchecking A
                    // removes index 0 from both, leaving [B] and [b].
                    int index = selectSourceList.indexOf(dataListBean);
                    if (index >= 0) {
                        selectSourceList.remove(index);
                        selectDataList.remove(index);
                    }
                    if (!((CheckBox) v).isChecked()) {
                        return;
                    }
                    selectRightsDataListBean.entitlementIsused = true;
                    selectRightsDataListBean.entitlementName = dataListBean.getPrivilegeName();
                    selectRightsDataListBean.entitlementCode = dataListBean.getPrivilegeCode();
                    selectRightsDataListBean.entitlementType = dataListBean.getServicePrivilegeName();
                    selectRightsDataListBean.entitlementTotal = dataListBean.getTotalCount();
                    selectRightsDataListBean.availableQty = dataListBean.getUsableCount();
                    selectRightsDataListBean.startDate = dataListBean.getStartDate();
                    selectRightsDataListBean.endDate = dataListBean.getEndDate();
                    selectRightsDataListBean.hw_entitlementsn = dataListBean.getProductNo();
                    selectDataList.add(selectRightsDataListBean);
                    selectSourceList.add(dataListBean);
                }
            });
        } else {
            // With the checkbox hidden no listener is attached, so selections cannot change,
            // though existing ones are kept.
            checkbox_ll.setVisibility(View.GONE);
        }
        return viewHolder.convertView;
    }


    //获取CheckBox选中的List数据
    public ArrayList<SelectRightsDataListBean> getCheckBoxListData() {
        // Returns the live list, not a copy, and returns null rather than an empty list when
        // nothing is selected, so callers must check for null.
        if (selectDataList != null && selectDataList.size() > 0) {
            return selectDataList;
        }
        return null;
    }
}
