/*
 * Video status message: status code, explanation and receiving user, keyed by field names.
 */
package com.zalralio.h_doctor.ui.chat.bean

class ImStatusTrtcVideoMsg : java.io.Serializable {
    var type: Int=0 //	状态码
    var text: String? ="" //	状态说明
    var toUser: String? ="" //	接收该消息的用户
}
