/*
 * A RecyclerView that, while interceptHorizon is true, stops an enclosing ViewPager or ViewPager2
 * from intercepting the touches it receives, so page swipes do not take over its own scrolling.
 * setInterceptHorizon(false) gives the pager its normal interception back.
 */
package com.zalralio.h_doctor.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.ViewConfiguration;
import android.view.ViewParent;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;
import androidx.viewpager2.widget.ViewPager2;

public class HorizontalRcyView extends RecyclerView {

    private int touchSlop;
    private int touchStartX, touchStartY;
    private boolean interceptHorizon = true;

    public HorizontalRcyView(Context context) {
        super(context);
        initTouchSlop(context);
    }

    public HorizontalRcyView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        initTouchSlop(context);
    }

    public HorizontalRcyView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initTouchSlop(context);
    }

    private void initTouchSlop(Context context) {
        touchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        // The request is made again on every event because a ViewGroup clears the disallow flag
        // when a new gesture starts with a down event.
        if (interceptHorizon) {
            // Walk up to the direct child of the enclosing pager and stop the pager from stealing the gesture
            ViewParent parent = this;
            // Stops at the view whose parent is the pager, or at the root when there is no pager.
            // A ViewGroup passes this request on to its own parent, so it reaches the pager.
            while (parent.getParent() != null
                    && !(parent.getParent() instanceof ViewPager ) &&
                    !(parent.getParent() instanceof ViewPager2)) {
                parent = parent.getParent();
            }
            parent.requestDisallowInterceptTouchEvent(true);
        }
        return super.dispatchTouchEvent(ev);
    }

    /**
     * With false, the pager can intercept again once a new gesture clears the flag that is already
     * set.
     */
    public void setInterceptHorizon(boolean interceptHorizon) {
        this.interceptHorizon = interceptHorizon;
    }
}
