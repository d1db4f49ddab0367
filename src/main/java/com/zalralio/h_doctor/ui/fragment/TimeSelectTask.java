/*
 * Applies the year and month chosen in the time popup, sets the time label, reloads the list from
 * page 0 and closes the popup. TimeMonthClickListener posts it 200 ms after the tap.
 */
package com.zalralio.h_doctor.ui.fragment;

import com.zalralio.h_doctor.models.LYHYearAndMonthItem;

    class TimeSelectTask implements Runnable {
        final TimeMonthClickListener listener;
        final int yearPosition;
        final int monthPosition;

        TimeSelectTask(TimeMonthClickListener listener, int yearPosition, int monthPosition) {
            this.listener = listener;
            this.yearPosition = yearPosition;
            this.monthPosition = monthPosition;
        }

        @Override
        public void run() {
            // Row 0 is the added "all" row, so both time filters are cleared.
            if (yearPosition == 0) {
                listener.callback.owner.year = 0;
                listener.callback.owner.month = 0;
                listener.callback.owner.timeOrderText.setText("时间");
            } else {
                listener.callback.owner.year = ((LYHYearAndMonthItem) listener.items.get(yearPosition)).year.intValue();
                // Month row 0 is the prepended 0 that stands for the whole year; the label then
                // shows only the year followed by 年.
                if (monthPosition == 0) {
                    listener.callback.owner.month = 0;
                    listener.callback.owner.timeOrderText.setText(listener.callback.owner.year + "年");
                } else {
                    // Row j maps straight to months index j because the 0 sits at index 0 of this
                    // same list.
                    listener.callback.owner.month = ((LYHYearAndMonthItem) listener.items.get(yearPosition)).months.get(monthPosition).intValue();
                    listener.callback.owner.timeOrderText.setText(listener.callback.owner.year + "年" + listener.callback.owner.month + "月");
                }
            }
            // Page 0 makes loadEvents clear the old list before adding the new page.
            listener.callback.owner.pageIndex = 0;
            listener.callback.owner.loadEvents();
            if (listener.callback.owner.popupWindow != null) {
                listener.callback.owner.popupWindow.dismiss();
            }
        }
    }
