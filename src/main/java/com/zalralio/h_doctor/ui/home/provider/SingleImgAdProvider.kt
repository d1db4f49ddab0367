/*
 * Binds a single-image ad row in the home feed with a title and a rounded, center-cropped image,
 * and handles its click. The title color depends on whether MultiItemAdapter holds a cache entry
 * for the docId. onClick adds that entry, then tracks the click, stores the content item and page
 * source, and opens the document through DocJumpStrategy.
 */
package com.zalralio.h_doctor.ui.home.provider

import android.widget.ImageView
import androidx.core.content.ContextCompat
import com.chad.library.adapter.base.BaseViewHolder
import com.chad.library.adapter.base.provider.BaseItemProvider
import com.zalralio.h_doctor.ktx.sensors.SensorsTrackFacade
import com.zalralio.h_doctor.ktx.sensors.content.ContentItemManager
import com.zalralio.h_doctor.ktx.sensors.track.PageTrackManager
import com.zalralio.h_doctor.ui.home.DocMultiEntity
import com.zalralio.h_doctor.ui.home.MultiItemAdapter
import com.zalralio.h_doctor.util.DocJumpStrategy
import com.zalralio.h_doctor.util.AppNavigator
import com.zalralio.h_doctor.view.extension.loadRoundCornerCenterCropPic
import com.zalralio.h_doctor.view.extension.setStatTag
import net.milazo.app.R

class SingleImgAdProvider : BaseItemProvider<DocMultiEntity, BaseViewHolder>() {

    /**
     * Rows of type 91 are routed to this provider.
     */
    override fun viewType(): Int = 91

    override fun layout(): Int = R.layout.doc_list_single_img_ad_recycle_item

    override fun convert(helper: BaseViewHolder, data: DocMultiEntity, position: Int) {
        // A row without content is skipped, leaving the recycled view's earlier contents in place.
        val content = data.content ?: return
        helper.itemView.setStatTag(content)
        helper.setText(R.id.tv_title, content.finalTitle)
        // Once onClick has cached this docId, later binds use the first color instead of the
        // second.
        if (MultiItemAdapter.hasCache(content.docId.toString())) {
            helper.setTextColor(
                R.id.tv_title,
                ContextCompat.getColor(mContext, R.color.color_80333340)
            )
        } else {
            helper.setTextColor(
                R.id.tv_title,
                ContextCompat.getColor(mContext, R.color.color_333340)
            )
        }
        helper.getView<ImageView>(R.id.iv_img).loadRoundCornerCenterCropPic(content.finalPicUrl)
    }

    override fun onClick(helper: BaseViewHolder, data: DocMultiEntity, position: Int) {
        val content = data.content ?: return
        MultiItemAdapter.setCache(content.docId.toString(), position)
        PageTrackManager.getInstance().offerItemPage(content.finalDocType)
        ContentItemManager.getInstance().setContentItem(content)
        AppNavigator.setPageSourceByUrl(content.finalDocumentDetailUrl, "首页", "首页列表位")
        SensorsTrackFacade.getInstance().trackContentClick(content)
        // Nothing opens when valueOf returns null, though every step above has already run.
        DocJumpStrategy.valueOf(content.finalDocType)?.jump(helper.itemView.context, content)
    }

}
