/*
 * Button listener for the no-permission dialog that CircleAuthorityCallback shows. A tap only
 * reports the dialog click to Sensors analytics, and the dialog then closes as AlertDialog buttons
 * do.
 */
package com.zalralio.h_doctor.ui.newui;

import android.content.DialogInterface;

import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

class NoPermissionDialogListener implements DialogInterface.OnClickListener {
    final CircleAuthorityCallback callback;

    NoPermissionDialogListener(CircleAuthorityCallback callback) {
        this.callback = callback;
    }

    @Override
    @SensorsDataInstrumented
    public void onClick(DialogInterface dialog, int which) {
        SensorsDataAutoTrackHelper.trackDialog(dialog, which);
    }
}
