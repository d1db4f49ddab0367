/*
 * Builds a popup window from the pop_patient_info layout with three actions, each with a text
 * label, and two dividers. Both constructors inflate the layout, look up the views through
 * initViews and route the three actions to one caller-supplied click listener; only the
 * four-argument one sets width and height. The getters hand out the action containers and dividers
 * so callers can adjust them directly, and setData, setData2 and setData3 fill the three labels.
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

public class PatientInfoPopup extends PopupWindow {

    private View contentView;
    private FrameLayout flAddConsult;
    private FrameLayout flTalk, flUnStar;
    private TextView actionText;
    private TextView actionText2, actionText3;

    private View divide2, divide1;

    public PatientInfoPopup(Activity context, View.OnClickListener onClickListener, int width, int height) {
        super(context);
        contentView = LayoutInflater.from(context).inflate(R.layout.pop_patient_info, null);
        // Fills every view field, so it must run before the listener block uses them.
        initViews(contentView);
        if (onClickListener != null) {
            flAddConsult.setOnClickListener(onClickListener);
            flTalk.setOnClickListener(onClickListener);
            flUnStar.setOnClickListener(onClickListener);
        }
        setContentView(contentView);
        setWidth(width);
        setHeight(height);
        setAnimationStyle(R.style.AnimTools);
        setBackgroundDrawable(new ColorDrawable(0));
    }

    private void initViews(View contentView) {
        flAddConsult = contentView.findViewById(R.id.fl_add_consult);
        actionText = contentView.findViewById(R.id.tv_action);
        flTalk = contentView.findViewById(R.id.fl_talk);
        actionText2 = contentView.findViewById(R.id.tv_action2);
        flUnStar = contentView.findViewById(R.id.fl_unStar);
        actionText3 = contentView.findViewById(R.id.tv_action3);
        divide1 = contentView.findViewById(R.id.view_divide1);
        divide2 = contentView.findViewById(R.id.view_divide2);
    }

    /**
     * Returns the view itself, so visibility changes made by the caller show directly in the
     * popup.
     */
    public View getDivide1() {
        return divide1;
    }

    public View getDivide2() {
        return divide2;
    }

    public FrameLayout getFlAddConsult() {
        return flAddConsult;
    }

    public FrameLayout getFlTalk() {
        return flTalk;
    }

    public FrameLayout getFlUnStar() {
        return flUnStar;
    }

    public void setData(String message) {
        // Concatenation makes a null message show as the text null; setData2 and setData3 behave
        // the same for their labels.
        actionText.setText("" + message);
    }

    public void setData2(String message) {
        actionText2.setText("" + message);
    }

    public void setData3(String message) {
        actionText3.setText("" + message);
    }

    /**
     * Same setup as the sized constructor but without setWidth and setHeight, so the window keeps
     * whatever size PopupWindow has unless the caller sets one later.
     */
    public PatientInfoPopup(Activity context, View.OnClickListener onClickListener) {
        super(context);
        contentView = LayoutInflater.from(context).inflate(R.layout.pop_patient_info, null);
        initViews(contentView);
        if (onClickListener != null) {
            flAddConsult.setOnClickListener(onClickListener);
            flTalk.setOnClickListener(onClickListener);
            flUnStar.setOnClickListener(onClickListener);
        }
        setContentView(contentView);
        setAnimationStyle(R.style.AnimTools);
        setBackgroundDrawable(new ColorDrawable(0));
    }
}
