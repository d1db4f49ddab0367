/*
 * Finishes setting up the comment dialog once its views exist: it sets the hint, opens the
 * keyboard and attaches the send handler. It returns early while the edit box or the publish
 * button is still null, and it keeps the activity and dialog so that the send handler can reach
 * both.
 */
package com.zalralio.h_doctor.ui;

import android.widget.EditText;
import android.widget.TextView;

import com.zalralio.h_doctor.dialog.CommentDialog;
import com.zalralio.h_doctor.util.AppNavigator;
class CommentDialogLoadListener implements CommentDialog.ViewLoadedListener {
    final CircleItemDetailActivity activity;
    final CommentDialog dialog;

    CommentDialogLoadListener(CircleItemDetailActivity activity, CommentDialog dialog) {
        this.activity = activity;
        this.dialog = dialog;
    }

    @Override
    public void onViewLoaded() {
        if (null == this.dialog.commentEdit || this.dialog.publishButton == null) {
            return;
        }
        final EditText editText = this.dialog.commentEdit;
        editText.setHint("发表评论...");
        AppNavigator.showOrHideKeyboard(editText, 1);
        final TextView sendView = this.dialog.publishButton;
        // The handler gets this listener, so it can reach postComment and dismiss the dialog.
        sendView.setOnClickListener(new SendCommentClickListener(this, editText, sendView));
    }
}
