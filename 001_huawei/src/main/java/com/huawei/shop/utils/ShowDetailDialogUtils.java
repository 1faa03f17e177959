/*
 * Builds a scrolling text view that holds the full text and shows it in a focusable popup dropped
 * under the anchor; a touch outside dismisses it.
 */
package com.huawei.shop.utils;

import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.view.Gravity;
import android.view.ViewGroup;
import android.widget.PopupWindow;
import android.widget.ScrollView;
import android.widget.TextView;

/**
 * Shows the full text of a field whose view cuts it short, in a popup under that view.
 */
public class ShowDetailDialogUtils {

    public static void showDetailDialog(Context context, TextView anchor, String text) {
        TextView content = new TextView(context);
        // Ten density-independent pixels in device pixels, e.g. 20 at density 2.0.
        int pad = (int) (10 * context.getResources().getDisplayMetrics().density);
        content.setPadding(pad, pad, pad, pad);
        content.setText(text);
        content.setTextColor(0xFF333333);
        content.setGravity(Gravity.START);
        ScrollView scroll = new ScrollView(context);
        scroll.addView(content);
        // Matches the anchor's width once it has been laid out. A width of 0 means no layout yet,
        // so the popup then wraps its content. The last argument makes it focusable.
        PopupWindow popup = new PopupWindow(scroll, anchor.getWidth() > 0 ? anchor.getWidth() : ViewGroup.LayoutParams.WRAP_CONTENT,
                ViewGroup.LayoutParams.WRAP_CONTENT, true);
        popup.setBackgroundDrawable(new ColorDrawable(0xFFF5F5F5));
        popup.setOutsideTouchable(true);
        popup.showAsDropDown(anchor);
    }
}
