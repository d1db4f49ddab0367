package com.zalralio.h_doctor.view

import android.content.Context
import android.util.AttributeSet
import androidx.recyclerview.widget.RecyclerView

/**
 * The home lists' RecyclerView: rows of several types and heights in one vertical column. It lays
 * them out with OffsetLinearLayoutManager, so computeVerticalScrollOffset counts each row's own
 * height (the home banner pauses by that offset).
 */
class MultiTypeRecyclerView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : RecyclerView(context, attrs, defStyleAttr) {

    init {
        layoutManager = OffsetLinearLayoutManager(context)
    }
}
