// Small replacement for DslAdapter (com.github.angcyo:DslAdapter), which no registry serves: the view
// holder with its cached view lookups and click helpers that the project's items call.
package com.angcyo.dsladapter

import android.util.SparseArray
import android.view.View
import android.widget.CompoundButton
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView

open class DslViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {

    private val views = SparseArray<View?>()

    @Suppress("UNCHECKED_CAST")
    fun <T : View?> v(id: Int): T? {
        var view = views.get(id)
        if (view == null) {
            view = itemView.findViewById(id)
            views.put(id, view)
        }
        return view as? T
    }

    /** Forgets the cached lookups, for when the item's views were replaced. */
    fun clearViews() = views.clear()

    fun view(id: Int): View? = v(id)
    fun tv(id: Int): TextView? = v(id)
    fun img(id: Int): ImageView? = v(id)
    fun cb(id: Int): CompoundButton? = v(id)

    fun click(id: Int, listener: (View) -> Unit) {
        view(id)?.setOnClickListener { listener(it) }
    }

    fun clickItem(listener: (View) -> Unit) {
        itemView.setOnClickListener { listener(it) }
    }

    /** A click that is dropped when it comes within [THROTTLE_MS] of the last one taken. */
    fun throttleClick(id: Int, listener: (View) -> Unit) {
        view(id)?.setOnClickListener(ThrottleClickListener(listener))
    }

    fun throttleClickItem(listener: (View) -> Unit) {
        itemView.setOnClickListener(ThrottleClickListener(listener))
    }

    fun post(action: () -> Unit) {
        itemView.post(action)
    }

    fun postDelay(delay: Long, action: () -> Unit) {
        itemView.postDelayed(action, delay)
    }

    private class ThrottleClickListener(val listener: (View) -> Unit) : View.OnClickListener {
        private var last = 0L
        override fun onClick(v: View) {
            val now = System.currentTimeMillis()
            if (now - last >= THROTTLE_MS) {
                last = now
                listener(v)
            }
        }
    }

    companion object {
        const val THROTTLE_MS = 300L
    }
}
