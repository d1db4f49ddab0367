package com.zalralio.h_doctor.ktx.sensors.msgtab

import com.zalralio.h_doctor.models.LYHCommunicationModel

import java.io.Serializable

/**
 * @Description : 消息中心tab点击 + 小程序cms消息tab点击(点击报名，签到，消息等)
 */
open class MessageTabItem : LYHCommunicationModel(), Serializable {
    //消息tab名称（如报名，消息）
    var messageName: String? = null

}
