/*
 * Binds live-stream entries into list items that show a title and a rounded image. A debounced tap
 * builds a document item from the entry, records a content click, then opens the document through
 * the jump strategy chosen by its doc type.
 */
package com.zalralio.h_doctor.ui.home

import android.view.View
import android.widget.ImageView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.zalralio.h_doctor.ktx.sensors.SensorsTrackFacade
import com.zalralio.h_doctor.models.CommonChannelDocListResponse
import com.zalralio.h_doctor.models.LYHDocumentItem
import com.zalralio.h_doctor.util.DocJumpStrategy
import com.zalralio.h_doctor.view.extension.applySingleDebouncing
import com.zalralio.h_doctor.view.extension.loadRoundCornerCenterCropPic
import net.milazo.app.R
import java.util.ArrayList

class LiveItemAdapter(data: MutableList<CommonChannelDocListResponse.LivingBean>? = ArrayList()) :
  BaseQuickAdapter<CommonChannelDocListResponse.LivingBean, BaseViewHolder>(
    R.layout.doc_list_top_live_child_recycle_item, data) {

  override fun convert(helper: BaseViewHolder, it: CommonChannelDocListResponse.LivingBean) {
    helper.getView<View>(R.id.cl_item_root).applySingleDebouncing { _ ->
      val documentItem = LYHDocumentItem()
      documentItem.docId = it.docId
      documentItem.title = it.finalTitle
      documentItem.documentDetailUrl = it.finalDocumentDetailUrl
      documentItem.docType = it.finalDocType

      SensorsTrackFacade.getInstance().trackContentClick(it)
      // If valueOf gives null for this doc type, the click is still tracked but nothing opens.
      DocJumpStrategy.valueOf(it.finalDocType)?.jump(helper.itemView.context, documentItem)
    }

    helper.setText(R.id.tv_title, it.finalTitle)
    helper.getView<ImageView>(R.id.iv_img).loadRoundCornerCenterCropPic(it.finalPicUrl)
  }
}
