/*
 * A LinearLayout that stores a checked flag and reports it as android:state_checked, so state-list
 * drawables and colors on it follow the selection; setChecked and toggle refresh the drawable
 * state only when the flag changes.
 */
package com.zalralio.h_doctor.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.Checkable;
import android.widget.LinearLayout;

/**
 * 支持选中状态的LinearLayout
 *
 * 在 View的 onCreateDrawableState 方法中，调用 mergeDrawableStates 方法，合并自定义状态
 *
 */
public class CheckableLinearLayout extends LinearLayout implements Checkable {

    private final static int CHECKED_STATE_SET[] = {android.R.attr.state_checked};

    private boolean checked = false;

    public CheckableLinearLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public boolean isChecked() {
        return checked;
    }

    @Override
    public int[] onCreateDrawableState(int extraSpace) {
        // The extra slot leaves room for state_checked, because mergeDrawableStates writes into
        // this array in place.
        final int[] drawableState = super.onCreateDrawableState(extraSpace+1);
        if (isChecked()) {
            View.mergeDrawableStates(drawableState, CHECKED_STATE_SET);
        }
        return drawableState;
    }

    @Override
    public void setChecked(boolean checked) {

        // An unchanged value returns early, so no redundant drawable refresh happens.
        if (checked != this.checked) {

            this.checked = checked;
            refreshDrawableState();
        }
    }

    @Override
    public void toggle() {
        setChecked(!checked);
    }
}
