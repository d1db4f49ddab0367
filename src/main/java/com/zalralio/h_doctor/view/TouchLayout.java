/*
 * A FrameLayout that watches every touch passing through it for horizontal flings while children
 * still handle the touches normally. dispatchTouchEvent feeds each event to a GestureDetector
 * first. The detector's listener turns a fling into a direction and passes it to doResult, which
 * only prints it.
 */
package com.zalralio.h_doctor.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.widget.FrameLayout;

import androidx.core.view.MotionEventCompat;

public class TouchLayout extends FrameLayout {
    private String tag = TouchLayout.class.getSimpleName();

    // Fling detection: a horizontal swipe to the right or left
    private GestureDetector.OnGestureListener gestureListener = new GestureDetector.SimpleOnGestureListener() {
        @Override
        public boolean onFling(MotionEvent e1, MotionEvent e2, float velocityX, float velocityY) {
            // The sign of the horizontal travel picks the direction. For example, down at x=100
            // and up at x=300 gives 200, a right fling. Equal x picks neither, but the fling is
            // still reported as handled.
            float distanceX = e2.getX() - e1.getX();
            if (distanceX > 0.0F) {
                doResult(directionRight);
            } else if (distanceX < 0.0F) {
                doResult(directionLeft);
            }
            return true;
        }

        @Override
        public boolean onDown(MotionEvent e) {
            // Returning true from onDown lets the detector keep tracking the gesture, so onFling
            // can fire.
            return true;
        }
    };

    private GestureDetector gestureDetector = new GestureDetector(getContext(), gestureListener);

    public TouchLayout(Context context) {
        super(context);
    }

    public TouchLayout(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public TouchLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        boolean handled = gestureDetector.onTouchEvent(ev);
        // Children still receive every event. The result is true if either they or the detector
        // consumed it.
        return super.dispatchTouchEvent(ev) || handled;
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        int action = MotionEventCompat.getActionMasked(ev);
        int edgeFlags = ev.getEdgeFlags();
        // This never intercepts, so touches keep flowing to the children.
        return false;
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        return super.onTouchEvent(event);
    }

    /**
     * These are compile-time constants, which lets the switch in doResult use them as case labels.
     */
    final int directionRight = 0;
    final int directionLeft  = 1;

    public void doResult(int direction) {

        switch (direction) {
            case directionRight:
                System.out.println("go right");
                break;
            case directionLeft:
                System.out.println("go left");
                break;
        }

    }
}
