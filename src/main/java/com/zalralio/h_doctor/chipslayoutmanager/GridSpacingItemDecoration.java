package com.zalralio.h_doctor.chipslayoutmanager;

/**
 * The same spacing between the columns and between the rows of a grid of spanCount columns, none
 * around it.
 */
public class GridSpacingItemDecoration extends EqualSpacingItemDecoration {

    public GridSpacingItemDecoration(int spacing, int spanCount) {
        super(spacing, spacing, 0, 0, spanCount);
    }
}
