/*
 * Builds one list page. The constructor inflates the adapter_pager_list layout, finds its ListView
 * and attaches a ShopCommissionListAdapter over the given order list, and getView hands that root
 * view to the caller. It also registers itself as the item click listener, and a click only asks
 * the inner adapter to redraw.
 */
package com.huawei.shop.adapter;

import android.content.Context;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;

import com.huawei.shop.bean.MeCommissionOrderList;
import com.huawei.shop.main.R;

import java.util.ArrayList;
import java.util.List;

public class DocumentListAdapter implements AdapterView.OnItemClickListener {

    private final View rootView;
    private final ListView listView;
    private final ShopCommissionListAdapter mAdapter;
    private Context context;
    /**
     * Starts empty but is replaced by the constructor argument, the same list handed to the inner
     * adapter.
     */
    private  List<MeCommissionOrderList> orderList = new ArrayList<>();

    /***
     *
     * @param context
     * @param orderList order commission list
     */
    public DocumentListAdapter(Context context, List<MeCommissionOrderList> orderList ) {
        this.context = context;
        this.orderList = orderList;
        rootView = View.inflate(context, R.layout.adapter_pager_list, null);
        listView = (ListView) rootView.findViewById(R.id.document_pager_lv);
        mAdapter = new ShopCommissionListAdapter(context, orderList);

        listView.setAdapter(mAdapter);
        listView.setOnItemClickListener(this);

    }

    public View getView() {
        return rootView;
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        mAdapter.notifyDataSetChanged();
    }
}
