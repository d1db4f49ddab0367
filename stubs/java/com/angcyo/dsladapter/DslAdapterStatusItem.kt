// Small replacement for DslAdapter (com.github.angcyo:DslAdapter), which no registry serves: the item
// that stands for the whole list while it is empty, loading or failed (see DslAdapter.setAdapterStatus).
package com.angcyo.dsladapter

import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.FrameLayout

open class DslAdapterStatusItem : DslAdapterItem() {

    /** The current state, one of the ADAPTER_STATUS_ constants. */
    var itemState: Int = ADAPTER_STATUS_NONE

    /** Layout of each state; the project puts its own layouts here. */
    val itemStateLayoutMap: MutableMap<Int, Int> = mutableMapOf()

    init {
        itemIsHover = false
    }

    override fun onItemBind(itemHolder: DslViewHolder, itemPosition: Int, adapterItem: DslAdapterItem) {
        super.onItemBind(itemHolder, itemPosition, adapterItem)
        _onBindStateLayout(itemHolder, itemState)
    }

    /** Puts the layout of [state] into the holder's frame. */
    open fun _onBindStateLayout(itemHolder: DslViewHolder, state: Int) {
        val frame = itemHolder.itemView as FrameLayout
        frame.removeAllViews()
        val layout = itemStateLayoutMap[state] ?: return
        LayoutInflater.from(frame.context).inflate(layout, frame, true)
        itemHolder.clearViews()
    }

    fun isNoStatus() = itemState == ADAPTER_STATUS_NONE

    companion object {
        const val ADAPTER_STATUS_NONE = 0
        const val ADAPTER_STATUS_EMPTY = 1
        const val ADAPTER_STATUS_LOADING = 2
        const val ADAPTER_STATUS_ERROR = 3
        const val ADAPTER_STATUS_PRE_LOADING = 4

        internal fun frame(parent: ViewGroup) = FrameLayout(parent.context).apply {
            layoutParams = ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT)
        }
    }
}
