/*
 * Builds a popup window from the pop_question_detail layout with share, star, answer and delete
 * actions, all wired in the constructor to one caller-supplied click listener. The star label and
 * the delete container are exposed through getters, so callers can change that label or the delete
 * entry after construction.
 */
package com.zalralio.h_doctor.view;

import android.app.Activity;
import android.graphics.drawable.ColorDrawable;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;

import net.milazo.app.R;

public class QuestionDetailPopup extends PopupWindow {

    private View contentView;
    private FrameLayout flShare;
    private TextView shareText;
    private TextView starText;
    private FrameLayout flStar;
    private FrameLayout flAnswer;
    private LinearLayout deleteLayout;
    public QuestionDetailPopup(Activity context, View.OnClickListener clickListener, int width, int height) {
        super(context);
        contentView = LayoutInflater.from(context).inflate(R.layout.pop_question_detail, null);
         // Must come before the listener block, which relies on the fields looked up here.
         initViews(contentView);
        if (clickListener != null) {
            flShare.setOnClickListener(clickListener);
            flStar.setOnClickListener(clickListener);
            flAnswer.setOnClickListener(clickListener);
            deleteLayout.setOnClickListener(clickListener);
        }
        setContentView(contentView);
        setWidth(width);
        setHeight(height);
        setAnimationStyle(R.style.AnimTools);
        setBackgroundDrawable(new ColorDrawable(0));
    }

    /**
     * Hands out the delete container so a caller can, for instance, change its visibility.
     */
    public LinearLayout getLl_delete() {
        return deleteLayout;
    }

    /**
     * Gives callers the star label so its text can be changed while the popup exists.
     */
    public TextView getTv_star() {
        return starText;
    }

    private void initViews(View contentView) {
        flShare = contentView.findViewById(R.id.fl_share);
        shareText = contentView.findViewById(R.id.tv_share);
        starText = contentView.findViewById(R.id.tv_star);
        flStar = contentView.findViewById(R.id.fl_star);
        flAnswer = contentView.findViewById(R.id.fl_answer);
        deleteLayout = contentView.findViewById(R.id.ll_delete);
    }
    public void setData(String message){

    }
}
