/*
 * Adds grid spacing to RecyclerView items: horizontal gaps are split between neighbouring columns
 * with no outer edge, the first row gets topSpacing above it, and later rows get verticalSpacing.
 */
package com.zalralio.h_doctor.view;

import android.graphics.Rect;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

public class GridSpaceItemDecoration extends RecyclerView.ItemDecoration {

    private final String tag = GridSpaceItemDecoration.class.getSimpleName();
    private int spanCount;
    private int verticalSpacing;
    private int spacing;
    /**
     * Stays 0 when the three-argument constructor is used, so the first row then gets no top
     * offset.
     */
    private int topSpacing;

    public GridSpaceItemDecoration(int spanCount, int verticalSpacing, int spacing) {
        this.spanCount = spanCount;
        this.verticalSpacing = verticalSpacing;
        this.spacing = spacing;
    }

    public GridSpaceItemDecoration(int spanCount, int verticalSpacing, int spacing, int topSpacing) {
        this.spanCount = spanCount;
        this.verticalSpacing = verticalSpacing;
        this.spacing = spacing;
        this.topSpacing = topSpacing;
    }

    @Override
    public void getItemOffsets(@NonNull Rect outRect, @NonNull View view, @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {


        int itemPosition = parent.getChildAdapterPosition(view);
        int column = itemPosition % spanCount;

        // With spanCount 2 and spacing 16, column 0 gets left 0 and right 8, and column 1 gets
        // left 8 and right 0, giving a 16 gap between them.
        outRect.left = column * spacing / spanCount;
        outRect.right = spacing - (column + 1) * spacing / spanCount;

        if (itemPosition >= spanCount) {
            outRect.top = verticalSpacing;
        } else if (itemPosition < spanCount) {
            outRect.top = topSpacing;
        }


    }
}
