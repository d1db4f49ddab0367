/*
 * Handles the positive button of the comment-delete dialog. It dismisses the dialog, asks the
 * stored holder to delete the stored comment at the holder's current adapter position, then
 * reports the dialog click to analytics.
 */
package com.zalralio.h_doctor.adapter;

import android.content.DialogInterface;

import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

class CommentDeleteConfirmListener implements DialogInterface.OnClickListener {
    final CommentDeleteClickListener clickListener;

    CommentDeleteConfirmListener(CommentDeleteClickListener commentDeleteClickListener) {
        clickListener = commentDeleteClickListener;
    }

    @Override
    @SensorsDataInstrumented
    public void onClick(DialogInterface dialogInterface, int i) {
        dialogInterface.dismiss();
        CircleListItemDetailAdapter.NormalHolder normalHolder = clickListener.holder;
        // The position is read when Delete is pressed, not when the dialog opened, so it follows
        // any shift of the row in between. getAdapterPosition returns NO_POSITION (-1) if the row
        // has left the adapter by then.
        normalHolder.deleteComment(clickListener.comment, normalHolder.getAdapterPosition());
        SensorsDataAutoTrackHelper.trackDialog(dialogInterface, i);
    }
}
