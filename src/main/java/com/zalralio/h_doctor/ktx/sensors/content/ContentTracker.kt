/*
 * Turns ContentItem objects into JSON payloads and hands them to SensorsTrackFacade as
 * ContentClick, ContentShow or ContentDetail events. Click and show build the same keys straight
 * from the passed item and send nothing when it is null. Detail works differently: it copies the
 * passed item's non-empty fields into a shared item kept by ContentItemManager, then reports that
 * shared item. Values therefore carry over between detail calls, and a field left empty in a later
 * call keeps its earlier value.
 */
package com.zalralio.h_doctor.ktx.sensors.content

import com.zalralio.h_doctor.ktx.sensors.SensorsTrackFacade
import com.zalralio.h_doctor.util.StringUtils

import org.json.JSONObject

object ContentTracker {

    const val MODULE_NAME = "ContentModuleApi"

    /**
     * 点击： 当用户点击运营位时触发
     */
    fun trackContentClick(contentItem: ContentItem?) {
        contentItem?.apply {
            val param = JSONObject().apply {
                put("belong_page", belongPage ?: "")
                put("belong_category", belongCategory ?: "")

                put("channel_name", channelName ?: "")
                put("data_type", dataType ?: "")

                put("content_name", contentName ?: "")
                put("content_collection", contentCollection ?: "")
                // A null time counts as 0, so the content_time key is left out entirely unless the
                // time is positive; 0 gives no key, 1500 gives content_time 1500.
                if ((contentTime ?: 0) > 0) {
                    put("content_time", contentTime ?: "")
                }

                put("position_type", positionType ?: "")
                put("content_label", contentLabel ?: "")
                put("content_id", contentId ?: "")

                // Rank is always sent, so an item whose rank was never set reports 0.
                put("rank", rank)
            }
            SensorsTrackFacade.getInstance().doTrackCustomData("ContentClick", param)
        }

    }

    /**
     * 曝光：当运营位出现时上报埋点
     */
    fun trackContentShow(contentItem: ContentItem?) {
        contentItem?.apply {
            val param = JSONObject().apply {
                put("belong_page", belongPage ?: "")
                put("belong_category", belongCategory ?: "")

                put("channel_name", channelName ?: "")
                put("data_type", dataType ?: "")

                put("content_name", contentName ?: "")
                put("content_collection", contentCollection ?: "")
                if ((contentTime ?: 0) > 0) {
                    put("content_time", contentTime ?: "")
                }

                put("position_type", positionType ?: "")
                put("content_label", contentLabel ?: "")
                put("content_id", contentId ?: "")

                put("rank", rank)
            }
            SensorsTrackFacade.getInstance().doTrackCustomData("ContentShow", param)
        }

    }

    /**
     * 平台内容详情: 详情页面曝光时判断
     */
    fun trackContentDetail(contentItem: ContentItem?) {
        // The shared item is read before the null check, so a null argument skips only the merge
        // below and the shared values are still reported.
        val itemManager = ContentItemManager.getInstance().contentItem
        contentItem?.apply {
            // Because apply is inline, this return leaves trackContentDetail itself: with viewTime
            // 0 nothing is merged and no event is sent.
            if (viewTime < 1) {
                return
            }
            // Only non-empty values overwrite, e.g. a first call with contentId "a" and a second
            // with null still reports "a".
            if (!StringUtils.isEmpty(pageSource)) {
                itemManager.pageSource = pageSource
            }
            if (!StringUtils.isEmpty(channelName)) {
                itemManager.channelName = channelName
            }
            if (!StringUtils.isEmpty(dataType)) {
                itemManager.dataType = dataType
            }
            if (!StringUtils.isEmpty(contentName)) {
                itemManager.contentName = contentName
            }
            if (!StringUtils.isEmpty(contentCollection)) {
                itemManager.contentCollection = contentCollection
            }
            if (!StringUtils.isEmpty(contentLabel)) {
                itemManager.contentLabel = contentLabel
            }
            if (!StringUtils.isEmpty(contentId)) {
                itemManager.contentId = contentId
            }
            // A null or non-positive time leaves the earlier stored time in place.
            if ((contentTime ?: 0) > 0) {
                itemManager.contentTime = contentTime
            }
            if (!StringUtils.isEmpty(contentTopic)) {
                itemManager.contentTopic = contentTopic
            }
            // Unlike the other fields, viewTime always overwrites, and it is at least 1 here.
            itemManager.viewTime = viewTime
        }

        // Sends the shared item, not the argument; belongPage, belongCategory, positionType and
        // rank are not part of this event, while page_source and content_topic appear only here.
        itemManager?.apply {
            val param = JSONObject().apply {
                put("page_source", pageSource ?: "")
                put("channel_name", channelName ?: "")
                put("data_type", dataType ?: "")
                put("content_name", contentName ?: "")
                put("content_collection", contentCollection ?: "")
                if ((contentTime ?: 0) > 0) {
                    put("content_time", contentTime ?: "")
                }
                put("content_label", contentLabel ?: "")
                put("content_id", contentId ?: "")
                put("view_time", viewTime)

                put("content_topic", contentTopic ?: "")
            }
            SensorsTrackFacade.getInstance().doTrackCustomData("ContentDetail", param)
        }

    }
}
