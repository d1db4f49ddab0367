/*
 * Builds a popup window from the pop_answer_comment layout with report and cancel actions, both
 * wired to one caller-supplied click listener that tells them apart by view id. The constructor
 * does all setup: it inflates the layout, looks up the children through initViews, attaches the
 * listener when one is given, then sizes the window and sets its animation style and a transparent
 * background.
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

public class AnswerCommentPopup extends PopupWindow {

    private final View contentView;
    private FrameLayout flReport;
    private TextView shareText;
    private FrameLayout flCancel;
    private View line;

    public AnswerCommentPopup(Activity context, View.OnClickListener onClickListener, int width, int height) {
        super(context);
        contentView = LayoutInflater.from(context).inflate(R.layout.pop_answer_comment, null);
        // initViews has to run before the listener block, because it is what fills flReport and
        // flCancel.
        initViews(contentView);
        if (onClickListener != null) {
            flReport.setOnClickListener(onClickListener);
            flCancel.setOnClickListener(onClickListener);
        }
        setContentView(contentView);
        setWidth(width);
        setHeight(height);
        setAnimationStyle(R.style.AnimTools);
        // A ColorDrawable with color 0 is fully transparent, so only the inflated layout shows.
        setBackgroundDrawable(new ColorDrawable(0));
    }

    private void initViews(View contentView) {
        flReport = contentView.findViewById(R.id.fl_report);
        shareText = contentView.findViewById(R.id.tv_share);
        flCancel = contentView.findViewById(R.id.fl_cancel);
        line = contentView.findViewById(R.id.view_line);
    }

    public void setCommentVisible(boolean visible) {
    }

}
