// Small replacement for the Matisse image picker's PreviewViewPager, which no registry serves
// (Matisse is repackaged into the app's package): the pager of activity_media_preview, which
// MediaPreviewBinding casts to.
package com.zalralio.h_doctor.matisse.internal.ui.widget;

import android.content.Context;
import android.util.AttributeSet;
import androidx.viewpager.widget.ViewPager;

public class PreviewViewPager extends ViewPager {
    public PreviewViewPager(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
