/*
 * Pairs each message source with the string tag that identifies it.
 */
package net.milazo.android.im.type

enum class LIMChatFrom(val type: String) {
    /**医生来源*/
    Doctor("fromLYHDoctor"),

    /** 营销消息 */
    Market("fromMarketing"),

    /** 医院消息 */
    Hospital("fromInternetHospital")

}
