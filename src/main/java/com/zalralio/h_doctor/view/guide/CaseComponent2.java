/*
 * A tip-only guide component. It uses the quick-navigation layout with its next button hidden and
 * shows the text in s. It is placed below the target and centred across it, then shifted by x and
 * y, which GuideView converts from dp.
 */
package com.zalralio.h_doctor.view.guide;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import net.milazo.app.R;

/**
 * A tip text under the target, lined up with its centre; setX/setY move it (dp).
 */
public class CaseComponent2 implements Component {
    private String s;
    private int x;
    private int y;

    public void setS(String s) {
        this.s = s;
    }

    public void setX(int x) {
        this.x = x;
    }

    public void setY(int y) {
        this.y = y;
    }

    @Override
    public View getView(LayoutInflater inflater) {
        // Inflated without a parent; GuideView supplies wrap_content layout params when it adds
        // the view.
        View view = inflater.inflate(R.layout.view_quick_navi_guide, null);
        ((TextView) view.findViewById(R.id.tv_tip)).setText(s);
        // GONE, not INVISIBLE, so the missing button takes no space and does not affect the
        // centring.
        view.findViewById(R.id.tv_next).setVisibility(View.GONE);
        return view;
    }

    @Override
    public int getAnchor() {
        return ANCHOR_BOTTOM;
    }

    @Override
    public int getFitPosition() {
        return FIT_CENTER;
    }

    @Override
    public int getXOffset() {
        return x;
    }

    @Override
    public int getYOffset() {
        return y;
    }
}
