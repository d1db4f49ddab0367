/*
 * Copies the text of the note type spinner's selected item into descTypeView on each selection and
 * reports it to analytics. A cleared selection leaves the label unchanged.
 */
package com.zalralio.h_doctor.ui;

import android.view.View;
import android.widget.AdapterView;

import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

/**
 * The type label mirrors the note type spinner.
 */
class TypeSelectedListener implements AdapterView.OnItemSelectedListener {
    final ModifyCaseReportActivity activity;

    TypeSelectedListener(ModifyCaseReportActivity activity) {
        this.activity = activity;
    }

    @Override
    @SensorsDataInstrumented
    public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
        // The label is the selected item's toString, so that method of the spinner items decides
        // what is shown.
        activity.descTypeView.setText(activity.noteTypeSpinner.getSelectedItem().toString());
        SensorsDataAutoTrackHelper.trackListView(parent, view, position);
    }

    @Override
    public void onNothingSelected(AdapterView<?> parent) {
    }
}
