// Small replacement for DslAdapter (com.github.angcyo:DslAdapter), which no registry serves: leaves
// each item's insets around it and fills them with the item's decoration colour.
package com.angcyo.dsladapter

import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.Rect
import android.view.View
import androidx.recyclerview.widget.RecyclerView

open class DslItemDecoration : RecyclerView.ItemDecoration() {

    private val paint = Paint(Paint.ANTI_ALIAS_FLAG)

    private fun item(parent: RecyclerView, view: View): DslAdapterItem? {
        val position = parent.getChildAdapterPosition(view)
        return (parent.adapter as? DslAdapter)?.getItemData(position)
    }

    override fun getItemOffsets(outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State) {
        val item = item(parent, view) ?: return
        outRect.set(item.itemLeftInsert, item.itemTopInsert, item.itemRightInsert, item.itemBottomInsert)
    }

    override fun onDraw(canvas: Canvas, parent: RecyclerView, state: RecyclerView.State) {
        for (i in 0 until parent.childCount) {
            val view = parent.getChildAt(i)
            val item = item(parent, view) ?: continue
            paint.color = item.itemDecorationColor
            if (paint.alpha == 0) continue
            val left = view.left - item.itemLeftInsert
            val right = view.right + item.itemRightInsert
            if (item.itemTopInsert > 0) {
                canvas.drawRect(left.toFloat(), (view.top - item.itemTopInsert).toFloat(), right.toFloat(), view.top.toFloat(), paint)
            }
            if (item.itemBottomInsert > 0) {
                canvas.drawRect(left.toFloat(), view.bottom.toFloat(), right.toFloat(), (view.bottom + item.itemBottomInsert).toFloat(), paint)
            }
            if (item.itemLeftInsert > 0) {
                canvas.drawRect(left.toFloat(), view.top.toFloat(), view.left.toFloat(), view.bottom.toFloat(), paint)
            }
            if (item.itemRightInsert > 0) {
                canvas.drawRect(view.right.toFloat(), view.top.toFloat(), right.toFloat(), view.bottom.toFloat(), paint)
            }
        }
    }
}
