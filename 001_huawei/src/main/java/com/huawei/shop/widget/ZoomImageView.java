/*
 * Draws the image through one matrix that holds both the fit-to-view scale and the user's zoom and
 * pan. fit rebuilds the matrix when the drawable or the view size changes. The pinch, drag and
 * double-tap listeners post changes onto it, and each of these passes through keepInside, which
 * applies the matrix. Zoom is measured against the fitted scale, so 1x is the fitted image.
 */
package com.huawei.shop.widget;

import android.content.Context;
import android.graphics.Matrix;
import android.graphics.RectF;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.ScaleGestureDetector;
import android.widget.ImageView;

/**
 * Picture preview: the image is fitted to the view, can be pinched between 1x and 4x, dragged
 * while enlarged, and a double tap switches between 1x and 2x.
 */
public class ZoomImageView extends ImageView {
    /**
     * Upper bound of the zoom relative to the fitted size; zoomBy clamps targets to the range 1 to
     * 4.
     */
    private static final float MAX_SCALE = 4f;

    private final Matrix mMatrix = new Matrix();
    /**
     * Scale that fits the drawable into the view, set by fit; currentScale divides by it.
     */
    private float mBaseScale = 1f;
    private final ScaleGestureDetector mScaleDetector;
    private final GestureDetector mGestureDetector;

    public ZoomImageView(Context context) {
        this(context, null);
    }

    public ZoomImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setScaleType(ScaleType.MATRIX);
        mScaleDetector = new ScaleGestureDetector(context, new ScaleGestureDetector.SimpleOnScaleGestureListener() {
            @Override
            public boolean onScale(ScaleGestureDetector detector) {
                zoomBy(detector.getScaleFactor(), detector.getFocusX(), detector.getFocusY());
                return true;
            }
        });
        mGestureDetector = new GestureDetector(context, new GestureDetector.SimpleOnGestureListener() {
            @Override
            public boolean onScroll(MotionEvent e1, MotionEvent e2, float dx, float dy) {
                mMatrix.postTranslate(-dx, -dy);
                keepInside();
                return true;
            }

            @Override
            public boolean onDoubleTap(MotionEvent e) {
                // Above 1x, the factor 1/current returns the image to 1x, e.g. 1/3 at 3x. At 1x
                // the factor is 2. The 1.01 margin absorbs float error after a return to 1x.
                zoomBy(currentScale() > 1.01f ? 1f / currentScale() : 2f, e.getX(), e.getY());
                return true;
            }
        });
    }

    @Override
    public void setImageDrawable(Drawable drawable) {
        super.setImageDrawable(drawable);
        fit();
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        fit();
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        mScaleDetector.onTouchEvent(event);
        mGestureDetector.onTouchEvent(event);
        // Both detectors see every event. Returning true keeps the rest of the gesture coming to
        // this view.
        return true;
    }

    /** Scale relative to the fitted size. */
    private float currentScale() {
        float[] values = new float[9];
        mMatrix.getValues(values);
        return values[Matrix.MSCALE_X] / mBaseScale;
    }

    private void zoomBy(float factor, float focusX, float focusY) {
        // Clamps the requested scale to 1..4 and recomputes the factor so the post step lands
        // exactly on it. For example, at 3x a factor of 2 targets 6, which is clamped to 4, giving
        // a factor of 4/3.
        float target = Math.max(1f, Math.min(MAX_SCALE, currentScale() * factor));
        factor = target / currentScale();
        mMatrix.postScale(factor, factor, focusX, focusY);
        keepInside();
    }

    private void fit() {
        Drawable d = getDrawable();
        // Waits until both the drawable and a laid-out size with nonzero image dimensions are
        // known; onSizeChanged and setImageDrawable each try again.
        if (d == null || getWidth() == 0 || getHeight() == 0 || d.getIntrinsicWidth() <= 0 || d.getIntrinsicHeight() <= 0) {
            return;
        }
        // The smaller ratio keeps the whole image visible. A 1000x500 image in a 500x500 view
        // gives 0.5, and the translate then centres the 250-pixel-high result 125 pixels down.
        mBaseScale = Math.min((float) getWidth() / d.getIntrinsicWidth(), (float) getHeight() / d.getIntrinsicHeight());
        mMatrix.reset();
        mMatrix.postScale(mBaseScale, mBaseScale);
        mMatrix.postTranslate((getWidth() - d.getIntrinsicWidth() * mBaseScale) / 2f,
                (getHeight() - d.getIntrinsicHeight() * mBaseScale) / 2f);
        setImageMatrix(mMatrix);
    }

    /** Centres the image where it is smaller than the view and keeps edges from leaving it otherwise. */
    private void keepInside() {
        Drawable d = getDrawable();
        if (d == null) {
            return;
        }
        RectF r = new RectF(0, 0, d.getIntrinsicWidth(), d.getIntrinsicHeight());
        mMatrix.mapRect(r);
        // An image narrower than the view is centred. Otherwise a gap at the left or right edge is
        // closed by moving that edge back to the border, and the same holds vertically.
        float dx = r.width() <= getWidth() ? (getWidth() - r.width()) / 2f - r.left
                : r.left > 0 ? -r.left : r.right < getWidth() ? getWidth() - r.right : 0;
        float dy = r.height() <= getHeight() ? (getHeight() - r.height()) / 2f - r.top
                : r.top > 0 ? -r.top : r.bottom < getHeight() ? getHeight() - r.bottom : 0;
        mMatrix.postTranslate(dx, dy);
        setImageMatrix(mMatrix);
    }
}
