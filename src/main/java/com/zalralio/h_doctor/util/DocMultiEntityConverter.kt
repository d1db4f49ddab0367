/*
 * Turns document-list items into DocMultiEntity wrappers whose integer type the list uses to pick
 * a layout, and fills buried-point fields on items. Every converter mutates the items it is given
 * in place, then returns those same objects, wrapped or bare. The document converters copy raw
 * fields into the final-prefixed display fields, derive time, comment and video-status values, and
 * choose the type from the picture fields. The live and peer converters instead fold the whole
 * list into one new LYHDocumentItem carried by a single entity. The setBuriedPoint methods only
 * fill page, channel, content and rank fields.
 */
package com.zalralio.h_doctor.util

import android.graphics.Color
import android.text.TextUtils
import com.blankj.utilcode.util.ColorUtils
import com.zalralio.h_doctor.models.CommonChannelDocListResponse
import com.zalralio.h_doctor.models.LYHDocumentItem
import com.zalralio.h_doctor.models.PeerInfoListResponse
import com.zalralio.h_doctor.ui.home.DocMultiEntity
import net.milazo.app.R

object DocMultiEntityConverter {

    /**
     * Fills the display fields of each document item and wraps it with type 2, 3 or 4, chosen from
     * its pictures; the output keeps the input order and length.
     */
    @JvmStatic
    fun convertMultiEntity(list: List<LYHDocumentItem>): List<DocMultiEntity> {
        return list.map {
            it.finalTitle = it.title
            it.finalDocType = it.docType
            it.finalLabel = ListItemRelateUtil.getKeyFragItemLabel(it)
            // A null commentAmount leaves finalCommentAmount as it was; zero or a negative count
            // clears it to null, so 0 shows no comment text while 5 becomes "5" plus the suffix.
            if (it.commentAmount != null) {
                it.finalCommentAmount =
                    if (it.commentAmount > 0) it.commentAmount.toString() + "评论" else null
            }
            // The timestamp is multiplied by 1000 before formatting. Status 1 formats startTime,
            // status 2 gets an empty string, and any other status, null included, formats
            // releaseTime.
            it.finalTime = if (it.videoStatus == 1) DateUtil.translateDateTypePre(it.startTime * 1000)
            else if (it.videoStatus == 2) "" else DateUtil.translateDateType2(it.releaseTime * 1000)
            // When videoStatus is null, finalVideoStatus keeps whatever value the item already
            // held, and the when below switches on that kept value.
            if (it.videoStatus != null) {
                it.finalVideoStatus = it.videoStatus
            }
            when (it.finalVideoStatus) {
                1 -> {
                    it.finalShowVideoPlayIcon = true
                    it.finalShowVideoText = true
                    it.finalVideoStatusLabel = R.mipmap.ic_doc_list_item_label_preview
                    it.finalVideoText = "{lyh_liebiao_zhuangtai_yugao} 预告"
                    it.finalVideoTextColor = Color.parseColor("#31BBF7")
                }
                2 -> {
                    it.finalShowVideoPlayIcon = true
                    it.finalShowVideoText = true
                    it.finalVideoStatusLabel = R.mipmap.ic_doc_list_item_label_living
                    it.finalVideoText = "{lyh_liebiao_zhuangtai_zhibo} 直播中"
                    it.finalVideoTextColor = Color.parseColor("#FF5955")
                }
                3 -> {
                    it.finalShowVideoPlayIcon = true
                    // Playback items always show the play icon, but show the status text only when
                    // hasPlayBackUrl is exactly 1.
                    it.finalShowVideoText = it.hasPlayBackUrl == 1
                    it.finalVideoStatusLabel = R.mipmap.ic_doc_list_item_label_playback
                    it.finalVideoText = "{lyh_liebiao_zhuangtai_huifang} 回放"
                    it.finalVideoTextColor = Color.parseColor("#454556")
                }
                else -> {
                    // Status 0, null or any value outside 1 to 3 hides both the icon and the text
                    // and uses a transparent label drawable.
                    it.finalShowVideoPlayIcon = false
                    it.finalShowVideoText = false
                    it.finalVideoStatusLabel = R.drawable.glide_transparent_bg
                    it.finalVideoText = null
                    it.finalVideoTextColor = Color.parseColor("#454556")
                }
            }
            it.finalPicUrl = it.picUrl
            it.finalPicUrls = it.picUrls
            it.finalDocumentDetailUrl = it.documentDetailUrl
            // A null isTop leaves finalSticky untouched rather than resetting it to false.
            if (it.isTop != null) {
                it.finalSticky = it.isTop == 1
            }
            // Order matters. largePicUrl is tested first and replaces the finalPicUrl set just
            // above. Example: a large picture plus three picUrls gives 3, no large picture with
            // three picUrls gives 4, and two picUrls gives 2.
            val docType = when {
                !TextUtils.isEmpty(it.largePicUrl) -> {
                    it.finalPicUrl = it.largePicUrl
                    3
                }
                it.picUrls != null && it.picUrls.size == 3 -> {
                    4
                }
                else -> {
                    2
                }
            }
            DocMultiEntity(docType, it)
        }
    }

    /**
     * Does the same as convertMultiEntity but adds a zero-padded rank text and rank colour, and
     * uses its own type values 21, 31 and 41.
     */
    @JvmStatic
    fun convertWeekTopMultiEntity(list: List<LYHDocumentItem>): List<DocMultiEntity> {
        return list.mapIndexed { index, item ->
            item.finalTitle = item.title
            item.finalDocType = item.docType
            item.finalLabel = ListItemRelateUtil.getKeyFragItemLabel(item)
            if (item.commentAmount != null) {
                item.finalCommentAmount =
                    if (item.commentAmount!! > 0) item.commentAmount.toString() + "评论" else null
            }
            item.finalTime = if (item.videoStatus == 1) DateUtil.translateDateTypePre(item.startTime * 1000)
            else if (item.videoStatus == 2) "" else DateUtil.translateDateType2(item.releaseTime * 1000)
            if (item.videoStatus != null) {
                item.finalVideoStatus = item.videoStatus
            }
            when (item.finalVideoStatus) {
                1 -> {
                    item.finalShowVideoPlayIcon = true
                    item.finalShowVideoText = true
                    item.finalVideoStatusLabel = R.mipmap.ic_doc_list_item_label_preview
                    item.finalVideoText = "{lyh_liebiao_zhuangtai_yugao} 预告"
                    item.finalVideoTextColor = Color.parseColor("#31BBF7")
                }
                2 -> {
                    item.finalShowVideoPlayIcon = true
                    item.finalShowVideoText = true
                    item.finalVideoStatusLabel = R.mipmap.ic_doc_list_item_label_living
                    item.finalVideoText = "{lyh_liebiao_zhuangtai_zhibo} 直播中"
                    item.finalVideoTextColor = Color.parseColor("#FF5955")
                }
                3 -> {
                    item.finalShowVideoPlayIcon = true
                    item.finalShowVideoText = item.hasPlayBackUrl == 1
                    item.finalVideoStatusLabel = R.mipmap.ic_doc_list_item_label_playback
                    item.finalVideoText = "{lyh_liebiao_zhuangtai_huifang} 回放"
                    item.finalVideoTextColor = Color.parseColor("#454556")
                }
                else -> {
                    item.finalShowVideoPlayIcon = false
                    item.finalShowVideoText = false
                    item.finalVideoStatusLabel = R.drawable.glide_transparent_bg
                    item.finalVideoText = null
                    item.finalVideoTextColor = Color.parseColor("#454556")
                }
            }
            item.finalPicUrl = item.picUrl
            item.finalPicUrls = item.picUrls
            item.finalDocumentDetailUrl = item.documentDetailUrl
            // The rank is index plus 1, padded to two digits below 10. Index 0 gives "01", index 8
            // gives "09", index 9 gives "10" and index 99 gives "100".
            val seq = if (index + 1 < 10) "0" + (index + 1) else "" + (index + 1)
            item.finalWeekTopSeqText = seq
            // Indexes 0 to 2, the first three entries, get the red colour resource; every later
            // entry gets color_6f6f7a.
            item.finalWeekTopSeqTextColor =
                if (index < 3) ColorUtils.getColor(R.color.text_color_red) else ColorUtils.getColor(
                    R.color.color_6f6f7a
                )
            if (item.isTop != null) {
                item.finalSticky = item.isTop == 1
            }
            // Uses the same precedence as convertMultiEntity: large picture, then exactly three
            // picUrls, then the fallback.
            val multipleItemType = if (!TextUtils.isEmpty(item.largePicUrl)) {
                item.finalPicUrl = item.largePicUrl
                31
            } else if (item.picUrls != null && item.picUrls.size == 3) {
                41
            } else {
                21
            }
            DocMultiEntity(multipleItemType, item)
        }
    }

    /**
     * Fills only the title, type, video status, picture and detail URL, with no time, label or
     * comment values, and tags every item with type 91.
     */
    @JvmStatic
    fun convertAdEntity(list: List<LYHDocumentItem>): List<DocMultiEntity> {
        return list.map {
            it.finalTitle = it.title
            it.finalDocType = it.docType
            if (it.videoStatus != null) {
                it.finalVideoStatus = it.videoStatus
            }
            it.finalPicUrl = it.picUrl
            it.finalDocumentDetailUrl = it.documentDetailUrl
            DocMultiEntity(91, it)
        }
    }

    /**
     * Fills the title, type, label and detail URL and tags every item with type 1. No time,
     * picture or video fields are set.
     */
    @JvmStatic
    fun convertStickyEntity(list: List<LYHDocumentItem>): List<DocMultiEntity> {
        return list.map {
            it.finalTitle = it.title
            it.finalDocType = it.docType
            it.finalLabel = ListItemRelateUtil.getKeyFragItemLabel(it)
            it.finalDocumentDetailUrl = it.documentDetailUrl
            DocMultiEntity(1, it)
        }
    }

    /**
     * Fills display and buried-point fields on each live entry, then stores the whole list in
     * finalLive on a fresh LYHDocumentItem. An empty input still yields one type-5 entity, holding
     * an empty list.
     */
    @JvmStatic
    fun convertLiveMultiEntity(list: List<CommonChannelDocListResponse.LivingBean>): List<DocMultiEntity> {
        val assemblyItem = LYHDocumentItem()
        assemblyItem.finalLive = list.mapIndexed { index, it ->
            it.finalTitle = it.title
            it.finalDocType = it.docType
            it.finalLabel = ""
            // living == 1 gives the live text with status 2. Any other value gives the preview
            // text, the formatted start time (multiplied by 1000 first) and status 1.
            it.finalTime =
                if (it.living == 1) "直播ING" else "预告 " + DateUtil.translateDateTypePre(it.streamStartTime.toLong() * 1000)
            it.finalVideoStatus = if (it.living == 1) 2 else 1
            // When picUrl is empty, the first of picUrls is used, or an empty string when picUrls
            // holds no entry.
            it.finalPicUrl = if (!TextUtils.isEmpty(it.picUrl)) it.picUrl else it.picUrls?.firstOrNull() ?: ""
            it.finalDocumentDetailUrl = it.documentDetailUrl
            it.finalTimeTextColor =
                Color.parseColor(if (it.living == 1) "#FF0F5C" else "#1BDDA7")

            it.belongPage = "首页"
            it.belongCategory = "直播"
            it.channelName = "推荐"
            // When DocJumpStrategy.valueOf returns null for this docType, dataType falls back to
            // an empty string.
            it.dataType = DocJumpStrategy.valueOf(it.docType)?.typeName() ?: ""
            it.contentName = it.title
            it.contentCollection = ""
            it.contentTime = it.streamStartTime.toLong()//开播时间
            it.positionType = "直播模块"
            it.contentLabel = ""
            it.contentId = it.docId?.toString() ?: ""
            it.rank = index + 1//排序从1开始
            it
        }
        // Always returns exactly one entity, so the adapter renders the whole live list as a
        // single row.
        return mutableListOf(
            DocMultiEntity(
                5,
                assemblyItem
            )
        )
    }

    /**
     * Fills buried-point fields on each peer with a 1-based rank, and wraps the list in
     * finalPeerInfoVos of one new item. It always returns a single type-6 entity.
     */
    @JvmStatic
    fun convertPeerMultiEntity(list: List<PeerInfoListResponse.Peer>): List<DocMultiEntity> {
        val assemblyItem = LYHDocumentItem()
        assemblyItem.finalPeerInfoVos = list.mapIndexed { index, it ->
            it.belongPage = "首页"
            it.belongCategory = "同行"
            it.channelName = "推荐"
            it.dataType = "专栏"
            it.contentName = it.name
            it.positionType = "关注同行"
            it.contentId = it.colId?.toString() ?: ""
            it.rank = index + 1//排序从1开始
            it
        }
        return mutableListOf(
            DocMultiEntity(
                6,
                assemblyItem
            )
        )
    }

    /**
     * Sets buried-point fields on each item without touching rank, with belongPage fixed and
     * belongCategory empty. It returns the same mutated items in the same order.
     */
    @JvmStatic
    fun setBuriedPointContent(
        channelName: String,
        positionType: String,
        list: List<LYHDocumentItem>
    ): List<LYHDocumentItem> {
        return list.map {
            it.belongPage = "首页"
            it.belongCategory = ""
            it.channelName = channelName
            it.dataType = DocJumpStrategy.valueOf(it.docType)?.typeName() ?: ""
            it.contentName = it.title
            // A null or empty columnists list gives an empty string.
            it.contentCollection =
                if (it.columnists != null && it.columnists.size > 0) it.columnists[0].name else ""//作者列表取第一个
            it.contentTime = it.releaseTime
            it.positionType = positionType
            it.contentLabel = ListItemRelateUtil.getKeyFragItemLabel(it)
            it.contentId = it.docId?.toString() ?: ""
            it
        }
    }

    /**
     * Same as setBuriedPointContent but numbers items from startPosition. Example: startPosition
     * 20 gives ranks 21, 22, and so on, so a later page can continue the numbering.
     */
    @JvmStatic
    fun setBuriedPointContentWithRank(
        startPosition: Int,
        channelName: String,
        positionType: String,
        list: List<LYHDocumentItem>
    ): List<LYHDocumentItem> {
        return list.mapIndexed { index, it ->
            it.belongPage = "首页"
            it.belongCategory = ""
            it.channelName = channelName
            it.dataType = DocJumpStrategy.valueOf(it.docType)?.typeName() ?: ""
            it.contentName = it.title
            it.contentCollection =
                if (it.columnists != null && it.columnists.size > 0) it.columnists[0].name else ""//作者列表取第一个
            it.contentTime = it.releaseTime
            it.positionType = positionType
            it.contentLabel = ListItemRelateUtil.getKeyFragItemLabel(it)
            it.contentId = it.docId?.toString() ?: ""
            it.rank = index + startPosition + 1//排序从1开始
            it
        }
    }

    /**
     * Renumbers the wrapped items 1, 2, 3 by their position in this list, overwriting any rank set
     * earlier.
     */
    @JvmStatic
    fun setBuriedPointContentRank(list: List<DocMultiEntity>): List<DocMultiEntity> {
        return list.mapIndexed { index, it ->
            it.content?.rank = index + 1
            it
        }
    }

}
