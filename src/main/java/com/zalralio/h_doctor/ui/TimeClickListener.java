/*
 * Opens a date picker that starts on today's date. A picked date is shown as unpadded
 * year-month-day text, and that text is parsed back with the yyyy-MM-dd pattern to set reportTime.
 * The click is reported to analytics when the dialog opens.
 */
package com.zalralio.h_doctor.ui;

import android.app.DatePickerDialog;
import android.view.View;
import android.widget.DatePicker;

import com.zalralio.h_doctor.util.DateUtil;
import com.zalralio.h_doctor.util.StringUtils;
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

import java.util.Date;

/**
 * Picks the report day; reportTime (seconds) is parsed back from the shown yyyy-M-d text.
 */
class TimeClickListener implements View.OnClickListener {
    final ModifyCaseReportActivity activity;

    TimeClickListener(ModifyCaseReportActivity activity) {
        this.activity = activity;
    }

    @Override
    @SensorsDataInstrumented
    public void onClick(View view) {
        new DatePickerDialog(activity, new DatePickerDialog.OnDateSetListener() {
            @Override
            public void onDateSet(DatePicker datePicker, int year, int month, int day) {
                // the picker's month is 0-based
                activity.reportTimeView.setText(year + "-" + (month + 1) + "-" + day);
                // The pattern also reads unpadded text, so month 3 and day 5 work without leading
                // zeros. parseLong throws if date2TimeStamp returns text that is not a whole
                // number.
                activity.reportTime = Long.parseLong(StringUtils.date2TimeStamp(
                        activity.reportTimeView.getText().toString().trim(), "yyyy-MM-dd"));
            }
        }, DateUtil.getYear(new Date()), DateUtil.getMonth(new Date()), DateUtil.getDay(new Date())).show();
        // Tracked as soon as the dialog is shown, before any date is chosen or even if it is
        // cancelled.
        SensorsDataAutoTrackHelper.trackViewOnClick(view);
    }
}
