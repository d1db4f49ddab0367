/*
 * Replacement for FlycoTabLayout's NewSlidingTabLayout, which the served fork
 * (io.github.h07000223:flycoTabLayout) lacks: the callers use only members of the fork's
 * SlidingTabLayout (setViewPager, setCurrentTab, showDot/hideMsg, setOnTabSelectListener, styling),
 * so this is that tab strip under the name the layouts and bindings use.
 */
package com.flyco.tablayout;

import android.content.Context;
import android.util.AttributeSet;

public class NewSlidingTabLayout extends SlidingTabLayout {

    public NewSlidingTabLayout(Context context) {
        super(context);
    }

    public NewSlidingTabLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public NewSlidingTabLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }
}
