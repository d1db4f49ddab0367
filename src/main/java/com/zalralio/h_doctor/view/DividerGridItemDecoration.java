/*
 * Reserves space around each grid cell in getItemOffsets and paints it in onDraw. Every cell gets
 * dividerWidth below it, and a cell outside the last column also gets dividerWidth on its right.
 * The column is derived from the adapter position and the GridLayoutManager's span count, counting
 * each item as one span.
 */
package com.zalralio.h_doctor.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.view.View;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

/**
 * Grid divider: a line of the given width and colour right of every cell but the last in its
 * row, and below every cell.
 */
public class DividerGridItemDecoration extends RecyclerView.ItemDecoration {
    private final int dividerWidth;
    private final Paint paint = new Paint();

    public DividerGridItemDecoration(Context context, int dividerWidth, int colorRes) {
        this.dividerWidth = dividerWidth;
        paint.setColor(ContextCompat.getColor(context, colorRes));
        paint.setStyle(Paint.Style.FILL);
    }

    private int spanCount(RecyclerView parent) {
        RecyclerView.LayoutManager manager = parent.getLayoutManager();
        // Any other layout manager is treated as one column, so every cell counts as last in its
        // row and gets no right offset.
        return manager instanceof GridLayoutManager ? ((GridLayoutManager) manager).getSpanCount() : 1;
    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        int position = parent.getChildAdapterPosition(view);
        // With 3 spans, positions 2, 5 and 8 give (p + 1) % 3 == 0 and lose the right offset; a
        // view with no adapter position (-1) gives 0 % 3 == 0 and is treated the same way.
        boolean lastColumn = (position + 1) % spanCount(parent) == 0;
        outRect.set(0, 0, lastColumn ? 0 : dividerWidth, dividerWidth);
    }

    @Override
    public void onDraw(Canvas c, RecyclerView parent, RecyclerView.State state) {
        for (int i = 0; i < parent.getChildCount(); i++) {
            View child = parent.getChildAt(i);
            RecyclerView.LayoutParams params = (RecyclerView.LayoutParams) child.getLayoutParams();
            int left = child.getLeft() - params.leftMargin;
            int right = child.getRight() + params.rightMargin;
            int top = child.getTop() - params.topMargin;
            int bottom = child.getBottom() + params.bottomMargin;
            // The bottom bar extends to right + dividerWidth so it also fills the corner where the
            // right gap meets the row gap below.
            c.drawRect(left, bottom, right + dividerWidth, bottom + dividerWidth, paint);
            // The right bar covers the child's full height including margins, from its top to its
            // bottom edge.
            c.drawRect(right, top, right + dividerWidth, bottom, paint);
        }
    }
}
