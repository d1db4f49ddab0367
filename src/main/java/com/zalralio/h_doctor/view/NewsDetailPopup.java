/*
 * Builds a popup window from the pop_news_detail layout with share, collect, comment and
 * correction actions, all routed to one caller-supplied click listener. The constructor inflates
 * and looks up the views, attaches the listener when given, then sets size, animation style and a
 * transparent background. setCommentVisible toggles the comment action together with its divider
 * line.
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

public class NewsDetailPopup extends PopupWindow {

    private final View contentView;
    private FrameLayout flShare;
    private TextView shareText;
    private FrameLayout flCollect;
    private FrameLayout flComment;
    private View line;
    private FrameLayout flCorrection;

    public NewsDetailPopup(Activity context, View.OnClickListener onClickListener, int width, int height) {
        super(context);
        contentView = LayoutInflater.from(context).inflate(R.layout.pop_news_detail, null);
        // Has to run first, since the listener block below uses the fields it fills.
        initViews(contentView);
        if (onClickListener != null) {
            flShare.setOnClickListener(onClickListener);
            flCollect.setOnClickListener(onClickListener);
            flComment.setOnClickListener(onClickListener);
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
        shareText = contentView.findViewById(R.id.tv_share);
        flCollect = contentView.findViewById(R.id.fl_collect);
        flComment = contentView.findViewById(R.id.fl_comment);
        line = contentView.findViewById(R.id.view_line);
        flCorrection = contentView.findViewById(R.id.fl_correction);
    }

    /**
     * The comment entry and the divider switch together, so no lone divider is left when the entry
     * is hidden; GONE frees their space.
     */
    public void setCommentVisible(boolean visible) {
        if (visible) {
            flComment.setVisibility(View.VISIBLE);
            line.setVisibility(View.VISIBLE);
        } else {
            flComment.setVisibility(View.GONE);
            line.setVisibility(View.GONE);
        }
    }

}
