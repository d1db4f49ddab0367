package com.zalralio.h_doctor.ui.chat.bean

/**
 * Used as User inside ImMsgCustomContent; every field defaults to empty.
 */
class ImUserInfo : java.io.Serializable {
  var FId:String? = ""
  var FName:String? = ""
  var FPortrait:String? = ""
  var FExt:String? = ""
}
