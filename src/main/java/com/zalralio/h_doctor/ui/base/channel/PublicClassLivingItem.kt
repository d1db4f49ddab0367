/*
 * Binds one public-class list row: onItemBind fills the item_public_class_living layout from the
 * inherited data, and clickItem runs the base click handling before sending a tracking event.
 * Every read of data uses a safe call, so a null data leaves the views hidden or empty instead of
 * throwing.
 */
package com.zalralio.h_doctor.ui.base.channel

import android.text.TextUtils
import android.view.View
import com.angcyo.dsladapter.DslAdapterItem
import com.angcyo.dsladapter.DslViewHolder
import com.zalralio.h_doctor.util.BuryUtils
import com.zalralio.h_doctor.util.GlideImageUtils
import com.zalralio.h_doctor.view.extension.setStatTag
import jp.wasabeef.glide.transformations.RoundedCornersTransformation
import net.milazo.app.R

class PublicClassLivingItem : DslDocumentItem() {
    init {
        itemLayoutId = R.layout.item_public_class_living
    }

    override fun clickItem(itemHolder: DslViewHolder, itemPosition: Int, adapterItem: DslAdapterItem) {
        super.clickItem(itemHolder, itemPosition, adapterItem)
        // The docId is joined to the event key after the base click runs; a null data or docId
        // adds the text "null" to the key.
        BuryUtils.aliBury("公开课_精品课_单节课_Click_" + data?.docId)
    }

    override fun onItemBind(itemHolder: DslViewHolder, itemPosition: Int, adapterItem: DslAdapterItem) {
        super.onItemBind(itemHolder, itemPosition, adapterItem)
        itemHolder.itemView.setStatTag("公开课_精品课_单节课_Show_" + data?.docId)
        // Only these five docType values show the play icon. A null data or docType fails every
        // comparison, so the icon is hidden. Both branches set visibility because a bound view may
        // still carry the previous item's state.
        if (data?.docType?.toInt() == 6
            || data?.docType?.toInt() == 9
            || data?.docType?.toInt() == 15
            || data?.docType?.toInt() == 25
            || data?.docType?.toInt() == 30
        ) {
            itemHolder.img(R.id.public_class_iv_play)?.visibility = View.VISIBLE
        } else {
            itemHolder.img(R.id.public_class_iv_play)?.visibility = View.GONE
        }
        itemHolder.img(R.id.public_class_iv_logo)?.let {
            GlideImageUtils.loadRoundCornerCenterCropPic(
                it.context,
                data?.url,
                4,
                it,
                R.drawable.glide_bg,
                RoundedCornersTransformation.CornerType.ALL
            )
        }
        itemHolder.tv(R.id.public_class_tv_title)?.text = data?.title
        itemHolder.tv(R.id.public_class_tv_topic_name)?.let {
            // TextUtils.isEmpty treats null and "" the same way, so a missing topicName hides the
            // label.
            it.visibility = when (TextUtils.isEmpty(data?.topicName)) {
                true -> View.GONE
                false -> View.VISIBLE
            }
            it.text = data?.topicName
        }
        itemHolder.tv(R.id.public_class_tv_price)?.let {
            it.visibility = when (TextUtils.isEmpty(data?.price)) {
                true -> View.GONE
                false -> View.VISIBLE
            }
            it.text = data?.price
        }
        itemHolder.tv(R.id.public_class_tv_top)?.let {
            // Only the value 0 hides the tag. Any other value shows it, and so does null when data
            // or isTop is absent, because null == 0 is false. The playback label below follows the
            // same rule.
            it.visibility = when (data?.isTop == 0) {
                true -> View.GONE
                false -> View.VISIBLE
            }
        }
        itemHolder.tv(R.id.public_class_tv_playback)?.let {
            it.visibility = when (data?.hasPlayBack == 0) {
                true -> View.GONE
                false -> View.VISIBLE
            }
        }
    }
}
