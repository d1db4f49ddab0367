package com.zalralio.h_doctor.chipslayoutmanager;

/**
 * Grid spacing in the order the subscription screens pass it: edge (outer margin left and right),
 * spacing (between columns), columnSpacing (vertical space above the first row), rowSpacing
 * (between rows), spanCount (columns, as set on the layout manager).
 */
public class RowSpacingItemDecoration extends EqualSpacingItemDecoration {

    public RowSpacingItemDecoration(int edge, int spacing, int columnSpacing, int rowSpacing, int spanCount) {
        super(spacing, rowSpacing, edge, columnSpacing, spanCount);
    }
}
