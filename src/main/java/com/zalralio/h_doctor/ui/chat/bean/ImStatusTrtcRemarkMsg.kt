/*
 * User details for starting a video call; without SerializedName, JSON keys must match the field
 * names exactly.
 */
package com.zalralio.h_doctor.ui.chat.bean

/*
* 聊天室开始视频通话的数据模型类
* */
class ImStatusTrtcRemarkMsg : java.io.Serializable{
    var userId: String? ="" //	用户ID
    var userName: String? ="" //	用户名称
    var hospitalName: String? ="" //	所属医院
    var avatarUrl: String? ="" //	用户头像地址
}
