package com.zalralio.h_doctor.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

/**
 * Background view of the detail pages. They implement its OnStateChangeListener and show their
 * content at state 2 (reveal finished).
 */
public class RevealBackgroundView extends View {

    public RevealBackgroundView(Context context) {
        super(context);
    }

    public RevealBackgroundView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public interface OnStateChangeListener {
        void onStateChange(int state);
    }
}
