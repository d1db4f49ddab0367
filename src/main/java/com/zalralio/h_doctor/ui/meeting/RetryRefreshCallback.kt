package com.zalralio.h_doctor.ui.meeting

import app.multistate.views.h_2

internal class RetryRefreshCallback(private val fragment: XMeetingChannelListFragment) :
    (h_2) -> Unit {
    override fun invoke(view: h_2) {
        view.retry { refreshList(fragment) }
    }

    /**
     * Filters are cleared first so the refresh runs without the previous selection.
     */
    private fun refreshList(fragment: XMeetingChannelListFragment) {
        fragment.resetFilters()
        fragment.vmList.onRefresh()
    }
}
