/*
 * Maps each chat origin to the string value that identifies it.
 */
package com.zalralio.h_doctor.ui.chat

enum class IMChatFrom(val type : String) {
    Market("fromMarketing"), //健康宣教
    Hospital("fromInternetHospital")  //互联网医院
}
