/*
 * Closes the time popup when the blank strip below its year and month lists is tapped, then
 * reports the click to the analytics tracker.
 */
package com.zalralio.h_doctor.ui.fragment;

import android.view.View;

import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

    class TimePopAnchorClickListener implements View.OnClickListener {
        final TimePopCallback callback;

        TimePopAnchorClickListener(TimePopCallback callback) {
            this.callback = callback;
        }

        @Override
        @SensorsDataInstrumented
        public void onClick(View v) {
            // popupWindow is null once a dismiss listener has run, so both checks come before the
            // dismiss.
            if (callback.owner.popupWindow != null && callback.owner.popupWindow.isShowing()) {
                callback.owner.popupWindow.dismiss();
            }
            SensorsDataAutoTrackHelper.trackViewOnClick(v);
        }
    }
