/*
 * Renders the same public-class row as PublicClassLivingItem on the shared
 * item_public_class_living layout. onItemBind maps the inherited data onto the play icon, cover
 * image, title, topic, price, top and playback views. clickItem keeps the base click behaviour and
 * adds a tracking event keyed by docId. No state is held beyond the data and layout set up by
 * DslDocumentItem.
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

class PublicClassLivingItemV2 : DslDocumentItem() {
    init {
        itemLayoutId = R.layout.item_public_class_living
    }

    override fun clickItem(itemHolder: DslViewHolder, itemPosition: Int, adapterItem: DslAdapterItem) {
        super.clickItem(itemHolder, itemPosition, adapterItem)
        // Sent after super.clickItem, so the base handling runs first; the key ends with "null"
        // when data or docId is null.
        BuryUtils.aliBury("公开课_精品课_单节课_Click_" + data?.docId)
    }

    override fun onItemBind(itemHolder: DslViewHolder, itemPosition: Int, adapterItem: DslAdapterItem) {
        super.onItemBind(itemHolder, itemPosition, adapterItem)
        itemHolder.itemView.setStatTag("公开课_精品课_单节课_Show_" + data?.docId)
        // Only docType 6, 9, 15, 25 or 30 shows the play icon, and every other value or a null
        // hides it. Setting GONE in the else branch clears visibility left over from an earlier
        // bind.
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
        // The cover loads data?.url into the logo view with a corner value of 4 on all corners and
        // glide_bg as the resource argument.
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
            it.visibility = when (TextUtils.isEmpty(data?.topicName)) {
                true -> View.GONE
                false -> View.VISIBLE
            }
            it.text = data?.topicName
        }
        itemHolder.tv(R.id.public_class_tv_price)?.let {
            // A null or empty price hides the view, and its text is still set.
            it.visibility = when (TextUtils.isEmpty(data?.price)) {
                true -> View.GONE
                false -> View.VISIBLE
            }
            it.text = data?.price
        }
        itemHolder.tv(R.id.public_class_tv_top)?.let {
            it.visibility = when (data?.isTop == 0) {
                true -> View.GONE
                false -> View.VISIBLE
            }
        }
        itemHolder.tv(R.id.public_class_tv_playback)?.let {
            // Playback is hidden only when hasPlayBack is exactly 0; for example, 1 or a null data
            // shows it.
            it.visibility = when (data?.hasPlayBack == 0) {
                true -> View.GONE
                false -> View.VISIBLE
            }
        }
    }
}
