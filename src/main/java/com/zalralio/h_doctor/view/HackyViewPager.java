package com.zalralio.h_doctor.view;

import android.content.Context;
import android.util.AttributeSet;

/**
 * The image pager of the picture viewers: a {@link ViewPagerFixed}, safe under multi-touch zoom.
 */
public class HackyViewPager extends ViewPagerFixed {
    public HackyViewPager(Context context) {
        super(context);
    }

    public HackyViewPager(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
