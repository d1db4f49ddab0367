/*
 * Handles the positive button of the post-delete dialog. It dismisses the dialog, passes the
 * stored post to the stored holder's deletePost, then reports the dialog click to analytics.
 */
package com.zalralio.h_doctor.adapter;

import android.content.DialogInterface;

import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

class DetailDeleteConfirmListener implements DialogInterface.OnClickListener {
    final DetailDeleteClickListener clickListener;

    DetailDeleteConfirmListener(DetailDeleteClickListener detailDeleteClickListener) {
        clickListener = detailDeleteClickListener;
    }

    @Override
    @SensorsDataInstrumented
    public void onClick(DialogInterface dialogInterface, int i) {
        dialogInterface.dismiss();
        CircleListItemDetailAdapter.DetailHolder detailHolder = clickListener.holder;
        // Unlike comment deletion, no adapter position is passed, so deletePost has only the post
        // itself to work from.
        detailHolder.deletePost(clickListener.info);
        SensorsDataAutoTrackHelper.trackDialog(dialogInterface, i);
    }
}
