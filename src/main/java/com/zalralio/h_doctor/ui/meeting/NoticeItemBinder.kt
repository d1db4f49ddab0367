/*
 * Binds a notice row using the DslAdapterItem fixed at construction rather than the item passed to
 * each bind.
 */
package com.zalralio.h_doctor.ui.meeting

import android.view.View
import androidx.core.view.isVisible
import com.angcyo.dsladapter.DslAdapterItem
import com.angcyo.dsladapter.DslViewHolder
import com.zalralio.h_doctor.ui.base.channel.DslNoticeItem
import net.milazo.app.R

/**
 * 公告项绑定器
 * 根据 [dslItem] 是否为最后一项显示底部间距视图，并隐藏价格控件
 */
class NoticeItemBinder(private val dslItem: DslAdapterItem) : Function4<DslViewHolder, Int, DslAdapterItem, List<Any>, Unit> {
    override fun invoke(
        it: DslViewHolder,
        p2: Int,
        p3: DslAdapterItem,
        p4: List<Any>
    ) {
        // isLastItem comes from the captured dslItem, not from p3. The cast throws
        // ClassCastException if that item is not a DslNoticeItem.
        it.v<View?>(R.id.space_bottom)?.isVisible =
            (dslItem as DslNoticeItem).isLastItem
        it.tv(R.id.public_class_tv_price)?.isVisible = false
    }
}
