/*
 * Checks whether densityDpi over scaledDensity is below 160 (a system font scale above 1). If so,
 * it raises the web text zoom from 100 to 110, or rescales a Resources' density to a
 * 360-pixel-wide baseline.
 */
package com.zalralio.h_doctor.util

import android.content.res.Resources
import kotlin.jvm.JvmStatic

object DisplayMetricsUtil {

    @JvmStatic
    val textZoom: Int
        get() = Resources.getSystem()?.displayMetrics?.let {
            if (it.densityDpi / it.scaledDensity < 160f) {
                110
            } else {
                100
            }
        } ?: 100

    @JvmStatic
    fun reset(resources: Resources?): Resources? {
        if (resources == null) {
            return null
        }
        if (resources.displayMetrics.densityDpi / resources.displayMetrics.scaledDensity < 160f) {
            // For example, widthPixels 1080 gives ratio 3, so densityDpi becomes 480 and
            // scaledDensity 3.75.
            val ratio = resources.displayMetrics.widthPixels / 360f
            resources.displayMetrics.densityDpi = (160 * ratio).toInt()
            resources.displayMetrics.scaledDensity = 1.25f * ratio
        }
        return resources
    }
}
