// Small replacement for the Matisse image picker's CheckView, which no registry serves (Matisse is
// repackaged into the app's package): the check mark of a picked item, a leaf view that app/binding
// casts to in media_grid_content and activity_media_preview.
package com.zalralio.h_doctor.matisse.internal.ui.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

public class CheckView extends View {
    public CheckView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
