/*
 * User profile fields nested in custom message content, each read by Gson from its capitalized
 * F-prefixed key.
 */
package com.zalralio.h_doctor.ui.chat.bean

import com.google.gson.annotations.SerializedName

class ImUserInfo : java.io.Serializable {
  @SerializedName("FId")
  var fId:String? = ""
  @SerializedName("FName")
  var fName:String? = ""
  @SerializedName("FPortrait")
  var fPortrait:String? = ""
  @SerializedName("FExt")
  var fExt:String? = ""
}
