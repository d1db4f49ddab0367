/*
 * Adds spacing between cells of a RecyclerView laid out by a GridLayoutManager. Neighbouring
 * columns each give half a gap, and each row after the first gets a full top gap, while the grid's
 * outer edges get none.
 */
package com.talriren.flowtag;

import android.content.res.Resources;
import android.graphics.Rect;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

public class GridSpacingItemDecoration extends RecyclerView.ItemDecoration {
    /**
     * 8dp converted to pixels and rounded, e.g. density 2.75 gives 22.5, cast down to 22, so half
     * is 11.
     */
    private int spacing;

    public GridSpacingItemDecoration() {
        spacing = (int) (8 * Resources.getSystem().getDisplayMetrics().density + 0.5f);
    }

    @Override
    public void getItemOffsets(@NonNull Rect outRect, @NonNull View view, @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {
        // Under any other layout manager, outRect is left as it was passed in.
        if (parent.getLayoutManager() != null && parent.getLayoutManager() instanceof GridLayoutManager) {
            GridLayoutManager gridLayoutManager = (GridLayoutManager) parent.getLayoutManager();
            int spanCount = gridLayoutManager.getSpanCount();
            // Two neighbouring columns add up to 2 * half, e.g. 11 + 11 = 22; an odd spacing such
            // as 11 gives 5 + 5 = 10.
            int half = spacing / 2;
            int adapterPosition = parent.getChildAdapterPosition(view);
            // Only positions 0 to spanCount - 1 form the first row and get no top offset; there
            // the remainder equals the position itself.
            if (adapterPosition < spanCount) {
                int leap = adapterPosition % spanCount;
                // With a span count of 1, every item takes this branch and gets a right offset of
                // half.
                if (leap == 0) {
                    outRect.set(0, 0, half, 0);
                } else if (leap == spanCount - 1) {
                    outRect.set(half, 0, 0, 0);
                } else {
                    outRect.set(half, 0, half, 0);
                }
            } else {
                int leap = adapterPosition % spanCount;
                if (leap == 0) {
                    outRect.set(0, spacing, half, 0);
                } else if (leap == spanCount - 1) {
                    outRect.set(half, spacing, 0, 0);
                } else {
                    outRect.set(half, spacing, half, 0);
                }
            }
        }
    }
}
