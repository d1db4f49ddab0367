// Small replacement for DslAdapter (com.github.angcyo:DslAdapter), which no registry serves: keeps a
// copy of the last hover item (itemIsHover) that scrolled past the top drawn there, pushed up by
// the next hover item.
package com.angcyo.dsladapter

import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.view.View
import androidx.recyclerview.widget.RecyclerView

open class HoverItemDecoration : RecyclerView.ItemDecoration() {

    /** Draws a short shadow below the pinned item. */
    var enableDrawShadow = true

    /** Adapter position of the item pinned at the top now, -1 when none is. */
    var overAdapterPosition = RecyclerView.NO_POSITION
        private set

    private var recyclerView: RecyclerView? = null
    private var hoverItem: DslAdapterItem? = null
    private var hoverHolder: DslViewHolder? = null
    private val shadowPaint = Paint().apply { color = Color.parseColor("#20000000") }

    fun attachToRecyclerView(recyclerView: RecyclerView?, init: HoverItemDecoration.() -> Unit = {}) {
        init()
        if (this.recyclerView === recyclerView) return
        detachedFromRecyclerView()
        this.recyclerView = recyclerView
        recyclerView?.addItemDecoration(this)
    }

    fun detachedFromRecyclerView() {
        recyclerView?.removeItemDecoration(this)
        recyclerView = null
        hoverItem = null
        hoverHolder = null
        overAdapterPosition = RecyclerView.NO_POSITION
    }

    override fun onDrawOver(canvas: Canvas, parent: RecyclerView, state: RecyclerView.State) {
        overAdapterPosition = RecyclerView.NO_POSITION
        val adapter = parent.adapter as? DslAdapter ?: return
        if (parent.childCount == 0) return
        val firstView = parent.getChildAt(0)
        val first = parent.getChildAdapterPosition(firstView)
        if (first == RecyclerView.NO_POSITION) return
        // the hover item pinned: the nearest one at or before the first shown, if it has left the top
        var index = first
        while (index >= 0 && adapter.getItemData(index)?.itemIsHover != true) index--
        if (index < 0) return
        if (index == first && firstView.top >= 0) return
        val item = adapter.getItemData(index) ?: return
        overAdapterPosition = index
        val holder = holderFor(parent, adapter, index, item)
        val view = holder.itemView
        // pushed up by the next hover item on screen
        var offset = 0
        for (i in 1 until parent.childCount) {
            val child = parent.getChildAt(i)
            val position = parent.getChildAdapterPosition(child)
            if (position > index && adapter.getItemData(position)?.itemIsHover == true) {
                if (child.top < view.height) offset = child.top - view.height
                break
            }
        }
        canvas.save()
        canvas.translate(parent.paddingLeft.toFloat(), (parent.paddingTop + offset).toFloat())
        view.draw(canvas)
        if (enableDrawShadow) {
            canvas.drawRect(0f, view.height.toFloat(), view.width.toFloat(), view.height + 4 * view.dp, shadowPaint)
        }
        canvas.restore()
    }

    private fun holderFor(parent: RecyclerView, adapter: DslAdapter, index: Int, item: DslAdapterItem): DslViewHolder {
        var holder = hoverHolder
        if (holder == null || hoverItem !== item) {
            holder = adapter.onCreateViewHolder(parent, adapter.getItemViewType(index))
            adapter.onBindViewHolder(holder, index)
            hoverHolder = holder
            hoverItem = item
        }
        val view = holder.itemView
        val width = parent.width - parent.paddingLeft - parent.paddingRight
        val lp = view.layoutParams
        val heightSpec = if (lp != null && lp.height > 0) {
            View.MeasureSpec.makeMeasureSpec(lp.height, View.MeasureSpec.EXACTLY)
        } else {
            View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED)
        }
        view.measure(View.MeasureSpec.makeMeasureSpec(width, View.MeasureSpec.EXACTLY), heightSpec)
        view.layout(0, 0, view.measuredWidth, view.measuredHeight)
        return holder
    }
}
