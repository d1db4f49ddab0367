// Small replacement for DslAdapter (com.github.angcyo:DslAdapter), which no registry serves: the small
// helpers of the library that the project calls.
package com.angcyo.dsladapter

import android.content.res.Resources
import android.view.View
import android.view.ViewGroup

fun nowTime(): Long = System.currentTimeMillis()

/** The screen density, e.g. 3.0 on an xxhdpi screen. */
val Any.dp: Float
    get() = Resources.getSystem().displayMetrics.density

val Any.dpi: Int
    get() = dp.toInt()

/** The class name of a Class, or of the class of any other object. */
fun Any.className(): String = if (this is Class<*>) name else javaClass.name

fun List<Any>.containsPayload(payload: Any): Boolean = any { it == payload || (it is Collection<*> && payload in it) }

fun View.setWidthHeight(width: Int, height: Int) {
    val lp = layoutParams ?: ViewGroup.LayoutParams(width, height)
    lp.width = width
    lp.height = height
    layoutParams = lp
}

fun View.setHeight(height: Int) {
    val lp = layoutParams ?: ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, height)
    lp.height = height
    layoutParams = lp
}
