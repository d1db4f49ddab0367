/*
 * A list row that only binds the fixed expand label "展开" into the shared expand layout's text
 * view; it carries no data of its own.
 */
package com.zalralio.h_doctor.ui.base.channel

import com.angcyo.dsladapter.DslAdapterItem
import com.angcyo.dsladapter.DslViewHolder
import net.milazo.app.R

class ExpandItem : DslAdapterItem() {
    val title = "展开"

    init {
        itemLayoutId = R.layout.item_public_class_expand
    }

    override fun onItemBind(
        itemHolder: DslViewHolder,
        itemPosition: Int,
        adapterItem: DslAdapterItem,
        payloads: List<Any>
    ) {
        super.onItemBind(itemHolder, itemPosition, adapterItem, payloads)
        // If the layout has no view with this id, the null check skips the write instead of
        // throwing.
        itemHolder.tv(R.id.public_class_expand)?.text = title
    }
}
