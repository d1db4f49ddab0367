/*
 * Centered, untitled confirmation dialog with two buttons. The constructor stores the texts and
 * listener, and onCreate applies them. onCreate inflates the layout, sizes the window from the
 * screen and wires both buttons to onClick. A click passes the tapped view's id to the listener
 * and then dismisses the dialog.
 */
package com.zalralio.h_doctor.view;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.Display;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TextView;

import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

import net.milazo.app.R;

public class ConfirmDialog extends Dialog implements View.OnClickListener {

    private String tipsText;
    private String rightText;
    private String leftText;
    private OnDialogClickListener listener;
    private TextView tipsView;
    private TextView rightView;
    private TextView leftView;
    private View lineView;
    /**
     * Cast to Activity when the window is sized, so the dialog must be built with an Activity
     * context.
     */
    private Context context;

    public ConfirmDialog(Context context, String tipsText, String rightText, String leftText, OnDialogClickListener listener) {
        super(context);
        this.tipsText = tipsText;
        this.rightText = rightText;
        this.leftText = leftText;
        this.listener = listener;
        this.context = context;
    }

    public interface OnDialogClickListener {
        /**
         * Receives the resource id of the tapped button, so callers compare it with rightTV or
         * leftTV.
         */
        void onclick(int id);
    }

    private void setTexts() {
        tipsView.setText(tipsText);
        rightView.setText(rightText);
        leftView.setText(leftText);
    }

    private void initViews() {
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(R.layout.dialog_common);

        getWindow().setGravity(Gravity.CENTER);
        getWindow().setLayout(WindowManager.LayoutParams.WRAP_CONTENT, WindowManager.LayoutParams.WRAP_CONTENT);

        tipsView = (TextView) findViewById(R.id.tipsTV);
        rightView = (TextView) findViewById(R.id.rightTV);
        leftView = (TextView) findViewById(R.id.leftTV);
        lineView = findViewById(R.id.view_line);
        // 按屏幕尺寸设置dialog的高宽
        Display d = ((Activity) context).getWindowManager().getDefaultDisplay();
        WindowManager.LayoutParams p = getWindow().getAttributes();
        // On a 1920x1080 display the window becomes 480 px high and 1026 px wide. This replaces
        // the WRAP_CONTENT layout set just above.
        p.height = (int) (d.getHeight() * 0.25);
        p.width = (int) (d.getWidth() * 0.95);
        getWindow().setAttributes(p);

        rightView.setOnClickListener(this);
        leftView.setOnClickListener(this);
    }
    /**
     * Shows or hides the right button together with its divider line. It uses views found in
     * onCreate, so call it only after the dialog has been shown.
     */
    public void setrightTVVisiblity(boolean vi){
        if (vi){
            rightView.setVisibility(View.VISIBLE);
            lineView.setVisibility(View.VISIBLE);
        } else {
            rightView.setVisibility(View.GONE);
            lineView.setVisibility(View.GONE);
        }
    }

    @Override
    @SensorsDataInstrumented
    public void onClick(View v) {
        listener.onclick(v.getId());
        dismiss();
        SensorsDataAutoTrackHelper.trackViewOnClick(v);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        initViews();
        setTexts();
    }
}
