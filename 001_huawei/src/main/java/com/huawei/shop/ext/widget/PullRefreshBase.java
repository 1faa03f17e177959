/*
 * Drives a vertical LinearLayout holding an optional header indicator, the subclass's refreshable
 * view and an optional footer indicator, with negative padding hiding both indicators. Touches
 * pass to the child until a move beyond the touch slop heads toward an end the subclass reports as
 * reached. The layout then intercepts and scrolls itself by half the finger distance. mState moves
 * from PULL_TO_REFRESH to RELEASE_TO_REFRESH once the scroll passes mHeaderHeight, to REFRESHING
 * on release, and back through onRefreshComplete.
 */
package com.huawei.shop.ext.widget;

import android.animation.ValueAnimator;
import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import com.huawei.shop.pullrefresh.R;

/**
 * Pull-to-refresh around a refreshable view: pulled down at its top (mode 1) or up at its end
 * (mode 2; 3 is both) past the indicator's height and released, it shows the refreshing indicator
 * and calls OnRefreshListener2 until onRefreshComplete.
 */
public abstract class PullRefreshBase<T extends View> extends LinearLayout {

    /**
     * Called once per completed pull, from onTouchEvent, after the indicator has switched to its
     * refreshing look.
     */
    public interface OnRefreshListener2 {
        void onPullDownToRefresh();

        void onPullUpToRefresh();
    }

    /**
     * Values of mState; both REFRESHING and MANUAL_REFRESHING count as refreshing.
     */
    static final int PULL_TO_REFRESH = 0;
    static final int RELEASE_TO_REFRESH = 1;
    static final int REFRESHING = 2;
    static final int MANUAL_REFRESHING = 3;
    /**
     * The layout scrolls by the finger distance divided by this, so a 100 px pull moves it 50 px.
     */
    private static final float FRICTION = 2.0f;

    protected T mRefreshableView;
    private PullLoadingLayout mHeaderLayout;
    private PullLoadingLayout mFooterLayout;
    /**
     * The scroll distance that arms the release state, and the distance a refresh settles at; with
     * both indicators, the footer's measured height is the one kept.
     */
    private int mHeaderHeight;
    /**
     * Which indicators are built: 1 header, 2 footer, 3 both; fixed once init has run.
     */
    private int mMode = 3;
    /**
     * Direction of the current or last pull; selects the indicator and the listener method.
     */
    private int mCurrentMode = 1;
    private int mState = PULL_TO_REFRESH;
    private boolean mPullDownEnable = true;
    private boolean mPullUpEnable = true;
    /**
     * When true, every touch is swallowed while refreshing, so the list cannot scroll.
     */
    private boolean mDisableScrollingWhileRefreshing = true;
    private boolean mIsBeingDragged;
    /**
     * mInitialY is where the pull began; mLastY is the latest finger position.
     */
    private float mInitialY;
    private float mLastY;
    /**
     * The platform's minimum move before a touch counts as a drag.
     */
    private final int mTouchSlop;
    /**
     * The running scroll animation, kept so a new one can cancel it.
     */
    private ValueAnimator mScroller;
    private OnRefreshListener2 mOnRefreshListener;

    public PullRefreshBase(Context context) {
        this(context, 3);
    }

    public PullRefreshBase(Context context, int mode) {
        super(context);
        mTouchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
        // The mode passed here survives init, since with no AttributeSet no ptrMode value is
        // found.
        mMode = mode;
        init(context, null);
    }

    public PullRefreshBase(Context context, AttributeSet attrs) {
        super(context, attrs);
        // Mode comes from the ptrMode attribute, or stays 3 when it is absent.
        mTouchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
        init(context, attrs);
    }

    private void init(Context context, AttributeSet attrs) {
        setOrientation(VERTICAL);
        // Read before the indicators are built, because both take this TypedArray for their
        // colors.
        TypedArray a = context.obtainStyledAttributes(attrs, R.styleable.LepusPullRefresh);
        if (a.hasValue(R.styleable.LepusPullRefresh_ptrMode)) {
            mMode = a.getInteger(R.styleable.LepusPullRefresh_ptrMode, 3);
        }
        // This runs inside the constructor, before any subclass field initializers, so
        // createRefreshableView and addRefreshableView must not depend on subclass fields.
        mRefreshableView = createRefreshableView(context, attrs);
        addRefreshableView(context, mRefreshableView);
        if (mMode == 1 || mMode == 3) {
            mHeaderLayout = new PullLoadingLayout(context, 1, R.string.lepus_pullrefresh_release_label,
                    R.string.lepus_pullrefresh_pull_label, R.string.lepus_pullrefresh_refreshing_label, a);
            // Index 0 puts the header above the refreshable view.
            addView(mHeaderLayout, 0, new LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
            mHeaderHeight = measureHeight(mHeaderLayout);
        }
        if (mMode == 2 || mMode == 3) {
            mFooterLayout = new PullLoadingLayout(context, 2, R.string.lepus_pullrefresh_release_label_more,
                    R.string.lepus_pullrefresh_pull_label_more, R.string.lepus_pullrefresh_refreshing_label, a);
            // Appended last, so the footer sits below the refreshable view.
            addView(mFooterLayout, new LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
            mHeaderHeight = measureHeight(mFooterLayout);
        }
        // Recycled only after both indicators have read their attributes from it.
        a.recycle();
        // The indicators sit outside the visible area until the view is scrolled over them.
        setPadding(getPaddingLeft(), mHeaderLayout != null ? -mHeaderHeight : 0,
                getPaddingRight(), mFooterLayout != null ? -mHeaderHeight : 0);
    }

    private static int measureHeight(View view) {
        // Unspecified specs give the view's natural height before any layout pass, which is needed
        // now to size the padding.
        view.measure(MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED), MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED));
        return view.getMeasuredHeight();
    }

    protected void addRefreshableView(Context context, T refreshableView) {
        addView(refreshableView, new LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 0, 1.0f));
    }

    protected abstract T createRefreshableView(Context context, AttributeSet attrs);

    /** True when the refreshable view shows its first item at the top. */
    protected abstract boolean isReadyForPullDown();

    /** True when the refreshable view shows its last item at the bottom. */
    protected abstract boolean isReadyForPullUp();

    public final T getRefreshableView() {
        return mRefreshableView;
    }

    public void setOnRefreshListener(OnRefreshListener2 listener) {
        mOnRefreshListener = listener;
    }

    public void setPullDownEnable(boolean enable) {
        mPullDownEnable = enable;
    }

    public void setPullUpEnable(boolean enable) {
        mPullUpEnable = enable;
    }

    public void setDisableScrollingWhileRefreshing(boolean disable) {
        mDisableScrollingWhileRefreshing = disable;
    }

    public void setReleaseLabel(int releaseLabel) {
        if (mHeaderLayout != null) {
            mHeaderLayout.setReleaseLabel(releaseLabel);
        }
        if (mFooterLayout != null) {
            mFooterLayout.setReleaseLabel(releaseLabel);
        }
    }

    public void setPullLabel(int pullLabel) {
        if (mHeaderLayout != null) {
            mHeaderLayout.setPullLabel(pullLabel);
        }
        if (mFooterLayout != null) {
            mFooterLayout.setPullLabel(pullLabel);
        }
    }

    public void setRefreshingLabel(int refreshingLabel) {
        if (mHeaderLayout != null) {
            mHeaderLayout.setRefreshingLabel(refreshingLabel);
        }
        if (mFooterLayout != null) {
            mFooterLayout.setRefreshingLabel(refreshingLabel);
        }
    }

    /** 1 pull down, 2 pull up, 3 both. */
    protected final int getMode() {
        return mMode;
    }

    /** The direction of the current or last pull: 1 down, 2 up. */
    protected final int getCurrentMode() {
        return mCurrentMode;
    }

    protected final int getState() {
        return mState;
    }

    protected final PullLoadingLayout getHeaderLayout() {
        return mHeaderLayout;
    }

    protected final PullLoadingLayout getFooterLayout() {
        return mFooterLayout;
    }

    protected final int getHeaderHeight() {
        return mHeaderHeight;
    }

    public final boolean isRefreshing() {
        return mState == REFRESHING || mState == MANUAL_REFRESHING;
    }

    /** Ends the refresh: the indicator goes back to its idle state and out of view. */
    public void onRefreshComplete() {
        // Does nothing while idle; otherwise it scrolls back with animation if the view is
        // visible, or snaps back at once when it is not shown.
        if (mState != PULL_TO_REFRESH) {
            if (isShown()) {
                resetHeader();
            } else {
                onCompleteGone();
            }
        }
    }

    /** Ends the refresh at once, without scrolling back (the view is not on screen). */
    public void onCompleteGone() {
        mState = PULL_TO_REFRESH;
        mIsBeingDragged = false;
        resetLayouts();
        // Jumps straight to 0, since an animation would be wasted on a view that is not on screen.
        setHeaderScroll(0);
    }

    /**
     * The same reset as onCompleteGone, but the scroll back is animated over 190 ms.
     */
    protected void resetHeader() {
        mState = PULL_TO_REFRESH;
        mIsBeingDragged = false;
        resetLayouts();
        smoothScrollTo(0);
    }

    private void resetLayouts() {
        if (mHeaderLayout != null) {
            mHeaderLayout.reset();
        }
        if (mFooterLayout != null) {
            mFooterLayout.reset();
        }
    }

    /**
     * Shows the refreshing look on the indicator of the current direction; with doScroll it
     * settles so that indicator is fully shown. Example: a 60 px height scrolls to -60 for a
     * header pull and to +60 for a footer pull.
     */
    protected void setRefreshingInternal(boolean doScroll) {
        mState = REFRESHING;
        PullLoadingLayout layout = mCurrentMode == 2 ? mFooterLayout : mHeaderLayout;
        if (layout != null) {
            layout.refreshing();
        }
        if (doScroll) {
            smoothScrollTo(mCurrentMode == 2 ? mHeaderHeight : -mHeaderHeight);
        }
    }

    protected final void setHeaderScroll(int y) {
        scrollTo(0, y);
    }

    protected final void smoothScrollTo(int y) {
        // Cancels a running animation so two never fight over the scroll position.
        if (mScroller != null) {
            mScroller.cancel();
        }
        // Already at the target, so there is nothing to animate.
        if (getScrollY() == y) {
            return;
        }
        mScroller = ValueAnimator.ofInt(getScrollY(), y);
        mScroller.setDuration(190);
        mScroller.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
                // ofInt yields Integer values, hence the cast.
                setHeaderScroll((Integer) animation.getAnimatedValue());
            }
        });
        mScroller.start();
    }

    private boolean canPullDown() {
        // Needs the flag, a header and the subclass's readiness; the header check also keeps
        // pullEvent from using a missing layout.
        return mPullDownEnable && mHeaderLayout != null && isReadyForPullDown();
    }

    private boolean canPullUp() {
        return mPullUpEnable && mFooterLayout != null && isReadyForPullUp();
    }

    @Override
    public final boolean onInterceptTouchEvent(MotionEvent event) {
        // Returning true takes every event from the child while a refresh blocks scrolling.
        if (isRefreshing() && mDisableScrollingWhileRefreshing) {
            return true;
        }
        int action = event.getAction();
        // End of gesture: any drag is over and the child keeps the event.
        if (action == MotionEvent.ACTION_CANCEL || action == MotionEvent.ACTION_UP) {
            mIsBeingDragged = false;
            return false;
        }
        if (action == MotionEvent.ACTION_DOWN) {
            mInitialY = mLastY = event.getY();
            mIsBeingDragged = false;
        } else if (action == MotionEvent.ACTION_MOVE && !isRefreshing()) {
            // No new drag starts while refreshing; mLastY is set only on down here, so dy is the
            // whole distance since the touch began.
            float dy = event.getY() - mLastY;
            if (Math.abs(dy) > mTouchSlop) {
                // A finger moving down pulls the header and one moving up pulls the footer, each
                // only when that end has been reached.
                if (dy > 0 && canPullDown()) {
                    startDrag(1, event.getY());
                } else if (dy < 0 && canPullUp()) {
                    startDrag(2, event.getY());
                }
            }
        }
        // Once this returns true, the child gets a cancel and the rest of the gesture comes to
        // onTouchEvent.
        return mIsBeingDragged;
    }

    private void startDrag(int mode, float y) {
        // The start point moves to where the drag began, so the slop distance is not counted as
        // pull.
        mCurrentMode = mode;
        mIsBeingDragged = true;
        mInitialY = mLastY = y;
    }

    @Override
    public final boolean onTouchEvent(MotionEvent event) {
        if (isRefreshing() && mDisableScrollingWhileRefreshing) {
            return true;
        }
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
                mInitialY = mLastY = event.getY();
                // Claims the gesture only when a pull is possible, so later moves reach this view.
                return canPullDown() || canPullUp();
            case MotionEvent.ACTION_MOVE:
                // Covers gestures that reached this view without passing the intercept check, such
                // as when the child did not handle the down.
                if (!mIsBeingDragged && !isRefreshing()) {
                    float dy = event.getY() - mLastY;
                    if (dy > mTouchSlop && canPullDown()) {
                        startDrag(1, event.getY());
                    } else if (dy < -mTouchSlop && canPullUp()) {
                        startDrag(2, event.getY());
                    }
                }
                if (mIsBeingDragged) {
                    mLastY = event.getY();
                    pullEvent();
                    return true;
                }
                return false;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                if (mIsBeingDragged) {
                    mIsBeingDragged = false;
                    // Released while armed: the state switches to refreshing first, so
                    // isRefreshing is already true when the listener runs.
                    if (mState == RELEASE_TO_REFRESH) {
                        setRefreshingInternal(true);
                        if (mOnRefreshListener != null) {
                            if (mCurrentMode == 2) {
                                mOnRefreshListener.onPullUpToRefresh();
                            } else {
                                mOnRefreshListener.onPullDownToRefresh();
                            }
                        }
                    } else {
                        // Released short of the threshold: slide back without refreshing.
                        smoothScrollTo(0);
                    }
                    return true;
                }
                return false;
            default:
                return false;
        }
    }

    /** Follows the finger at half its distance and switches between the pull and release labels. */
    private void pullEvent() {
        int scroll;
        if (mCurrentMode == 2) {
            // Up pull: the distance is clamped to 0 or more, so moving back past the start never
            // scrolls the other way.
            scroll = Math.round(Math.max(mInitialY - mLastY, 0) / FRICTION);
        } else {
            // A down pull gives a negative scroll. Example: start at 300 and finger at 450 give
            // min(-150, 0) / 2 = -75.
            scroll = Math.round(Math.min(mInitialY - mLastY, 0) / FRICTION);
        }
        setHeaderScroll(scroll);
        PullLoadingLayout layout = mCurrentMode == 2 ? mFooterLayout : mHeaderLayout;
        // With a 60 px height, -75 passes the threshold and arms release; the state and label
        // change only on crossing, not on every move.
        if (Math.abs(scroll) > mHeaderHeight) {
            if (mState != RELEASE_TO_REFRESH) {
                mState = RELEASE_TO_REFRESH;
                layout.releaseToRefresh();
            }
        } else if (mState != PULL_TO_REFRESH) {
            mState = PULL_TO_REFRESH;
            layout.pullToRefresh();
        }
    }
}
