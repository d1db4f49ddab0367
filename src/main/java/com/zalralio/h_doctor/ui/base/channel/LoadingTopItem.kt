/*
 * A placeholder row that stretches to fill its parent and shows the loading drawable in its image
 * view.
 */
package com.zalralio.h_doctor.ui.base.channel

import android.view.ViewGroup
import com.angcyo.dsladapter.DslAdapterItem
import com.angcyo.dsladapter.DslViewHolder
import com.angcyo.dsladapter.setWidthHeight
import com.zalralio.h_doctor.view.extension.loadImage
import net.milazo.app.R

class LoadingTopItem : DslAdapterItem() {

    init {
        itemLayoutId = R.layout.mult_state_top_loading
    }

    override fun onItemBind(
        itemHolder: DslViewHolder,
        itemPosition: Int,
        adapterItem: DslAdapterItem
    ) {
        // The layout params are set before the base bind, so the row takes the full width and
        // height of its parent rather than the size from its layout file.
        itemHolder.itemView.setWidthHeight(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT)
        super.onItemBind(itemHolder, itemPosition, adapterItem)
        val itemBaseLoading = itemHolder.img(R.id.iv_base_loading)
        itemBaseLoading?.loadImage(R.drawable.ic_full_loading)
    }
}
