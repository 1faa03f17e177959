/*
 * Draws a vertical picker wheel from a WheelViewAdapter and lets the user drag it. On every draw,
 * buildItems fills an off-screen vertical LinearLayout with the rows around currentItem. onDraw
 * then shifts that column so the current row sits in the centre slot under centerDrawable, moved
 * by scrollingOffset. Touch moves go to dragBy, which turns whole rows of movement into changes of
 * currentItem through setCurrentItem, which notifies listeners, and keeps the remainder as offset.
 * On release, settle animates the offset back to zero. itemHeight comes from the first built row
 * and stays zero until then, which turns off touch handling.
 */
package com.huawei.linkageview.widget;

import android.animation.ValueAnimator;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import com.huawei.linkageview.widget.adapters.WheelViewAdapter;
import com.huawei.shop.linkageview.R;

import java.util.ArrayList;
import java.util.List;

/**
 * A vertical picker wheel: the adapter's items are drawn in a column with the current one in the
 * marked middle row; dragging turns the wheel item by item and it settles on the nearest item.
 * Changing listeners hear every change of the current item.
 */
public class WheelView extends View {
    private static final int DEF_VISIBLE_ITEMS = 5;

    private WheelViewAdapter viewAdapter;
    private int currentItem;
    private int visibleItems = DEF_VISIBLE_ITEMS;
    /**
     * Height of one row, taken from the first built child. 0 means not yet measured, which makes
     * onMeasure build the rows and onTouchEvent ignore touches.
     */
    private int itemHeight;
    /** How far the items are dragged from their resting place, in pixels (positive: down). */
    private int scrollingOffset;
    private float lastTouchY;
    /**
     * The running settle animation, cancelled when a new touch starts so it does not move the
     * items under the finger.
     */
    private ValueAnimator settleAnimator;
    private final LinearLayout itemsLayout;
    private final Drawable centerDrawable;
    private final List<OnWheelChangedListener> changingListeners = new ArrayList<OnWheelChangedListener>();

    public WheelView(Context context) {
        this(context, null);
    }

    public WheelView(Context context, AttributeSet attrs) {
        super(context, attrs);
        itemsLayout = new LinearLayout(context);
        itemsLayout.setOrientation(LinearLayout.VERTICAL);
        centerDrawable = context.getResources().getDrawable(R.drawable.wheel_val);
        setBackgroundResource(R.drawable.wheel_bg);
    }

    public void setViewAdapter(WheelViewAdapter adapter) {
        viewAdapter = adapter;
        // Zeroing itemHeight makes the next onMeasure build rows again and take the new adapter's
        // row height; currentItem is kept as it was.
        itemHeight = 0;
        scrollingOffset = 0;
        requestLayout();
        invalidate();
    }

    public void setVisibleItems(int count) {
        visibleItems = count;
        requestLayout();
    }

    public int getCurrentItem() {
        return currentItem;
    }

    public void setCurrentItem(int index) {
        if (viewAdapter == null || viewAdapter.getItemsCount() == 0) {
            return;
        }
        // Clamped to the adapter's range: with 10 items, -3 becomes 0 and 12 becomes 9.
        index = Math.max(0, Math.min(index, viewAdapter.getItemsCount() - 1));
        // Any drag offset is dropped even when the index does not change; dragBy sets its own
        // offset right after calling this.
        scrollingOffset = 0;
        // Listeners hear only real changes, with the old and new index.
        if (index != currentItem) {
            int old = currentItem;
            currentItem = index;
            for (OnWheelChangedListener listener : changingListeners) {
                listener.onChanged(this, old, currentItem);
            }
        }
        invalidate();
    }

    public void addChangingListener(OnWheelChangedListener listener) {
        changingListeners.add(listener);
    }

    /** Fills the column with the items from one above to one below the visible rows. */
    private void buildItems(int width) {
        itemsLayout.removeAllViews();
        // half is one more than the rows on each side of the centre. With 5 visible rows half is
        // 3, so items currentItem-3 to currentItem+3 are built: 7 rows, one spare above and one
        // below to fill the gap a drag opens.
        int half = visibleItems / 2 + 1;
        int count = viewAdapter == null ? 0 : viewAdapter.getItemsCount();
        for (int i = currentItem - half; i <= currentItem + half; i++) {
            // When an adapter is set, positions outside its range get its empty item, so the
            // current item always stays at index half of the column.
            View item = i >= 0 && i < count ? viewAdapter.getItem(i, null, itemsLayout) : null;
            if (item == null && viewAdapter != null) {
                item = viewAdapter.getEmptyItem(null, itemsLayout);
            }
            if (item != null) {
                itemsLayout.addView(item, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
            }
        }
        // Measured at the wheel's width with unbounded height so each row takes its natural
        // height, then laid out by hand because this layout is not added to the view hierarchy.
        itemsLayout.measure(MeasureSpec.makeMeasureSpec(width, MeasureSpec.EXACTLY), MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED));
        itemsLayout.layout(0, 0, width, itemsLayout.getMeasuredHeight());
        if (itemsLayout.getChildCount() > 0) {
            // Every row is placed as if it had the first row's height.
            itemHeight = itemsLayout.getChildAt(0).getMeasuredHeight();
        }
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int width = MeasureSpec.getSize(widthMeasureSpec);
        // Rows are built here only while itemHeight is unknown. The wanted height is visibleItems
        // rows plus vertical padding: 5 rows of 40 px with 8 px top and bottom padding ask for 216
        // px.
        if (itemHeight == 0) {
            buildItems(width);
        }
        int height = resolveSize(itemHeight * visibleItems + getPaddingTop() + getPaddingBottom(), heightMeasureSpec);
        setMeasuredDimension(width, height);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        if (viewAdapter == null || viewAdapter.getItemsCount() == 0) {
            return;
        }
        // The column is built again on every frame, so it always holds the rows around the current
        // item.
        buildItems(getWidth());
        // Top of the centre slot: with a height of 200 and rows of 40, the slot starts at 80.
        int centerTop = (getHeight() - itemHeight) / 2;
        // With 5 visible rows the column is shifted to 80 - 3 * 40 = -40, so its fourth child, the
        // current item, lands at 80 before scrollingOffset is added.
        canvas.save();
        // The first child is the item visibleItems / 2 + 1 rows above the current one.
        canvas.translate(0, centerTop - (visibleItems / 2 + 1) * itemHeight + scrollingOffset);
        itemsLayout.draw(canvas);
        canvas.restore();
        // The marker is drawn after the items, framing the centre slot over them.
        centerDrawable.setBounds(0, centerTop, getWidth(), centerTop + itemHeight);
        centerDrawable.draw(canvas);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // Touches are ignored until an adapter is set and a row has been measured, since dragBy
        // works in multiples of itemHeight.
        if (!isEnabled() || viewAdapter == null || itemHeight == 0) {
            return false;
        }
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
                if (settleAnimator != null) {
                    settleAnimator.cancel();
                }
                lastTouchY = event.getY();
                if (getParent() != null) {
                    // A scrolling parent must not take the drag.
                    getParent().requestDisallowInterceptTouchEvent(true);
                }
                // Returning true on down claims the gesture, so the move and up events arrive
                // here.
                return true;
            case MotionEvent.ACTION_MOVE:
                // Only the change since the previous event is applied, rounded to whole pixels.
                dragBy(Math.round(event.getY() - lastTouchY));
                lastTouchY = event.getY();
                return true;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                settle();
                return true;
            default:
                return true;
        }
    }

    /** Moves the items by dy; each half row dragged past the middle changes the current item. */
    private void dragBy(int dy) {
        // Example with rows of 40: an offset of 10 dragged by 25 gives 35, which is past the half
        // row of 20. The item above becomes current and the offset becomes -5, keeping the same
        // pixels on screen.
        int offset = scrollingOffset + dy;
        int item = currentItem;
        int last = viewAdapter.getItemsCount() - 1;
        while (offset > itemHeight / 2 && item > 0) {
            item--;
            offset -= itemHeight;
        }
        while (offset < -itemHeight / 2 && item < last) {
            item++;
            offset += itemHeight;
        }
        // At either end the offset is capped at half a row, so the first or last item cannot be
        // pulled further from the centre.
        if (item == 0) {
            offset = Math.min(offset, itemHeight / 2);
        }
        if (item == last) {
            offset = Math.max(offset, -itemHeight / 2);
        }
        // setCurrentItem zeroes the offset and notifies listeners if the item changed, so the
        // computed offset is stored after it.
        setCurrentItem(item);
        scrollingOffset = offset;
        invalidate();
    }

    private void settle() {
        // Animates from the current offset back to 0 over 150 ms. currentItem is already the
        // nearest item, because dragBy switches items at half a row.
        settleAnimator = ValueAnimator.ofInt(scrollingOffset, 0);
        settleAnimator.setDuration(150);
        settleAnimator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
                scrollingOffset = (Integer) animation.getAnimatedValue();
                invalidate();
            }
        });
        settleAnimator.start();
    }
}
