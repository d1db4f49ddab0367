/*
 * Binds and handles taps for a home-list row with a title, three images, an optional label,
 * comment count, time, sticky marker and play icon. convert fills the views from the doc and fades
 * the title when ViewedCache already holds its id. It then posts updateLabelWidth so the label is
 * sized from the bottom bar's measured width. onClick records the id in ViewedCache, logs page and
 * content tracking, and then hands the doc to the jump strategy for its type.
 */
package com.zalralio.h_doctor.ui.home.provider

import android.text.TextUtils
import android.view.View
import android.widget.ImageView
import androidx.core.content.ContextCompat
import com.angcyo.dsladapter.getDpi
import com.chad.library.adapter.base.BaseViewHolder
import com.chad.library.adapter.base.provider.BaseItemProvider
import com.zalralio.h_doctor.ktx.sensors.content.ContentItemManager
import com.zalralio.h_doctor.ktx.sensors.SensorsTrackFacade
import com.zalralio.h_doctor.ktx.sensors.track.PageTrackManager
import com.zalralio.h_doctor.models.LYHDocumentItem
import com.zalralio.h_doctor.ui.home.DocMultiEntity
import com.zalralio.h_doctor.ui.home.MultiItemAdapter
import com.zalralio.h_doctor.util.DocJumpStrategy
import com.zalralio.h_doctor.util.AppNavigator
import com.zalralio.h_doctor.view.extension.loadRoundCornerCenterCropPic
import com.zalralio.h_doctor.view.extension.setStatTag
import net.milazo.app.R

class ThreeImageDocItemProvider : BaseItemProvider<DocMultiEntity, BaseViewHolder>() {

    /**
     * Rows whose item type is 4 are routed here by the multi-type adapter.
     */
    override fun viewType() = 4

    override fun layout() = R.layout.doc_list_three_img_recycle_item

    /**
     * Sets the label width to the parent's measured width, subtracting room for the comment count
     * only when both a count and a label exist. Example: parent 900, count "25" (2 chars),
     * getDpi() 3 gives 900 - 3 * 3 * 12 = 792.
     */
    private fun updateLabelWidth(it: LYHDocumentItem, tvLabel: View, parent: View) {
        if (TextUtils.isEmpty(it.finalCommentAmount).not()) {
            //有评论的情况，需要动态计算宽度
            tvLabel.layoutParams = tvLabel.layoutParams.apply {
                width = if (TextUtils.isEmpty(it.finalLabel).not()) {
                    // Reserves 12 scaled units for each count character plus one extra character's
                    // worth.
                    parent.measuredWidth - getDpi() * (it.finalCommentAmount.length + 1) * 12
                } else {
                    parent.measuredWidth
                }
            }
        } else {
            tvLabel.layoutParams = tvLabel.layoutParams.apply {
                width = parent.measuredWidth
            }
        }
    }

    override fun convert(helper: BaseViewHolder, data: DocMultiEntity, position: Int) {
        val doc = data.content ?: return
        with(helper) {
            itemView.setStatTag(doc)
            setText(R.id.tv_title, doc.finalTitle)
            //已点击过的标题颜色变浅
            if (MultiItemAdapter.ViewedCache.hasCache(doc.docId.toString())) {
                setTextColor(R.id.tv_title, ContextCompat.getColor(mContext, R.color.color_80454556))
            } else {
                setTextColor(R.id.tv_title, ContextCompat.getColor(mContext, R.color.color_ff454556))
            }

            setText(R.id.tv_label, doc.finalLabel)
            setGone(R.id.tv_label, TextUtils.isEmpty(doc.finalLabel).not())

            // The sticky marker is shown only when finalSticky is true.
            setGone(R.id.tv_top, doc.finalSticky)

            setText(R.id.tv_comment_count, doc.finalCommentAmount)
            setGone(R.id.tv_comment_count, TextUtils.isEmpty(doc.finalCommentAmount).not())

            setText(R.id.tv_time, doc.finalTime)

            val ivImg = getView<ImageView>(R.id.iv_img)
            // The three indexed reads need finalPicUrls to hold at least three entries; fewer
            // throws an index error during binding.
            ivImg.loadRoundCornerCenterCropPic(doc.finalPicUrls[0])

            val ivImg1 = getView<ImageView>(R.id.iv_img1)
            ivImg1.loadRoundCornerCenterCropPic(doc.finalPicUrls[1])

            val ivImg2 = getView<ImageView>(R.id.iv_img2)
            ivImg2.loadRoundCornerCenterCropPic(doc.finalPicUrls[2])

            setGone(R.id.iv_play_state, doc.finalShowVideoPlayIcon)

            val llBottom = getView<View>(R.id.ll_bottom)
            val tvLabel = getView<View>(R.id.tv_label)
            // Posted so it runs after layout: before llBottom is measured its measuredWidth is 0,
            // and the label would get zero width.
            tvLabel.post {
                updateLabelWidth(doc, tvLabel, llBottom)
            }
        }
    }

    override fun onClick(helper: BaseViewHolder, data: DocMultiEntity, position: Int) {
        val doc = data.content ?: return
        MultiItemAdapter.ViewedCache.setCache(doc.docId.toString(), position)
        PageTrackManager.getInstance().offerItemPage(doc.finalDocType)
        ContentItemManager.getInstance().setContentItem(doc)
        AppNavigator.setPageSourceByUrl(doc.finalDocumentDetailUrl, "首页", "首页列表位")
        SensorsTrackFacade.getInstance().trackContentClick(doc)
        // A null strategy for the doc type means the tap is tracked but opens nothing.
        DocJumpStrategy.valueOf(doc.finalDocType)?.jump(helper.itemView.context, doc)
    }
}
