/*
 * Adds to SwipeRefreshLayout's intercept logic. Each gesture starts unclassified at ACTION_DOWN.
 * Once a move goes past the touch slop, and more sideways than vertically, the gesture is marked
 * horizontal and is not intercepted for the rest of it. All other events fall through to the
 * parent class's normal handling.
 */
package com.zalralio.h_doctor.util;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.ViewConfiguration;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

/**
 * A pull-to-refresh layout that leaves mostly sideways drags to its children (banners, pagers,
 * horizontal lists): it takes over a drag only while it moves more down than sideways.
 */
public class LessHorizonInterceptSwipeLayout extends SwipeRefreshLayout {
    private final int touchSlop;
    private float startX;
    private float startY;
    private boolean horizontalDrag;

    public LessHorizonInterceptSwipeLayout(Context context) {
        this(context, null);
    }

    public LessHorizonInterceptSwipeLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        touchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        switch (ev.getAction()) {
            case MotionEvent.ACTION_DOWN:
                startX = ev.getX();
                startY = ev.getY();
                // Resetting the flag here keeps one gesture's classification from carrying into
                // the next.
                horizontalDrag = false;
                break;
            case MotionEvent.ACTION_MOVE:
                if (horizontalDrag) {
                    return false;
                }
                float dx = Math.abs(ev.getX() - startX);
                float dy = Math.abs(ev.getY() - startY);
                // Both distances are measured from the down point. With an 8 px slop, dx 30 and dy
                // 10 marks a horizontal drag, while dx 30 and dy 40 goes on to the refresh layout.
                if (dx > touchSlop && dx > dy) {
                    horizontalDrag = true;
                    return false;
                }
                break;
            default:
                break;
        }
        return super.onInterceptTouchEvent(ev);
    }
}
