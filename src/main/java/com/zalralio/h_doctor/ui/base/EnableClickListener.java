/*
 * Positive-button handler for the enable prompt built by ModuleStatusCallback. The first click
 * opens the named work module through the bridge handler and dismisses the dialog; any later click
 * is only tracked. The one-element array is created by the dialog's builder, so the flag outlives
 * each single click.
 */
package com.zalralio.h_doctor.ui.base;

import android.content.DialogInterface;

import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

class EnableClickListener implements DialogInterface.OnClickListener{
    final ModuleStatusCallback callback;
    final boolean[] clicked;

    EnableClickListener(ModuleStatusCallback callback, boolean[] clicked) {
        this.callback = callback;
        this.clicked = clicked;
    }

    @Override
    @SensorsDataInstrumented
    public void onClick(DialogInterface dialog, int which) {
        if (clicked[0]) {
            SensorsDataAutoTrackHelper.trackDialog(dialog, which);
            return;
        }
        // The flag is set before the module is opened, so every later click on this dialog takes
        // the early-return branch.
        clicked[0] = true;
        callback.bridgeHandler.openWorkModule(callback.moduleName);
        dialog.dismiss();
        SensorsDataAutoTrackHelper.trackDialog(dialog, which);
    }
}
