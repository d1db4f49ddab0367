/*
 * Binds a home-feed document row with a large image, title, label, sticky marker, comment count,
 * time and video badges, and handles its click. convert reads the row's content and colors the
 * title by whether MultiItemAdapter has a cache entry for the docId. It fills the views, then
 * posts a width fix for the label once the bottom row has been measured. onClick records that same
 * docId in the cache, so later binds of the row pick the other title color. It then runs the
 * tracking and page-source calls, and only after them opens the document through DocJumpStrategy.
 */
package com.zalralio.h_doctor.ui.home.provider

import android.widget.ImageView
import android.text.TextUtils
import android.view.View
import androidx.core.content.ContextCompat
import com.angcyo.dsladapter.dpi
import com.chad.library.adapter.base.BaseViewHolder
import com.chad.library.adapter.base.provider.BaseItemProvider
import com.zalralio.h_doctor.ktx.sensors.SensorsTrackFacade
import com.zalralio.h_doctor.ktx.sensors.content.ContentItemManager
import com.zalralio.h_doctor.ktx.sensors.track.PageTrackManager
import com.zalralio.h_doctor.models.LYHDocumentItem
import com.zalralio.h_doctor.ui.home.DocMultiEntity
import com.zalralio.h_doctor.ui.home.MultiItemAdapter
import com.zalralio.h_doctor.util.DocJumpStrategy
import com.zalralio.h_doctor.util.AppNavigator
import com.zalralio.h_doctor.view.extension.loadImage
import com.zalralio.h_doctor.view.extension.loadRoundCornerCenterCropPic
import com.zalralio.h_doctor.view.extension.setStatTag
import net.milazo.app.R

class BigImgProvider : BaseItemProvider<DocMultiEntity, BaseViewHolder>() {

    /**
     * The adapter routes rows of type 3 to this provider.
     */
    override fun viewType(): Int = 3

    override fun layout(): Int = R.layout.doc_list_big_img_recycle_item

    override fun convert(helper: BaseViewHolder, data: DocMultiEntity, position: Int) {
        // A row without content is skipped entirely, so a recycled view keeps whatever it showed
        // before.
        val content = data.content ?: return
        helper.itemView.setStatTag(content)
        helper.setText(R.id.tv_title, content.finalTitle)
        // A docId already passed to setCache, which onClick does, selects the first color; any
        // other docId gets the second.
        if (MultiItemAdapter.hasCache(content.docId.toString())) {
            helper.setTextColor(
                R.id.tv_title,
                ContextCompat.getColor(mContext, R.color.color_80454556)
            )
        } else {
            helper.setTextColor(
                R.id.tv_title,
                ContextCompat.getColor(mContext, R.color.color_ff454556)
            )
        }
        // The flag given to setGone is true only when the label text is non-empty; the comment
        // count below follows the same rule.
        helper.setText(R.id.tv_label, content.finalLabel)
            .setGone(R.id.tv_label, !TextUtils.isEmpty(content.finalLabel))
        helper.setGone(R.id.tv_top, content.finalSticky)
        helper.setText(R.id.tv_comment_count, content.finalCommentAmount)
            .setGone(R.id.tv_comment_count, !TextUtils.isEmpty(content.finalCommentAmount))
        helper.setText(R.id.tv_time, content.finalTime)
        helper.getView<ImageView>(R.id.iv_img).loadRoundCornerCenterCropPic(content.finalPicUrl)
        helper.setGone(R.id.iv_play_state, content.finalShowVideoPlayIcon)
            .setGone(R.id.iv_play_state_label, content.finalShowVideoText)
        helper.getView<ImageView>(R.id.iv_play_state_label).loadImage(content.finalVideoStatusLabel)

        val llBottom = helper.getView<View>(R.id.ll_bottom)
        val tvLabel = helper.getView<View>(R.id.tv_label)

        // Narrows the label so the comment count still fits in the bottom row
        fun updateLabelWidth(item: LYHDocumentItem) {
            if (!TextUtils.isEmpty(item.finalCommentAmount)) {
                val layoutParams = tvLabel.layoutParams
                layoutParams.width =
                    if (!TextUtils.isEmpty(item.finalLabel)) {
                        // Subtracts dpi times (characters + 1) times 12 from the row width; for
                        // example a count of "128" with dpi 3 takes 3 * 4 * 12 = 144 off, so a 600
                        // wide row leaves 456 for the label.
                        llBottom.measuredWidth - layoutParams.dpi * (item.finalCommentAmount.length + 1) * 12
                    } else {
                        llBottom.measuredWidth
                    }
                tvLabel.layoutParams = layoutParams
            } else {
                val layoutParams = tvLabel.layoutParams
                layoutParams.width = llBottom.measuredWidth
                tvLabel.layoutParams = layoutParams
            }
        }

        // Posted so the width is computed after layout; read straight away in convert,
        // measuredWidth of a freshly inflated row would still be 0.
        tvLabel.post { updateLabelWidth(content) }
    }

    override fun onClick(helper: BaseViewHolder, data: DocMultiEntity, position: Int) {
        val content = data.content ?: return
        MultiItemAdapter.setCache(content.docId.toString(), position)
        PageTrackManager.getInstance().offerItemPage(content.finalDocType)
        ContentItemManager.getInstance().setContentItem(content)
        AppNavigator.setPageSourceByUrl(content.finalDocumentDetailUrl, "首页", "首页列表位")
        SensorsTrackFacade.getInstance().trackContentClick(content)
        // valueOf may return null for an unknown doc type, in which case no page opens, but the
        // cache and tracking steps above have already run.
        DocJumpStrategy.valueOf(content.finalDocType)?.jump(helper.itemView.context, content)
    }

}
