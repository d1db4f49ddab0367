/*
 * Replacement for MultiStatePage's View.bindMultiState() (not served): puts a MultiStateContainer
 * where the view was (in its parent, if any) and the view inside it. Own code written from the callers.
 */
package com.zy.multistatepage

import android.view.View
import android.view.ViewGroup

fun View.bindMultiState(): MultiStateContainer {
    val parent = parent as? ViewGroup
    val container = MultiStateContainer(context)
    if (parent != null) {
        val index = parent.indexOfChild(this)
        val params = layoutParams
        parent.removeView(this)
        parent.addView(container, index, params)
    }
    container.setContentView(this)
    return container
}
