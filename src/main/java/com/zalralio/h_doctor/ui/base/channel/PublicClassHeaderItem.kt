/*
 * A section header row whose title is set through chained setters and written into the header text
 * view on each bind; only title reaches the view.
 */
package com.zalralio.h_doctor.ui.base.channel

import com.angcyo.dsladapter.DslAdapterItem
import com.angcyo.dsladapter.DslViewHolder
import com.blankj.utilcode.util.ColorUtils
import net.milazo.app.R

class PublicClassHeaderItem : DslAdapterItem() {

    /**
     * Stays null until withTitle is called, and binding a null title leaves the text view empty.
     */
    var title: String? = null
    var top: Int = 0
    var color: Int = ColorUtils.getColor(R.color.color_f4f4fa)

    init {
        itemLayoutId = R.layout.item_public_class_header
    }

    override fun onItemBind(
        itemHolder: DslViewHolder,
        itemPosition: Int,
        adapterItem: DslAdapterItem
    ) {
        super.onItemBind(itemHolder, itemPosition, adapterItem)
        itemHolder.tv(R.id.public_class_tv_title)?.text = title
    }

    /**
     * Each with-setter returns this, so a header can be built in one chained expression, e.g.
     * PublicClassHeaderItem().withTitle(t).withTop(8).
     */
    fun withTitle(_title: String): PublicClassHeaderItem {
        title = _title
        return this
    }

    fun withTop(_top: Int): PublicClassHeaderItem {
        top = _top
        return this
    }
}
