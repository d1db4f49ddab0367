/*
 * Pages left of center slide normally; pages at or right of center are shifted back against their
 * offset.
 */
package com.zalralio.h_doctor.view;

import android.view.View;

public class ParallaxPageTransformer extends BasePageTransformer {
    @Override
    protected void applyTransform(View page, float position) {
        if (position < 0) {
            page.setTranslationX(0);
        } else {
            // E.g. position 0.5 on a 400 px wide page gives a translation of -200.
            page.setTranslationX(-page.getWidth() * position);
        }
    }
}
