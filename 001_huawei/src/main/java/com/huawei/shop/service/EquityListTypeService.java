/*
 * Shows a drop-down list of CanGrantRightBean options under an anchor view and reports the tapped
 * row. initPop builds the ListView through initListView, wraps it in a popup as wide as the anchor
 * and shows it 2 pixels to the right. A tap passes the whole list and the row index to the
 * listener, then closes the popup held in the static field.
 */
package com.huawei.shop.service;

import android.content.Context;
import android.graphics.drawable.BitmapDrawable;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ListView;
import android.widget.PopupWindow;

import com.huawei.shop.adapter.EquityMenuAdapter;
import com.huawei.shop.bean.CanGrantRightBean;

import java.util.ArrayList;

/**
 * 权益积分获取类型查询条件
 */
public class EquityListTypeService {
    /**
     * Shared by every popup this class opens. A click dismisses whichever popup was created last.
     */
    private static PopupWindow pw;

    public static void initPop(View anchor, Context context, ArrayList<CanGrantRightBean> seachTypeData, OnSearchOptionDataListener onSearchOptionDataListener) {
        ListView mListView = initListView(context, seachTypeData, onSearchOptionDataListener);
        pw = new PopupWindow(mListView, anchor.getWidth(), ViewGroup.LayoutParams.WRAP_CONTENT);
        pw.setFocusable(true);
        pw.setOutsideTouchable(true);
        // The popup gets a background so that focus and outside touch can dismiss it, which older
        // platform versions require.
        pw.setBackgroundDrawable(new BitmapDrawable());
        pw.showAsDropDown(anchor, 2, 0);
    }

    protected static ListView initListView(Context context,
                                           final ArrayList<CanGrantRightBean> seachTypeData,
                                           final OnSearchOptionDataListener onSearchOptionDataListener) {
        ListView mListView = new ListView(context);
        mListView.setDivider(null);
        mListView.setVerticalScrollBarEnabled(false);
        mListView.setOnItemClickListener(new AdapterView.OnItemClickListener() {

            @Override
            public void onItemClick(AdapterView<?> parent, View view,
                                    int position, long id) {
                // The listener receives the full list and the index rather than the chosen bean,
                // so it must read content.get(position) itself.
                onSearchOptionDataListener.getSearchOptionData(seachTypeData, position);
                // pw is read when the row is tapped. By then initPop has assigned it, even though
                // this listener was built before the PopupWindow existed.
                pw.dismiss();
            }
        });
        EquityMenuAdapter selectMenuAdapter = new EquityMenuAdapter(context,
                seachTypeData);
        mListView.setAdapter(selectMenuAdapter);
        return mListView;
    }

    public interface OnSearchOptionDataListener {
        public void getSearchOptionData(ArrayList<CanGrantRightBean> content, int position);
    }
}
