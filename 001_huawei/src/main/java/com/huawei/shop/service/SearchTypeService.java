/*
 * Shows a drop-down of SearchType entries below an anchor view and returns the whole list plus the
 * tapped position to the caller, who picks the entry out. Each initPop overload builds its
 * ListView with the matching initListView, stores the popup in the shared static field and shows
 * it. The click handler reports the position and then dismisses that stored popup. The overloads
 * that take hightLightPosition also pass it on to the adapter.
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

import com.huawei.shop.adapter.SelectSearchMenuAdapter;
import com.huawei.shop.bean.search.SearchType;

import java.util.ArrayList;

public class SearchTypeService {

	public interface OnSearchOptionDataListener {
		public void getSearchOptionData(ArrayList<SearchType> seachTypeData, int position);
	}

	private static PopupWindow pw;

	public static void initPop(View view, Context context, ArrayList<SearchType> seachTypeData, OnSearchOptionDataListener onSearchOptionDataListener) {
		ListView mListView = initListView(context, seachTypeData, onSearchOptionDataListener);
		// The popup is 10 px wider than the anchor and shifted 5 px left, so it overhangs the
		// anchor by 5 px on each side.
		pw = new PopupWindow(mListView, view.getWidth() + 10, LayoutParams.WRAP_CONTENT);
		pw.setFocusable(true);
		pw.setOutsideTouchable(true);
		pw.setBackgroundDrawable(new BitmapDrawable());
		pw.showAsDropDown(view, -5, 0);
	}

	/**
	 * This follows the same flow as the other initPop, but the popup matches the anchor width
	 * exactly, has no offset, and forwards hightLightPosition to the adapter.
	 */
	public static void initPop(View view, int hightLightPosition, Context context, ArrayList<SearchType> seachTypeData, OnSearchOptionDataListener onSearchOptionDataListener) {
		ListView mListView = initListView(context, hightLightPosition, seachTypeData, onSearchOptionDataListener);
		pw = new PopupWindow(mListView, view.getWidth(), LayoutParams.WRAP_CONTENT);
		pw.setFocusable(true);
		pw.setOutsideTouchable(true);
		pw.setBackgroundDrawable(new BitmapDrawable());
		pw.showAsDropDown(view, 0, 0);
	}

	protected static ListView initListView(Context context, final ArrayList<SearchType> seachTypeData, final OnSearchOptionDataListener onSearchOptionDataListener) {
		ListView mListView = new ListView(context);
		mListView.setDivider(null);
		mListView.setVerticalScrollBarEnabled(false);
		mListView.setOnItemClickListener(new OnItemClickListener() {
			@Override
			public void onItemClick(AdapterView<?> parent, View view, int position, long id) {

				// The listener receives the list it supplied rather than a single element, so it
				// must index that list with position itself.
				onSearchOptionDataListener.getSearchOptionData(seachTypeData, position);

				pw.dismiss();

			}
		});

		SelectSearchMenuAdapter selectMenuAdapter = new SelectSearchMenuAdapter(context, seachTypeData);
		mListView.setAdapter(selectMenuAdapter);

		return mListView;
	}

	protected static ListView initListView(Context context, int hightLightPosition, final ArrayList<SearchType> seachTypeData,
			final OnSearchOptionDataListener onSearchOptionDataListener) {
		ListView mListView = new ListView(context);
		mListView.setDivider(null);
		mListView.setVerticalScrollBarEnabled(false);
		mListView.setOnItemClickListener(new OnItemClickListener() {
			@Override
			public void onItemClick(AdapterView<?> parent, View view, int position, long id) {

				onSearchOptionDataListener.getSearchOptionData(seachTypeData, position);

				// This dismisses the popup last stored in the static field, which is the one the
				// most recent initPop call opened.
				pw.dismiss();

			}
		});

		SelectSearchMenuAdapter selectMenuAdapter = new SelectSearchMenuAdapter(context, hightLightPosition, seachTypeData);
		mListView.setAdapter(selectMenuAdapter);

		return mListView;
	}

}
