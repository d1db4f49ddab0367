/*
 * Shared base for the packed message classes, giving each the custom content, an is-mine flag and
 * a timestamp.
 */
package com.zalralio.h_doctor.ui.chat.bean.packmsg

import com.zalralio.h_doctor.ui.chat.bean.ImMsgCustomContent

/*
* 各种信息的基类
* */
open class ImBasePackMsg : java.io.Serializable {
    var cloudData: ImMsgCustomContent? = null
    var isMineMsg: Boolean? = false//判断是否是我发出去的消息
    //消息时间戳
    var timeStamp: Long = 0;
}
