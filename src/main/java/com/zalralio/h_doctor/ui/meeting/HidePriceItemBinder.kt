/*
 * A single shared bind callback that hides the public_class_tv_price text view on each bind; the
 * safe call skips holders that lack that view.
 */
package com.zalralio.h_doctor.ui.meeting

import androidx.core.view.isVisible
import com.angcyo.dsladapter.DslAdapterItem
import com.angcyo.dsladapter.DslViewHolder
import net.milazo.app.R

/**
 * 隐藏价格项绑定器
 */
object HidePriceItemBinder : Function4<DslViewHolder, Int, DslAdapterItem, List<Any>, Unit> {
    override fun invoke(
        it: DslViewHolder,
        p2: Int,
        p3: DslAdapterItem,
        p4: List<Any>
    ) {
        it.tv(R.id.public_class_tv_price)?.isVisible = false
    }
}
