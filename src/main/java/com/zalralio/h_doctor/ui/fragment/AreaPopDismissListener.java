/*
 * When the area popup closes, clears the fragment's shared window and sets popupState to -1, so
 * the next filter tap builds a fresh popup.
 */
package com.zalralio.h_doctor.ui.fragment;

import android.widget.PopupWindow;

    class AreaPopDismissListener implements PopupWindow.OnDismissListener {
        final AreaPopCallback callback;

        AreaPopDismissListener(AreaPopCallback callback) {
            this.callback = callback;
        }

        @Override
        public void onDismiss() {
            callback.owner.popupWindow = null;
            callback.owner.popupState = -1;
        }
    }
