package com.zalralio.h_doctor.view.guide;

import android.view.LayoutInflater;
import android.view.View;

import net.milazo.app.R;

/**
 * The quick-navigation guide picture under the target, with its tip and a next button that tells
 * the ClickListener (which ends the guide).
 */
public class GuideClickComponent implements Component {
    private ClickListener listener;

    public void setOnClickListener(ClickListener listener) {
        this.listener = listener;
    }

    @Override
    public View getView(LayoutInflater inflater) {
        View view = inflater.inflate(layoutId(), null);
        view.findViewById(R.id.tv_next).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (listener != null) {
                    listener.onclick();
                }
            }
        });
        return view;
    }

    /** The guide picture and tip that this component shows. */
    protected int layoutId() {
        return R.layout.view_quick_navi_guide;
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

    public interface ClickListener {
        void onclick();
    }
}
