/*
 * Displays consumable material rows from a list of MaterialDataBean, filling code, description,
 * type and stock quantities and shading odd rows grey. The adapter is handed to two presenters as
 * their SearchModelPriceView. Tapping a row's product-type cell asks for the models that use its
 * material code, and tapping the unit-price cell asks for its prices. Both result callbacks open
 * dialogs over the current context, and the progress callbacks are forwarded to the owning
 * fragment. Tapping a description opens the full text only when the TextView has cut its last line
 * short.
 */
package com.huawei.shop.adapter;

import android.app.ProgressDialog;
import android.content.Context;
import android.graphics.Color;
import android.text.Layout;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.google.gson.internal.LinkedTreeMap;
import com.huawei.shop.base.BaseFragment;
import com.huawei.shop.bean.search.MaterialDataBean;
import com.huawei.shop.fragment.search.presenter.GetItemPriceImpl;
import com.huawei.shop.fragment.search.presenter.GetItemPricePresenter;
import com.huawei.shop.fragment.search.presenter.GetProductModelByMaterialImpl;
import com.huawei.shop.fragment.search.presenter.GetProductModelByMaterialPresenter;
import com.huawei.shop.fragment.search.view.SearchModelPriceView;
import com.huawei.shop.main.R;
import com.huawei.shop.utils.DialogUtils;
import com.huawei.shop.utils.IPreferences;
import com.huawei.shop.utils.IUtility;

import java.util.List;

/**
 * <pre>
 *     desc   : 耗材的adapter
 * </pre>
 */
public class AttachMentAdapter extends BaseAdapter implements SearchModelPriceView {

    protected ProgressDialog pd;

    private Context context;

    /**
     * Built with this adapter as the view, so model results come back through
     * addGetProductModelByMaterialData and progress through showProgress and hideProgress.
     */
    private GetProductModelByMaterialPresenter getProductModelByMaterialPresenter =
            new GetProductModelByMaterialImpl(this);

    /**
     * Must be non-null before the list is drawn, because getCount calls size on it directly.
     */
    private List<MaterialDataBean> materialDataBeanList;

    /**
     * Built with this adapter as the view, so price results arrive in addGetItemPriceResult.
     */
    private final GetItemPricePresenter getItemPricePresenter = new GetItemPriceImpl(this);

    /**
     * Owner of the progress dialog that showProgress and hideProgress drive.
     */
    private BaseFragment baseFragment;

    /**
     * 跟新耗材信息
     *
     * @param materialDataBeanList materialBean
     */
    public void UpAttachData(List<MaterialDataBean> materialDataBeanList) {
        // Keeps the caller's list reference as the new data source, then notifyDataSetChanged
        // makes the list view rebind its visible rows.
        this.materialDataBeanList = materialDataBeanList;
        notifyDataSetChanged();
    }

    /**
     * Takes the inflation context, the fragment whose progress dialog is used and the starting
     * rows, which must not be null.
     */
    public AttachMentAdapter(Context mContext, BaseFragment baseFragments, List<MaterialDataBean> materialDataBeanLists) {
        context = mContext;
        materialDataBeanList = materialDataBeanLists;
        this.baseFragment = baseFragments;
    }

    @Override
    public int getCount() {
        return materialDataBeanList.size();
    }

    @Override
    public Object getItem(int position) {
        return materialDataBeanList.get(position);
    }

    @Override
    public long getItemId(int position) {
        return 0;
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        ViewHolder viewHolder;
        // Held in a final local so the click listeners created below query this row's material
        // code.
        final MaterialDataBean item = (MaterialDataBean) getItem(position);
        // A new row view is inflated only when none is offered for reuse, and its TextViews are
        // cached in a ViewHolder stored as the tag, so later binds skip findViewById.
        if (convertView == null) {
            convertView = LayoutInflater.from(context).inflate(R.layout.attachment_item, null);
            viewHolder = new ViewHolder();
            viewHolder.itmeCode = (TextView) convertView.findViewById(R.id.itme_code);
            viewHolder.matterDescribe = (TextView) convertView.findViewById(R.id.matter_describe);
            viewHolder.matterType = (TextView) convertView.findViewById(R.id.matter_type);
            viewHolder.productTypeInfo = (TextView) convertView.findViewById(R.id.product_type_info);
            viewHolder.usableCount = (TextView) convertView.findViewById(R.id.usable_count);
            viewHolder.inhandCount = (TextView) convertView.findViewById(R.id.inhand_count);
            viewHolder.unitPrice = (TextView) convertView.findViewById(R.id.unit_price);
            viewHolder.freezeCount = (TextView) convertView.findViewById(R.id.freeze_count);
            viewHolder.travelCount = (TextView) convertView.findViewById(R.id.travel_count);
            convertView.setTag(viewHolder);
        } else {
            viewHolder = (ViewHolder) convertView.getTag();
        }
        // Odd positions get the grey background and even ones white; for example, position 3 is
        // grey and position 4 is white.
        if (position % 2 != 0) {
            convertView.setBackgroundColor(Color.parseColor("#f7f8fa"));
        } else {
            convertView.setBackgroundColor(Color.parseColor("#ffffff"));
        }
        viewHolder.itmeCode.setText(item.getMaterialCode());
        viewHolder.matterDescribe.setText(item.getMaterialDesc());
        //调用实现TextView文字根据行数实现打开dialog的类
        viewHolder.matterDescribe.setOnClickListener(new MyOnClickListener(item.getMaterialDesc(), viewHolder));
        viewHolder.matterType.setText(item.getItemTypeName());
        //点击查询物料对应的机型
        viewHolder.productTypeInfo.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Sends the context, a fixed string argument, the stored token and this row's
                // material code to the model presenter.
                getProductModelByMaterialPresenter.GetProductModelByMaterialData(context, "2052", IPreferences.getToken(), item.getMaterialCode());
            }
        });
        viewHolder.unitPrice.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Sends the context, this row's material code and a fixed region string to the
                // price presenter.
                getItemPricePresenter.GetItemPricePresenter(context, item.getMaterialCode(), "CN");
            }
        });
        // Each quantity is set to an empty string when missing, so a reused row view does not keep
        // another row's number.
        if (!TextUtils.isEmpty(item.getOnhandQty())) {
            viewHolder.inhandCount.setText(item.getOnhandQty());
        } else {
            viewHolder.inhandCount.setText("");
        }
        if (!TextUtils.isEmpty(item.getReservationQty())) {
            viewHolder.freezeCount.setText(item.getReservationQty());
        } else {
            viewHolder.freezeCount.setText("");
        }
        if (!TextUtils.isEmpty(item.getAvailableQty())) {
            viewHolder.usableCount.setText(item.getAvailableQty());
        } else {
            viewHolder.usableCount.setText("");
        }
        return convertView;
    }

    /**
     * 跟新查询的结果
     *
     * @param data 型号
     */
    @Override
    public void addGetProductModelByMaterialData(List<LinkedTreeMap<String, String>> data) {
        // Shows the returned model rows in a dialog built over the adapter's context.
        DialogUtils.showAttachProductTypeDailog(context, data);
    }

    /**
     * 更新单位价格的查询结果
     *
     * @param data 价格
     */
    @Override
    public void addGetItemPriceResult(List<LinkedTreeMap<String, String>> data) {
        // Shows the returned price rows in a dialog built over the adapter's context.
        DialogUtils.showAttachPiceInfoDailog(context, data);
    }

    @Override
    public void showProgress() {
        // Progress display is owned by the fragment, so this adapter only forwards the call.
        baseFragment.showPDialog();
    }

    @Override
    public void hideProgress() {
        baseFragment.dismissPDialog();
    }

    @Override
    public void showLoadFailMsg(String error) {

    }

    @Override
    public void showErrorToast(String info) {
        // Presenter error messages appear as a toast over the adapter's context.
        IUtility.ToastUtils(context, info);
    }

    /**
     * 对象定义
     */
    class ViewHolder {
        TextView itmeCode;
        TextView matterDescribe;
        TextView matterType;
        TextView productTypeInfo;
        TextView inhandCount;
        TextView usableCount;
        TextView travelCount;
        TextView freezeCount;
        TextView unitPrice;

    }

    /**
     * 描述文字被省略时弹框显示全文
     */
    class MyOnClickListener implements View.OnClickListener {
        /**
         * Text captured at bind time, which the dialog shows in full.
         */
        String description;
        /**
         * Holder of the row whose description TextView is checked for truncation.
         */
        ViewHolder viewHolder;

        public MyOnClickListener(String description, ViewHolder viewHolder) {
            this.description = description;
            this.viewHolder = viewHolder;
        }

        @Override
        public void onClick(View v) {
            // The layout is null until the TextView has been measured, so a tap before then does
            // nothing.
            Layout l = viewHolder.matterDescribe.getLayout();
            if (l == null) {
                return;
            }
            int i = l.getLineCount();
            if (i <= 0) {
                return;
            }
            // Only a truncated last line opens the dialog; for example, with three laid-out lines,
            // the check reads line index 2 and shows the full text only if that line has
            // ellipsized characters.
            if (l.getEllipsisCount(i - 1) > 0) {
                DialogUtils.showTextDialog(context, description);
            }
        }
    }
}
