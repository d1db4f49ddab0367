/*
 * An ImageView that draws its drawable through its own Matrix and passes every touch event to a
 * scale detector and a gesture detector. The listener objects for both detectors are handed this
 * view. When the view's size changes, the drawable is re-centered at its intrinsic size by a
 * translation, and the view's center point is stored in centerX and centerY.
 */
package com.zalralio.h_doctor.multiSelector.view;

import android.content.Context;
import android.graphics.Matrix;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.ScaleGestureDetector;
import android.view.ViewConfiguration;
import android.widget.ImageView;

import androidx.core.view.GestureDetectorCompat;

public class GestureImageView extends ImageView {

    private static final String TAG = "GestureImageView";

    public GestureImageView(Context context) {
        super(context);
        init(context);
    }

    public GestureImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    public GestureImageView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context);
    }

    /**
     * Half the view's width and height in pixels, refreshed in onSizeChanged.
     */
    int centerX;
    int centerY;

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        // The guard skips the work when the size has not changed.
        if (w != oldw || h != oldh) {
            // Center the drawable inside the view
            if (getDrawable() != null) {
                // Integer division centers the drawable. For example, a 1080 wide view with a 600
                // wide drawable gives dx = 240. A drawable wider than the view gives a negative
                // dx, which keeps its middle at the center. setTranslate replaces any earlier
                // scale or translation in the matrix.
                int dx = (w - getDrawable().getIntrinsicWidth()) / 2;
                int dy = (h - getDrawable().getIntrinsicHeight()) / 2;
                matrix.setTranslate(dx, dy);
                setImageMatrix(matrix);
            }
            centerX = w / 2;
            centerY = h / 2;
        }
    }

    private float scale = 1.0F;
    private static final float MIN_SCALE = 0.3F;
    private static final float MAX_SCALE = 3.0F;
    Matrix matrix;

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // The scale detector sees the event first. On the next line the gesture detector is called
        // before the OR, so it still receives the event when the scale detector has already
        // consumed it.
        boolean ret = scaleDetector.onTouchEvent(event);
        ret = gestureDetector.onTouchEvent(event) || ret;
        // The default ImageView handling runs only when neither detector consumed the event.
        return ret || super.onTouchEvent(event);
    }
    private GestureDetectorCompat gestureDetector;
    private ScaleGestureDetector scaleDetector;

    private void init(Context context) {
        // The slop is the distance in pixels, scaled for the device, that a touch may move before
        // it counts as a drag.
        touchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
        // MATRIX scale type is needed so that setImageMatrix controls how the drawable is drawn.
        setScaleType(ScaleType.MATRIX);
        // Every constructor calls init, so the matrix exists before onSizeChanged uses it.
        matrix = new Matrix();
        scaleDetector = new ScaleGestureDetector(context, new ScaleListener(this));
        gestureDetector = new GestureDetectorCompat(context, new GestureListener(this));
    }
    private int touchSlop;
    private float lastX, lastY, focusX, focusY;
}
