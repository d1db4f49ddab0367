/*
 * Builds a horizontal bar of equal-width cells, one per TabItem, kept in two index-aligned lists.
 * The current tab is held as its tag, so it can stay current through setTabs when the new list
 * still has that tag. A tap goes through setCurrentByPosition. That method sends an ungranted tab
 * to onTabRequest, the current tab to onTabReselect and any other tab to select, which redraws
 * every cell and calls onTabSelect. The badges (a dot and an unread count) are found by tag, and
 * icons go through an optional IconLoader that can take URLs.
 */
package net.milazo.android.ui.widget.bottomnavi;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;

import java.util.ArrayList;
import java.util.List;

/**
 * The bottom tab bar: one cell (icon, title, a red dot and an unread count) per TabItem. One tab is
 * current, named by its tag; taps go to the TabSelectListener.
 */
public class NavigationBar extends LinearLayout {
    /**
     * Parallel to cells: index i in both lists is the same tab.
     */
    private final List<TabItem> tabs = new ArrayList<>();
    private final List<Cell> cells = new ArrayList<>();
    /**
     * Null when there are no tabs; otherwise the tag of the cell drawn as selected.
     */
    private String currentTag;
    private TabSelectListener onTabSelectListener;
    private IconLoader iconLoader;

    public NavigationBar(Context context) {
        this(context, null);
    }

    public NavigationBar(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(HORIZONTAL);
    }

    public void setIconLoader(IconLoader iconLoader) {
        this.iconLoader = iconLoader;
    }

    public void setOnTabSelectListener(TabSelectListener listener) {
        this.onTabSelectListener = listener;
    }

    /**
     * Replaces the tabs. The current tab stays current (and is selected again) when a tab with
     * its tag is still there; otherwise the first tab becomes current.
     */
    public void setTabs(List<TabItem> newTabs) {
        tabs.clear();
        cells.clear();
        removeAllViews();
        // Null or empty input leaves an empty bar with no current tab and calls no listener.
        if (newTabs == null || newTabs.isEmpty()) {
            currentTag = null;
            return;
        }
        tabs.addAll(newTabs);
        for (int i = 0; i < tabs.size(); i++) {
            final int position = i;
            Cell cell = new Cell(getContext());
            cell.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The position is fixed when the cell is built. setTabs rebuilds all cells, so
                    // it stays in step with tabs.
                    setCurrentByPosition(position);
                }
            });
            cells.add(cell);
            // A width of 0 with weight 1 splits the bar's width equally among the cells.
            addView(cell, new LayoutParams(0, LayoutParams.MATCH_PARENT, 1));
        }
        // Example: current "msg" and new tabs [home, msg, me] give 1, so msg is selected again;
        // new tabs [home, me] give -1 and home becomes current. This path calls select directly,
        // so onTabSelect fires even for an unchanged tab and no granted check applies.
        int position = getPositionByTag(currentTag);
        currentTag = null;
        select(position < 0 ? 0 : position);
    }

    public String getCurrentTab() {
        return currentTag;
    }

    public int getPositionByTag(String tag) {
        for (int i = 0; i < tabs.size(); i++) {
            // The first match wins, so with duplicate tags only the first tab is reachable by tag.
            // A null tag matches nothing and gives -1.
            if (tabs.get(i).getTag().equals(tag)) {
                return i;
            }
        }
        return -1;
    }

    public void setCurrent(String tag) {
        // An unknown tag gives -1, which the range check in setCurrentByPosition ignores.
        setCurrentByPosition(getPositionByTag(tag));
    }

    /**
     * Acts as a tap on the tab at the position: a tab not granted is only requested, the current
     * one is reselected, another becomes current.
     */
    public void setCurrentByPosition(int position) {
        // Out-of-range positions, including -1 from an unknown tag, are ignored without any
        // callback.
        if (position < 0 || position >= tabs.size()) {
            return;
        }
        TabItem tab = tabs.get(position);
        // The granted check comes first, so tapping an ungranted tab never changes the current tab
        // here.
        if (!tab.isGranted()) {
            if (onTabSelectListener != null) {
                onTabSelectListener.onTabRequest(tab, tab.getTag());
            }
        } else if (tab.getTag().equals(currentTag)) {
            if (onTabSelectListener != null) {
                onTabSelectListener.onTabReselect(tab, tab.getTag());
            }
        } else {
            select(position);
        }
    }

    private void select(int position) {
        TabItem tab = tabs.get(position);
        currentTag = tab.getTag();
        // Every cell is rebound, not only the old and new ones, so just the cell at position shows
        // the selected colour and icon.
        for (int i = 0; i < cells.size(); i++) {
            cells.get(i).bind(tabs.get(i), i == position);
        }
        // The listener runs after the cells are redrawn and currentTag is set, so it can read
        // getCurrentTab.
        if (onTabSelectListener != null) {
            onTabSelectListener.onTabSelect(tab, tab.getTag());
        }
    }

    public void showDot(String tag) {
        Cell cell = cellOf(tag);
        if (cell != null) {
            cell.dot.setVisibility(VISIBLE);
        }
    }

    public void hideDot(String tag) {
        Cell cell = cellOf(tag);
        if (cell != null) {
            cell.dot.setVisibility(GONE);
        }
    }

    /**
     * Shows the unread count on the tab, "99+" above 99; a count of 0 or less hides it.
     */
    public void showMsg(String tag, int count) {
        Cell cell = cellOf(tag);
        if (cell == null) {
            return;
        }
        // Example: 5 shows "5", 150 shows "99+", and 0 hides the badge.
        if (count <= 0) {
            cell.msg.setVisibility(GONE);
        } else {
            cell.msg.setText(count > 99 ? "99+" : String.valueOf(count));
            cell.msg.setVisibility(VISIBLE);
        }
    }

    public void hideMsg(String tag) {
        Cell cell = cellOf(tag);
        if (cell != null) {
            cell.msg.setVisibility(GONE);
        }
    }

    /**
     * Returns null for an unknown tag, which makes the badge methods do nothing.
     */
    private Cell cellOf(String tag) {
        int position = getPositionByTag(tag);
        return position < 0 ? null : cells.get(position);
    }

    /**
     * Converts dp to pixels for the display's density, truncating; for example 24 dp at density
     * 2.75 is 66 px.
     */
    private int dp(float value) {
        return (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, value, getResources().getDisplayMetrics());
    }

    /**
     * One tab's view: a centred icon-over-title column, with the dot and the count badge laid over
     * its top. Both badges start hidden.
     */
    private class Cell extends FrameLayout {
        final ImageView icon;
        final TextView title;
        final View dot;
        final TextView msg;

        Cell(Context context) {
            super(context);
            LinearLayout column = new LinearLayout(context);
            column.setOrientation(VERTICAL);
            column.setGravity(Gravity.CENTER);
            icon = new ImageView(context);
            column.addView(icon, new LinearLayout.LayoutParams(dp(24), dp(24)));
            title = new TextView(context);
            title.setTextSize(TypedValue.COMPLEX_UNIT_SP, 10);
            column.addView(title, new LinearLayout.LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT));
            addView(column, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));

            GradientDrawable red = new GradientDrawable();
            red.setColor(Color.RED);
            // A radius of half the 8 dp size makes the dot a circle.
            red.setCornerRadius(dp(8));
            dot = new View(context);
            dot.setBackground(red);
            dot.setVisibility(GONE);
            LayoutParams dotParams = new LayoutParams(dp(8), dp(8), Gravity.CENTER_HORIZONTAL | Gravity.TOP);
            // With horizontal centring, the left margin moves the dot 14 dp right of the cell's
            // centre, over the right half of the 24 dp icon.
            dotParams.leftMargin = dp(14);
            dotParams.topMargin = dp(4);
            addView(dot, dotParams);

            msg = new TextView(context);
            // A mutated copy of the dot's drawable, so the badge's background can change without
            // changing the dot's. At 16 dp tall, the 8 dp radius rounds its ends.
            msg.setBackground(red.getConstantState().newDrawable().mutate());
            msg.setTextColor(Color.WHITE);
            msg.setTextSize(TypedValue.COMPLEX_UNIT_SP, 9);
            msg.setGravity(Gravity.CENTER);
            msg.setPadding(dp(4), 0, dp(4), 0);
            msg.setVisibility(GONE);
            LayoutParams msgParams = new LayoutParams(LayoutParams.WRAP_CONTENT, dp(16), Gravity.CENTER_HORIZONTAL | Gravity.TOP);
            msgParams.leftMargin = dp(20);
            msgParams.topMargin = dp(2);
            addView(msg, msgParams);
        }

        /**
         * A non-empty URL wins over the resource only when an IconLoader is set. Without a loader
         * only the resource is used, and a null resource leaves the icon unchanged.
         */
        void bind(TabItem tab, boolean selected) {
            title.setText(tab.getTitle());
            // Selected titles are dark grey (#333333) and the others light grey (#999999).
            title.setTextColor(selected ? Color.parseColor("#333333") : Color.parseColor("#999999"));
            String url = selected ? tab.getSelectedIconUrl() : tab.getUnSelectedIconUrl();
            Integer res = selected ? tab.getSelectedIcon() : tab.getUnSelectedIcon();
            if (iconLoader != null) {
                if (!TextUtils.isEmpty(url)) {
                    iconLoader.loadImageUrl(icon, url);
                } else {
                    // res may be null when the tab has no icon for this state; the loader receives
                    // it as it is.
                    iconLoader.loadImageUrl(icon, res);
                }
            } else if (res != null) {
                icon.setImageResource(res);
            }
        }
    }

    /**
     * Loads a tab icon from a URL or from a resource.
     */
    public interface IconLoader {
        void loadImageUrl(ImageView imageView, String url);

        /**
         * res is null when the tab has no resource icon for the state being drawn.
         */
        void loadImageUrl(ImageView imageView, @Nullable Integer res);
    }
}
