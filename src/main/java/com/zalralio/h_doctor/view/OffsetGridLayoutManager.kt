/*
 * Reports a vertical scroll offset built from item heights recorded during layout, instead of the
 * base GridLayoutManager estimate. After each layout pass, onLayoutCompleted stores the height of
 * every visible position in itemHeights. It keeps a height only for the span-0 item of each row
 * and stores zero for the rest. computeVerticalScrollOffset sums the stored heights of all
 * positions before the first visible one and subtracts that view's top, so positions not yet laid
 * out add nothing. onLayoutChildren prints and drops any IndexOutOfBoundsException thrown by the
 * base layout.
 */
package com.zalralio.h_doctor.view

import android.content.Context
import android.util.AttributeSet
import android.view.View
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import java.util.HashMap

class OffsetGridLayoutManager : GridLayoutManager {
    // Measured item heights keyed by adapter position, used to compute the scroll offset
    private val itemHeights = HashMap<Int, Int>()

    constructor(context: Context?, spanCount: Int) : super(context, spanCount)
    constructor(
        context: Context?,
        spanCount: Int,
        orientation: Int,
        reverseLayout: Boolean
    ) : super(context, spanCount, orientation, reverseLayout)

    constructor(requireContext: Context?, attrs: AttributeSet?, defStyleAttr: Int, defStyleRes: Int) : super(requireContext, attrs, defStyleAttr, defStyleRes)

    /**
     * With spanCount 2 and stored heights 100, 0, 100 and 0 for positions 0 to 3, a first visible
     * position 4 whose top is -40 gives 200 - (-40) = 240; any exception yields 0.
     */
    override fun computeVerticalScrollOffset(state: RecyclerView.State): Int {
        if (childCount == 0) return 0
        return try {
            val pos: Int = findFirstVisibleItemPosition()
            val firstVisibleItemView: View? = findViewByPosition(pos)
            var distance = 0
            for (i in 0 until pos) {
                val height = itemHeights[i] ?: 0
                distance += height
            }
            return distance - (firstVisibleItemView?.top ?: 0)
        } catch (e: Exception) {
            0
        }
    }

    override fun onLayoutChildren(recycler: RecyclerView.Recycler?, state: RecyclerView.State?) {
        try {
            super.onLayoutChildren(recycler, state)
        } catch (e: IndexOutOfBoundsException) {
            e.printStackTrace()
        }
    }

    override fun onLayoutCompleted(state: RecyclerView.State?) {
        super.onLayoutCompleted(state)
        var i: Int = findFirstVisibleItemPosition()
        val firstItem: Int = i
        val lastItem: Int = findLastVisibleItemPosition()
        // Skips the pass when either lookup returns a negative position, meaning nothing is
        // visible.
        if (i >= 0 && lastItem >= 0 && lastItem >= firstItem) {
            while (i <= lastItem) {
                val itemView: View? = findViewByPosition(i)
                if (itemView != null) {
                    // Only the first span of a row counts towards the row height
                    if (itemView.layoutParams.let {
                            it as GridLayoutManager.LayoutParams
                        }.spanIndex == 0) {
                        itemHeights[i] = itemView.height
                    } else {
                        itemHeights[i] = 0
                    }
                }
                ++i
            }
        }
    }

}
