/*
 * Adds horizontal spacing to RecyclerView items by position: only the first item gets left
 * spacing, and the last gets right spacing only when the count given at construction exceeds 10.
 */
package com.zalralio.h_doctor.view;

import android.graphics.Rect;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

public class SpacingItemDecoration extends RecyclerView.ItemDecoration {

    private int spacing;
    private int itemCount;

    public SpacingItemDecoration(int spacing, int itemCount) {
        this.spacing = spacing;
        // Stored once and never read from the adapter, so the last-item test uses this number even
        // if the data changes.
        this.itemCount = itemCount;
    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        int position = parent.getChildAdapterPosition(view);

        // Leading space before the first item; trailing space after the last one only for more than 10 items
        if (position == 0) {
            outRect.left = spacing;
            outRect.right = 0;
        } else if (itemCount > 10 && position == itemCount - 1) {
            outRect.left = 0;
            outRect.right = spacing;
        } else {
            outRect.left = 0;
            outRect.right = 0;
        }
    }
}
