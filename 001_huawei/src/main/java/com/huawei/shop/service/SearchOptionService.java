/*
 * Shows a drop-down list of the strings from an array resource below an anchor view and reports
 * the tapped string through a listener. initPop builds the list with initListView, wraps it in a
 * popup as wide as the anchor, and shows it 2 px to the right. A tapped item hands the string at
 * that position to the caller and then dismisses the popup held in the static field.
 */
package com.huawei.shop.service;

import android.content.Context;
import android.graphics.drawable.BitmapDrawable;
import android.view.View;
import android.view.ViewGroup.LayoutParams;
import android.widget.AdapterView;
import android.widget.AdapterView.OnItemClickListener;
import android.widget.ListView;
import android.widget.PopupWindow;

import com.huawei.shop.adapter.SelectMenuAdapter;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class SearchOptionService {

	public interface OnSearchOptionDataListener {
		public void getSearchOptionData(String content);
	}

	/**
	 * Every popup this class opens is stored here, so the click handler dismisses whichever window
	 * was created last.
	 */
	private static PopupWindow pw;

	public static void initPop(View view, Context context, int arrayId, OnSearchOptionDataListener onSearchOptionDataListener) {
		ListView mListView = initListView(context, arrayId, onSearchOptionDataListener);
		pw = new PopupWindow(mListView, view.getWidth(), LayoutParams.WRAP_CONTENT);
		pw.setFocusable(true);
		pw.setOutsideTouchable(true);
		// Focus, outside touch and a background drawable together let a tap outside the list close
		// the popup.
		pw.setBackgroundDrawable(new BitmapDrawable());
		pw.showAsDropDown(view, 2, 0);
	}

	protected static ListView initListView(Context context, int arrayId, final OnSearchOptionDataListener onSearchOptionDataListener) {
		ListView mListView = new ListView(context);
		mListView.setDivider(null);
		mListView.setVerticalScrollBarEnabled(false);
		String[] templates = context.getResources().getStringArray(arrayId);
		final List<String> userList = new ArrayList<String>();
		// The resource array is copied into one list, so the adapter and the click handler read
		// the same entries by position.
		Collections.addAll(userList, templates);
		mListView.setOnItemClickListener(new OnItemClickListener() {
			@Override
			public void onItemClick(AdapterView<?> parent, View view, int position, long id) {

				String content = userList.get(position);

				onSearchOptionDataListener.getSearchOptionData(content);

				pw.dismiss();

			}
		});

		SelectMenuAdapter selectMenuAdapter = new SelectMenuAdapter(context, userList);
		mListView.setAdapter(selectMenuAdapter);

		return mListView;
	}

}
