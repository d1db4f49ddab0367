package com.zalralio.h_doctor.view.customs;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ImageButton;

/**
 * The image button of the patient list's filter header (imb_select): shown and hidden as the filter
 * strip collapses and opens.
 */
public class CustomImage extends ImageButton {

    public CustomImage(Context context) {
        super(context);
    }

    public CustomImage(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public CustomImage(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }
}
