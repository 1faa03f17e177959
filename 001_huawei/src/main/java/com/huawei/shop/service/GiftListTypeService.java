/*
 * Shows a drop-down list of GiftSettmentBean settlement options under an anchor view. initListView
 * builds an undivided ListView backed by GiftMenuAdapter, and initPop wraps it in a focusable
 * popup as wide as the anchor, offset 2 pixels to the right. A tap hands the full list and the row
 * index to the listener, then dismisses the popup.
 */
package com.huawei.shop.service;

import android.content.Context;
import android.graphics.drawable.BitmapDrawable;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ListView;
import android.widget.PopupWindow;

import com.huawei.shop.adapter.GiftMenuAdapter;
import com.huawei.shop.bean.GiftSettmentBean;

import java.util.ArrayList;

/**
 * 礼品结算类型查询条件
 */
public class GiftListTypeService {
    /**
     * Static, so only the most recently opened popup is reachable for dismissal.
     */
    private static PopupWindow pw;

    public static void initPop(View anchor, Context context, ArrayList<GiftSettmentBean> seachTypeData, OnSearchOptionDataListener onSearchOptionDataListener) {
        ListView mListView = initListView(context, seachTypeData, onSearchOptionDataListener);
        pw = new PopupWindow(mListView, anchor.getWidth(), ViewGroup.LayoutParams.WRAP_CONTENT);
        pw.setFocusable(true);
        pw.setOutsideTouchable(true);
        // The popup gets a background so that outside touches and back dismiss it on older
        // platform versions.
        pw.setBackgroundDrawable(new BitmapDrawable());
        pw.showAsDropDown(anchor, 2, 0);
    }

    protected static ListView initListView(Context context,
                                           final ArrayList<GiftSettmentBean> seachTypeData,
                                           final OnSearchOptionDataListener onSearchOptionDataListener) {
        ListView mListView = new ListView(context);
        mListView.setDivider(null);
        mListView.setVerticalScrollBarEnabled(false);
        mListView.setOnItemClickListener(new AdapterView.OnItemClickListener() {

            @Override
            public void onItemClick(AdapterView<?> parent, View view,
                                    int position, long id) {
                // The callback gets the list and index, not the selected bean, and runs before the
                // popup closes.
                onSearchOptionDataListener.getSearchOptionData(seachTypeData, position);
                // This reads the static field at tap time, after initPop has assigned it.
                pw.dismiss();
            }
        });
        GiftMenuAdapter selectMenuAdapter = new GiftMenuAdapter(context,
                seachTypeData);
        mListView.setAdapter(selectMenuAdapter);
        return mListView;
    }

    public interface OnSearchOptionDataListener {
        public void getSearchOptionData(ArrayList<GiftSettmentBean> content, int i);
    }
}
