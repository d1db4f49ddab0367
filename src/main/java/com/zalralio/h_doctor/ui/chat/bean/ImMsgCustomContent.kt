package com.zalralio.h_doctor.ui.chat.bean

class ImMsgCustomContent : java.io.Serializable {
    var CustomType: String? = "";
    var MFrom: String? = "";
    /**
     * Defaults to null, while the string fields default to empty.
     */
    var User: ImUserInfo? = null;
    var Mid: String? = "";
}
