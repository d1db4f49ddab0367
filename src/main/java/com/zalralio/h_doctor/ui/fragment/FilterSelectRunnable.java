/*
 * Applies one filter pick to a tab page. It maps the event's tab index 1 or 2 to tab fragment 0 or
 * 1, stores that as the fragment's current tab, then forwards the position and item.
 */
package com.zalralio.h_doctor.ui.fragment;

class FilterSelectRunnable implements Runnable {

    final FilterClickHandler listener;
    final int position;
    final Object item;

    FilterSelectRunnable(FilterClickHandler filterClickHandler, int position1, Object item) {
        this.listener = filterClickHandler;
        this.position = position1;
        this.item = item;
    }

    @Override
    public void run() {
        FilterClickHandler listener = this.listener;
        int tabIndex = listener.event.tabIndex;
        // Any other tab index leaves whichever tab fragment an earlier run chose.
        switch (tabIndex) {
            case 1:
                listener.fragment.currentTabFragment = (EnterpTabFragment) listener.fragment.tabFragments.get(0);
                break;
            case 2:
                listener.fragment.currentTabFragment = (EnterpTabFragment) listener.fragment.tabFragments.get(1);
                break;
        }
        listener.fragment.currentTabFragment.onFilterSelected(this.position, this.item);
    }
}
