/*
 * Lists reasons for giving up a repair, each row in the give_up_item layout showing the reason
 * name of its GiveuprepairreasonBean.
 */
package com.huawei.shop.adapter;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import com.huawei.shop.base.SupportAdapter;
import com.huawei.shop.bean.assistant.GiveuprepairreasonBean;
import com.huawei.shop.main.R;

import java.util.List;

public class GiveUpListAdapter extends SupportAdapter<GiveuprepairreasonBean> {

    public GiveUpListAdapter(Context context, List<GiveuprepairreasonBean> datas) {
        super(context, datas);
    }

    @Override
    public int getContentView() {
        return R.layout.give_up_item;
    }

    @Override
    public void onInitView(View view, int position) {
        TextView giveUpName = get(view, R.id.give_up_name);
        GiveuprepairreasonBean giveuprepairreasonBean = getItem(position);
       // The reason name is the only field bound to the row.
       giveUpName.setText(giveuprepairreasonBean.reasonName);
    }

}
