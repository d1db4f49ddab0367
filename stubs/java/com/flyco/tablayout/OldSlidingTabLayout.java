/*
 * Replacement for FlycoTabLayout's OldSlidingTabLayout, which the served fork
 * (io.github.h07000223:flycoTabLayout) lacks: the callers use only members of the fork's
 * SlidingTabLayout (setViewPager, setCurrentTab, showDot/hideMsg, setOnTabSelectListener, styling),
 * so this is that tab strip under the name the layouts and bindings use.
 */
package com.flyco.tablayout;

import android.content.Context;
import android.util.AttributeSet;

public class OldSlidingTabLayout extends SlidingTabLayout {

    public OldSlidingTabLayout(Context context) {
        super(context);
    }

    public OldSlidingTabLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public OldSlidingTabLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }
}
