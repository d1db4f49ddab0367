package com.zalralio.h_doctor.view;

import android.content.Context;
import android.graphics.Paint;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatTextView;

/**
 * A TextView in a medium weight, between regular and bold: the glyphs are filled and given a thin
 * stroke, as tab titles and headings use it.
 */
public class MediumTextView extends AppCompatTextView {
    private static final float STROKE_WIDTH = 0.7f;

    public MediumTextView(Context context) {
        this(context, null);
    }

    public MediumTextView(Context context, AttributeSet attrs) {
        this(context, attrs, android.R.attr.textViewStyle);
    }

    public MediumTextView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        getPaint().setStyle(Paint.Style.FILL_AND_STROKE);
        getPaint().setStrokeWidth(STROKE_WIDTH);
    }
}
