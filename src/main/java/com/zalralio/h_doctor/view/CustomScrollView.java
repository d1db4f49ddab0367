/*
 * Forwards every scroll-position change of the ScrollView to one optional listener, without
 * passing the offsets.
 */
package com.zalralio.h_doctor.view;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ScrollView;

/**
 * A ScrollView that tells its listener whenever its content scrolls (the search page hides the
 * keyboard then).
 */
public class CustomScrollView extends ScrollView {
    /**
     * At most one listener; setting another replaces it, and null stops the notifications.
     */
    private ScrollListener scrollListener;

    public CustomScrollView(Context context) {
        super(context);
    }

    public CustomScrollView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public CustomScrollView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public void setOnCustomListener(ScrollListener listener) {
        this.scrollListener = listener;
    }

    @Override
    protected void onScrollChanged(int l, int t, int oldl, int oldt) {
        super.onScrollChanged(l, t, oldl, oldt);
        if (scrollListener != null) {
            // Called on every scroll step, so the listener runs often during a fling and should
            // return quickly.
            scrollListener.setOnScCusListener();
        }
    }

    /**
     * Callback with no arguments, fired for each scroll change.
     */
    public interface ScrollListener {
        void setOnScCusListener();
    }
}
