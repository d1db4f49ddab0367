/*
 * Popup whose content is inflated from the fixed popwindow_operate_time layout, with no extra
 * behavior.
 */
package com.zalralio.h_doctor.popwindow

import android.content.Context

import net.milazo.app.R

import razerdp.basepopup.BasePopupWindow

class EnterpOperateTimeWindow(context: Context?) : BasePopupWindow(context) {


    init {
        contentView = createPopupById(R.layout.popwindow_operate_time)
    }
}
