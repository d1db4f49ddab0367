package com.zalralio.h_doctor.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

/**
 * The picker of the dialog_picker layout (DialogPickerBinding.picker).
 */
public class PickerView extends View {

    public PickerView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
