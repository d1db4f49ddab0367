/*
 * Handles the negative button of the post-delete confirmation dialog that
 * DetailDeleteClickListener builds. It only dismisses the dialog and reports the click to the
 * analytics helper, leaving the post untouched.
 */
package com.zalralio.h_doctor.adapter;

import android.content.DialogInterface;

import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

class DetailDeleteCancelListener implements DialogInterface.OnClickListener {
    final DetailDeleteClickListener clickListener;

    DetailDeleteCancelListener(DetailDeleteClickListener detailDeleteClickListener) {
        clickListener = detailDeleteClickListener;
    }

    @Override
    @SensorsDataInstrumented
    public void onClick(DialogInterface dialogInterface, int i) {
        dialogInterface.dismiss();
        // Tracking follows the dismiss and passes the same dialog and button index the platform
        // supplied.
        SensorsDataAutoTrackHelper.trackDialog(dialogInterface, i);
    }
}
