/*
 * Holds a chat's type, single chat by default, and its target id, which sendMsg uses as either a
 * user or a group id.
 */
package com.zalralio.h_doctor.ui.chat

class ChatInfo {
    @JvmField
    var chatType = TYPE_C2C
    @JvmField
    var targetId = ""

    companion object {
        @JvmField
        val TYPE_NONE = 0 // no send
        @JvmField
        val TYPE_C2C = 1 // single chat
        @JvmField
        val TYPE_GROUP = 2 // group chat
    }
}
