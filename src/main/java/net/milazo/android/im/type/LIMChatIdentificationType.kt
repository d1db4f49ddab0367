/*
 * Lists the chat message kinds that get special handling, each paired with its identifying string;
 * note that TxtTipMsg carries "TxtTip", not its constant name.
 */
package net.milazo.android.im.type

enum class LIMChatIdentificationType(val type: String) {
    Empty(""),

    /** 患者患病描述消息 */
    PatientDiseaseDesMsg("PatientDiseaseDesMsg"),

    /** 处方订单消息（展示处方信息） */
    PrescribingMsg("PrescribingMsg"),

    /** 医嘱订单消息（展示医嘱信息） */
    AdviceMsg("AdviceMsg"),

    /** 只显示文字 */
    TxtTipMsg("TxtTip"),

    /** 领取购药优惠券 */
    ProvideWelfareMsg("ProvideWelfareMsg"),

    /**只显示内容*/
    OnlyNotification("OnlyNotification")
}
