package com.zalralio.h_doctor.ui.chat

//1、 PatientDiseaseDesMsg 患者病情描述
//2、PrescribingMsg 发送处方
//3、AdviceMsg 医嘱推送
//4、MedicalRecordMsg 病理推送
//5、CloseRoom 关闭房间
//6、PatientChatState 病人端存档消息
//7、DocSendVideoState 医生端视频聊天状态
//8、TxtTip 提示信息
//9、trtc-audio trtc-video   音视频通话信息
enum class IMChatStastuChildType(val type : String) {
    /**
     * Type strings need not match constant names: TxtTipMsg carries "TxtTip", and the call entries
     * use lowercase hyphenated "trtc-" strings.
     */
    PatientDiseaseDesMsg("PatientDiseaseDesMsg"),
    PrescribingMsg("PrescribingMsg"),
    AdviceMsg("AdviceMsg"),
    MedicalRecordMsg("MedicalRecordMsg"),
    TxtTipMsg("TxtTip"),
    DocSendVideoState("DocSendVideoState"),
    CloseRoom("CloseRoom"),
    PatientChatState("PatientChatState"),
    TrtcVideo("trtc-video"),
    TrtcAudio("trtc-audio"),
    TrtcRemark("trtc-remark")
}
