package com.zalralio.h_doctor.view;

import android.app.Dialog;
import android.content.Context;
import android.view.Gravity;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

/**
 * A small modal dialog with a spinner and a message line ("正在加载", upload progress, ...) shown
 * while a request or upload runs.
 */
public class LoadingDialog extends Dialog {
    private final TextView textView;

    public LoadingDialog(Context context) {
        super(context);
        LinearLayout layout = new LinearLayout(context);
        layout.setOrientation(LinearLayout.VERTICAL);
        layout.setGravity(Gravity.CENTER);
        int pad = (int) (16 * context.getResources().getDisplayMetrics().density);
        layout.setPadding(pad, pad, pad, pad);
        layout.addView(new ProgressBar(context));
        textView = new TextView(context);
        textView.setGravity(Gravity.CENTER);
        layout.addView(textView);
        setContentView(layout);
        setCanceledOnTouchOutside(false);
    }

    public void setText(String text) {
        textView.setText(text);
    }
}
