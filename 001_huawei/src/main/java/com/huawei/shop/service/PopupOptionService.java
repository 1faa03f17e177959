/*
 * Shows a list of strings as a drop-down under an anchor view and reports the tapped string. The
 * popup matches the anchor's width, sits 2 pixels to the right and closes after the listener is
 * called. The popup is kept in a static field shared by every call.
 */
package com.huawei.shop.service;

import android.content.Context;
import android.graphics.drawable.BitmapDrawable;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ListView;
import android.widget.PopupWindow;

import com.huawei.shop.adapter.SelectMenuAdapter;

import java.util.List;

public class PopupOptionService {
	private static PopupWindow pw;
	public static void initPop(View anchor, Context context,List<String> arrayId,OnSearchOptionDataListener onSearchOptionDataListener) {

		ListView mListView = initListView(context,arrayId,onSearchOptionDataListener);
		pw = new PopupWindow(mListView, anchor.getWidth(),
				ViewGroup.LayoutParams.WRAP_CONTENT);
		pw.setFocusable(true);
		pw.setOutsideTouchable(true);
		// A background is set so that outside touch and back can dismiss the focusable popup on
		// older platform versions.
		pw.setBackgroundDrawable(new BitmapDrawable());
		pw.showAsDropDown(anchor, 2, 0);
	}
	protected static ListView initListView(Context context, final List<String> arrayId,final OnSearchOptionDataListener onSearchOptionDataListener) {
		ListView mListView = new ListView(context);
		mListView.setDivider(null);
		mListView.setVerticalScrollBarEnabled(false);
		mListView.setOnItemClickListener(new AdapterView.OnItemClickListener() {

			@Override
			public void onItemClick(AdapterView<?> parent, View view,
									int position, long id) {
				// Unlike the bean-based popups, the string at the tapped row is looked up here and
				// passed along with its index.
				String content = arrayId.get(position);
				onSearchOptionDataListener.getSearchOptionData(content, position);
				pw.dismiss();
			}
		});
		SelectMenuAdapter selectMenuAdapter=new SelectMenuAdapter(context,arrayId);
		mListView.setAdapter(selectMenuAdapter);
		return mListView;
	}

	public interface OnSearchOptionDataListener {
		public void getSearchOptionData(String content, int position);
	}
}
