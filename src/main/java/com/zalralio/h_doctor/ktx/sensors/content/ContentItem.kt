/*
 * Holds the fields of one content slot event as nullable values; ContentTracker turns them into
 * click, show and detail payloads, sending empty strings for unset text.
 */
package com.zalralio.h_doctor.ktx.sensors.content

import com.zalralio.h_doctor.models.LYHCommunicationModel

import java.io.Serializable

/**
 * @Description : 点击： 当用户点击运营位时触发
 */
open class ContentItem : LYHCommunicationModel(), Serializable {
    var belongPage: String? = null
    var belongCategory: String? = null
    var channelName: String? = null
    var dataType: String? = null
    var contentName: String? = null
    var contentCollection: String? = null
    var contentTime: Long? = null
    var positionType: String? = null
    var contentLabel: String? = null
    var contentId: String? = null

    var rank: Int = 0

    /**
     * trackContentDetail reports nothing at all when this is below 1, so the default 0 suppresses
     * detail events.
     */
    var viewTime: Int = 0
    var pageSource: String? = null

    /**
     * 详细页面field使用
     */
    var contentTopic: String? = null
}
