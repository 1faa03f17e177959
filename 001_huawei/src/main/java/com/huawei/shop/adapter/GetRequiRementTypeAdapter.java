/*
 * Renders each gift settlement type as a CheckBox row in the re_qui_rement_item layout, with the
 * settlement name as the box label.
 */
package com.huawei.shop.adapter;

import android.content.Context;
import android.view.View;
import android.widget.CheckBox;

import com.huawei.shop.base.SupportAdapter;
import com.huawei.shop.bean.GiftSettmentBean;
import com.huawei.shop.main.R;

import java.util.List;

public class GetRequiRementTypeAdapter extends SupportAdapter<GiftSettmentBean> {

    public GetRequiRementTypeAdapter(Context context, List<GiftSettmentBean> datas) {
        super(context, datas);
    }

    @Override
    public int getContentView() {
        return R.layout.re_qui_rement_item;
    }

    @Override
    public void onInitView(View view, int position) {
        CheckBox menuName = get(view, R.id.check_in_name);
        GiftSettmentBean giftSettmentType = getItem(position);
        // Only the label is set here; the box's checked state is left as it is.
        menuName.setText(giftSettmentType.giftsettlementName);
    }

}
