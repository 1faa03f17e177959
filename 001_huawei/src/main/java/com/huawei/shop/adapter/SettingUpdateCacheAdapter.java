package com.huawei.shop.adapter;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import com.huawei.shop.base.SupportAdapter;
import com.huawei.shop.bean.CacheData;
import com.huawei.shop.main.R;
import com.huawei.shop.utils.SharedPreferencesUtil;

import java.util.ArrayList;

/**
 * One row per cache entry: its tag, the date it was last refreshed (saved under the tag) and an
 * update button that reports the row to the listener.
 */
public class SettingUpdateCacheAdapter extends SupportAdapter<CacheData> {

    public interface UpdateCacheListener {
        void onClick(View v, int position);
    }

    private final UpdateCacheListener listener;

    public SettingUpdateCacheAdapter(Context context, ArrayList<CacheData> datas, UpdateCacheListener listener) {
        super(context, datas);
        this.listener = listener;
    }

    @Override
    public int getContentView() {
        return R.layout.setting_update_cache_item;
    }

    @Override
    public void onInitView(View view, final int position) {
        String tag = getItem(position).getTag();
        TextView tagTv = get(view, R.id.tv_cache_tag);
        TextView dateTv = get(view, R.id.tv_cache_date);
        tagTv.setText(tag);
        dateTv.setText(SharedPreferencesUtil.read(tag, ""));
        get(view, R.id.btn_cache_update).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                listener.onClick(v, position);
            }
        });
    }
}
