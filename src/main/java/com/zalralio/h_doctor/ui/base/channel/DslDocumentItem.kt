/*
 * Binds a list row that holds one DocumentData and, on a throttled click, first runs the
 * overridable clickItem hook and then navigates. A renderType of 0 routes the document's id, type,
 * detail URL, recommend type and channel name through DocJumpStrategy.createJumpWithDocItem. Any
 * other renderType opens SubjectDetailActivity from the current top activity. DocumentData is
 * built from an LYHDocumentItem, either as a single lesson with renderType 0 or as a series with
 * renderType 1. Equality rests on docId alone, so entries with the same id match whatever their
 * other fields hold.
 */
package com.zalralio.h_doctor.ui.base.channel

import android.content.Context
import android.graphics.Color
import android.text.Spanned
import com.angcyo.dsladapter.DslAdapterItem
import com.angcyo.dsladapter.DslViewHolder
import com.blankj.utilcode.util.ActivityUtils
import com.zalralio.h_doctor.models.LYHDocumentItem
import com.zalralio.h_doctor.ui.newui.SubjectDetailActivity
import com.zalralio.h_doctor.util.DateUtil
import com.zalralio.h_doctor.util.DocJumpStrategy
import com.zalralio.h_doctor.util.AppNavigator
// 一般列表item
open class DslDocumentItem : DslAdapterItem() {
    var data: DocumentData? = null
    var isFirst: Boolean = false

    /**
     * Hook for subclasses that runs before the built-in navigation on every click; the default
     * does nothing.
     */
    open fun clickItem(itemHolder: DslViewHolder, position: Int, adapterItem: DslAdapterItem) {}

    override fun onItemBind(
        itemHolder: DslViewHolder,
        position: Int,
        adapterItem: DslAdapterItem
    ) {
        super.onItemBind(itemHolder, position, adapterItem)
        // The lambda receives the clicked view as it, and its context drives the document jump.
        itemHolder.throttleClickItem {
            clickItem(itemHolder, position, adapterItem)
            data?.let { dt ->
                if (dt.renderType == 0) {
                    val doc_id: Number? = dt.docId
                    DocJumpStrategy.createJumpWithDocItem(
                        it.context,
                        doc_id?.toInt(),
                        dt.docType?.toInt(),
                        dt.documentDetailUrl,
                        dt.recommendType?.toInt(),
                        dt.channelName
                    )
                } else {
                    val topAct = ActivityUtils.getTopActivity()
                    // A missing docId is passed on as 0 instead of skipping the call.
                    SubjectDetailActivity.start(topAct,dt.docId?.toInt() ?: 0,dt.title,dt.url)
                }

            }
        }
    }

    /**
     * Sets the flag and returns this item so it can be chained while building the list.
     */
    open fun withIsFirst(_isFirst : Boolean): DslDocumentItem {
        this.isFirst = _isFirst
        return this
    }

    data class DocumentData(
        var docId: Number? = null,
    ) {
        var docCount: Number? = null
        var docType: Number? = null
        var url: String? = null
        var documentDetailUrl: String? = null
        var title: String? = null

        var topicName: String? = null

        //显示价格
        var price: Spanned? = null

        //置顶
        var isTop: Number? = null

        //是否有回放
        var hasPlayBack: Number? = null

        //展示位置
        var openClassRank: Number? = null

        var living: Number? = null

        var recommendType: Number? = null

        var startTime: String? = null

        //展示渲染类型 0-单节【默认】 1-专辑类型
        var renderType: Int = 0

        var showSub: Boolean = false

        var channelName: String? = null

        /**
         * Defaults to 0 where the other numeric fields default to null, so a fresh instance
         * already reads as not subscribed.
         */
        var isSub: Number? = 0

        /**
         * Builds and returns a new instance, leaving the receiver's own fields untouched.
         */
        fun convertData(context: Context, item: LYHDocumentItem): DocumentData {
            val data: DocumentData = DocumentData()
            data.renderType = 0
            data.docId = item.docId

            data.docType = item.docType

            data.recommendType = item.recommendType

            data.url = item.picUrl

            data.documentDetailUrl = item.documentDetailUrl

            data.title = item.title

            // The column name wins whenever columLiveInfo exists, even if its colName is null;
            // only without it is the event name used.
            data.topicName = if (item.columLiveInfo != null) {
                item.columLiveInfo?.colName
            } else {
                item.event?.eventName
            }

            data.price = AppNavigator.calcSpannedPrice(
                context,
                item.purchasePrice,
                item.purchaseScore,
                10,
                14,
                Color.parseColor("#CD0070")
            )

            data.isTop = item.isTop

            data.hasPlayBack = item.hasPlayBack

            data.openClassRank = item.openClassRank

            // The source value is multiplied by 1000 before DateUtil formats it, so 1700000000 is
            // passed as 1700000000000.
            data.startTime = DateUtil.translateDateTypePre(
                item.streamStartTime * 1000
            )

            data.living = item.living

            data.isSub = item.isSub

            data.showSub = item.showSub

            data.channelName = item.channelName

            return data
        }

        /**
         * Series variant: it sets renderType 1 and fills docCount, and it leaves startTime, topic,
         * live and subscription fields unset.
         */
        fun convertSeriesData(context: Context, item: LYHDocumentItem): DocumentData {
            val data: DocumentData = DocumentData()
            data.renderType = 1
            // For a series the event id is stored as docId, which the click handler then hands to
            // SubjectDetailActivity.
            data.docId = item.eventId

            data.docType = item.docType

            data.url = item.picUrl

            data.title = item.name

            data.price = AppNavigator.calcSpannedPrice(
                context,
                item.purchasePrice,
                item.purchaseScore,
                10,
                14,
                Color.parseColor("#CD0070")
            )

            data.isTop = item.isTop

            data.docCount = item.docCount

            data.channelName = item.channelName

            return data
        }

        /**
         * Compares docId with boxed equals, so an Int 5 and a Long 5 are not treated as the same
         * document.
         */
        override fun equals(other: Any?): Boolean {
            if (this === other) return true
            if (other !is DocumentData) return false

            if (docId != other.docId) return false

            return true
        }

        override fun hashCode(): Int {
            return docId?.hashCode() ?: 0
        }

        override fun toString(): String = "Data(docId=$docId)"
    }


}
