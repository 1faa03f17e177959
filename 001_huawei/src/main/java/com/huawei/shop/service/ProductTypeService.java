/*
 * Shows a drop-down of product models (ModelListBean) under an anchor view for selection.
 * initListView builds the ListView with SelectProduModeAdapter and a click handler, and initPop
 * wraps it in a popup as wide as the anchor. It adds bottom padding from the search_padding_button
 * dimension and shows the popup 2 pixels to the right. A tap passes the whole list and the row
 * index to the listener, then closes the popup in the static field.
 */
package com.huawei.shop.service;

import android.content.Context;
import android.graphics.drawable.BitmapDrawable;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ListView;
import android.widget.PopupWindow;

import com.huawei.shop.adapter.SelectProduModeAdapter;
import com.huawei.shop.bean.assistant.ModelListBean;
import com.huawei.shop.main.R;

import java.util.ArrayList;

/**
 * 产品型号加载逻辑
 */
public class ProductTypeService {
    /**
     * Static and overwritten by each initPop call, so a tap dismisses the last popup created.
     */
    private static PopupWindow pw;

    public static void initPop(View anchor, Context context, ArrayList<ModelListBean> productModelListBeen, OnSearchProductModeDataListener onSearchProductModeDataListener) {

        ListView mListView = initListView(context, productModelListBeen, onSearchProductModeDataListener);
        pw = new PopupWindow(mListView, anchor.getWidth(),
                ViewGroup.LayoutParams.WRAP_CONTENT);
        // Padding is applied after the PopupWindow is built. This is fine because the ListView is
        // the same object the popup shows.
        mListView.setPadding(0, 0, 0, context.getResources().getDimensionPixelOffset(R.dimen.search_padding_button));
        pw.setFocusable(true);
        pw.setOutsideTouchable(true);
        // A background lets the focusable popup close on outside touch or back on older platform
        // versions.
        pw.setBackgroundDrawable(new BitmapDrawable());
        pw.showAsDropDown(anchor, 2, 0);
    }

    protected static ListView initListView(Context context, final ArrayList<ModelListBean> productModelListBeen, final OnSearchProductModeDataListener onSearchProductModeDataListener) {
        ListView mListView = new ListView(context);
        mListView.setDivider(null);
        mListView.setVerticalScrollBarEnabled(false);
        mListView.setOnItemClickListener(new AdapterView.OnItemClickListener() {

            @Override
            public void onItemClick(AdapterView<?> parent, View view,
                                    int position, long id) {
                // The listener must index productModelList with position itself. The popup closes
                // only after the callback returns.
                onSearchProductModeDataListener.SearchProductModeData(productModelListBeen, position);
                pw.dismiss();
            }
        });
        SelectProduModeAdapter selectMenuAdapter = new SelectProduModeAdapter(context, productModelListBeen);
        mListView.setAdapter(selectMenuAdapter);
        return mListView;
    }

    public interface OnSearchProductModeDataListener {
        public void SearchProductModeData(ArrayList<ModelListBean> productModelList, int position);
    }
}
