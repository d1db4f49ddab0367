/*
 * A DslAdapter list row for the loading state, built like the error row. It uses the base loading
 * layout, which each bind resizes to full parent width and content height before the base binding.
 */
package com.zalralio.h_doctor.ui.base.channel

import android.view.ViewGroup
import com.angcyo.dsladapter.DslAdapterItem
import com.angcyo.dsladapter.DslViewHolder
import com.angcyo.dsladapter.setWidthHeight
import net.milazo.app.R

class DslLoadingItem : DslAdapterItem() {
    init {
        itemLayoutId = R.layout.base_loading
    }

    override fun onItemBind(itemHolder: DslViewHolder, itemPosition: Int, adapterItem: DslAdapterItem) {
        itemHolder.itemView.setWidthHeight(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
        super.onItemBind(itemHolder, itemPosition, adapterItem)
    }
}
