// Small replacement for the Matisse image picker's MediaGrid, which no registry serves (Matisse is
// repackaged into the app's package): one cell of the media grid, the root of media_grid_item
// (MediaGridItemBinding casts to it); square like the capture cell of the same grid
// (photo_capture_item). Its content views are media_grid_content (MediaGridContentBinding).
package com.zalralio.h_doctor.matisse.internal.ui.widget;

import android.content.Context;
import android.util.AttributeSet;

public class MediaGrid extends SquareFrameLayout {
    public MediaGrid(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
