/*
 * Holds four nullable text fields describing one popup click; each starts as null.
 */
package com.zalralio.h_doctor.ktx.sensors.popup

import java.io.Serializable

/**
 * @Description : 点击：1）“小程序首页弹窗”点击时触发
 */
class PopupDialogItem : Serializable {
    var belongPage: String? = null
    var popupName: String? = null
    var contentName: String? = null
    var iconName: String? = null
}
