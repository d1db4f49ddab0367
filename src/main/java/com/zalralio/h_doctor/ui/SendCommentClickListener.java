/*
 * Checks the comment text when publish is tapped and passes it to the detail activity. The text is
 * trimmed first. Empty text shakes the button for 700 ms and keeps the dialog open, and text over
 * 300 characters shows a toast and keeps it open. Otherwise postComment runs with the dialog's
 * nickChecked flag and the dialog closes. Every path records the click with the analytics helper
 * before leaving.
 */
package com.zalralio.h_doctor.ui;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import com.daimajia.androidanimations.library.Techniques;
import com.daimajia.androidanimations.library.YoYo;
import com.zalralio.h_doctor.util.StringUtils;
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

class SendCommentClickListener implements View.OnClickListener {
    final EditText editText;
    final TextView sendView;
    final CommentDialogLoadListener loadListener;

    SendCommentClickListener(CommentDialogLoadListener loadListener, EditText editText, TextView sendView) {
        this.loadListener = loadListener;
        this.editText = editText;
        this.sendView = sendView;
    }

    @Override
    @SensorsDataInstrumented
    public void onClick(View v) {
        String content = this.editText.getText().toString().trim();
        if (StringUtils.isEmpty(content)) {
            YoYo.with(Techniques.Shake).duration(700).playOn(this.sendView);
        }
        if (StringUtils.isEmpty(content)) {
            SensorsDataAutoTrackHelper.trackViewOnClick(v);
            return;
        } else if (content.length() > 300) {
            Toast.makeText(this.loadListener.activity.getApplicationContext(), "评论字数超出上限", Toast.LENGTH_SHORT).show();
            SensorsDataAutoTrackHelper.trackViewOnClick(v);
            return;
        } else {
            this.loadListener.activity.postComment(content, this.loadListener.dialog.nickChecked);
        }
        this.loadListener.dialog.dismiss();
        SensorsDataAutoTrackHelper.trackViewOnClick(v);
    }
}
