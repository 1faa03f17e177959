/*
 * Fills the shared product_list_item row layout with each CommonObject's commonObjName field,
 * relying on SupportAdapter for the row layout, item lookup and view lookup.
 */
package com.huawei.shop.adapter;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import com.huawei.shop.base.SupportAdapter;
import com.huawei.shop.bean.assistant.CommonObject;
import com.huawei.shop.main.R;

import java.util.List;

public class CommonObjectListAdapter extends SupportAdapter<CommonObject>
{
    
    public CommonObjectListAdapter(Context context, List<CommonObject> data)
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
        CommonObject item = getItem(position);
        // The field is read directly, so a null name leaves the row blank.
        menuName.setText(item.commonObjName);
    
    }
}
