/*
 * The builder writes straight into one manager instance, so settings take effect on the next
 * layout pass. Each onLayoutChildren call fetches and measures every adapter item, groups the
 * items into rows, and places each row through layoutRow. It then records the total height.
 * scrollVerticallyBy uses that height, together with the shared scroll offset, to clamp scrolling.
 * Layout places the children at unscrolled positions and then shifts them by the offset, so a
 * relayout keeps the scroll position.
 */
package com.zalralio.h_doctor.chipslayoutmanager;

import android.content.Context;
import android.view.Gravity;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.zalralio.h_doctor.chipslayoutmanager.gravity.IChildGravityResolver;

import java.util.ArrayList;
import java.util.List;

/**
 * RecyclerView layout manager for chips: items stand in rows from left to right and a new row
 * starts when the next item does not fit the width or the row holds maxViewsInRow items. With the
 * fill-space row strategy the free width of a row is spread between its items (the last row only
 * with withLastRow). Items are placed in their row by the gravity resolver's vertical gravity.
 * The rows scroll vertically when scrolling is enabled.
 */
public class ChipsLayoutManager extends RecyclerView.LayoutManager {
    public static final int HORIZONTAL = 1;
    public static final int VERTICAL = 2;
    public static final int STRATEGY_DEFAULT = 0;
    public static final int STRATEGY_FILL_SPACE = 1;

    /**
     * Used only when no gravity resolver is set.
     */
    private int childGravity = Gravity.TOP;
    private IChildGravityResolver gravityResolver;
    /**
     * MAX_VALUE means a row is limited by width alone.
     */
    private int maxViewsInRow = Integer.MAX_VALUE;
    private boolean scrollingEnabled = true;
    private int rowStrategy = STRATEGY_DEFAULT;
    private boolean withLastRow = false;
    private int orientation = HORIZONTAL;
    /**
     * Pixels the content is moved up. It is kept across layout passes and clamped by both
     * onLayoutChildren and scrollVerticallyBy.
     */
    private int scrollOffset = 0;
    /**
     * Total height of all rows plus the top and bottom padding, set by onLayoutChildren and used
     * as the scroll limit.
     */
    private int contentHeight = 0;

    private ChipsLayoutManager() {
    }

    public static Builder newBuilder(Context context) {
        // Builder is an inner class, so each call creates a new manager, and the builder's setters
        // modify it directly. build returns that same instance.
        return new ChipsLayoutManager().new Builder();
    }

    public class Builder {
        public Builder setChildGravity(int gravity) {
            childGravity = gravity;
            return this;
        }

        public Builder setGravityResolver(IChildGravityResolver resolver) {
            gravityResolver = resolver;
            return this;
        }

        public Builder setMaxViewsInRow(int max) {
            // Zero or a negative value removes the limit; for example, setMaxViewsInRow(0) behaves
            // like having no cap.
            maxViewsInRow = max > 0 ? max : Integer.MAX_VALUE;
            return this;
        }

        public Builder setScrollingEnabled(boolean enabled) {
            scrollingEnabled = enabled;
            return this;
        }

        public Builder setRowStrategy(int strategy) {
            rowStrategy = strategy;
            return this;
        }

        public Builder withLastRow(boolean lastRow) {
            withLastRow = lastRow;
            return this;
        }

        public Builder setOrientation(int o) {
            orientation = o;
            return this;
        }

        public ChipsLayoutManager build() {
            return ChipsLayoutManager.this;
        }
    }

    @Override
    public RecyclerView.LayoutParams generateDefaultLayoutParams() {
        return new RecyclerView.LayoutParams(RecyclerView.LayoutParams.WRAP_CONTENT,
                RecyclerView.LayoutParams.WRAP_CONTENT);
    }

    @Override
    public boolean isAutoMeasureEnabled() {
        return true;
    }

    @Override
    public void onLayoutChildren(RecyclerView.Recycler recycler, RecyclerView.State state) {
        // Every pass detaches all views and lays out every item from position 0, not only the
        // visible ones.
        detachAndScrapAttachedViews(recycler);
        int count = state.getItemCount();
        int left = getPaddingLeft();
        int right = getWidth() - getPaddingRight();
        int top = getPaddingTop();
        List<View> row = new ArrayList<>();
        for (int i = 0; i < count; i++) {
            View view = recycler.getViewForPosition(i);
            addView(view);
            measureChildWithMargins(view, 0, 0);
            int width = getDecoratedMeasuredWidth(view);
            int rowWidth = rowWidth(row);
            // A new row starts before this view. For example, with a usable width of 300 and chips
            // 120 wide, the third chip gives 0+240+120=360 > 300 and moves down. The non-empty
            // check lets a single chip wider than the row still take a row of its own.
            if (!row.isEmpty() && (left + rowWidth + width > right || row.size() >= maxViewsInRow)) {
                // The finished row is placed before the current view joins the next row.
                top += layoutRow(row, top, false);
                row.clear();
            }
            row.add(view);
        }
        if (!row.isEmpty()) {
            // The trailing row is flagged so that fill-space spreads its free width only when
            // withLastRow is set.
            top += layoutRow(row, top, true);
        }
        contentHeight = top + getPaddingBottom();
        // Keeps the old offset within range. For example, content 800 and view 500 allow at most
        // 300, so an offset of 400 becomes 300. Content shorter than the view gives 0.
        scrollOffset = Math.max(0, Math.min(scrollOffset, contentHeight - getHeight()));
        // Rows were placed as if unscrolled, so they are shifted up by the offset.
        offsetChildrenVertical(-scrollOffset);
    }

    private int rowWidth(List<View> row) {
        int width = 0;
        for (View v : row) {
            width += getDecoratedMeasuredWidth(v);
        }
        return width;
    }

    /** Places one row at top and returns its height. */
    private int layoutRow(List<View> row, int top, boolean lastRow) {
        int rowHeight = 0;
        for (View v : row) {
            rowHeight = Math.max(rowHeight, getDecoratedMeasuredHeight(v));
        }
        // Width left over after the items' decorated widths, measured between the paddings.
        int free = getWidth() - getPaddingLeft() - getPaddingRight() - rowWidth(row);
        int gap = 0;
        if (rowStrategy == STRATEGY_FILL_SPACE && free > 0 && (!lastRow || withLastRow)) {
            // The gap goes before, between and after the items. For example, free 60 with 2 items
            // gives 60/3 = 20 in each of three places. Integer division drops any remainder.
            gap = free / (row.size() + 1);
        }
        int left = getPaddingLeft() + gap;
        for (View v : row) {
            int w = getDecoratedMeasuredWidth(v);
            int h = getDecoratedMeasuredHeight(v);
            // The resolver is asked with the item's adapter position.
            int gravity = gravityResolver != null ? gravityResolver.getItemGravity(getPosition(v)) : childGravity;
            int vertical = gravity & Gravity.VERTICAL_GRAVITY_MASK;
            int childTop = top;
            if (vertical == Gravity.BOTTOM) {
                // Bottom aligns the item's lower edge with the row's; for example, row height 40
                // and item height 20 give top+20.
                childTop = top + rowHeight - h;
            } else if (vertical == Gravity.CENTER_VERTICAL) {
                // With the same numbers, centring gives top+10. Any other vertical gravity keeps
                // the item at the row's top.
                childTop = top + (rowHeight - h) / 2;
            }
            layoutDecoratedWithMargins(v, left, childTop, left + w, childTop + h);
            // Advances by the item's width plus the gap, which is 0 unless fill-space applies.
            left += w + gap;
        }
        return rowHeight;
    }

    @Override
    public boolean canScrollVertically() {
        return scrollingEnabled;
    }

    @Override
    public int scrollVerticallyBy(int dy, RecyclerView.Recycler recycler, RecyclerView.State state) {
        // For example, with content 800 and a view 500 high, the offset can range from 0 to 300.
        int max = Math.max(0, contentHeight - getHeight());
        int target = Math.max(0, Math.min(scrollOffset + dy, max));
        // With an offset of 250 and dy 100, the target is clamped to 300, so only 50 is consumed.
        // Returning less than dy tells RecyclerView that the edge was reached.
        int consumed = target - scrollOffset;
        scrollOffset = target;
        offsetChildrenVertical(-consumed);
        return consumed;
    }
}
