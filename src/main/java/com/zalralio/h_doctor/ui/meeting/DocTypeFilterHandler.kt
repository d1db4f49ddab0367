/*
 * Opens the shared filter panel as a drop-down for the document type and applies the chosen value.
 * invoke scrolls the list to p1, shows the panel and overlay, and gives filterList a new
 * StringSelectAdapter. That adapter's click callback closes the panel, writes the label back, and
 * syncs both filter labels and the tab position into vmList. It then sets docType and calls
 * filter(). TimeFilterHandler drives the same panel, and root.tag is set to "doc" to mark which
 * filter opened it.
 */
package com.zalralio.h_doctor.ui.meeting

import android.view.View
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.LinearLayoutManager
import com.zalralio.h_doctor.ui.caselist.StringSelectAdapter
import com.zalralio.h_doctor.util.AppNavigator
import net.milazo.app.R

class DocTypeFilterHandler(private val fragment: XMeetingChannelListFragment) :
    Function2<Int, String, Unit> {
    override fun invoke(p1: Int, p2: String) {
        fragment.binding.filterPanel.root.tag = "doc"
        fragment.filterVm.expand = false
        (fragment.binding.list.layoutManager as LinearLayoutManager).scrollToPositionWithOffset(
            p1,
            0
        )
        // The panel root's visibility is changed only when hoverPosition is -1; otherwise it is
        // left as it is.
        if (fragment.vmList.hoverPosition == -1) {
            fragment.binding.filterPanel.root.visibility = View.VISIBLE
        }
        AppNavigator.settextviewDrawableRight(
            fragment.binding.filterPanel.docTypeText,
            ContextCompat.getDrawable(
                fragment.binding.filterPanel.docTypeText.context,
                R.mipmap.ic_dropdown_arrow_up
            )
        )
        // Posted, so the overlay becomes visible on a later pass of the view's message queue
        // rather than at once.
        fragment.binding.filterPanel.overlay.post {
            showDocOverlay()
        }
        fragment.binding.filterPanel.filterList.adapter =
            StringSelectAdapter(listOf("所有", "文章", "视频"), if (p2 == "类型") "所有" else p2).apply {
                onItemClick = { i, text ->
                    fragment.binding.filterPanel.docTypeText.text =
                        if (text == "所有") "类型" else text
                    if (fragment.vmList.hoverPosition == -1) {
                        fragment.binding.filterPanel.root.visibility = View.GONE
                    }
                    fragment.binding.filterPanel.overlay.post {
                        hideDocOverlay()
                    }
                    AppNavigator.settextviewDrawableRight(
                        fragment.binding.filterPanel.docTypeText,
                        ContextCompat.getDrawable(
                            fragment.binding.filterPanel.docTypeText.context,
                            R.mipmap.ic_dropdown_arrow_down
                        )
                    )
                    fragment.vmList.syncFilterState(
                        fragment.binding.filterPanel.docTypeText.text.toString(),
                        fragment.binding.filterPanel.timeText.text.toString(),
                        fragment.binding.filterPanel.tabs.currentPosition
                    )
                    fragment.vmList.docType = i
                    fragment.vmList.filter()
                }
            }
    }

    private fun hideDocOverlay() {
        fragment.binding.filterPanel.overlay.visibility = View.GONE
    }

    private fun showDocOverlay() {
        fragment.binding.filterPanel.overlay.visibility = View.VISIBLE
    }
}
