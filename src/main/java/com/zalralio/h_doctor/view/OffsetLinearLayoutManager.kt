/*
 * Reports a vertical scroll offset built from item heights recorded during layout, instead of the
 * base LinearLayoutManager estimate. After every layout pass, onLayoutCompleted stores the height
 * of each visible position in itemHeights, overwriting earlier values. computeVerticalScrollOffset
 * sums the stored heights of all positions before the first visible one and subtracts that view's
 * top. Positions never laid out count as zero. onLayoutChildren prints and drops any
 * IndexOutOfBoundsException thrown by the base layout.
 */
package com.zalralio.h_doctor.view

import android.content.Context
import android.util.AttributeSet
import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import java.util.HashMap

class OffsetLinearLayoutManager : LinearLayoutManager {
    // Measured item heights keyed by adapter position, used to compute the scroll offset
    private val itemHeights = HashMap<Int, Int>()

    constructor(context: Context?) : super(context)
    constructor(context: Context?, orientation: Int, reverseLayout: Boolean) : super(
        context,
        orientation,
        reverseLayout
    )

    constructor(requireContext: Context?, attrs: AttributeSet?, defStyleAttr: Int, defStyleRes: Int) : super(requireContext, attrs, defStyleAttr, defStyleRes)

    /**
     * Stored heights 80, 120 and 50 for positions 0 to 2, with position 3 visible at top -30, give
     * 250 - (-30) = 280; any exception yields 0.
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
        // Negative positions mean nothing is visible, so nothing is recorded.
        if (i >= 0 && lastItem >= 0 && lastItem >= firstItem) {
            while (i <= lastItem) {
                val itemView: View? = findViewByPosition(i)
                if (itemView != null) {
                    itemHeights[i] = itemView.height
                }
                ++i
            }
        }
    }

}
