/*
 * Builds a popup window from the pop_live layout holding share and correction actions, both sent
 * to one caller-supplied click listener that tells them apart by view id. The constructor inflates
 * the layout, finds the two actions, wires the listener if one was given, then sets the size, the
 * AnimTools animation and a transparent background.
 */
package com.zalralio.h_doctor.view;

import android.app.Activity;
import android.graphics.drawable.ColorDrawable;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.PopupWindow;
import android.widget.TextView;

import net.milazo.app.R;

public class LivePopup extends PopupWindow {

    private final View contentView;
    private FrameLayout flShare;
    private TextView placeholderText;
    private FrameLayout flCorrection;

    public LivePopup(Activity context, View.OnClickListener onClickListener, int width, int height) {
        super(context);
        contentView = LayoutInflater.from(context).inflate(R.layout.pop_live, null);
        // Must come before the listener block, which uses the fields set here.
        initViews(contentView);
        if (onClickListener != null) {
            flShare.setOnClickListener(onClickListener);
            flCorrection.setOnClickListener(onClickListener);
        }
        setContentView(contentView);
        setWidth(width);
        setHeight(height);
        setAnimationStyle(R.style.AnimTools);
        setBackgroundDrawable(new ColorDrawable(0));
    }

    private void initViews(View contentView) {
        flShare = contentView.findViewById(R.id.fl_share);
        flCorrection = contentView.findViewById(R.id.fl_correction);
    }


}
