/*
 * Lists CanGrantRightBean items by their privilegeName field in the shared product_list_item row,
 * with SupportAdapter providing item access and the get view lookup.
 */
package com.huawei.shop.adapter;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import com.huawei.shop.base.SupportAdapter;
import com.huawei.shop.bean.CanGrantRightBean;
import com.huawei.shop.main.R;

import java.util.List;

public class ComplaintFreeListAdapter extends SupportAdapter<CanGrantRightBean>
{
    
    public ComplaintFreeListAdapter(Context context, List<CanGrantRightBean> data)
    {
        super(context, data);
    }
    
    @Override
    public int getContentView()
    {
        return R.layout.product_list_item;
    }
    
    @Override
    public void onInitView(View convertView, int position)
    {
        TextView menuName = get(convertView, R.id.product_list_text);
        CanGrantRightBean item = getItem(position);
        // Only the privilege name is shown, and a null name leaves the row blank.
        menuName.setText(item.privilegeName);
        
    }
}
