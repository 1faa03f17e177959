/*
 * Shows gift settlement names as menu rows via SupportAdapter, using the item_template layout and
 * styling the final row apart from the others.
 */
package com.huawei.shop.adapter;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import com.huawei.shop.base.SupportAdapter;
import com.huawei.shop.bean.GiftSettmentBean;
import com.huawei.shop.main.R;

import java.util.List;

public class GiftMenuAdapter extends SupportAdapter<GiftSettmentBean> {

    public GiftMenuAdapter(Context context, List<GiftSettmentBean> datas) {
        super(context, datas);
    }

    @Override
    public int getContentView() {
        return R.layout.item_template;
    }

    @Override
    public void onInitView(View view, int position) {
        TextView menuName = get(view,R.id.menu_name);
        View line= get(view,R.id.dotted_line);
        View shape= get(view,R.id.bottom_shape);
        // Only position getCount minus one shows the bottom shape and hides the dotted line; with
        // a single item, that one row is also the last.
        if(position==(getCount()-1)){
            line.setVisibility(View.INVISIBLE);
            shape.setVisibility(View.VISIBLE);
        }else {
            line.setVisibility(View.VISIBLE);
            shape.setVisibility(View.INVISIBLE);
        }
        String menu = getItem(position).giftsettlementName;
        menuName.setText(menu);
    }

}
