/*
 * Positive-button handler for the certification prompt built by ModuleStatusCallback. On click it
 * sends the bridge handler's context to web destination 116 through AppNavigator and dismisses the
 * dialog. Only after both steps does it report the click to Sensors Data tracking.
 */
package com.zalralio.h_doctor.ui.base;

import android.content.DialogInterface;

import com.zalralio.h_doctor.util.AppNavigator;
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

class CertifyClickListener implements DialogInterface.OnClickListener{
    final ModuleStatusCallback callback;

    CertifyClickListener(ModuleStatusCallback callback) {
        this.callback = callback;
    }

    @Override
    @SensorsDataInstrumented
    public void onClick(DialogInterface dialog, int which) {
        AppNavigator.jumpWebDestPage(callback.bridgeHandler.context, 116, null);
        dialog.dismiss();
        SensorsDataAutoTrackHelper.trackDialog(dialog, which);
    }
}
