/*
 * Draws a RadioButton's text at medium weight by stroking the glyph outlines on top of the fill.
 * setMediumStyle and setNormalStyle switch the text paint between the two looks and redraw. Every
 * constructor ends in the medium look.
 */
package com.zalralio.h_doctor.view;

import android.content.Context;
import android.graphics.Paint;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatRadioButton;

/**
 * A RadioButton whose text switches between the medium weight (filled and thinly stroked, as in
 * {@link MediumTextView}) and the normal weight.
 */
public class MediumRadioButton extends AppCompatRadioButton {
    private static final float STROKE_WIDTH = 0.7f;

    public MediumRadioButton(Context context) {
        this(context, null);
    }

    public MediumRadioButton(Context context, AttributeSet attrs) {
        // Passing the platform radioButtonStyle attribute keeps the theme's radio button styling
        // when none is given in XML.
        this(context, attrs, android.R.attr.radioButtonStyle);
    }

    public MediumRadioButton(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        setMediumStyle();
    }

    public void setMediumStyle() {
        getPaint().setStyle(Paint.Style.FILL_AND_STROKE);
        getPaint().setStrokeWidth(STROKE_WIDTH);
        // Changing the paint does not redraw the view by itself, so invalidate is needed for the
        // new weight to show.
        invalidate();
    }

    public void setNormalStyle() {
        getPaint().setStyle(Paint.Style.FILL);
        // FILL with a zero stroke width draws the glyphs unthickened.
        getPaint().setStrokeWidth(0);
        invalidate();
    }
}
