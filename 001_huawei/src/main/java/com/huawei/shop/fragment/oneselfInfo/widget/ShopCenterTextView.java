/*
 * Shows comma-separated text with one piece per line and colours each literal occurrence of a
 * search string. autoSplitText sets the text and keeps it in mContent, which filterText later
 * reads, so autoSplitText must run first.
 */
package com.huawei.shop.fragment.oneselfInfo.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.StaticLayout;
import android.text.TextPaint;
import android.text.style.ForegroundColorSpan;
import android.util.AttributeSet;
import android.widget.TextView;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class ShopCenterTextView extends TextView {
    private TextPaint mTp;
    private StaticLayout mStaticLayout;
    private boolean mEnabled = true;

    private String mContent;

    public ShopCenterTextView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    public ShopCenterTextView(Context context) {
        this(context, null);
    }

    public ShopCenterTextView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
    }

    /**
     * Each comma-separated piece is followed by a newline, so "a,b" becomes "a", newline, "b",
     * newline; split drops trailing empty pieces, so "a,b," gives the same result.
     */
    public void autoSplitText(String content) {
        final String rawText = content;

        String[] rawTextLines = rawText.split(",");
        StringBuilder sbNewText = new StringBuilder();
        for (String rawTextLine : rawTextLines) {
            sbNewText.append(rawTextLine);
            sbNewText.append("\n");
        }
        mContent = sbNewText.toString();
        setText(mContent);
    }

    /**
     * Reads mContent, so it needs autoSplitText to have run first; matches are found in the text
     * currently shown, and each one gets a fixed foreground colour span.
     */
    public void filterText(String filterContent) {
        if (mContent.contains(filterContent)) {
            SpannableStringBuilder styled = new SpannableStringBuilder(getText());
            // match the filter text literally, as contains() does
            Pattern p = Pattern.compile(Pattern.quote(filterContent));
            Matcher m = p.matcher(styled);
            while (m.find()) {
                int start = m.start();
                int end = m.end();
                styled.setSpan(new ForegroundColorSpan(0xffff0000), start, end, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            }
            setText(styled);
        } else {
            // With no match the text goes back to the unstyled content, which clears any earlier
            // highlights.
            setText(mContent);
        }
    }
}
