// Small replacement for the Matisse image picker's SquareFrameLayout, which no registry serves
// (Matisse is repackaged into the app's package): a FrameLayout as tall as it is wide, the root of
// photo_capture_item (PhotoCaptureItemBinding casts to it).
package com.zalralio.h_doctor.matisse.internal.ui.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

public class SquareFrameLayout extends FrameLayout {
    public SquareFrameLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, widthMeasureSpec);
    }
}
