/*
 * The sign-in hand laid over the target itself: its top edge sits on the highlighted rect's top,
 * it is centred across the rect, and it has no offset. It is inflated without a parent, so
 * GuideView's wrap_content params size it.
 */
package com.zalralio.h_doctor.view.guide;

import android.view.LayoutInflater;
import android.view.View;

import net.milazo.app.R;

/**
 * The hand pointing at the sign-in target, over it.
 */
public class HighlightComponent implements Component {

    @Override
    public View getView(LayoutInflater inflater) {
        return inflater.inflate(R.layout.view_signin_guidehand, null);
    }

    @Override
    public int getAnchor() {
        return ANCHOR_OVER;
    }

    @Override
    public int getFitPosition() {
        return FIT_CENTER;
    }

    @Override
    public int getXOffset() {
        return 0;
    }

    @Override
    public int getYOffset() {
        return 0;
    }
}
