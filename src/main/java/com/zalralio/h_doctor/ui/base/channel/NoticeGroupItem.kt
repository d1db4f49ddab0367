/*
 * A group label row that binds only the start time from its DslDocumentItem data record into the
 * date text view.
 */
package com.zalralio.h_doctor.ui.base.channel

import com.angcyo.dsladapter.DslAdapterItem
import com.angcyo.dsladapter.DslViewHolder
import net.milazo.app.R

class NoticeGroupItem : DslDocumentItem() {
    init {
        itemLayoutId = R.layout.item_public_class_notice_group
    }

    override fun onItemBind(
        itemHolder: DslViewHolder,
        itemPosition: Int,
        adapterItem: DslAdapterItem
    ) {
        super.onItemBind(itemHolder, itemPosition, adapterItem)
        itemHolder.tv(R.id.public_class_tv_date)?.apply {
            // The start time is shown exactly as stored, with no formatting, and a null record
            // leaves the view empty.
            text = data?.startTime
        }
    }
}
