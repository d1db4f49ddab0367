/*
 * Handles a sort tab tap by checking that tab in the filter bar. Tab 0 calls switchSortType(1, 0)
 * and tab 1 calls (2, 1). Other ids only change the check.
 */
package com.zalralio.h_doctor.ui.meeting

internal class SortTabSelectedCallback(private val fragment: XMeetingChannelListFragment) :
    (groupIndex: Int, groupViewId: Int) -> Unit {
    override fun invoke(groupIndex: Int, groupViewId: Int) {
        fragment.binding.filterBar.sortGroup.check(groupViewId)
        when (groupViewId) {
            0 -> fragment.vmList.switchSortType(1,0)
            1 -> fragment.vmList.switchSortType(2,1)
        }
    }
}
