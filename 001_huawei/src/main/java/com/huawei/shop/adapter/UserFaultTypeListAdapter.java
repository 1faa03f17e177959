package com.huawei.shop.adapter;

import android.content.Context;

import com.huawei.shop.bean.assistant.UserFaultTypeBean;

import java.util.List;

/**
 * Fault-type picker: one choice, shown highlighted with a check icon.
 */
public class UserFaultTypeListAdapter extends CheckedNameListAdapter<UserFaultTypeBean> {

    public UserFaultTypeListAdapter(Context context, List<UserFaultTypeBean> list) {
        super(context, list);
    }

    @Override
    protected String getName(UserFaultTypeBean item) {
        return item.faulttypeName;
    }
}
