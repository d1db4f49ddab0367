/*
 * Closes the shared popup 200 ms after "all" is picked in the year column, unless it has already
 * closed and been cleared.
 */
package com.zalralio.h_doctor.ui.fragment;

    class DismissTimePopTask implements Runnable {
        final TimeYearClickListener listener;

        DismissTimePopTask(TimeYearClickListener listener) {
            this.listener = listener;
        }

        @Override
        public void run() {
            if (listener.callback.owner.popupWindow != null) {
                listener.callback.owner.popupWindow.dismiss();
            }
        }
    }
