/*
 * Handles the negative button of the best-comment confirmation dialog that
 * SetBestCommentClickListener builds. It only dismisses the dialog and reports the click to the
 * analytics helper, changing nothing.
 */
package com.zalralio.h_doctor.adapter;

import android.content.DialogInterface;

import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

class SetBestCommentCancelListener implements DialogInterface.OnClickListener {
    final SetBestCommentClickListener clickListener;

    SetBestCommentCancelListener(SetBestCommentClickListener setBestCommentClickListener) {
        clickListener = setBestCommentClickListener;
    }

    @Override
    @SensorsDataInstrumented
    public void onClick(DialogInterface dialogInterface, int i) {
        dialogInterface.dismiss();
        // Reports the same dialog and button index the platform passed, after the dialog is
        // dismissed.
        SensorsDataAutoTrackHelper.trackDialog(dialogInterface, i);
    }
}
