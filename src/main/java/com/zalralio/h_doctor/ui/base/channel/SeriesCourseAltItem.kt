/*
 * A list row for a series course, bound from the data record of its DslDocumentItem parent.
 * Binding sets the cover, title, pinned badge, price and updated-lecture count, and hides the top
 * spacer on the row flagged as first. Clicking runs the parent's click handling and then sends an
 * analytics event with the document id.
 */
package com.zalralio.h_doctor.ui.base.channel

import android.text.TextUtils
import android.view.View
import androidx.core.view.isInvisible
import androidx.core.view.isVisible
import com.angcyo.dsladapter.DslAdapterItem
import com.angcyo.dsladapter.DslViewHolder
import com.zalralio.h_doctor.util.BuryUtils
import com.zalralio.h_doctor.util.GlideImageUtils
import com.zalralio.h_doctor.view.extension.setStatTag
import jp.wasabeef.glide.transformations.RoundedCornersTransformation
import net.milazo.app.R

class SeriesCourseAltItem : DslDocumentItem() {

    init {
        itemLayoutId = R.layout.item_public_class_series
    }

    override fun clickItem(
        itemHolder: DslViewHolder,
        itemPosition: Int,
        adapterItem: DslAdapterItem
    ) {
        super.clickItem(itemHolder, itemPosition, adapterItem)
        BuryUtils.aliBury("公开课_精品课_系列课_Click_${data?.docId}")
    }

    override fun onItemBind(
        itemHolder: DslViewHolder,
        itemPosition: Int,
        adapterItem: DslAdapterItem
    ) {
        super.onItemBind(itemHolder, itemPosition, adapterItem)
        itemHolder.itemView.setStatTag("公开课_精品课_系列课_Show_${data?.docId}")
        // The spacer shows on every row except the one flagged through withIsFirst, so the list
        // does not open with a gap.
        itemHolder.v<View>(R.id.space_top)?.apply {
            isVisible = !isFirst
        }
        itemHolder.img(R.id.public_class_iv_logo)?.apply {
            GlideImageUtils.loadRoundCornerCenterCropPic(
                context,
                data?.url,
                4,
                this,
                R.drawable.glide_bg,
                RoundedCornersTransformation.CornerType.ALL
            )
        }
        itemHolder.tv(R.id.public_class_tv_title)?.text = data?.title
        itemHolder.tv(R.id.public_class_tv_top)?.apply {
            // A null data record gives null != 0, which is true, so the badge shows. Only an
            // explicit 0 hides it.
            isVisible = data?.isTop != 0
        }
        itemHolder.tv(R.id.public_class_tv_price)?.apply {
            // isInvisible keeps the price view's space when the price is empty or null, so nearby
            // views stay in place between rows with and without a price.
            isInvisible = TextUtils.isEmpty(data?.price)
            text = data?.price
        }
        itemHolder.tv(R.id.tv_open_class_rank)?.apply {
            // For docCount 12 the label reads 已更新12讲, and a null record puts null where the number
            // goes.
            text = "已更新${data?.docCount}讲"
        }
    }

    /**
     * The override narrows the return type, so a chained call keeps the SeriesCourseAltItem type.
     */
    override fun withIsFirst(_isFirst: Boolean): SeriesCourseAltItem {
        isFirst = _isFirst
        return this
    }
}
