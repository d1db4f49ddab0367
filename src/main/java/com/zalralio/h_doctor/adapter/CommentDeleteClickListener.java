/*
 * Starts deletion of one comment from a NormalHolder row. On click it either sends the user to the
 * login page or opens a confirmation dialog. The dialog's buttons receive listener objects that
 * hold this instance, so the confirm listener can later read its holder and comment and run the
 * deletion through the holder. Every path reports the view click to the analytics helper before
 * returning.
 */
package com.zalralio.h_doctor.adapter;

import android.view.View;

import androidx.appcompat.app.AlertDialog;

import com.zalralio.h_doctor.AppConfig;
import com.zalralio.h_doctor.constant.PageSourceHelper;
import com.zalralio.h_doctor.models.LYHSocialextCommentInfo;
import com.zalralio.h_doctor.util.AppNavigator;
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

class CommentDeleteClickListener implements View.OnClickListener {
    /**
     * The row and the comment whose delete button was pressed; both are captured when the listener
     * is created and read later by the confirm listener.
     */
    final CircleListItemDetailAdapter.NormalHolder holder;
    final LYHSocialextCommentInfo comment;

    CommentDeleteClickListener(CircleListItemDetailAdapter.NormalHolder normalHolder, LYHSocialextCommentInfo lYHSocialextCommentInfo) {
        holder = normalHolder;
        comment = lYHSocialextCommentInfo;
    }

    @Override
    @SensorsDataInstrumented
    public void onClick(View view) {
        // Send the user to the login page first
        if (AppConfig.versionCode != 1) {
            // The login bundle carries a fixed page-source tag identifying this delete action. The
            // dialog is skipped entirely on this path, but the click is still tracked before
            // returning.
            AppNavigator.goLogin(holder.outerAdapter().context, 0, PageSourceHelper.createRegisterLoginBundle("app_navi_discover_moments_detail_comment_delete"));
            SensorsDataAutoTrackHelper.trackViewOnClick(view);
            return;
        }
        // The message asks whether to delete this comment, with Delete and Cancel buttons. Both
        // button listeners hold this object so they can reach holder and comment later. The dialog
        // uses the adapter's context, so that context must be able to host a dialog.
        new AlertDialog.Builder(holder.outerAdapter().context).setMessage("要删除这条评论吗？").setPositiveButton("删除", new CommentDeleteConfirmListener(this)).setNegativeButton("取消", new CommentDeleteCancelListener(this)).show();
        SensorsDataAutoTrackHelper.trackViewOnClick(view);
    }
}
