/*
 * Fills CheckedNameListAdapter's one-choice list with SentenceStateListBean items, using each
 * bean's sentence-state name as the row text. Selection and styling come from the base class.
 */
package com.huawei.shop.adapter;

import android.content.Context;

import com.huawei.shop.bean.assistant.SentenceStateListBean;

import java.util.List;

/**
 * Closing-state picker: one choice, shown highlighted with a check icon.
 */
public class SentenceStateListAdapter extends CheckedNameListAdapter<SentenceStateListBean> {

    public SentenceStateListAdapter(Context context, List<SentenceStateListBean> list) {
        super(context, list);
    }

    @Override
    protected String getName(SentenceStateListBean item) {
        return item.getSentencestateName();
    }
}
