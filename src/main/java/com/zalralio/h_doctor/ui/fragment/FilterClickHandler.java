/*
 * Takes filter picks from the enterprise type popup and queues each one, along with the event that
 * opened the popup, as a FilterSelectRunnable on the fragment's app bar.
 */
package com.zalralio.h_doctor.ui.fragment;

import com.zalralio.h_doctor.bean.EnterpWorkSelectTypeEvent;
import com.zalralio.h_doctor.popwindow.EnterpSelectTypeWindow;

class FilterClickHandler implements EnterpSelectTypeWindow.FilterItemClickListener {

    final HomeEnterpriseFragment fragment;
    final EnterpWorkSelectTypeEvent event;

    FilterClickHandler(HomeEnterpriseFragment homeEnterpriseFragment, EnterpWorkSelectTypeEvent event) {
        this.fragment = homeEnterpriseFragment;
        this.event = event;
    }

    @Override
    public void onItemClicked(final int position, final Object item) {
        // The work is posted through the app bar view with a 200 ms delay, so the selection runs
        // later on the UI thread.
        fragment.appBarLayout.postDelayed(new FilterSelectRunnable(this, position, item), 200);
    }

}
