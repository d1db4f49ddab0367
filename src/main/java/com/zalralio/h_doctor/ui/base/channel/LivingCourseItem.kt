/*
 * A list row for a course that is live now, filled from the data record held by its
 * DslDocumentItem parent. Binding loads the cover image, sets the title, topic and price, and
 * toggles the pinned and playback badges. Clicking first runs the parent's click handling and then
 * sends an analytics event keyed by the document id.
 */
package com.zalralio.h_doctor.ui.base.channel

import android.text.TextUtils
import androidx.core.view.isVisible
import com.angcyo.dsladapter.DslAdapterItem
import com.angcyo.dsladapter.DslViewHolder
import com.zalralio.h_doctor.util.BuryUtils
import com.zalralio.h_doctor.util.GlideImageUtils
import com.zalralio.h_doctor.view.extension.setStatTag
import jp.wasabeef.glide.transformations.RoundedCornersTransformation
import net.milazo.app.R

class LivingCourseItem : DslDocumentItem() {

    init {
        itemLayoutId = R.layout.item_public_class_living
    }

    override fun clickItem(
        itemHolder: DslViewHolder,
        itemPosition: Int,
        adapterItem: DslAdapterItem
    ) {
        super.clickItem(itemHolder, itemPosition, adapterItem)
        // If data is null, the string template puts the literal text null in place of the id.
        BuryUtils.aliBury("公开课_直播中_Click_${data?.docId}")
    }

    override fun onItemBind(
        itemHolder: DslViewHolder,
        itemPosition: Int,
        adapterItem: DslAdapterItem,
        payloads: List<Any>
    ) {
        super.onItemBind(itemHolder, itemPosition, adapterItem, payloads)
        itemHolder.itemView.setStatTag("公开课_直播中_Show_${data?.docId}")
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
        itemHolder.tv(R.id.public_class_tv_topic_name)?.apply {
            // Topic and price use isVisible, so an empty or null value sets the view to GONE and
            // frees its space.
            this.isVisible = !TextUtils.isEmpty(data?.topicName)
            text = data?.topicName
        }
        itemHolder.tv(R.id.public_class_tv_price)?.apply {
            this.isVisible = !TextUtils.isEmpty(data?.price)
            text = data?.price
        }
        itemHolder.tv(R.id.public_class_tv_top)?.apply {
            // A null data record makes this test null != 0, which is true, so the badge shows.
            // Only an explicit 0 hides it, and the playback badge below follows the same rule.
            isVisible = data?.isTop != 0
        }
        itemHolder.tv(R.id.public_class_tv_playback)?.apply {
            isVisible = data?.hasPlayBack != 0
        }
    }

}
