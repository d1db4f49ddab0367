/*
 * Generic popup whose content is inflated from whatever layout id the caller passes.
 */
package com.zalralio.h_doctor.popwindow

import android.content.Context

import razerdp.basepopup.BasePopupWindow

class CommonPopWindow(context: Context?, resId: Int) : BasePopupWindow(context) {


    init {
        contentView = createPopupById(resId)
    }
}
