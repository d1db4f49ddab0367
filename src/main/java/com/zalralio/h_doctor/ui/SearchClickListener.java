/*
 * Starts NewsSearchActivity from the open-class list, putting the destination from
 * PageSourceHelper2.getDestPage(2) under DEST_PAGE_LIST_KEY, then reports the click to the
 * analytics helper.
 */
package com.zalralio.h_doctor.ui;

import android.content.Intent;
import android.view.View;

import com.zalralio.h_doctor.constant.PageSourceHelper2;
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

/**
 * Opens the search page on the open-class (公开课, code 2) results.
 */
class SearchClickListener implements View.OnClickListener {
    final OpenclassListActivity activity;

    SearchClickListener(OpenclassListActivity activity) {
        this.activity = activity;
    }

    @Override
    @SensorsDataInstrumented
    public void onClick(View v) {
        Intent intent = new Intent(activity, NewsSearchActivity.class);
        intent.putExtra(PageSourceHelper2.DEST_PAGE_LIST_KEY, PageSourceHelper2.getDestPage(2));
        activity.startActivity(intent);
        // Reported after the activity is started, in the same click call.
        SensorsDataAutoTrackHelper.trackViewOnClick(v);
    }
}
