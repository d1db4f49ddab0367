/*
 * Maps each message kind to its string tag, all sharing the LYH: prefix.
 */
package com.zalralio.h_doctor.ui.chat

enum class IMChatType(val type : String) {
    Txt("LYH:Txt"),
    Img("LYH:Img"),
    TxtImg("LYH:TxtImg"),
    TxtLink("LYH:TxtLink"),
    Sound("LYH:Sound"),
    File("LYH:File"),
    Status("LYH:Status");
}
