/*
 * Closes the shared popup 200 ms after "all" is picked in the province column; the null check
 * covers a popup that has already closed.
 */
package com.zalralio.h_doctor.ui.fragment;

    class DismissAreaPopTask implements Runnable {
        final AreaProvinceClickListener listener;

        DismissAreaPopTask(AreaProvinceClickListener listener) {
            this.listener = listener;
        }

        @Override
        public void run() {
            if (listener.callback.owner.popupWindow != null) {
                listener.callback.owner.popupWindow.dismiss();
            }
        }
    }
