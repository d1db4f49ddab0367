/*
 * Asks the user to confirm marking one comment as the best comment. A click opens a dialog whose
 * prompt names the commenter and whose buttons get listeners holding this instance. The confirm
 * listener then calls the holder's setBestComment with the stored comment. Unlike the delete
 * listeners, no login check comes first.
 */
package com.zalralio.h_doctor.adapter;

import android.view.View;

import androidx.appcompat.app.AlertDialog;

import com.zalralio.h_doctor.models.LYHSocialextCommentInfo;
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

class SetBestCommentClickListener implements View.OnClickListener {
    final CircleListItemDetailAdapter.NormalHolder holder;
    final LYHSocialextCommentInfo comment;

    SetBestCommentClickListener(CircleListItemDetailAdapter.NormalHolder normalHolder, LYHSocialextCommentInfo lYHSocialextCommentInfo) {
        holder = normalHolder;
        comment = lYHSocialextCommentInfo;
    }

    @Override
    @SensorsDataInstrumented
    public void onClick(View view) {
        // The commenter's name is read from the row's tvName text at click time, so the prompt
        // shows whatever that view displays then, for example "设置Alice为最佳评论者？". Confirm and Cancel
        // buttons get listeners bound to this object.
        new AlertDialog.Builder(holder.outerAdapter().context).setMessage("设置" + holder.tvName.getText().toString() + "为最佳评论者？").setPositiveButton("确定", new SetBestCommentConfirmListener(this)).setNegativeButton("取消", new SetBestCommentCancelListener(this)).show();
        SensorsDataAutoTrackHelper.trackViewOnClick(view);
    }
}
