/*
 * Binds and handles taps for one kind of home-list row that shows a title and an optional label.
 * convert fades the title when ViewedCache already holds the doc id, and onClick writes that id
 * into the same cache before tracking and navigating, so a tapped row is drawn lighter the next
 * time it is bound.
 */
package com.zalralio.h_doctor.ui.home.provider

import android.text.TextUtils
import androidx.core.content.ContextCompat
import com.chad.library.adapter.base.BaseViewHolder
import com.chad.library.adapter.base.provider.BaseItemProvider
import com.zalralio.h_doctor.ktx.sensors.content.ContentItemManager
import com.zalralio.h_doctor.ktx.sensors.SensorsTrackFacade
import com.zalralio.h_doctor.ktx.sensors.track.PageTrackManager
import com.zalralio.h_doctor.ui.home.DocMultiEntity
import com.zalralio.h_doctor.ui.home.MultiItemAdapter
import com.zalralio.h_doctor.util.DocJumpStrategy
import com.zalralio.h_doctor.util.AppNavigator
import com.zalralio.h_doctor.view.extension.setStatTag
import net.milazo.app.R

class StickyDocItemProvider : BaseItemProvider<DocMultiEntity, BaseViewHolder>() {

    /**
     * Rows whose item type is 1 are routed to this provider by the multi-type adapter.
     */
    override fun viewType() = 1

    override fun layout() = R.layout.doc_list_sticky_recycle_item

    override fun convert(helper: BaseViewHolder, data: DocMultiEntity, position: Int) {
        // With no content the recycled holder keeps whatever it last displayed.
        val doc = data.content ?: return
        with(helper) {
            itemView.setStatTag(doc)
            setText(R.id.tv_title, doc.finalTitle)
            //已点击过的标题颜色变浅
            if (MultiItemAdapter.ViewedCache.hasCache(doc.docId.toString())) {
                setTextColor(R.id.tv_title, ContextCompat.getColor(mContext, R.color.color_80333340))
            } else {
                setTextColor(R.id.tv_title, ContextCompat.getColor(mContext, R.color.color_333340))
            }

            setText(R.id.tv_label, doc.finalLabel)
            // setGone shows the label only when it has text and removes it from layout otherwise.
            setGone(R.id.tv_label, TextUtils.isEmpty(doc.finalLabel).not())
        }
    }

    override fun onClick(helper: BaseViewHolder, data: DocMultiEntity, position: Int) {
        val doc = data.content ?: return
        // Stores the id with the tapped position so later binds pick the faded title colour.
        MultiItemAdapter.ViewedCache.setCache(doc.docId.toString(), position)
        PageTrackManager.getInstance().offerItemPage(doc.finalDocType)
        ContentItemManager.getInstance().setContentItem(doc)

        AppNavigator.setPageSourceByUrl(doc.finalDocumentDetailUrl, "首页", "首页列表位")
        SensorsTrackFacade.getInstance().trackContentClick(doc)
        // valueOf yields null for an unhandled doc type; the tap is then still tracked but nothing
        // opens.
        DocJumpStrategy.valueOf(doc.finalDocType)?.jump(helper.itemView.context, doc)
    }
}
