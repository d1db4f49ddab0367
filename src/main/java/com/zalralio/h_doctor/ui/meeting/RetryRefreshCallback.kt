/*
 * Installs a retry action on the error view. Retrying clears the fragment's filters and then asks
 * the list view model to refresh.
 */
package com.zalralio.h_doctor.ui.meeting

import app.multistate.views.TopErrorView

internal class RetryRefreshCallback(private val fragment: XMeetingChannelListFragment) :
    (TopErrorView) -> Unit {
    override fun invoke(view: TopErrorView) {
        view.retry { refreshList(fragment) }
    }

    private fun refreshList(fragment: XMeetingChannelListFragment) {
        fragment.resetFilters()
        fragment.vmList.onRefresh()
    }
}
