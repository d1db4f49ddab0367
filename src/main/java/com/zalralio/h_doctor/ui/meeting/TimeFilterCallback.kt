/*
 * Handles a pick from the time filter. It updates the label, may hide the filter bar, and syncs
 * the labels and sort position to the view model. It then stores the time type and reruns the
 * filter, and the arrow and panel are reset on the panel's next post.
 */
package com.zalralio.h_doctor.ui.meeting

import android.view.View
import com.zalralio.h_doctor.util.AppNavigator
import androidx.appcompat.content.res.AppCompatResources
import net.milazo.app.R

internal class TimeFilterCallback(
    private val fragment: XMeetingChannelListFragment,
    private val anchorView: View,
) : (Int, String) -> Unit {
    override fun invoke(position: Int, text: String) {
        fragment.binding.filterBar.timeText.text =
            if (text == "所有时间") "时间" else text
        if (fragment.vmList.hoverPosition == -1) fragment.binding.filterBar.root.visibility = View.GONE
        fragment.binding.filterBar.panel.post { resetTimeArrow(fragment, anchorView) }
        // The labels are read after the rewrite above, so the view model receives the text
        // actually shown in both filters.
        fragment.vmList.syncFilterState(
            fragment.binding.filterBar.typeText.text.toString(),
            fragment.binding.filterBar.timeText.text.toString(),
            fragment.binding.filterBar.sortGroup.currentPosition,
        )
        // The time type is set after the sync and before filter(), so the filter run uses the new
        // position.
        fragment.vmList.timeType = position
        fragment.vmList.filter()
    }

    private fun resetTimeArrow(fragment: XMeetingChannelListFragment, view: View) {
        fragment.binding.filterBar.run {
            AppNavigator.settextviewDrawableRight(timeText, AppCompatResources.getDrawable(view.context, R.mipmap.ic_dropdown_arrow_down))
            panel.visibility = View.GONE
        }
    }
}
