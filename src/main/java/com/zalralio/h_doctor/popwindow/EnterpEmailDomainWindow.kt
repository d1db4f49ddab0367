/*
 * Popup showing the doctor menu layout, with its share and delete-doctor text views exposed as
 * public fields. Both animations slide the content vertically by a 10 dp offset, converted to
 * pixels once, over 450 ms.
 */
package com.zalralio.h_doctor.popwindow

import android.content.Context
import android.view.animation.Animation
import android.view.animation.OvershootInterpolator
import android.view.animation.TranslateAnimation
import android.widget.TextView

import app.util.DisplayUtils
import net.milazo.app.R

import razerdp.basepopup.BasePopupWindow

class EnterpEmailDomainWindow(context: Context?) : BasePopupWindow(context) {
    private val offsetPx = DisplayUtils.dpToPx(10)
    @JvmField
    var shareView: TextView
    @JvmField
    var deleteDoctorView: TextView

    init {
        contentView = createPopupById(R.layout.popwindow_doctor_menu)
        shareView = findViewById(R.id.tv_share) as TextView
        deleteDoctorView = findViewById(R.id.tv_delete_doctor) as TextView
    }

    override fun onCreateShowAnimation(): Animation {
        // Slides from its resting place to offsetPx above it, since a negative Y delta is upward.
        val animation = TranslateAnimation(0f, 0f, 0f, (-offsetPx).toFloat())
        animation.duration = 450
        // Tension -1 cancels the overshoot term, leaving a plain ease-out curve 1-(1-t)^2.
        animation.interpolator = OvershootInterpolator(-1F)
        return animation
    }

    override fun onCreateDismissAnimation(): Animation {
        // The reverse of onCreateShowAnimation(): from 10 dp above back into place.
        val animation = TranslateAnimation(0f, 0f, (-offsetPx).toFloat(), 0f)
        animation.duration = 450
        // Tension 1 overshoots slightly, reaching about 1.036 at t = 0.7 before settling.
        animation.interpolator = OvershootInterpolator(1F)
        return animation
    }
}
