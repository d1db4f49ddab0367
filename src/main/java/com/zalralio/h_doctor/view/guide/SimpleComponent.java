/*
 * The quick-navigation picture on its own, with its tip and next button hidden. It is placed under
 * the target with its right edge on the highlighted rect's right edge, and it has no offset.
 */
package com.zalralio.h_doctor.view.guide;

import android.view.LayoutInflater;
import android.view.View;

import net.milazo.app.R;

/**
 * The guide picture under the target, lined up with its end.
 */
public class SimpleComponent implements Component {

    @Override
    public View getView(LayoutInflater inflater) {
        View view = inflater.inflate(R.layout.view_quick_navi_guide, null);
        // GONE, not INVISIBLE, so the hidden views take no space and the picture alone sets the
        // width used for end alignment.
        view.findViewById(R.id.tv_tip).setVisibility(View.GONE);
        view.findViewById(R.id.tv_next).setVisibility(View.GONE);
        return view;
    }

    @Override
    public int getAnchor() {
        return ANCHOR_BOTTOM;
    }

    @Override
    public int getFitPosition() {
        return FIT_END;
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
