/*
 * Scroller that makes ViewPager page changes run for a fixed time, 2000 ms unless
 * setScrollDuration changes it. initViewPagerScroll puts this instance into the pager's private
 * mScroller field by reflection. After that, both startScroll overloads ignore any duration they
 * are given and use scrollDuration.
 */
package com.zalralio.h_doctor.view.vp;

import android.content.Context;
import android.view.animation.Interpolator;
import android.widget.Scroller;

import androidx.viewpager.widget.ViewPager;

import java.lang.reflect.Field;

public class VpScroller extends Scroller {
    private Context context;
    private int scrollDuration =2000;

    public VpScroller(Context context) {
        super(context);
        this.context=context;
    }

    public VpScroller(Context context, Interpolator interpolator) {
        super(context, interpolator);
        this.context=context;
    }

    public VpScroller(Context context, Interpolator interpolator, boolean flywheel) {
        super(context, interpolator, flywheel);
        this.context=context;
    }

    public int getmDuration() {
        return scrollDuration;
    }

public void initViewPagerScroll(ViewPager viewPager) {
    try {
        // If the field cannot be found or set, the exception is printed and the pager keeps its
        // own scroller and default timing.
        Field mScroller = ViewPager.class.getDeclaredField("mScroller");
        mScroller.setAccessible(true);
        mScroller.set(viewPager, this);
    } catch (Exception e) {
        e.printStackTrace();
    }
}

    /**
     * 设置滚动时长
     * @param duration 滚动时长
     */
    public void setScrollDuration(int duration){
        // Applies to scrolls started after the call; a scroll already running keeps its duration.
        this.scrollDuration = duration;
    }

    @Override
    public void startScroll(int startX, int startY, int dx, int dy) {
       super.startScroll(startX, startY, dx, dy,scrollDuration);
    }

    @Override
    public void startScroll(int startX, int startY, int dx, int dy, int duration){
        // The duration passed in is discarded, so even a duration ViewPager works out for a page
        // change is replaced by scrollDuration.
        super.startScroll(startX, startY, dx, dy,scrollDuration);
    }



}
