package com.zalralio.h_doctor.chipslayoutmanager;

import android.graphics.Rect;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

/**
 * Spacing for a grid of spanCount columns that leaves every column the same width: columnSpacing
 * between columns, rowSpacing between rows, edgeSpacing left of the first and right of the last
 * column, topSpacing above the first row.
 */
public class EqualSpacingItemDecoration extends RecyclerView.ItemDecoration {
    private final int columnSpacing;
    private final int rowSpacing;
    private final int edgeSpacing;
    private final int topSpacing;
    private final int spanCount;

    public EqualSpacingItemDecoration(int columnSpacing, int rowSpacing, int edgeSpacing, int topSpacing, int spanCount) {
        this.columnSpacing = columnSpacing;
        this.rowSpacing = rowSpacing;
        this.edgeSpacing = edgeSpacing;
        this.topSpacing = topSpacing;
        this.spanCount = spanCount;
    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        int position = parent.getChildAdapterPosition(view);
        if (position < 0) {
            return;
        }
        int column = position % spanCount;
        // each column gives up the same total width: 2 edges plus (spanCount - 1) gaps
        int total = 2 * edgeSpacing + (spanCount - 1) * columnSpacing;
        int perItem = total / spanCount;
        outRect.left = edgeSpacing + column * (columnSpacing - perItem);
        outRect.right = perItem - outRect.left;
        outRect.top = position < spanCount ? topSpacing : rowSpacing;
    }
}
