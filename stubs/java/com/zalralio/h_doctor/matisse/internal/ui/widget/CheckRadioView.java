// Small replacement for the Matisse image picker's CheckRadioView, which no registry serves
// (Matisse is repackaged into the app's package): the mark of the "original" option, a leaf view
// that app/binding casts to in activity_matisse and activity_media_preview.
package com.zalralio.h_doctor.matisse.internal.ui.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

public class CheckRadioView extends View {
    public CheckRadioView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
