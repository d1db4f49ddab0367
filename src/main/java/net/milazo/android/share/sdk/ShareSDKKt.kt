/*
 * Gives every value a dpi: screen density truncated to Int, defaulting to 2.
 */
package net.milazo.android.share.sdk

import android.content.res.Resources

private val dpiLazy: Lazy<Int> = lazy { Resources.getSystem()?.displayMetrics?.density?.toInt() ?: 2 }
val <T> T.dpi: Int
    get() = dpiLazy.value
