/*
 * Custom payload attached to a chat message, mapped by Gson from capitalized JSON keys, with user
 * details nested as an ImUserInfo.
 */
package com.zalralio.h_doctor.ui.chat.bean

import com.google.gson.annotations.SerializedName

class ImMsgCustomContent : java.io.Serializable {
    @SerializedName("CustomType")
    var customType: String? = "";
    @SerializedName("MFrom")
    var mFrom: String? = "";
    @SerializedName("User")
    var user: ImUserInfo? = null;
    @SerializedName("Mid")
    var mid: String? = "";
}
