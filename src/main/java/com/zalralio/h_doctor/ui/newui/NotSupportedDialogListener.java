/*
 * Button listener for the unsupported-type dialog that CircleAuthorityCallback shows. A tap only
 * reports the dialog click to Sensors analytics, and the dialog then closes as AlertDialog buttons
 * do.
 */
package com.zalralio.h_doctor.ui.newui;

import android.content.DialogInterface;

import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

class NotSupportedDialogListener implements DialogInterface.OnClickListener {
    final CircleAuthorityCallback callback;

    NotSupportedDialogListener(CircleAuthorityCallback callback) {
        this.callback = callback;
    }

    @Override
    @SensorsDataInstrumented
    public void onClick(DialogInterface dialog, int which) {
        SensorsDataAutoTrackHelper.trackDialog(dialog, which);
    }
}
