/*
 * Handles the positive button of the best-comment dialog. It dismisses the dialog, has the stored
 * holder mark the stored comment as best, then reports the dialog click to analytics.
 */
package com.zalralio.h_doctor.adapter;

import android.content.DialogInterface;

import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

class SetBestCommentConfirmListener implements DialogInterface.OnClickListener {
    final SetBestCommentClickListener clickListener;

    SetBestCommentConfirmListener(SetBestCommentClickListener setBestCommentClickListener) {
        clickListener = setBestCommentClickListener;
    }

    @Override
    @SensorsDataInstrumented
    public void onClick(DialogInterface dialogInterface, int i) {
        dialogInterface.dismiss();
        CircleListItemDetailAdapter.NormalHolder normalHolder = clickListener.holder;
        // The comment passed here is the one captured when the click listener was created, not one
        // read back from the row at confirm time.
        normalHolder.setBestComment(clickListener.comment);
        SensorsDataAutoTrackHelper.trackDialog(dialogInterface, i);
    }
}
