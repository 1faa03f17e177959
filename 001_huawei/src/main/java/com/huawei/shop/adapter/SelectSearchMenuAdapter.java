/*
 * Lists search types as menu rows built from item_template, showing each SearchType's name. One
 * row can optionally be highlighted by text colour. The three-argument constructor turns
 * highlighting on for a given position; the two-argument one leaves it off. onInitView reads the
 * flag and the position on each bind.
 */
package com.huawei.shop.adapter;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import com.huawei.shop.base.SupportAdapter;
import com.huawei.shop.bean.search.SearchType;
import com.huawei.shop.main.R;

import java.util.List;

public class SelectSearchMenuAdapter extends SupportAdapter<SearchType> {

    private Context context;

    /**
     * Enables highlighting for the row at needHightLightPos. Field initializers run before this
     * constructor body, so the false default declared below does not undo the true set here.
     */
    public SelectSearchMenuAdapter(Context context, int needHightLightPos, List<SearchType> list) {
        super(context, list);
        this.hightLightPosition = needHightLightPos;
        this.needHightLight = true;
        this.context = context;
    }

    /**
     * Without a highlight position, needHightLight keeps its false default, and onInitView never
     * changes text colours.
     */
    public SelectSearchMenuAdapter(Context context, List<SearchType> list) {
        super(context, list);
        this.context = context;
    }

    private boolean needHightLight = false;
    private int hightLightPosition;

    @Override
    public int getContentView() {
        return R.layout.item_template;
    }

    @Override
    public void onInitView(View view, int position) {
        TextView menuName = get(view, R.id.menu_name);
        View dottedLine = get(view, R.id.dotted_line);
        View bottomShape = get(view, R.id.bottom_shape);
        // The last row shows the bottom shape instead of the dotted separator; the other rows do
        // the reverse.
        if (position == this.getCount() - 1) {
            dottedLine.setVisibility(View.INVISIBLE);
            bottomShape.setVisibility(View.VISIBLE);
        } else {
            dottedLine.setVisibility(View.VISIBLE);
            bottomShape.setVisibility(View.INVISIBLE);
        }
        SearchType searchType = getItem(position);
        String menuNameStr = searchType.getName();
        menuName.setText(menuNameStr);
        // With highlighting on, every row's colour is set explicitly, so moving the highlight
        // moves the colour. For example, with position 2 highlighted, only row 2 gets the
        // highlight colour and the rest get text_color05.
        if (needHightLight) {
            if (position == hightLightPosition) {
                menuName.setTextColor(context.getResources().getColor(R.color.login_testName_color_bg));
            } else {
                menuName.setTextColor(context.getResources().getColor(R.color.text_color05));
            }
        }
    }

}
