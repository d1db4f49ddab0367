/*
 * Binds one weekly-top document row that shows a single small image, and opens the document on
 * tap. convert copies the rank, title, label, comment count, time and video markers from the
 * item's content. It then posts adjustLabelWidth so the label fits beside the comment count once
 * the row is measured. onClick adds the document id to MultiItemAdapter's cache, which is the same
 * cache convert checks to choose the title color. It then records tracking data and passes
 * navigation to DocJumpStrategy. Rows with null content are neither bound nor clickable.
 */
package app.doc.provider

import android.widget.ImageView
import android.text.TextUtils
import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import com.angcyo.dsladapter.dpi
import com.chad.library.adapter.base.BaseViewHolder
import com.chad.library.adapter.base.provider.BaseItemProvider
import com.zalralio.h_doctor.ktx.sensors.content.ContentItemManager
import com.zalralio.h_doctor.ktx.sensors.track.PageTrackManager
import com.zalralio.h_doctor.models.LYHDocumentItem
import com.zalralio.h_doctor.ui.home.DocMultiEntity
import com.zalralio.h_doctor.ui.home.MultiItemAdapter
import com.zalralio.h_doctor.util.DocJumpStrategy
import com.zalralio.h_doctor.util.AppNavigator
import com.zalralio.h_doctor.view.extension.loadImage
import com.zalralio.h_doctor.view.extension.loadRoundCornerCenterCropPic
import net.milazo.app.R

class SingleImgWeekTopProvider : BaseItemProvider<DocMultiEntity, BaseViewHolder>() {
    override fun layout(): Int {
        return R.layout.doc_weektop_list_single_img_recycle_item
    }

    override fun viewType(): Int {
        // Items whose view type equals 21 are routed here; the large-image and three-image
        // providers use 31 and 41.
        return 21
    }

    override fun convert(
        helper: BaseViewHolder,
        data: DocMultiEntity,
        position: Int
    ) {
        val content = data.content
        content?.let {
            helper.setText(R.id.tv_num, it.finalWeekTopSeqText)
            helper.setTextColor(R.id.tv_num, it.finalWeekTopSeqTextColor)
            helper.setTextColor(R.id.tv_top, it.finalWeekTopSeqTextColor)

            helper.setText(R.id.tv_title, it.finalTitle)
            // Titles of documents already opened through onClick are drawn in the other color,
            // because onClick stores their id in this cache.
            if (MultiItemAdapter.hasCache("${it.docId}")) {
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
            helper.setText(R.id.tv_label, it.finalLabel)
            // The label and comment-count views are visible only when their text is non-empty.
            helper.setGone(R.id.tv_label, !TextUtils.isEmpty(it.finalLabel))

            helper.setText(R.id.tv_comment_count, it.finalCommentAmount)
            helper.setGone(R.id.tv_comment_count, !TextUtils.isEmpty(it.finalCommentAmount))
            helper.setText(R.id.tv_time, it.finalTime)
            helper.getView<ImageView>(R.id.iv_img).loadRoundCornerCenterCropPic(it.finalPicUrl)
            helper.setGone(R.id.iv_play_state, it.finalShowVideoPlayIcon)
            // Unlike the large-image row, this row also sets the visibility of the play-state
            // label from finalShowVideoText before loading its image.
            helper.setGone(R.id.iv_play_state_label, it.finalShowVideoText)
            helper.getView<ImageView>(R.id.iv_play_state_label).loadImage(
                it.finalVideoStatusLabel
            )
            val bottomView = helper.getView<View>(R.id.ll_bottom)
            val labelView = helper.getView<View>(R.id.tv_label)
            // Deferred with post so that ll_bottom's measuredWidth is set before the label is
            // sized.
            labelView.post { adjustLabelWidth(it, labelView, bottomView) }
        }
    }

    override fun onClick(helper: BaseViewHolder, data: DocMultiEntity, position: Int) {
        val content = data.content
        content?.let {
            // Done first so that the row shows the opened-title color when it is rebound.
            MultiItemAdapter.setCache("${it.docId}", position)

            PageTrackManager.getInstance().offerItemPage(it.finalDocType)
            ContentItemManager.getInstance().setContentItem(it)

            AppNavigator.setPageSourceByUrl(
                it.finalDocumentDetailUrl, "\u9996\u9875",
                "\u9996\u9875\u5217\u8868\u4f4d"
            )
            // When valueOf returns null, the safe call skips the jump.
            val doc = DocJumpStrategy.valueOf(it.finalDocType)
            doc?.jump(helper.itemView.context, it)
        }
    }

    /**
     * Gives the label the bottom row's measured width, less room for the comment count when both
     * texts are present.
     */
    private fun adjustLabelWidth(item: LYHDocumentItem, labelView: View, bottomView: View) {
        if (!TextUtils.isEmpty(item.finalCommentAmount)) {
            val params = labelView.layoutParams as ViewGroup.LayoutParams
            params.width = if (!TextUtils.isEmpty(item.finalLabel)) {
                // For example, a count of "128" reserves dpi * 4 * 12 from the bottom width: one
                // slot of 12 for each character, plus one extra.
                bottomView.measuredWidth - params.dpi * (item.finalCommentAmount.length + 1) * 12
            } else {
                bottomView.measuredWidth
            }
            labelView.layoutParams = params
        } else {
            // With an empty comment count, nothing is reserved and the label spans ll_bottom.
            val params = labelView.layoutParams as ViewGroup.LayoutParams
            params.width = bottomView.measuredWidth
            labelView.layoutParams = params
        }
    }
}
