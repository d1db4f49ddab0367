package com.zalralio.h_doctor.view;

import android.content.Context;
import android.util.AttributeSet;

/**
 * The round portrait/icon image of lists and headers: a {@link CircleImageView}.
 */
public class CircleImageIconView extends CircleImageView {
    public CircleImageIconView(Context context) {
        super(context);
    }

    public CircleImageIconView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public CircleImageIconView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }
}
