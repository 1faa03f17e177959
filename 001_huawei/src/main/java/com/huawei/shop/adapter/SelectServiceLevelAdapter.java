package com.huawei.shop.adapter;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import com.huawei.shop.base.SupportAdapter;
import com.huawei.shop.bean.ServiceLevelBean;
import com.huawei.shop.main.R;

import java.util.List;

/**
 * Shows a list of ServiceLevelBean items as rows of the item_level layout, with each row's text
 * set to the level's name.
 */
public class SelectServiceLevelAdapter extends SupportAdapter<ServiceLevelBean> {

    public SelectServiceLevelAdapter(Context context, List<ServiceLevelBean> list) {
        super(context, list);
    }

    @Override
    public int getContentView() {
        return R.layout.item_level;
    }

    @Override
    public void onInitView(View view, int position) {
        TextView menuName = get(view, R.id.menu_name);
        ServiceLevelBean serviceLevelBean = getItem(position);
        // The name is the only field shown, and it is rewritten on every bind.
        menuName.setText(serviceLevelBean.getName());
    }

}
