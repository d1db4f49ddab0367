/*
 * Binds a meeting-list document row. It hides the price, gives every row but the last a 28dp
 * bottom inset, and stretches the last row to fill spare list height when few rows exist.
 */
package com.zalralio.h_doctor.ui.meeting

import android.view.ViewGroup
import androidx.core.view.isVisible
import com.angcyo.dsladapter.DslAdapterItem
import com.angcyo.dsladapter.DslViewHolder
import com.angcyo.dsladapter.setHeight
import com.blankj.utilcode.util.SizeUtils
import com.zalralio.h_doctor.ui.base.channel.DslDocumentItem
import net.milazo.app.R

internal class LastItemHeightRenderer(
    private val documentItem: DslDocumentItem,
    private val fragment: XMeetingChannelListFragment,
) : (DslViewHolder, Int, DslAdapterItem, List<Any>) -> Unit {
    override fun invoke(
        itemHolder: DslViewHolder,
        itemIndex: Int,
        adapterItem: DslAdapterItem,
        payloads: List<Any>,
    ) {
        itemHolder.tv(R.id.public_class_tv_price)?.isVisible = false
        // The index is compared with the adapter's whole item count, so "last" means last in the
        // adapter, not in a group.
        val isLastIndex = itemIndex + 1 == fragment.dslAdapter.itemCount
        documentItem.itemBottomInsert =
            if (isLastIndex) 0 else SizeUtils.dp2px(28F)

        val vm = fragment.vmList
        // When only a few items are shown, the last one is stretched to fill the list
        if (vm.singleItemsSize < fragment.binding.list.height / SizeUtils.dp2px(132F) && isLastIndex) {
            val missHeight = fragment.binding.list.height - SizeUtils.dp2px(58F)
            // With 1dp as 1px, a list height of 400 and singleItemsSize of 2: 400/132 is 3, and
            // 2<3 qualifies. The height is then 400-58-132 = 210.
            val adjustHeight =
                missHeight - (vm.singleItemsSize - 1) * SizeUtils.dp2px(132F)
            itemHolder.itemView.setHeight(adjustHeight)
        } else {
            // Other rows go back to wrap content, because a reused holder may still carry an
            // earlier stretched height.
            itemHolder.itemView.setHeight(ViewGroup.LayoutParams.WRAP_CONTENT)
        }
    }
}
