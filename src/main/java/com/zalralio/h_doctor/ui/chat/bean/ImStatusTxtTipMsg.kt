/*
 * Text status tip: a status code and its explanation, both nullable.
 */
package com.zalralio.h_doctor.ui.chat.bean

/*
* 聊天室收到的文本状态提示的数据模型
* */
class ImStatusTxtTipMsg: java.io.Serializable{
    var type: Int? = 0 //	状态码
    var text:String? = "" //	状态说明
}
