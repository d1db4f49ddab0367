/*
 * Handles the negative button of the comment-delete confirmation dialog that
 * CommentDeleteClickListener builds. It only dismisses the dialog and reports the dialog click to
 * the analytics helper, leaving the comment in place.
 */
package com.zalralio.h_doctor.adapter;

import android.content.DialogInterface;

import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

class CommentDeleteCancelListener implements DialogInterface.OnClickListener {
    final CommentDeleteClickListener clickListener;

    CommentDeleteCancelListener(CommentDeleteClickListener commentDeleteClickListener) {
        clickListener = commentDeleteClickListener;
    }

    @Override
    @SensorsDataInstrumented
    public void onClick(DialogInterface dialogInterface, int i) {
        dialogInterface.dismiss();
        // The click is reported after dismissing, with the same dialog and button index the
        // platform passed in.
        SensorsDataAutoTrackHelper.trackDialog(dialogInterface, i);
    }
}
