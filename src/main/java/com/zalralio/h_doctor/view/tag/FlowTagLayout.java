/*
 * Shows a ListAdapter's items as tags laid out in lines and tracks which are checked. setAdapter
 * registers an observer, and each data change makes reload rebuild every tag view and drop all
 * checked positions. A tap runs onTagTapped: the click listener first, then the checked-set update
 * for the current mode, then checkedChanged. checkedChanged syncs each child's selected state and
 * sends the positions in ascending order. setChecked goes the same way from code but never
 * unchecks.
 */
package com.zalralio.h_doctor.view.tag;

import android.content.Context;
import android.database.DataSetObserver;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ListAdapter;

import com.zalralio.h_doctor.flowLayout.FlowLayout;

import java.util.ArrayList;
import java.util.List;
import java.util.TreeSet;

/**
 * Tags from a ListAdapter laid out in lines (FlowLayout). The checked mode says what a tap does:
 * FLOW_TAG_CHECKED_NONE only reports the tap, SINGLE checks the tapped tag alone (a second tap
 * unchecks it), MULTI toggles it. Each change of the checked tags goes to the OnTagSelectListener.
 */
public class FlowTagLayout extends FlowLayout {
    public static final int FLOW_TAG_CHECKED_NONE = 0;
    public static final int FLOW_TAG_CHECKED_SINGLE = 1;
    public static final int FLOW_TAG_CHECKED_MULTI = 2;

    private ListAdapter adapter;
    private int checkedMode = FLOW_TAG_CHECKED_NONE;
    /**
     * A TreeSet keeps positions unique and sorted, so the listener always gets them in ascending
     * order.
     */
    private final TreeSet<Integer> checked = new TreeSet<>();
    private OnTagClickListener onTagClickListener;
    private OnTagSelectListener onTagSelectListener;
    /**
     * Both a change and an invalidation rebuild all tags.
     */
    private final DataSetObserver observer = new DataSetObserver() {
        @Override
        public void onChanged() {
            reload();
        }

        @Override
        public void onInvalidated() {
            reload();
        }
    };

    public FlowTagLayout(Context context) {
        super(context);
    }

    public FlowTagLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public FlowTagLayout(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    public void setTagCheckedMode(int mode) {
        // Changing the mode leaves the current checks alone. Switching from multi to single keeps
        // several checks until the next tap clears them.
        checkedMode = mode;
    }

    public void setAdapter(ListAdapter adapter) {
        if (this.adapter != null) {
            // Unregistered so changes to the old adapter no longer rebuild this layout.
            this.adapter.unregisterDataSetObserver(observer);
        }
        this.adapter = adapter;
        if (adapter != null) {
            adapter.registerDataSetObserver(observer);
        }
        // Rebuilds even when the adapter is the same or null.
        reload();
    }

    public void setOnTagClickListener(OnTagClickListener listener) {
        onTagClickListener = listener;
    }

    public void setOnTagSelectListener(OnTagSelectListener listener) {
        onTagSelectListener = listener;
    }

    /** Checks the tag at position as a tap would (in single mode, it alone); no-op for a missing tag. */
    public void setChecked(int position) {
        // A position that is already checked is neither unchecked nor reported again.
        if (position < 0 || position >= getChildCount() || checked.contains(position)) {
            return;
        }
        if (checkedMode == FLOW_TAG_CHECKED_SINGLE) {
            checked.clear();
        }
        checked.add(position);
        checkedChanged();
    }

    private void reload() {
        removeAllViews();
        // The listener is told about the emptied selection only if something was checked before;
        // otherwise the rebuild is silent.
        boolean hadChecked = !checked.isEmpty();
        // Positions would point at new, unrelated views after a rebuild, so they are dropped.
        checked.clear();
        if (adapter == null) {
            if (hadChecked && onTagSelectListener != null) {
                onTagSelectListener.onItemSelect(this, new ArrayList<>(checked));
            }
            return;
        }
        for (int i = 0; i < adapter.getCount(); i++) {
            final int position = i;
            // No convertView is passed, so every rebuild creates fresh views.
            final View tag = adapter.getView(i, null, this);
            // Each listener captures its own position, which is also the tag's child index.
            tag.setOnClickListener(v -> onTagTapped(tag, position));
            addView(tag);
        }
        if (hadChecked && onTagSelectListener != null) {
            onTagSelectListener.onItemSelect(this, new ArrayList<>(checked));
        }
    }

    private void onTagTapped(View tag, int position) {
        if (onTagClickListener != null) {
            onTagClickListener.onItemClick(this, tag, position);
        }
        // In none mode there is no checked state; only the click listener hears about the tap.
        if (checkedMode == FLOW_TAG_CHECKED_NONE) {
            return;
        }
        if (checked.contains(position)) {
            // A tap on a checked tag unchecks it in both single and multi mode.
            checked.remove(position);
        } else {
            if (checkedMode == FLOW_TAG_CHECKED_SINGLE) {
                // In single mode, checked {2} followed by a tap on 4 becomes {4}.
                checked.clear();
            }
            checked.add(position);
        }
        checkedChanged();
    }

    private void checkedChanged() {
        for (int i = 0; i < getChildCount(); i++) {
            // The selected state switches the tag's state-list background and text colour.
            getChildAt(i).setSelected(checked.contains(i));
        }
        if (onTagSelectListener != null) {
            // A new list each time, so the listener can keep it without it changing.
            onTagSelectListener.onItemSelect(this, new ArrayList<>(checked));
        }
    }
}
