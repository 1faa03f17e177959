/*
 * Inflates one indicator view and switches it among three looks driven by PullRefreshBase. Idle or
 * pulling shows the arrow at rest with the pull label; armed shows the arrow turned 180 degrees
 * with the release label; refreshing shows a spinner instead of the arrow with the refreshing
 * label. Labels are string resource ids held in fields. Changing one takes effect at the next
 * state call, and reset returns the view to its idle look.
 */
package com.huawei.shop.ext.widget;

import android.content.Context;
import android.content.res.ColorStateList;
import android.content.res.TypedArray;
import android.graphics.drawable.Drawable;
import android.view.LayoutInflater;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.huawei.shop.pullrefresh.R;

/**
 * The indicator above (mode 1) or below (mode 2) a pull-to-refresh view: an arrow and the pull,
 * release or refreshing label, or a spinner while refreshing.
 */
public class PullLoadingLayout extends FrameLayout {
    private final ImageView mImage;
    private final ProgressBar mProgress;
    private final TextView mText;
    private final int mMode;
    private int mReleaseLabel;
    private int mPullLabel;
    private int mRefreshingLabel;

    /**
     * attrs may be null, and then the text color and background stay those of the inflated layout;
     * attrs is only read here, not recycled.
     */
    public PullLoadingLayout(Context context, int mode, int releaseLabel, int pullLabel, int refreshingLabel, TypedArray attrs) {
        super(context);
        mMode = mode;
        LayoutInflater.from(context).inflate(R.layout.lepus_pullrefresh_header, this);
        mImage = (ImageView) findViewById(R.id.lepus_pullrefresh_image);
        mProgress = (ProgressBar) findViewById(R.id.lepus_pullrefresh_progress);
        mText = (TextView) findViewById(R.id.lepus_pullrefresh_text);
        mReleaseLabel = releaseLabel;
        mPullLabel = pullLabel;
        mRefreshingLabel = refreshingLabel;
        if (attrs != null) {
            ColorStateList textColor = attrs.getColorStateList(R.styleable.LepusPullRefresh_ptrHeaderTextColor);
            if (textColor != null) {
                mText.setTextColor(textColor);
            }
            Drawable background = attrs.getDrawable(R.styleable.LepusPullRefresh_ptrHeaderBackground);
            if (background != null) {
                setBackground(background);
            }
        }
        // Puts the view into its idle look before it is first shown.
        reset();
    }

    /** Idle: arrow and pull label. */
    public void reset() {
        mText.setText(mPullLabel);
        // Mode 2 sits below the list, so its arrow points up; any other mode gets the down arrow.
        mImage.setImageResource(mMode == 2 ? R.drawable.lepus_pullrefresh_up_arrow : R.drawable.lepus_pullrefresh_down_arrow);
        // Rotation is cleared so an arrow turned by releaseToRefresh does not stay turned.
        mImage.setRotation(0);
        mImage.setVisibility(VISIBLE);
        mProgress.setVisibility(GONE);
    }

    public void pullToRefresh() {
        mText.setText(mPullLabel);
        // Only the label and rotation change here; visibility is left as it was.
        mImage.setRotation(0);
    }

    /** Pulled far enough: the arrow turns round and the release label shows. */
    public void releaseToRefresh() {
        mText.setText(mReleaseLabel);
        mImage.setRotation(180);
    }

    public void refreshing() {
        mText.setText(mRefreshingLabel);
        // The arrow stays hidden until reset makes it visible again.
        mImage.setVisibility(GONE);
        mProgress.setVisibility(VISIBLE);
    }

    /**
     * Stores the id only; the text on screen changes at the next state call.
     */
    public void setReleaseLabel(int releaseLabel) {
        mReleaseLabel = releaseLabel;
    }

    public void setPullLabel(int pullLabel) {
        mPullLabel = pullLabel;
    }

    public void setRefreshingLabel(int refreshingLabel) {
        mRefreshingLabel = refreshingLabel;
    }
}
