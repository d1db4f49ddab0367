/*
 * Handles a tap on the comment dialog's publish button. Empty text makes the button shake, and
 * text over 300 characters shows a toast. Any other text goes to the adapter's sendComment, and
 * then the dialog closes.
 */
package com.zalralio.h_doctor.adapter;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import com.daimajia.androidanimations.library.Techniques;
import com.daimajia.androidanimations.library.YoYo;
import com.zalralio.h_doctor.util.StringUtils;
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

/**
 * 专门为评论dialog准备的发送按钮点击事件监听
 */
class CommentSendClickListener implements View.OnClickListener {

    final EditText editText;
    final TextView targetView;
    final CommentDialogLoadListener listener;

    CommentSendClickListener(CommentDialogLoadListener listener, EditText editText, TextView targetView) {
        this.listener = listener;
        this.editText = editText;
        this.targetView = targetView;
    }

    @Override
    @SensorsDataInstrumented
    public void onClick(View view) {
        // Trimming first means whitespace-only input counts as empty, and the 300 limit is
        // measured on the trimmed text in UTF-16 chars, so 301 characters after trimming is
        // rejected.
        String editContent = editText.getText().toString().trim();
        if (StringUtils.isEmpty(editContent)) {
            YoYo.with(Techniques.Shake)
                    .duration(700L)
                    .playOn(targetView);
        }

        if(!StringUtils.isEmpty(editContent) ) {
            if (editContent.length() > 300) {
                Toast.makeText(listener.adapter.context, "评论字数超出上限", Toast.LENGTH_SHORT).show();
            } else {
                // The dialog is dismissed only after a send is handed off; on empty or overlong
                // text it stays open for editing. nickChecked is read from the dialog at the
                // moment of the tap.
                listener.adapter.sendComment(listener.type, editContent, listener.info, listener.index, listener.dialog.nickChecked);
                listener.dialog.dismiss();
            }
        }
        SensorsDataAutoTrackHelper.trackViewOnClick(view);
    }
}
