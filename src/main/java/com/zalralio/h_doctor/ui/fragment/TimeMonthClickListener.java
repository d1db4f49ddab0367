/*
 * Handles a tap in the month column of the time popup. It moves the highlight at once, and 200 ms
 * later TimeSelectTask applies the year and month read from items.
 */
package com.zalralio.h_doctor.ui.fragment;

import com.zalralio.h_doctor.adapter.ConferenceFilterAdapter;

import java.util.List;

    class TimeMonthClickListener implements ConferenceFilterAdapter.DoubleSelectListener {
        final TimePopCallback callback;
        final ConferenceFilterAdapter monthAdapter;
        final List items;

        TimeMonthClickListener(TimePopCallback callback, ConferenceFilterAdapter monthAdapter, List items) {
            this.callback = callback;
            this.monthAdapter = monthAdapter;
            this.items = items;
        }

        @Override
        public void onClick(int yearPosition, int monthPosition) {
            monthAdapter.updateColumn2Item(yearPosition, monthPosition);
            // The delay lets the highlight draw before the list reloads and the popup closes.
            callback.owner.anchorView.postDelayed(new TimeSelectTask(this, yearPosition, monthPosition), 200);
        }
    }
