package com.zalralio.h_doctor.view.guide;

import android.view.LayoutInflater;
import android.view.View;

/**
 * A view a guide lays next to its target: on which side (anchor), lined up with which edge of the
 * target (fit position), moved by the offsets in dp.
 */
public interface Component {
    int FIT_START = 1;
    int FIT_END = 2;
    int FIT_CENTER = 3;

    int ANCHOR_LEFT = 1;
    int ANCHOR_RIGHT = 2;
    int ANCHOR_BOTTOM = 3;
    int ANCHOR_TOP = 4;
    int ANCHOR_OVER = 5;

    View getView(LayoutInflater inflater);

    int getAnchor();

    int getFitPosition();

    int getXOffset();

    int getYOffset();
}
