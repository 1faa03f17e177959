/*
 * Adapts a list of take-machine entries for a ListView in two row layouts: a fee and pickup
 * summary row for itemType 1 and a notice row for itemType 2. The constructor initialises
 * EdmUpDownloadUtils and registers a LocalReceiver built around this adapter for a local download
 * broadcast, so onSuccess and onFaild receive the results of downloads started in onClick. Tapping
 * a voucher view reads the document ids stored on it by getView and starts a download. When a
 * finished file path contains .png or .jpg, it is passed to the ToListPageListener with code 3.
 * The owner calls onDestorty to unregister the receiver registered here.
 */
package com.huawei.shop.adapter;

import android.content.Context;
import android.content.IntentFilter;
import android.support.v4.content.LocalBroadcastManager;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.huawei.mcloud.edm.IEDMResult;
import com.huawei.mcloud.edm.LocalReceiver;
import com.huawei.shop.bean.TakeMachineListBean;
import com.huawei.shop.common.bean.detail.GrabnoticeBean;
import com.huawei.shop.common.bean.detail.RepairBean;
import com.huawei.shop.fragment.assistant.takephone.ToListPageListener;
import com.huawei.shop.main.R;
import com.huawei.shop.utils.EdmUpDownloadUtils;
import com.huawei.shop.utils.IUtility;
import com.huawei.shop.utils.log.LogUtils;
import com.huawei.shop.widget.ListViewScroll;

import java.util.List;

public class MToTakeMachineAdapter extends BaseAdapter implements View.OnClickListener, IEDMResult {
    @SuppressWarnings("unused")
    private int code;
    /**
     * Backing list. It may be null, in which case getCount reports zero rows.
     */
    List<TakeMachineListBean> takeMachineList;
    Context mContext;
    LayoutInflater inflater;
    LinearLayout linearLayout = null;
    private LocalReceiver localReceiver;
    private ToListPageListener listPageListener;
    /**
     * Holds the ids parsed from the most recently bound voucher row. onClick reads ids from the
     * clicked view's tag, not from this field.
     */
    private String []docIds;

    public MToTakeMachineAdapter(Context context, List<TakeMachineListBean> takeMachineList, ToListPageListener toListPageListener){
        // Any exception during setup is only logged, so the adapter is still constructed and can
        // display rows.
        try {
            this.takeMachineList = takeMachineList;
            listPageListener = toListPageListener;
            mContext = context;
            EdmUpDownloadUtils.init(context);

            IntentFilter mIntentFilter = new IntentFilter();
            mIntentFilter.addAction("com.huawie.action.mcloud.Broadcast.Download");

            // LocalReceiver is given this adapter as its IEDMResult, which is how download results
            // reach onSuccess and onFaild.
            localReceiver = new LocalReceiver(this);
            LocalBroadcastManager.getInstance(context).registerReceiver(localReceiver, mIntentFilter);
        } catch (Exception e) {
            LogUtils.e(e);
        }
    }

    @Override
    public int getCount() {
        return takeMachineList == null ? 0 : takeMachineList.size();
    }

    @Override
    public Object getItem(int position) {
        return takeMachineList.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public int getViewTypeCount() {
        return 2;
    }

    @Override
    public int getItemViewType(int position) {
        // itemType 2 maps to view type 1 and every other itemType maps to view type 0. This way
        // ListView only hands back a recycled view that was built for the same kind of row.
        return takeMachineList.get(position).itemType == 2 ? 1 : 0;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder1 holder1 = null;
        ViewHolder3 holder3 = null;
        // Only itemType 1 and 2 have cases in the switches below. For any other value nothing is
        // inflated or bound, and the passed convertView is returned unchanged.
        int itemType = takeMachineList.get(position).itemType;

        // A fresh view gets a new holder stored as its tag. A recycled view reuses the holder from
        // its tag, which has the right class because getItemViewType keeps the two row kinds
        // apart.
        if (convertView == null) {
            inflater = LayoutInflater.from(mContext);
            switch(itemType) {
                case 1:
                    convertView = inflater.inflate(R.layout.listview_a_to_take_machine_node, parent, false);
                    holder1 = new ViewHolder1();
                    holder1.toTakeMachineCharge = (TextView) convertView.findViewById(R.id.to_take_machine_charge_mode);
                    holder1.toTakeMachinePayment = (TextView) convertView.findViewById(R.id.to_take_machine_payment_amount);
                    holder1.toTakeMachinePaid = (TextView) convertView.findViewById(R.id.to_take_machine_has_been_paid);
                    holder1.toTakeMachineName = (TextView) convertView.findViewById(R.id.to_take_machine_take_machine_name);
                    holder1.toTakeMachinePersonPhone = (TextView) convertView.findViewById(R.id.to_take_machine_take_machine_person_phone);
                    holder1.toTakeMachineVoucher = (TextView) convertView.findViewById(R.id.to_take_machine_charge_voucher);
                    holder1.machine_notice_of_instruction_info = (ListViewScroll) convertView.findViewById(R.id.machine_notice_of_instruction_info);
                    // The adapter itself handles voucher clicks. The listener is set once per
                    // inflated view and stays with it through recycling.
                    holder1.toTakeMachineVoucher.setOnClickListener(this);
                    convertView.setTag(holder1);
                    break;

                case 2:
                    // A row with no notice list still gets its layout and holder; binding below
                    // skips it.
                    convertView = inflater.inflate(R.layout.to_take_machine_material_list_form_item, parent, false);
                    holder3 = new ViewHolder3();
                    holder3.toTakeMachinenoticeInstruction = (TextView) convertView.findViewById(R.id.machine_notice_of_instruction_tv);
                    holder3.toTakeMachinenoticeTime  = (TextView) convertView.findViewById(R.id.machine_notice_of_time_tv);
                    holder3.toTakeMachinenoticeFashion = (TextView)convertView.findViewById(R.id.machine_notice_of_fashion_tv);
                    holder3.toTakeMachinenoticeTel = (TextView) convertView.findViewById(R.id.machine_notice_of_tel_tv);
                    holder3.toTakeMachinenoticeTake = (TextView) convertView.findViewById(R.id.machine_notice_of_take_tv);
                    convertView.setTag(holder3);
                    break;

            }
        } else {
            switch(itemType) {
                case 1:
                    holder1 = (ViewHolder1) convertView.getTag();
                    break;

                case 2:
                    holder3 = (ViewHolder3) convertView.getTag();
                    break;

            }
        }

        switch(itemType) {
            case 1:
                // Rows without a RepairBean return early, so a recycled view keeps whatever text
                // it last showed.
                if (takeMachineList == null || takeMachineList.get(position).repairBean == null) {
                    return convertView;
                }

                RepairBean repairBean = takeMachineList.get(position).repairBean;
                setTextData(holder1.toTakeMachineCharge, repairBean.hw_chargetype);
                // A fee whose string form is exactly "0.0" is shown as "0.00". Any other value is
                // shown as its own string form; for example, 12.5 shows as "12.5".
                if ("0.0".equalsIgnoreCase(repairBean.hw_agreedfee.toString())) {
                    setTextData(holder1.toTakeMachinePayment, "0.00");
                } else {
                    setTextData(holder1.toTakeMachinePayment, repairBean.hw_agreedfee + "");
                }

                // hw_ischarged chooses between two fixed yes/no labels.
                if (repairBean.hw_ischarged) {
                    setTextData(holder1.toTakeMachinePaid, "是");
                } else {
                    setTextData(holder1.toTakeMachinePaid, "否");
                }

                setTextData(holder1.toTakeMachineName, repairBean.hw_grabname);
                setTextData(holder1.toTakeMachinePersonPhone, repairBean.hw_grabphone);
                if (!TextUtils.isEmpty(repairBean.hw_grabcert)) {
                    // Each voucher view carries its own row's ids as its tag, which onClick
                    // downloads. The row itself shows the first id.
                    docIds = IUtility.parasDocId(repairBean.hw_grabcert);
                    holder1.toTakeMachineVoucher.setText(docIds[0]);
                    holder1.toTakeMachineVoucher.setTag(docIds);
                } else {
                    // Clearing the tag matters on recycled views. Without it, a row with no
                    // voucher would still carry the previous row's ids, and onClick would download
                    // them.
                    holder1.toTakeMachineVoucher.setTag(null);
                }
                // A new SolutionAdapter over this row's grabnoticeList is set on every bind, so
                // the nested list follows the current row.
                holder1.machine_notice_of_instruction_info.setAdapter(new SolutionAdapter(mContext,takeMachineList.get(position).grabnoticeList));
                break;
            case 2:
                // The notice shown is the one at this row's own position inside its
                // grabnoticeList. If that list is null or has no element at position, the row is
                // returned unbound; for example, at position 3 a list of three notices is too
                // short.
                if (takeMachineList == null || takeMachineList.get(position).grabnoticeList == null
                        || takeMachineList.get(position).grabnoticeList.size() <= position) {
                    return convertView;
                }

                GrabnoticeBean grabnotice = takeMachineList.get(position).grabnoticeList.get(position);
                holder3.toTakeMachinenoticeInstruction.setText(grabnotice.hw_grabname);
                holder3.toTakeMachinenoticeTime.setText(grabnotice.createdon);
                holder3.toTakeMachinenoticeFashion.setText(grabnotice.hw_noticetype);
                holder3.toTakeMachinenoticeTel.setText(grabnotice.hw_receivephone);
                holder3.toTakeMachinenoticeTake.setText(grabnotice.hw_noticecontent);

                break;
        }

        return convertView;
    }

    @Override
    public void onClick(View v) {
        // The hint toast is shown on every click, before the id check, even when no download
        // follows.
        IUtility.ToastUtils(mContext,mContext.getResources().getString(R.string.edm_download_hint));
        if(v.getId() == R.id.to_take_machine_charge_voucher){
            String[] docIds = (String[]) v.getTag();
            // 没有凭证时无可下载内容
            if(docIds == null || docIds.length == 0){
                return;
            }

            // With two or more ids the second one is downloaded, and with exactly one the first.
            // So a tag of {"a","b"} downloads "b" while the row text shows "a".
            if(docIds.length>1){
                EdmUpDownloadUtils.downlaodEdm(docIds[1]);
            }

            else EdmUpDownloadUtils.downlaodEdm(docIds[0]);
        }
    }

    /**
     * 取货电子凭证的查看（查看图片）
     */
    @Override
    public void onSuccess(String filepath, String docId, int Progress) {
        // 判断是否是图片
        if(filepath.contains(".png") || filepath.contains(".jpg")){
            // Reached only when the path contains .png or .jpg anywhere in it. The list page
            // receives code 3 together with the local file path; other downloaded files get no
            // reaction here.
            listPageListener.toListPage(3, filepath);
        }
    }

    @Override
    public void onFaild(String errorMsg, String docId) {
        // The failure is logged with its document id and shown as a toast: the download-failed
        // string followed by the message EdmUpDownloadUtils gives for errorMsg.
        LogUtils.e("EDMDownlaod", "errorMsg==" + errorMsg + ",docId ==" + docId);
        IUtility.ToastUtils(mContext, mContext.getResources().getString(R.string.edm_download_failed) + EdmUpDownloadUtils.getToastMsg(errorMsg));
    }

    public void setCode(int code) {
        this.code = code;
    }

    /**
     * Null data is shown as empty text, and a null view is only logged. Missing views or fields
     * therefore leave the row partly empty instead of throwing.
     */
    public void setTextData(TextView textView, String data) {
        try {
            if (textView != null) {
                textView.setText(data == null ? "" : data);
            } else {
                Log.w("TextView", "=====" + "TextView" + textView + "没有找到==========");
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    /**
     * Holder for the summary row. Its views are looked up once at inflation and reused on later
     * binds.
     */
    public class ViewHolder1 {
        private TextView toTakeMachineCharge;
        private TextView toTakeMachinePayment;
        private TextView toTakeMachinePaid;
        private TextView toTakeMachineName;
        private TextView toTakeMachinePersonPhone;
        private TextView toTakeMachineVoucher;
        private ListViewScroll machine_notice_of_instruction_info;
    }

    /**
     * Holder for the notice row, filled once when that layout is inflated.
     */
    public class ViewHolder3 {
        TextView toTakeMachinenoticeInstruction;
        TextView toTakeMachinenoticeTime;
        TextView toTakeMachinenoticeFashion;
        TextView toTakeMachinenoticeTel;
        TextView toTakeMachinenoticeTake;
    }
    
    /**
     * Unregisters the receiver registered in the constructor. Call it when the owning screen is
     * destroyed so download broadcasts stop reaching this adapter.
     */
    public void onDestorty(){
        LocalBroadcastManager.getInstance(mContext).unregisterReceiver(localReceiver);
    }

}
