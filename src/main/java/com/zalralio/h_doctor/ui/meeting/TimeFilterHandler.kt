/*
 * Opens the shared filter panel as a drop-down for the time range and applies the chosen value, in
 * the same way as DocTypeFilterHandler. invoke scrolls the list to p1, shows the panel and
 * overlay, and gives filterList a new StringSelectAdapter. That adapter's click callback closes
 * the panel, restores the down arrow, and syncs both labels and the tab position into vmList. It
 * then sets timeType and calls filter(). root.tag is set to "time" to mark which filter opened the
 * panel.
 */
package com.zalralio.h_doctor.ui.meeting

import android.view.View
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.LinearLayoutManager
import com.zalralio.h_doctor.ui.caselist.StringSelectAdapter
import com.zalralio.h_doctor.util.AppNavigator
import net.milazo.app.R

class TimeFilterHandler(private val fragment: XMeetingChannelListFragment) :
    Function2<Int, String, Unit> {
    override fun invoke(p1: Int, p2: String) {
        fragment.binding.filterPanel.root.tag = "time"
        fragment.filterVm.expand = false
        (fragment.binding.list.layoutManager as LinearLayoutManager).scrollToPositionWithOffset(
            p1,
            0
        )
        // The panel root is shown here only when hoverPosition is -1; otherwise its visibility is
        // left unchanged.
        if (fragment.vmList.hoverPosition == -1) {
            fragment.binding.filterPanel.root.visibility = View.VISIBLE
        }
        AppNavigator.settextviewDrawableRight(
            fragment.binding.filterPanel.timeText,
            ContextCompat.getDrawable(
                fragment.binding.filterPanel.timeText.context,
                R.mipmap.ic_dropdown_arrow_up
            )
        )
        // Posted, so the overlay appears on a later pass of the view's message queue instead of at
        // once.
        fragment.binding.filterPanel.overlay.post {
            showTimeOverlay()
        }
        fragment.binding.filterPanel.filterList.adapter =
            StringSelectAdapter(
                listOf("所有时间", "最近3个月", "最近半年", "最近1年"),
                if (p2 == "时间") "所有时间" else p2
            ).apply {
                onItemClick = { i, text ->
                    fragment.binding.filterPanel.timeText.text =
                        if (text == "所有时间") "时间" else text
                    if (fragment.vmList.hoverPosition == -1) {
                        fragment.binding.filterPanel.root.visibility = View.GONE
                    }
                    fragment.binding.filterPanel.overlay.post {
                        hideTimeOverlay()
                    }
                    AppNavigator.settextviewDrawableRight(
                        fragment.binding.filterPanel.timeText,
                        ContextCompat.getDrawable(
                            fragment.binding.filterPanel.timeText.context,
                            R.mipmap.ic_dropdown_arrow_down
                        )
                    )
                    fragment.vmList.syncFilterState(
                        fragment.binding.filterPanel.docTypeText.text.toString(),
                        fragment.binding.filterPanel.timeText.text.toString(),
                        fragment.binding.filterPanel.tabs.currentPosition
                    )
                    fragment.vmList.timeType = i
                    fragment.vmList.filter()
                }
            }
    }

    private fun hideTimeOverlay() {
        fragment.binding.filterPanel.overlay.visibility = View.GONE
    }

    private fun showTimeOverlay() {
        fragment.binding.filterPanel.overlay.visibility = View.VISIBLE
    }
}
