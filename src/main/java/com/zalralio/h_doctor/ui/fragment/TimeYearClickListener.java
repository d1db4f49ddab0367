/*
 * Handles a tap in the year column. It moves the highlight and shows that year's months. A tap on
 * the "all" row also clears the time filter, reloads the list and closes the popup 200 ms later.
 */
package com.zalralio.h_doctor.ui.fragment;

import com.zalralio.h_doctor.adapter.ConferenceFilterAdapter;

    class TimeYearClickListener implements ConferenceFilterAdapter.SingleSelectListener {
        final TimePopCallback callback;
        final ConferenceFilterAdapter yearAdapter;
        final ConferenceFilterAdapter monthAdapter;

        TimeYearClickListener(TimePopCallback callback, ConferenceFilterAdapter yearAdapter, ConferenceFilterAdapter monthAdapter) {
            this.callback = callback;
            this.yearAdapter = yearAdapter;
            this.monthAdapter = monthAdapter;
        }

        @Override
        public void onClick(int position) {
            int last = callback.owner.yearIndex;
            // Only a different year resets the month to "all"; tapping the current year again
            // keeps its month row.
            if (callback.owner.yearIndex != position) {
                callback.owner.yearIndex = position;
                callback.owner.monthIndex = 0;
            }
            // last holds the previous row, so the adapter can clear its highlight.
            yearAdapter.updateColumn1SelectedItem(last, callback.owner.yearIndex);
            monthAdapter.updateColumn2Item(callback.owner.yearIndex, callback.owner.monthIndex);
            // Any other year waits for a month tap, which TimeMonthClickListener handles.
            if (position == 0) {
                callback.owner.year = 0;
                callback.owner.month = 0;
                callback.owner.timeOrderText.setText("时间");
                callback.owner.pageIndex = 0;
                callback.owner.loadEvents();
                callback.owner.anchorView.postDelayed(new DismissTimePopTask(this), 200);
            }
        }
    }
